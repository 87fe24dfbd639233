package com.quavilia.model;

/**
 * The display size sent with an ad request; TcpManager writes each value as one byte.
 */
public class DisplayParamsModel {

    private final int width;
    private final int height;

    public DisplayParamsModel(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
