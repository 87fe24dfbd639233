/*
 * Declares a get/set pair for each field of a payment history record, getters first and setters in
 * the same order. Most values are String, amount and currency are float, paymentId and userId are
 * long, and one field holds a whole PaymentSystemModel object.
 */
package io.realm;

import com.quavilia.model.PaymentSystemModel;

public interface PaymentHistoryModelRealmProxyInterface {
    public long realmGet$paymentId();
    public String realmGet$timestamp();
    public float realmGet$amount();
    /**
     * currency has the same float type as amount, not String.
     */
    public float realmGet$currency();
    /**
     * Returns a reference to another model object rather than a primitive or String value; its
     * setter at realmSet$paymentSystemModel takes that same type.
     */
    public PaymentSystemModel realmGet$paymentSystemModel();
    public String realmGet$name();
    public String realmGet$account();
    /**
     * processed and locked are both held as String, not boolean.
     */
    public String realmGet$processed();
    public String realmGet$locked();
    public String realmGet$note();
    public long realmGet$userId();
    public void realmSet$paymentId(long value);
    public void realmSet$timestamp(String value);
    public void realmSet$amount(float value);
    public void realmSet$currency(float value);
    public void realmSet$paymentSystemModel(PaymentSystemModel value);
    public void realmSet$name(String value);
    public void realmSet$account(String value);
    public void realmSet$processed(String value);
    public void realmSet$locked(String value);
    public void realmSet$note(String value);
    public void realmSet$userId(long value);
}
