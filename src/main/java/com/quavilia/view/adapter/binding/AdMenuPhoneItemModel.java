package com.quavilia.view.adapter.binding;

/**
 * One phone number of the ad menu. itemId is the number's index in the ad's phone list.
 */
public class AdMenuPhoneItemModel {
    private int itemId;
    private String phone;

    public AdMenuPhoneItemModel(int itemId, String phone) {
        this.itemId = itemId;
        this.phone = phone;
    }

    public int getItemId() {
        return itemId;
    }

    public String getPhone() {
        return phone;
    }
}
