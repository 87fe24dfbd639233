package com.quavilia.model;

/**
 * The server's answer listing news items newer than the requested id (task 8).
 */
public class DataNewsFeedModel extends DataListModel<NewsModel> {
}
