/*
 * Plain data holder for one menu entry: an image resource id, a string resource id and a free-form
 * data string. The getters and setters read and write the fields with no checks.
 */
package com.quavilia.view.adapter.binding;

public class AdMenuItemModel {
    private int imageResourceId;
    private int stringResourceId;
    private String data;

    /**
     * The no-arg constructor leaves both ids at 0 and data null until the setters run.
     */
    public AdMenuItemModel() {
    }

    public AdMenuItemModel(int imageResourceId, int stringResourceId, String data) {
        this.imageResourceId = imageResourceId;
        this.stringResourceId = stringResourceId;
        this.data = data;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }

    public int getStringResourceId() {
        return stringResourceId;
    }

    public void setStringResourceId(int stringResourceId) {
        this.stringResourceId = stringResourceId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
