/*
 * Data holder for one gallery item: an image path, a time string, an item id and a screen size,
 * with no logic beyond getters and setters.
 */
package com.quavilia.view.adapter.binding;

public class GalleryAdItemModel {
    private String stringImagePath;
    private String stringTime;
    private int itemId;
    /**
     * A double, the type that BindingAdapters' layout adapters take and compare against 7 and 10.
     * Neither constructor sets it, so it stays 0.0, which falls into their smallest tier.
     */
    private double screenSize;

    public GalleryAdItemModel() {
    }

    public GalleryAdItemModel(String stringImagePath, String stringTime) {
        this.stringImagePath = stringImagePath;
        this.stringTime = stringTime;
    }

    public String getStringImagePath() {
        return stringImagePath;
    }

    public void setStringImagePath(String stringImagePath) {
        this.stringImagePath = stringImagePath;
    }

    public String getStringTime() {
        return stringTime;
    }

    public void setStringTime(String stringTime) {
        this.stringTime = stringTime;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public double getScreenSize() {
        return screenSize;
    }

    public void setScreenSize(double screenSize) {
        this.screenSize = screenSize;
    }
}
