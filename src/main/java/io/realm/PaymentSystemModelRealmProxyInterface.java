/*
 * Declares a get/set pair for each field of a payment system record: long id and userId, String
 * name and account, and four int fields, with the setters in the same order as the getters.
 */
package io.realm;

public interface PaymentSystemModelRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$name();
    public String realmGet$account();
    /**
     * hintPaymentTitle and the three logo fields that follow are plain int values, so none of them
     * can be null.
     */
    public int realmGet$hintPaymentTitle();
    public int realmGet$logoResourceId();
    public int realmGet$logoSmallResourceId();
    public int realmGet$logoTextResourceId();
    public long realmGet$userId();
    public void realmSet$id(long value);
    public void realmSet$name(String value);
    public void realmSet$account(String value);
    public void realmSet$hintPaymentTitle(int value);
    public void realmSet$logoResourceId(int value);
    public void realmSet$logoSmallResourceId(int value);
    public void realmSet$logoTextResourceId(int value);
    public void realmSet$userId(long value);
}
