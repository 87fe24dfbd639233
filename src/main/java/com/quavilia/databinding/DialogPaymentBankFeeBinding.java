/*
 * Declares the binding type for the dialog_payment_bank_fee layout. It holds references to the
 * layout's twelve views: two buttons, a message frame with an icon, two relative layouts and six
 * text views. It also holds a PaymentActivityModel and a PaymentActivityPresenter that the
 * layout's expressions can read. Setting those two values is left abstract to the concrete
 * subclass, and the getters return only what that subclass has stored. Views come from inflate,
 * which builds the tree through DataBindingUtil, or from bind on an already inflated view;
 * overloads without a component use DataBindingUtil's default.
 */
package com.quavilia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavilia.R;

/**
 * Every view field is final and marked non-null, so each one must be found in the layout when the
 * binding is built.
 */
public abstract class DialogPaymentBankFeeBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonBankFeeCancel;
  @NonNull
  public final Button buttonBankFeeProceed;
  @NonNull
  public final FrameLayout frameLayoutBankFeeMessage;
  @NonNull
  public final ImageView imageViewBankFeeMessageIcon;
  @NonNull
  public final RelativeLayout layoutPaymentProceed;
  @NonNull
  public final RelativeLayout relativeLayoutBankFeeSums;
  @NonNull
  public final TextView textViewBankFeeAmountTitle;
  @NonNull
  public final TextView textViewBankFeeAmountValue;
  @NonNull
  public final TextView textViewBankFeeFeeTitle;
  @NonNull
  public final TextView textViewBankFeeFeeValue;
  @NonNull
  public final TextView textViewBankFeeHeader;
  @NonNull
  public final TextView textViewBankFeeMessage;

  @Bindable
  protected com.quavilia.view.activity.binding.PaymentActivityModel mModel;
  /**
   * Holds the presenter that the layout can call into; it stays null until setPresenter runs.
   */
  @Bindable
  protected com.quavilia.presenter.activity.PaymentActivityPresenter mPresenter;

  /**
   * The views are passed by position, and several share a type, so swapping two TextView or
   * RelativeLayout arguments would still compile but attach the wrong views to these fields.
   */
  protected DialogPaymentBankFeeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      Button buttonBankFeeCancel, Button buttonBankFeeProceed, FrameLayout frameLayoutBankFeeMessage,
      ImageView imageViewBankFeeMessageIcon, RelativeLayout layoutPaymentProceed,
      RelativeLayout relativeLayoutBankFeeSums, TextView textViewBankFeeAmountTitle,
      TextView textViewBankFeeAmountValue, TextView textViewBankFeeFeeTitle, TextView textViewBankFeeFeeValue,
      TextView textViewBankFeeHeader, TextView textViewBankFeeMessage) {
    // localFieldCount tells the base class how many observable fields the subclass watches, so it
    // can size its listener slots before any field is assigned.
    super(bindingComponent, root, localFieldCount);
    this.buttonBankFeeCancel = buttonBankFeeCancel;
    this.buttonBankFeeProceed = buttonBankFeeProceed;
    this.frameLayoutBankFeeMessage = frameLayoutBankFeeMessage;
    this.imageViewBankFeeMessageIcon = imageViewBankFeeMessageIcon;
    this.layoutPaymentProceed = layoutPaymentProceed;
    this.relativeLayoutBankFeeSums = relativeLayoutBankFeeSums;
    this.textViewBankFeeAmountTitle = textViewBankFeeAmountTitle;
    this.textViewBankFeeAmountValue = textViewBankFeeAmountValue;
    this.textViewBankFeeFeeTitle = textViewBankFeeFeeTitle;
    this.textViewBankFeeFeeValue = textViewBankFeeFeeValue;
    this.textViewBankFeeHeader = textViewBankFeeHeader;
    this.textViewBankFeeMessage = textViewBankFeeMessage;
  }
  public abstract void setModel(@Nullable com.quavilia.view.activity.binding.PaymentActivityModel model);
  /**
   * Returns whatever the subclass last stored, or null before setModel has run.
   */
  @Nullable
  public com.quavilia.view.activity.binding.PaymentActivityModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable com.quavilia.presenter.activity.PaymentActivityPresenter presenter);
  @Nullable
  public com.quavilia.presenter.activity.PaymentActivityPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DialogPaymentBankFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogPaymentBankFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the root must be non-null for the inflated tree to be added to
    // it.
    return DataBindingUtil.<DialogPaymentBankFeeBinding>inflate(inflater, R.layout.dialog_payment_bank_fee, root, attachToRoot, component);
  }
  @NonNull
  public static DialogPaymentBankFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogPaymentBankFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns the dialog root detached, ready to be passed
    // to a dialog as its content.
    return DataBindingUtil.<DialogPaymentBankFeeBinding>inflate(inflater, R.layout.dialog_payment_bank_fee, null, false, component);
  }
  public static DialogPaymentBankFeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static DialogPaymentBankFeeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for a root inflated from dialog_payment_bank_fee, because the layout id
    // passed here selects which binding class is built.
    return (DialogPaymentBankFeeBinding)bind(component, view, R.layout.dialog_payment_bank_fee);
  }
}
