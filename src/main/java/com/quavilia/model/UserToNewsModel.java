package com.quavilia.model;

import io.realm.RealmObject;

/**
 * Marks one news item as seen by one user: the row's presence is the mark.
 */
public class UserToNewsModel extends RealmObject {

    private long userId;
    private long newsId;

    public UserToNewsModel() {
    }

    public UserToNewsModel(long userId, long newsId) {
        this.userId = userId;
        this.newsId = newsId;
    }

    public long getUserId() {
        return userId;
    }

    public long getNewsId() {
        return newsId;
    }
}
