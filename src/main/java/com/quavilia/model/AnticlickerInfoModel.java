/*
 * Extends SecurityInfoModel with the details of one detected click: its coordinates, the click
 * sequence, and three identifiers named aid, oid and lid. getJSON first calls the parent's getJSON
 * and discards its result. It then reports an event tagged with aid through FabricEventsSender and
 * returns this whole object serialized by Gson, inherited fields included. Because the event is
 * sent inside getJSON, every call reports again.
 */
package com.quavilia.model;

import android.content.Context;

import com.quavilia.utils.FabricEventsSender;
import com.quavilia.utils.SafetyNetResponse;
import com.google.gson.Gson;

public class AnticlickerInfoModel extends SecurityInfoModel {
    private String clickCoord;

    private String clickSequence;

    private int aid;

    private String oid;

    private String lid;

    /**
     * This constructor leaves the five added fields at their defaults: null for the strings and 0
     * for aid.
     */
    public AnticlickerInfoModel(Context context, SafetyNetResponse response, Exception e,
                                boolean fractionalCoords) {
        super(context, response, e, fractionalCoords);
    }

    public AnticlickerInfoModel(Context context, SafetyNetResponse response, Exception e, boolean fractionalCoords,
                                String clickCoord, String clickSequence, int aid, String oid, String lid) {
        super(context, response, e, fractionalCoords);
        this.clickCoord = clickCoord;
        this.clickSequence = clickSequence;
        this.aid = aid;
        this.oid = oid;
        this.lid = lid;
    }

    @Override
    public String getJSON() {
        // The parent's JSON is discarded; only the Gson output below is returned.
        super.getJSON();
        // Sent on every call, so serializing the same object twice reports two events.
        FabricEventsSender.getInstance().sendClickerDetectedEvent(aid);
        // Gson serializes fields by reflection, so superclass fields are included, and null fields
        // are left out by default.
        return new Gson().toJson(this);
    }

    public String getClickCoord() {
        return clickCoord;
    }

    public void setClickCoord(String clickCoord) {
        this.clickCoord = clickCoord;
    }

    public String getClickSequence() {
        return clickSequence;
    }

    public void setClickSequence(String clickSequence) {
        this.clickSequence = clickSequence;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }
}
