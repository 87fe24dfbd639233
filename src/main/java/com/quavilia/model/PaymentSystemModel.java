/*
 * A payment system stored in Realm and keyed by its name string, not by its numeric id. Gson fills
 * id from the JSON key "ps_id" and matches every other field by its own name. Besides the account
 * and user fields, it holds four int fields whose names refer to resource ids. toString reads
 * fields only from a loaded, valid object.
 */
package com.quavilia.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PaymentSystemModel extends RealmObject {

    /**
     * Holds the name of the primary key field, for code that must name that field as a string.
     */
    public static final String NAME = "name";

    /**
     * The name is the primary key, so Realm allows only one stored system per name.
     */
    @PrimaryKey
    private String name;
    /**
     * The numeric id comes from "ps_id" but is not the key, so two records may share an id.
     */
    @SerializedName(value = "ps_id")
    private long id;
    /**
     * userId and account have no SerializedName, so Gson fills them only from JSON keys spelled
     * the same way.
     */
    private long userId;
    private String account;
    /**
     * These four ints are set only through their setters or by JSON keys with matching names.
     */
    private int hintPaymentTitle;
    private int logoResourceId;
    private int logoSmallResourceId;
    private int logoTextResourceId;

    public PaymentSystemModel() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getLogoResourceId() {
        return logoResourceId;
    }

    public void setLogoResourceId(int logoResourceId) {
        this.logoResourceId = logoResourceId;
    }

    public int getLogoSmallResourceId() {
        return logoSmallResourceId;
    }

    public void setLogoSmallResourceId(int logoSmallResourceId) {
        this.logoSmallResourceId = logoSmallResourceId;
    }

    public int getLogoTextResourceId() {
        return logoTextResourceId;
    }

    public void setLogoTextResourceId(int logoTextResourceId) {
        this.logoTextResourceId = logoTextResourceId;
    }

    public int getHintPaymentTitle() {
        return hintPaymentTitle;
    }

    public void setHintPaymentTitle(int hintPaymentTitle) {
        this.hintPaymentTitle = hintPaymentTitle;
    }

    @Override
    public String toString() {
        // Fields are read only when the object is loaded and valid, because Realm rejects reads on
        // a deleted or unloaded object.
        if (isLoaded() && isValid()) {
            return "PaymentSystemModel{" +
                    "name='" + name + '\'' +
                    ", id=" + id +
                    ", userId=" + userId +
                    ", account='" + account + '\'' +
                    ", hintPaymentTitle=" + hintPaymentTitle +
                    ", logoResourceId=" + logoResourceId +
                    ", logoSmallResourceId=" + logoSmallResourceId +
                    ", logoTextResourceId=" + logoTextResourceId +
                    '}';
        } else {
            return "PaymentSystemModel: is not loaded or not valid";
        }
    }
}
