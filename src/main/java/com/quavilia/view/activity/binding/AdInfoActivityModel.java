/*
 * Holds an observable HTML string; bound views update whenever it is set.
 */
package com.quavilia.view.activity.binding;

import android.databinding.ObservableField;

public class AdInfoActivityModel {
    public final ObservableField<String> html = new ObservableField<>();

}
