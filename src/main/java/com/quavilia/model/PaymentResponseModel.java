package com.quavilia.model;

/**
 * The server's answer to a payout (task 4): state 0 when it is done, the new balance, or the
 * server's message when refused.
 */
public class PaymentResponseModel {

    private int state;
    private float amount;
    private String msg;

    public int getState() {
        return state;
    }

    public float getAmount() {
        return amount;
    }

    public String getMsg() {
        return msg;
    }
}
