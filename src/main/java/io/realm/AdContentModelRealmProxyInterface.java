/*
 * Declares one getter and one setter for each stored field of an ad content record, all named with
 * realmGet$ and realmSet$ before the field name. An implementer has to supply all sixty-eight
 * methods, because interface methods declared this way have no bodies. The explicit public
 * modifiers add nothing, since interface methods are public anyway.
 */
package io.realm;

public interface AdContentModelRealmProxyInterface {
    /**
     * The getters come first, and the setters repeat the same field order starting at
     * realmSet$logId. A getter and its setter always share one value type; for example,
     * realmGet$showTime returns long and realmSet$showTime takes long.
     */
    public String realmGet$logId();
    /**
     * userId is the only long field besides showTime and downloadedTime; logId and contentId are
     * held as String.
     */
    public long realmGet$userId();
    public String realmGet$adContentJson();
    public String realmGet$adContentHtml();
    public String realmGet$adContentData();
    public String realmGet$contentId();
    public int realmGet$adContentType();
    public int realmGet$actionType();
    public String realmGet$adName();
    public String realmGet$adAdditionalInfo();
    /**
     * The boolean fields here are adRetarg, isVkontaktePublished and isFacebookPublished. Their
     * setters take a primitive boolean, so they cannot be set to null.
     */
    public boolean realmGet$adRetarg();
    public String realmGet$adContentCategory();
    public String realmGet$adDescription();
    /**
     * adValidFrom and adValidTo are stored as String rather than a numeric or Date type, unlike
     * showTime and downloadedTime, which are long.
     */
    public String realmGet$adValidFrom();
    public String realmGet$adValidTo();
    public String realmGet$urlVkontakte();
    public boolean realmGet$isVkontaktePublished();
    public String realmGet$urlFacebook();
    public boolean realmGet$isFacebookPublished();
    public String realmGet$adHomepage();
    public String realmGet$adEmail();
    public String realmGet$adPhones();
    public String realmGet$adSkype();
    public String realmGet$adFacebook();
    public String realmGet$adTwitter();
    public String realmGet$adVkontakte();
    public String realmGet$adYoutube();
    public String realmGet$orderId();
    public String realmGet$adSocialNetworks();
    /**
     * seenState, reportState, showTimeLength, adContentType and actionType are plain int, so none
     * of them can be set to null.
     */
    public int realmGet$seenState();
    public int realmGet$reportState();
    public int realmGet$showTimeLength();
    public long realmGet$showTime();
    public long realmGet$downloadedTime();
    public void realmSet$logId(String value);
    public void realmSet$userId(long value);
    public void realmSet$adContentJson(String value);
    public void realmSet$adContentHtml(String value);
    public void realmSet$adContentData(String value);
    public void realmSet$contentId(String value);
    public void realmSet$adContentType(int value);
    public void realmSet$actionType(int value);
    public void realmSet$adName(String value);
    public void realmSet$adAdditionalInfo(String value);
    public void realmSet$adRetarg(boolean value);
    public void realmSet$adContentCategory(String value);
    public void realmSet$adDescription(String value);
    public void realmSet$adValidFrom(String value);
    public void realmSet$adValidTo(String value);
    public void realmSet$urlVkontakte(String value);
    public void realmSet$isVkontaktePublished(boolean value);
    public void realmSet$urlFacebook(String value);
    public void realmSet$isFacebookPublished(boolean value);
    public void realmSet$adHomepage(String value);
    public void realmSet$adEmail(String value);
    public void realmSet$adPhones(String value);
    public void realmSet$adSkype(String value);
    public void realmSet$adFacebook(String value);
    public void realmSet$adTwitter(String value);
    public void realmSet$adVkontakte(String value);
    public void realmSet$adYoutube(String value);
    public void realmSet$orderId(String value);
    public void realmSet$adSocialNetworks(String value);
    public void realmSet$seenState(int value);
    public void realmSet$reportState(int value);
    public void realmSet$showTimeLength(int value);
    public void realmSet$showTime(long value);
    public void realmSet$downloadedTime(long value);
}
