package com.quavilia.model;

import java.util.Arrays;

/**
 * The TCP server's answer to a login: the user's guid (negative for an error code), the 16-byte
 * signature of the user and the e-mail and names as raw bytes.
 */
public class UIDsModel {

    private final long guid;
    private final byte[] uidSignature;
    private byte[] email;
    private byte[] firstName;
    private byte[] lastName;

    public UIDsModel(long guid, byte[] uidSignature) {
        this.guid = guid;
        this.uidSignature = uidSignature;
    }

    public long getGuid() {
        return guid;
    }

    public byte[] getUidSignature() {
        return uidSignature;
    }

    public byte[] getEmail() {
        return email;
    }

    public void setEmail(byte[] email) {
        this.email = email;
    }

    public byte[] getFirstName() {
        return firstName;
    }

    public void setFirstName(byte[] firstName) {
        this.firstName = firstName;
    }

    public byte[] getLastName() {
        return lastName;
    }

    public void setLastName(byte[] lastName) {
        this.lastName = lastName;
    }

    @Override
    public String toString() {
        return "UIDsModel{guid=" + guid + ", uidSignature=" + Arrays.toString(uidSignature) + '}';
    }
}
