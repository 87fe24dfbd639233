/*
 * Integer ids for the bindable variables used in data-binding layouts.
 */
package com.quavilia;

public class BR {
    public static final int _all = 0;

    public static final int click = 3;

    public static final int model = 2;

    public static final int presenter = 1;
}
