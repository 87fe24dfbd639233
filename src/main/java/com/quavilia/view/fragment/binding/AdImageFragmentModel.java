package com.quavilia.view.fragment.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

/**
 * adImagePath starts null. readyState turns true once the image has loaded, phoneListShowState
 * while the menu shows the phone list instead of the actions; all flags start false.
 */
public class AdImageFragmentModel {
    public final ObservableField<String> adImagePath = new ObservableField<>();
    public final ObservableBoolean readyState = new ObservableBoolean(false);
    public final ObservableBoolean menuButtonState = new ObservableBoolean(false);
    public final ObservableBoolean phoneListShowState = new ObservableBoolean(false);

}
