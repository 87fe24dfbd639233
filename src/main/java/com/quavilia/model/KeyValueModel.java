package com.quavilia.model;

/**
 * An RSA public key as the TCP server sends it (&lt;RSAKeyValue&gt;): modulus and exponent, each
 * Base64 of the big-endian unsigned number.
 */
public class KeyValueModel {

    private String modulus;
    private String exponent;

    public String getModulus() {
        return modulus;
    }

    public void setModulus(String modulus) {
        this.modulus = modulus;
    }

    public String getExponent() {
        return exponent;
    }

    public void setExponent(String exponent) {
        this.exponent = exponent;
    }
}
