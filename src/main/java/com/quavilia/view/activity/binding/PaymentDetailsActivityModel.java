/*
 * Observable fields describing one payment for a details screen through data binding.
 */
package com.quavilia.view.activity.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.databinding.ObservableInt;

public class PaymentDetailsActivityModel {
    public final ObservableField<String> stringPaySystemName = new ObservableField<>();
    public final ObservableField<String> stringPaymentAccount = new ObservableField<>();
    public final ObservableField<String> stringPaymentTime = new ObservableField<>();
    public final ObservableField<String> stringPaymentDescription = new ObservableField<>();
    public final ObservableBoolean booleanPaymentShowDescription = new ObservableBoolean(false);
    /**
     * The result color is held as a string, unlike the int fields that follow.
     */
    public final ObservableField<String> payResultColor = new ObservableField<>();
    /**
     * Amount and currency are floats starting at 0.0; the string fields start null and the int
     * fields at 0 until they are set.
     */
    public final ObservableFloat paymentAmount = new ObservableFloat();
    public final ObservableFloat paymentCurrency = new ObservableFloat();
    public final ObservableInt payResultTextId = new ObservableInt();
    public final ObservableInt paySystemSmallLogo = new ObservableInt();
    public final ObservableInt paySystemTextLogo = new ObservableInt();
}
