/*
 * Holds one per-user record for a logging payload: a user id, a login count and a last-active
 * value. Gson maps each field to a snake_case JSON key through its SerializedName annotation. The
 * constructor sets all three fields, and toString prints them for log output.
 */
package com.quavilia.utils.logging;

import com.google.gson.annotations.SerializedName;

public class LoggingElementModel {
    @SerializedName("user_id")
    private long userId;

    @SerializedName("login_count")
    private int loginCount;

    /**
     * Serialized under last_active_date as a plain long number; no date conversion happens here.
     */
    @SerializedName("last_active_date")
    private long lastActiveDate;

    public LoggingElementModel(long userId, int loginCount, long lastActiveDate) {
        this.userId = userId;
        this.loginCount = loginCount;
        this.lastActiveDate = lastActiveDate;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getLoginCount() {
        return loginCount;
    }

    public void setLoginCount(int loginCount) {
        this.loginCount = loginCount;
    }

    public long getLastActiveDate() {
        return lastActiveDate;
    }

    public void setLastActiveDate(long lastActiveDate) {
        this.lastActiveDate = lastActiveDate;
    }

    @Override
    public String toString() {
        return "LoggingElementModel{" +
                "userId=" + userId +
                ", loginCount=" + loginCount +
                ", lastActiveDate=" + lastActiveDate +
                '}';
    }
}
