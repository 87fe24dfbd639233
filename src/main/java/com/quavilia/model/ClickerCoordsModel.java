package com.quavilia.model;

import com.quavilia.utils.Utils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;

/**
 * Realm record of one click, keyed by the time it was created, with the screen it came from.
 */
public class ClickerCoordsModel extends RealmObject {



    /**
     * Doubles as the primary key. A click built in the same millisecond as the one before it gets
     * the next millisecond, so every click keeps its own key.
     */
    @PrimaryKey
    private long datetime;
    private long userId;
    private float x;
    private float y;
    private int sourceScreen;

    //where click happened
    @Ignore
    public static final int AD_IMAGE_FRAGMENT = 1;
    @Ignore
    public static final int AD_WEB_FRAGMENT = 2;

    @Ignore
    private static long lastDatetime;

    public ClickerCoordsModel() {
    }

    public ClickerCoordsModel(long userId, float x, float y, int sourceScreen) {
        // Stamps the creation time in milliseconds, which becomes the primary key.
        this.datetime = Math.max(System.currentTimeMillis(), lastDatetime + 1);
        lastDatetime = this.datetime;
        this.userId = userId;
        this.x = x;
        this.y = y;
        this.sourceScreen=sourceScreen;
    }

    public long getDatetime() {
        return datetime;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getSourceScreen() {
        return sourceScreen;
    }

    public void setSourceScreen(int sourceScreen) {
        this.sourceScreen = sourceScreen;
    }

    /**
     * One click as "x,y;". For example, x=12.5 and y=40.0 give "12.5,40.0;".
     */
    public String getCoords(){
       return this.x + "," + this.y + ";";
    }

    //get full concatenated str of all user clicks
    public static String getCoordsChain(List<ClickerCoordsModel> coords) {
        if (coords != null && !coords.isEmpty()) {
            // The whole list is the inclusive range 0..size-1; a single-click list passes end=0.
            return getCoordsChain(coords, 0, coords.size()-1);
        } else
            return null;
    }

    //getting fragment of concatenated str of user clicks( [start; end] of clicks in List )
    public static String getCoordsChain(List<ClickerCoordsModel> coords, int start, int end) {
        // Logs and returns null for a null or empty list, a negative start or end, or a start
        // after the end.
        if ((coords == null || coords.isEmpty()) ||  (start < 0 || end < 0 || start > end)){
            Utils.writeImportantLog("ERROR: getCoordsChain: wrong parameters");
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Both bounds are inclusive. An end at or past coords.size() makes get() throw
        // IndexOutOfBoundsException.
        for (int i = start; i <= end; i++) {
            sb.append(coords.get(i).getCoords());
        }
        return sb.toString();
    }


}
