/*
 * Single observable flag for whether the history list is empty, starting false.
 */
package com.quavilia.view.activity.binding;

import android.databinding.ObservableBoolean;

public class PaymentHistoryActivityModel {
    public final ObservableBoolean isListEmpty = new ObservableBoolean();
}
