/*
 * One payment or withdrawal record stored in Realm. Gson fills it from JSON, and SerializedName
 * maps the server's snake_case keys onto the camelCase fields. It also carries its user id and a
 * link to a PaymentSystemModel, so one stored record holds both the payment and the system it went
 * through. toString reads fields only from a loaded, valid object and otherwise returns a fixed
 * message.
 */
package com.quavilia.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class PaymentHistoryModel extends RealmObject {

    /**
     * These hold the field names paymentId and userId, so queries can name those fields without
     * repeating the literals.
     */
    public static final String PAYMENT_ID = "paymentId";
    public static final String USER_ID = "userId";

    /**
     * The JSON "id" becomes the primary key, so each stored payment needs its own id.
     */
    @PrimaryKey
    @SerializedName(value = "id")
    private long paymentId;
    /**
     * Both amounts are floats taken from "am_withdraw" and "am_currency"; nothing here rounds or
     * converts them.
     */
    @SerializedName(value = "am_withdraw")
    private float amount;       //withdrawal
    @SerializedName(value = "am_currency")
    private float currency;
    @SerializedName(value = "ps_name")
    private String name; //payment system name
    @SerializedName(value = "ps_account")
    private String account;
    /**
     * The lock and processed flags stay as the raw strings from JSON and are never parsed into
     * booleans, so callers have to compare text.
     */
    @SerializedName(value = "is_locked")
    private String locked;
    @SerializedName(value = "is_processed")
    private String processed;
    /**
     * These fields have no SerializedName, so Gson matches them only by field name; a JSON key
     * spelled differently leaves the field at its default.
     */
    private String timestamp;
    private String note;
    private long userId;
    /**
     * A Realm link to another stored object, which is keyed by its name and not by a numeric id.
     */
    private PaymentSystemModel paymentSystemModel;

    public PaymentHistoryModel() {
    }

    public long getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(long paymentId) {
        this.paymentId = paymentId;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getCurrency() {
        return currency;
    }

    public void setCurrency(float currency) {
        this.currency = currency;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public String getProcessed() {
        return processed;
    }

    public void setProcessed(String processed) {
        this.processed = processed;
    }

    public PaymentSystemModel getPaymentSystemModel() {
        return paymentSystemModel;
    }

    public void setPaymentSystemModel(PaymentSystemModel paymentSystemModel) {
        this.paymentSystemModel = paymentSystemModel;
    }

    @Override
    public String toString() {
        if (isLoaded() && isValid()) {
            // The linked payment system is printed through its own toString, which makes its own
            // loaded and valid check and so cannot fail on a deleted link.
            return "PaymentHistoryModel{" +
                    "paymentId=" + paymentId +
                    ", amount=" + amount +
                    ", currency=" + currency +
                    ", name='" + name + '\'' +
                    ", account='" + account + '\'' +
                    ", locked='" + locked + '\'' +
                    ", processed='" + processed + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    ", note='" + note + '\'' +
                    ", userId=" + userId +
                    ", paymentSystemModel=" + paymentSystemModel +
                    '}';
        } else {
            return "PaymentHistoryModel: is not loaded or not valid";
        }
    }
}
