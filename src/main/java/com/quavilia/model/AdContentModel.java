/*
 * Holds one ad content record stored by Realm: identifiers, timings, display and report state, the
 * content in several forms, and a set of link and contact strings. Apart from toString, every
 * member is a plain field with a getter and a setter. The Parcel annotation selects bean
 * serialization, so the Parcelable wrapper copies each property through these accessors. Listing
 * the Realm proxy class in implementations lets managed instances go through the same wrapper. The
 * string constants repeat some field names for use in queries.
 */
package com.quavilia.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_quavilia_model_AdContentModelRealmProxy;

@org.parceler.Parcel(value = org.parceler.Parcel.Serialization.BEAN, analyze = {AdContentModel.class},
        implementations = {com_quavilia_model_AdContentModelRealmProxy.class})
public class AdContentModel extends RealmObject {

    // Each constant must equal its field name exactly (showTime, logId, userId, orderId,
    // reportState, seenState), so renaming one of those fields means updating the matching
    // constant. AD_REPORTED maps to reportState and AD_SEEN to seenState.
    public static final String SHOW_TIME = "showTime";
    public static final String LOG_ID = "logId";
    public static final String USER_ID = "userId";
    public static final String ORDER_ID = "orderId";
    public static final String AD_REPORTED = "reportState";
    public static final String AD_SEEN = "seenState";

    // The units of these long values are not fixed by anything in this class; they are stored and
    // parceled as given.
    private long downloadedTime;
    private long showTime;
    private long userId;
    private int showTimeLength;
    // The index speeds up queries that filter on orderId. Unlike logId, orderId is not required to
    // be unique.
    @Index
    private String orderId;
    private String contentId;
    // Realm keeps logId unique among stored objects, so it is what identifies a stored row.
    @PrimaryKey
    private String logId;
    private boolean adRetarg;
    private int seenState;


    private String adName;
    private String adContentJson;
    private String adContentCategory;
    private int adContentType;
    private String adContentData;
    private String adContentHtml;

    private String urlVkontakte;
    private String urlFacebook;
    // Whatever the field name, the bean property is facebookPublished, because the accessors are
    // isFacebookPublished and setFacebookPublished. The same holds for isVkontaktePublished.
    private boolean isFacebookPublished;
    private boolean isVkontaktePublished;
    // Stored and parceled as a bare int; this class places no limits on its values, and the same
    // is true of seenState, reportState and adContentType.
    private int actionType;

    private String adSocialNetworks;
    private int reportState;

    private String adTwitter;
    private String adValidFrom;
    private String adValidTo;
    private String adPhones;
    private String adYoutube;
    private String adEmail;
    private String adHomepage;
    private String adSkype;
    private String adVkontakte;
    private String adFacebook;
    private String adDescription;
    private String adAdditionalInfo;

    // A no-argument constructor is needed because read in the Parcelable wrapper calls new
    // AdContentModel() and then fills it through setters, and Realm also builds instances this
    // way.
    public AdContentModel() {
    }

    // On a managed instance, Realm's proxy subclass overrides these accessors, so reads and writes
    // go to the database and setters must run inside a write transaction. On an unmanaged instance
    // they only touch the fields.
    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getDownloadedTime() {
        return downloadedTime;
    }

    public void setDownloadedTime(long downloadedTime) {
        this.downloadedTime = downloadedTime;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public int getShowTimeLength() {
        return showTimeLength;
    }

    public void setShowTimeLength(int showTimeLength) {
        this.showTimeLength = showTimeLength;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public boolean isVkontaktePublished() {
        return isVkontaktePublished;
    }

    public void setVkontaktePublished(boolean vkontaktePublished) {
        isVkontaktePublished = vkontaktePublished;
    }

    public boolean isFacebookPublished() {
        return isFacebookPublished;
    }

    public void setFacebookPublished(boolean facebookPublished) {
        isFacebookPublished = facebookPublished;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAdContentCategory() {
        return adContentCategory;
    }

    public void setAdContentCategory(String adContentCategory) {
        this.adContentCategory = adContentCategory;
    }

    public int getAdContentType() {
        return adContentType;
    }

    public void setAdContentType(int adContentType) {
        this.adContentType = adContentType;
    }

    public String getAdContentData() {
        return adContentData;
    }

    public void setAdContentData(String adContentData) {
        this.adContentData = adContentData;
    }

    public String getAdContentHtml() {
        return adContentHtml;
    }

    public void setAdContentHtml(String adContentHtml) {
        this.adContentHtml = adContentHtml;
    }

    public String getAdContentJson() {
        return adContentJson;
    }

    public void setAdContentJson(String adContentJson) {
        this.adContentJson = adContentJson;
    }

    public String getUrlVkontakte() {
        return urlVkontakte;
    }

    public void setUrlVkontakte(String urlVkontakte) {
        this.urlVkontakte = urlVkontakte;
    }

    public String getUrlFacebook() {
        return urlFacebook;
    }

    public void setUrlFacebook(String urlFacebook) {
        this.urlFacebook = urlFacebook;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAdSocialNetworks() {
        return adSocialNetworks;
    }

    public void setAdSocialNetworks(String adSocialNetworks) {
        this.adSocialNetworks = adSocialNetworks;
    }

    public String getAdDescription() {
        return adDescription;
    }

    public void setAdDescription(String adDescription) {
        this.adDescription = adDescription;
    }

    public String getAdAdditionalInfo() {
        return adAdditionalInfo;
    }

    public void setAdAdditionalInfo(String adAdditionalInfo) {
        this.adAdditionalInfo = adAdditionalInfo;
    }

    public String getAdHomepage() {
        return adHomepage;
    }

    public void setAdHomepage(String adHomepage) {
        this.adHomepage = adHomepage;
    }

    public String getAdSkype() {
        return adSkype;
    }

    public void setAdSkype(String adSkype) {
        this.adSkype = adSkype;
    }

    public String getAdVkontakte() {
        return adVkontakte;
    }

    public void setAdVkontakte(String adVkontakte) {
        this.adVkontakte = adVkontakte;
    }

    public String getAdFacebook() {
        return adFacebook;
    }

    public void setAdFacebook(String adFacebook) {
        this.adFacebook = adFacebook;
    }

    public String getAdTwitter() {
        return adTwitter;
    }

    public void setAdTwitter(String adTwitter) {
        this.adTwitter = adTwitter;
    }

    public String getAdEmail() {
        return adEmail;
    }

    public void setAdEmail(String adEmail) {
        this.adEmail = adEmail;
    }

    public String getAdValidFrom() {
        return adValidFrom;
    }

    public void setAdValidFrom(String adValidFrom) {
        this.adValidFrom = adValidFrom;
    }

    public String getAdValidTo() {
        return adValidTo;
    }

    public void setAdValidTo(String adValidTo) {
        this.adValidTo = adValidTo;
    }

    public String getAdPhones() {
        return adPhones;
    }

    public void setAdPhones(String adPhones) {
        this.adPhones = adPhones;
    }

    public String getAdYoutube() {
        return adYoutube;
    }

    public void setAdYoutube(String adYoutube) {
        this.adYoutube = adYoutube;
    }

    public int getReportState() {
        return reportState;
    }

    public void setReportState(int reportState) {
        this.reportState = reportState;
    }

    public int getSeenState() {
        return seenState;
    }

    public void setSeenState(int seenState) {
        this.seenState = seenState;
    }

    public boolean isAdRetarg() {
        return adRetarg;
    }

    public void setAdRetarg(boolean adRetarg) {
        this.adRetarg = adRetarg;
    }

    // isLoaded and isValid come from RealmObject. They guard against deleted objects and against
    // query results that have not loaded yet.
    @Override
    public String toString() {

        if (isLoaded() && isValid()) {
            // Prints only a subset of the properties. String values are quoted, except
            // adContentData and adContentHtml, which appear without quotes.
            return "AdContentModel{" +
                    "orderId='" + orderId + '\'' +
                    ", userId=" + userId +
                    ", downloadedTime=" + downloadedTime +
                    ", logId='" + logId + '\'' +
                    ", seenState=" + seenState +
                    ", contentId='" + contentId + '\'' +
                    ", adContentCategory='" + adContentCategory + '\'' +
                    ", adContentType=" + adContentType +
                    ", adRetarg=" + adRetarg +
                    ", adContentData=" + adContentData +
                    ", adContentHtml=" + adContentHtml +
                    '}';
        } else
            return "null or not loaded or not valid";

    }
}
