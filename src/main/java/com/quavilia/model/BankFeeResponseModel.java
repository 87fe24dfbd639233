package com.quavilia.model;

/**
 * The server's answer to a bank fee request (task 15): the amount paid out, the fee, the server's
 * message and state 0 when the payment may go ahead.
 */
public class BankFeeResponseModel {

    private int state;
    private float amount;
    private float fee;
    private String msg;

    public int getState() {
        return state;
    }

    public float getAmount() {
        return amount;
    }

    public float getFee() {
        return fee;
    }

    public String getMsg() {
        return msg;
    }
}
