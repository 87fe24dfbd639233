/*
 * Realm entity for one member of the user's team, as read from the server's team list and stored
 * locally. Rows are keyed by memberId, and userId records which user the member belongs to.
 * isNotNew, date, avatar and timestamp are stored with the member; toString prints only the ids,
 * e-mail, name and isNotNew.
 */
package com.quavilia.model;

import java.util.Date;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A member of the user's team, as the server lists them (task 2) and as stored in Realm.
 */
public class TeamMemberModel extends RealmObject {

    /**
     * Primary key: no two stored members can share a memberId.
     */
    @PrimaryKey
    private long memberId;
    private long userId;
    private String login;
    private String name;
    private String phone;
    private String email;
    private String skype;
    /**
     * Defaults to false, so a member built without this value counts as new until setNotNew(true)
     * is called.
     */
    private boolean isNotNew;
    private Date date;
    private String avatar;
    private String timestamp;

    /**
     * Realm needs a public no-argument constructor to create instances of the entity.
     */
    public TeamMemberModel() {
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSkype() {
        return skype;
    }

    public void setSkype(String skype) {
        this.skype = skype;
    }

    public boolean isNotNew() {
        return isNotNew;
    }

    public void setNotNew(boolean notNew) {
        isNotNew = notNew;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Leaves out login, phone, skype, avatar, date and timestamp, so those never appear in log
        // lines built from it.
        return "TeamMemberModel{memberId=" + memberId + ", userId=" + userId + ", email='" + email + "', name='" + name
                + "', isNotNew=" + isNotNew + '}';
    }
}
