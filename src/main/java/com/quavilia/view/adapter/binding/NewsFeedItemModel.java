/*
 * Data holder for one news feed entry: head and body text, a time string, an item id, and seen and
 * expanded flags, with no logic beyond getters and setters.
 */
package com.quavilia.view.adapter.binding;

public class NewsFeedItemModel {

    private String stringNewsItemHead;

    private String stringNewsItemBody;

    private String stringTime;

    /**
     * The getter is isNewsItemSeen and the setter is setNewsItemSeen, so by bean naming the
     * property reads as newsItemSeen rather than isNewsItemSeen; the expanded flag follows the
     * same pattern.
     */
    private boolean isNewsItemSeen;

    private boolean isNewsItemExpanded;

    private int itemId;

    /**
     * Only a no-arg constructor exists, so both flags start false, itemId starts at 0 and the
     * strings start null until set.
     */
    public NewsFeedItemModel() {
    }

    public String getStringNewsItemHead() {
        return stringNewsItemHead;
    }

    public void setStringNewsItemHead(String stringNewsItemHead) {
        this.stringNewsItemHead = stringNewsItemHead;
    }

    public String getStringNewsItemBody() {
        return stringNewsItemBody;
    }

    public void setStringNewsItemBody(String stringNewsItemBody) {
        this.stringNewsItemBody = stringNewsItemBody;
    }

    public String getStringTime() {
        return stringTime;
    }

    public void setStringTime(String stringTime) {
        this.stringTime = stringTime;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public boolean isNewsItemSeen() {
        return isNewsItemSeen;
    }

    public void setNewsItemSeen(boolean newsItemSeen) {
        isNewsItemSeen = newsItemSeen;
    }

    public boolean isNewsItemExpanded() {
        return isNewsItemExpanded;
    }

    public void setNewsItemExpanded(boolean newsItemExpanded) {
        isNewsItemExpanded = newsItemExpanded;
    }
}
