/*
 * Observable state for the payment screen and its bank fee dialog, read by bound views and written
 * by other code.
 */
package com.quavilia.view.activity.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

public class PaymentActivityModel {
    public final ObservableField<String> paymentErrorMessage = new ObservableField<>();
    public final ObservableField<String> chosenPaySystemAccountHint = new ObservableField<>();
    public final ObservableField<String> account = new ObservableField<>();
    public final ObservableField<String> amount = new ObservableField<>();
    /**
     * Resource-id holders start at 0 until set, here and in the bank fee header and cancel fields
     * below.
     */
    public final ObservableInt paySystemLogoId = new ObservableInt();
    public final ObservableInt paySystemTextId = new ObservableInt();
    /**
     * Completion and success are kept as two separate flags, both starting false.
     */
    public final ObservableBoolean isPaymentComplete = new ObservableBoolean(false);
    public final ObservableBoolean isPaymentSucceed = new ObservableBoolean(false);

    /**
     * Text for the bank fee dialog; these strings stay null until set.
     */
    public final ObservableField<String> bankFeeDialogMessage = new ObservableField<>();
    public final ObservableField<String> bankFeeDialogFee = new ObservableField<>();
    public final ObservableField<String> bankFeeDialogAmount = new ObservableField<>();
    public final ObservableBoolean isPaymentCorrect = new ObservableBoolean(false);
    public final ObservableInt bankFeeHeaderTextId = new ObservableInt();
    public final ObservableInt bankFeeHeaderIconId = new ObservableInt();
    public final ObservableInt bankFeeCancelTextId = new ObservableInt();
}
