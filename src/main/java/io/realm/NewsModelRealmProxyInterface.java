/*
 * Declares a get/set pair for each field of a news record: a long newsId, plus datetime, head and
 * body, all three held as String.
 */
package io.realm;

public interface NewsModelRealmProxyInterface {
    public long realmGet$newsId();
    public String realmGet$datetime();
    public String realmGet$head();
    public String realmGet$body();
    public void realmSet$newsId(long value);
    public void realmSet$datetime(String value);
    public void realmSet$head(String value);
    public void realmSet$body(String value);
}
