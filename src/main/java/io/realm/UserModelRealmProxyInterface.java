/*
 * Declares a get/set pair for each field of a user record, with the setters matching the getters
 * in order and type. The values include three float amounts, a long userId, String fields, a
 * boolean isActive and a byte array.
 */
package io.realm;

public interface UserModelRealmProxyInterface {
    /**
     * balance, bonus and frozen are float, so any arithmetic on them is in float precision.
     */
    public float realmGet$balance();
    public float realmGet$bonus();
    public float realmGet$frozen();
    public long realmGet$userId();
    public String realmGet$name();
    public String realmGet$email();
    public String realmGet$avatar();
    public String realmGet$hash();
    public boolean realmGet$isActive();
    public String realmGet$json_blob();
    /**
     * uidSignature is the only array-typed field; it returns a byte[] and its setter takes one.
     */
    public byte[] realmGet$uidSignature();
    public void realmSet$balance(float value);
    public void realmSet$bonus(float value);
    public void realmSet$frozen(float value);
    public void realmSet$userId(long value);
    public void realmSet$name(String value);
    public void realmSet$email(String value);
    public void realmSet$avatar(String value);
    public void realmSet$hash(String value);
    public void realmSet$isActive(boolean value);
    public void realmSet$json_blob(String value);
    public void realmSet$uidSignature(byte[] value);
}
