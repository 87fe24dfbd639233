/*
 * Realm entity for a user, keyed by userId and holding the balance figures, profile fields, hash,
 * the active flag and the raw uidSignature bytes. Fields marked @Ignore (password, state, delay)
 * are never written to Realm and exist only on the Java object, such as one Gson fills from a
 * server answer. A static slot shares one UserModel across the whole process, apart from anything
 * stored in Realm.
 */
package com.quavilia.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * The signed-in user. Stored in Realm; Gson also fills it from the server's answers (balance,
 * true guid), which carry state and delay besides the fields.
 */
public class UserModel extends RealmObject {

    /**
     * Static, so Realm does not store it. It is read and written only through getUserModel and
     * setUserModel, and nothing here keeps it in step with the stored row.
     */
    @Ignore
    private static UserModel userModel;

    private float balance;
    private float bonus;
    private float frozen;
    /**
     * Primary key: at most one stored user per userId.
     */
    @PrimaryKey
    private long userId;
    private String name;
    private String email;
    private String avatar;
    private String hash;
    private boolean isActive;
    private String json_blob;
    /**
     * Kept as raw bytes exactly as received; toString does not print it.
     */
    private byte[] uidSignature;

    /**
     * Ignored by Realm, so a password set here is never written to the database.
     */
    @Ignore
    private String password;
    @Ignore
    private int state;
    /**
     * state and delay have getters but no setters, so only code that writes fields directly, such
     * as Gson, can fill them.
     */
    @Ignore
    private long delay;

    public UserModel() {
    }

    public static UserModel getUserModel() {
        return userModel;
    }

    public static void setUserModel(UserModel userModel) {
        UserModel.userModel = userModel;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public float getBonus() {
        return bonus;
    }

    public void setBonus(float bonus) {
        this.bonus = bonus;
    }

    public float getFrozen() {
        return frozen;
    }

    public void setFrozen(float frozen) {
        this.frozen = frozen;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public byte[] getUidSignature() {
        return uidSignature;
    }

    public void setUidSignature(byte[] uidSignature) {
        this.uidSignature = uidSignature;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getState() {
        return state;
    }

    public long getDelay() {
        return delay;
    }

    @Override
    public String toString() {
        // Leaves out hash, avatar, uidSignature, password, state and delay.
        return "UserModel{userId=" + userId + ", email='" + email + "', name='" + name + "', balance=" + balance
                + ", bonus=" + bonus + ", frozen=" + frozen + ", isActive=" + isActive + '}';
    }
}
