package com.quavilia.model;

/**
 * The JSON a web ad carries (adContentJson): the page address its content belongs to.
 */
public class AdWebRequestModel {

    private String url;

    public String getUrl() {
        return url;
    }
}
