/*
 * A news item stored in Realm and filled from JSON by Gson, keyed by its numeric id; toString
 * checks the object's state before reading any field.
 */
package com.quavilia.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NewsModel extends RealmObject {

    /**
     * Holds the name of the primary key field, so code can pass it where a field name is expected.
     */
    public static final String NEWS_ID = "newsId";

    /**
     * Gson reads this from the JSON key "id", and Realm keeps primary key values unique among
     * stored news items.
     */
    @PrimaryKey
    @SerializedName(value = "id")
    private long newsId;
    private String head;
    private String body;
    private String datetime;

    public NewsModel() {
    }

    public long getNewsId() {
        return newsId;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    @Override
    public String toString() {
        // Fields are read only when the object is loaded and still valid, because Realm rejects
        // reads on a deleted object or a closed Realm; the body goes in without a label, and a
        // null body adds nothing.
        if (isLoaded() && isValid()) {
            return "NewsModel{" +
                    "newsId=" + newsId +
                    ", head='" + head + '\'' +
                    ", datetime='" + datetime + '\'' +
                    (getBody() == null ? "" : getBody()) +
                    '}';
        } else {
            return "NewsModel: Not loaded or not valid";
        }
    }

}
