/*
 * Observable settings toggles and chosen values bound to the settings screen.
 */
package com.quavilia.view.activity.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

public class SettingsActivityModel {
    /**
     * Vibration, sound, location updates, auto popup ads and retargeting all default to on; tablet
     * mode and the locale radio group flag default to off.
     */
    public final ObservableBoolean isVibrationOn = new ObservableBoolean(true);
    public final ObservableBoolean isSoundOn = new ObservableBoolean(true);

    public final ObservableBoolean isLocationUpdatesOn = new ObservableBoolean(true);
    public final ObservableBoolean isAutoPopupAdOn = new ObservableBoolean(true);
    public final ObservableBoolean isRetargetingOn = new ObservableBoolean(true);

    public final ObservableBoolean isTabletModeOn = new ObservableBoolean(false);

    /**
     * Ringtone and locale strings stay null until set.
     */
    public final ObservableField<String> chosenRingtone = new ObservableField<>();
    public final ObservableBoolean isLocaleRadioGroupState = new ObservableBoolean(false);
    public final ObservableField<String> chosenLocale = new ObservableField<>();

}
