/*
 * Reports app events to Crashlytics through one shared instance, created when the class loads.
 * Each public method picks an event name and formats its value as text. The private send joins the
 * name and value into one log line.
 */
package com.quavilia.utils;

import com.crashlytics.android.Crashlytics;

/**
 * Reports the app's events (ad answers, interactions, detections) to Crashlytics.
 */
public class FabricEventsSender {

    private static final FabricEventsSender INSTANCE = new FabricEventsSender();

    public static FabricEventsSender getInstance() {
        return INSTANCE;
    }

    private void send(String event, String value) {
        // Each event becomes one line of the form name, colon, value; for example,
        // sendClickerDetectedEvent(42) logs "ClickerDetected: 42".
        Crashlytics.log(event + ": " + value);
    }

    public void sendAdGetResponse(String response) {
        send("AdGetResponse", response);
    }

    public void sendInteractionEvent(String interaction) {
        send("Interaction", interaction);
    }

    public void sendNewsReceivedEvent() {
        // The value is always "1", so only the arrival of news is recorded, not the number of
        // items.
        send("NewsReceived", "1");
    }

    public void sendClickerDetectedEvent(int aid) {
        send("ClickerDetected", String.valueOf(aid));
    }

    public void sendEmulatorDetectedEvent(boolean emulator, boolean writePermission, boolean safetyNetException,
                                          boolean appIsSigned) {
        // All four flags go into one value, such as "emulator=true, writePermission=false,
        // safetyNetException=false, appIsSigned=true".
        send("EmulatorDetected", "emulator=" + emulator + ", writePermission=" + writePermission
                + ", safetyNetException=" + safetyNetException + ", appIsSigned=" + appIsSigned);
    }
}
