/*
 * Data holder for one payment history row: the amount, an account string, two int logo values, a
 * result color string, a result text id and an item id, with no logic beyond getters and setters.
 */
package com.quavilia.view.adapter.binding;

public class PaymentHistoryItemModel {
    /**
     * Stored as a float; no rounding or formatting happens here.
     */
    private float amount;
    private String account;
    private int paySystemSmallLogo;
    private int paySystemTextLogo;
    /**
     * Kept as a color string such as "#00FF00", which is the form Color.parseColor accepts in
     * BindingAdapters' setStringColorRes.
     */
    private String resultColor;
    /**
     * An int id; 0, the default left by the no-arg constructor, is the value that setStringRes in
     * BindingAdapters skips.
     */
    private int resultTextId;
    private int itemId;

    public PaymentHistoryItemModel() {
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getPaySystemSmallLogo() {
        return paySystemSmallLogo;
    }

    public void setPaySystemSmallLogo(int paySystemSmallLogo) {
        this.paySystemSmallLogo = paySystemSmallLogo;
    }

    public int getResultTextId() {
        return resultTextId;
    }

    public void setResultTextId(int resultTextId) {
        this.resultTextId = resultTextId;
    }

    public int getPaySystemTextLogo() {
        return paySystemTextLogo;
    }

    public void setPaySystemTextLogo(int paySystemTextLogo) {
        this.paySystemTextLogo = paySystemTextLogo;
    }

    public String getResultColor() {
        return resultColor;
    }

    public void setResultColor(String resultColor) {
        this.resultColor = resultColor;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }
}
