package com.quavilia.view.fragment.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;

/**
 * The texts start null and the flags false, so the bonus and frozen rows are hidden until set.
 * dipMargins holds the screen diagonal in inches.
 */
public class FinanceFragmentModel {
    public final ObservableField<String> balance = new ObservableField<>();
    public final ObservableField<String> bonus = new ObservableField<>();
    public final ObservableField<String> frozen = new ObservableField<>();
    public final ObservableBoolean isBonus = new ObservableBoolean(false);
    public final ObservableBoolean isFrozen = new ObservableBoolean(false);
    public final ObservableBoolean isUpdating = new ObservableBoolean(false);
    public final ObservableDouble dipMargins = new ObservableDouble();

}
