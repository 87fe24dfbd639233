package com.quavilia.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * The payload of a SafetyNet attestation (the middle part of the JWS), as Google documents it.
 */
public class SafetyNetResponse {

    private String nonce;
    private long timestampMs;
    private String apkPackageName;
    private String apkDigestSha256;
    private String[] apkCertificateDigestSha256;
    private boolean ctsProfileMatch;
    private boolean basicIntegrity;
    private String advice;

    /**
     * Returns null when the payload is not the attestation's JSON.
     */
    public static SafetyNetResponse parse(String payloadJson) {
        try {
            return new Gson().fromJson(payloadJson, SafetyNetResponse.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public boolean isCtsProfileMatch() {
        return ctsProfileMatch;
    }

    public boolean isBasicIntegrity() {
        return basicIntegrity;
    }

    @Override
    public String toString() {
        return "SafetyNetResponse{ctsProfileMatch=" + ctsProfileMatch + ", basicIntegrity=" + basicIntegrity
                + ", apkPackageName='" + apkPackageName + "', advice='" + advice + "'}";
    }
}
