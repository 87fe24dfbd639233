/*
 * Data holder for one team member row: name, email and image path strings, an item id, a user id
 * and a not-new flag. Its toString prints every field.
 */
package com.quavilia.view.adapter.binding;

public class TeamMemberItemModel {

    private String stringUserName;

    private String stringUserEmail;

    private String stringUserImagePath;

    private int itemId;

    /**
     * A long kept separate from the int itemId; neither constructor sets it, so it stays 0 until
     * setUserId runs.
     */
    private long userId;

    /**
     * Starts true, unlike the other booleans in these models, so both constructors produce an
     * entry whose isNotNew is true until setNotNew(false) runs.
     */
    private boolean isNotNew = true;

    public TeamMemberItemModel() {
    }

    /**
     * Sets only the three strings; itemId and userId stay 0 and isNotNew stays true.
     */
    public TeamMemberItemModel(String stringUserName, String stringUserEmail, String stringUserImagePath) {
        this.stringUserName = stringUserName;
        this.stringUserEmail = stringUserEmail;
        this.stringUserImagePath = stringUserImagePath;
    }

    public String getStringUserName() {
        return stringUserName;
    }

    public void setStringUserName(String stringUserName) {
        this.stringUserName = stringUserName;
    }

    public String getStringUserEmail() {
        return stringUserEmail;
    }

    public void setStringUserEmail(String stringUserEmail) {
        this.stringUserEmail = stringUserEmail;
    }

    public String getStringUserImagePath() {
        return stringUserImagePath;
    }

    public void setStringUserImagePath(String stringUserImagePath) {
        this.stringUserImagePath = stringUserImagePath;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public boolean isNotNew() {
        return isNotNew;
    }

    public void setNotNew(boolean notNew) {
        isNotNew = notNew;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints the fields in the order itemId, name, email, image path, userId, isNotNew, with
        // the strings in single quotes. A null string prints as 'null'; for example, itemId 3 with
        // no name gives "TeamMemberItemModel{itemId=3, stringUserName='null', ...".
        return "TeamMemberItemModel{" +
                "itemId=" + itemId +
                ", stringUserName='" + stringUserName + '\'' +
                ", stringUserEmail='" + stringUserEmail + '\'' +
                ", stringUserImagePath='" + stringUserImagePath + '\'' +
                ", userId=" + userId +
                ", isNotNew=" + isNotNew +
                '}';
    }
}
