/*
 * Declares a get/set pair for each field of a team member record, with the setters matching the
 * getters in order and type. Most fields are String, memberId and userId are long, and isNotNew is
 * boolean.
 */
package io.realm;

import java.util.Date;

public interface TeamMemberModelRealmProxyInterface {
    public long realmGet$memberId();
    public long realmGet$userId();
    public String realmGet$login();
    public String realmGet$name();
    public String realmGet$phone();
    public String realmGet$email();
    public String realmGet$skype();
    public boolean realmGet$isNotNew();
    /**
     * The record holds both a java.util.Date here and a separate String timestamp below; the two
     * have different types, and nothing in this interface links them.
     */
    public Date realmGet$date();
    public String realmGet$avatar();
    public String realmGet$timestamp();
    public void realmSet$memberId(long value);
    public void realmSet$userId(long value);
    public void realmSet$login(String value);
    public void realmSet$name(String value);
    public void realmSet$phone(String value);
    public void realmSet$email(String value);
    public void realmSet$skype(String value);
    public void realmSet$isNotNew(boolean value);
    public void realmSet$date(Date value);
    public void realmSet$avatar(String value);
    public void realmSet$timestamp(String value);
}
