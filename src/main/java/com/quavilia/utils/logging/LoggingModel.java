/*
 * Top-level logging payload that Gson maps to JSON under the keys imei, msg and ids, where ids
 * holds a list of LoggingElementModel records. There is only the default constructor, so every
 * field stays null until its setter runs. toString prints the fields and the nested records' own
 * strings.
 */
package com.quavilia.utils.logging;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoggingModel {
    @SerializedName("imei")
    private String imei;

    @SerializedName("msg")
    private String msg;

    @SerializedName("ids")
    private List<LoggingElementModel> ids;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<LoggingElementModel> getIds() {
        return ids;
    }

    public void setIds(List<LoggingElementModel> ids) {
        this.ids = ids;
    }

    @Override
    public String toString() {
        return "LoggingModel{" +
                "imei='" + imei + '\'' +
                ", msg='" + msg + '\'' +
                ", ids=" + ids +
                '}';
    }
}
