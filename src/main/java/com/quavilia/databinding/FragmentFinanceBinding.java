/*
 * Wraps the views of the fragment_finance layout in typed final fields and holds a presenter and a
 * model as bindable variables. Callers get an instance from one of the static inflate methods,
 * which inflate R.layout.fragment_finance through DataBindingUtil, or from bind for a view that is
 * already inflated; each one casts the ViewDataBinding result to this type. A concrete subclass
 * supplies setPresenter and setModel, and the getters read back the protected fields those setters
 * store.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavilia.R;
import com.quavilia.presenter.fragment.FinanceFragmentPresenter;
import com.quavilia.view.component.AutoResizeTextView;
import com.quavilia.view.fragment.binding.FinanceFragmentModel;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Abstract, so instances come only from the static factories below, which return a concrete
 * subclass that implements the two setters.
 */
public abstract class FragmentFinanceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayoutBalance;

  @NonNull
  public final ImageView imageViewFinanceBalanceUpdate;

  @NonNull
  public final ImageView imageViewFinanceCardCreditCard;

  @NonNull
  public final ImageView imageViewFinanceCardPayPal;

  @NonNull
  public final ImageView imageViewFinanceCardPhone;

  @NonNull
  public final ImageView imageViewFinanceCardWebmoney;

  @NonNull
  public final LinearLayout linearLayoutBalance;

  @NonNull
  public final ProgressBar progressBarFinanceBalanceUpdate;

  @NonNull
  public final PtrFrameLayout refreshFinanceLayout;

  @NonNull
  public final AutoResizeTextView textViewFinanceBalance;

  @NonNull
  public final TextView textViewFinanceBalanceHeader;

  @NonNull
  public final AutoResizeTextView textViewFinanceBonus;

  @NonNull
  public final TextView textViewFinanceBonusHeader;

  @NonNull
  public final AutoResizeTextView textViewFinanceFrozen;

  @NonNull
  public final TextView textViewFinanceFrozenHeader;

  /**
   * Typed as Button, not TextView, despite its prefix, so code that uses it must treat it as a
   * Button.
   */
  @NonNull
  public final Button textViewFinanceTextPaymentHistory;

  @NonNull
  public final TextView textViewFinanceTextPaymentSystems;

  @NonNull
  public final TextView textViewLearnMore;

  @NonNull
  public final TextView textViewLearnMore1;

  /**
   * Stays null until setPresenter stores a value, and getPresenter returns it as is.
   */
  @Bindable
  protected FinanceFragmentPresenter mPresenter;

  /**
   * Same rule as mPresenter: null until setModel runs, then returned by getModel.
   */
  @Bindable
  protected FinanceFragmentModel mModel;

  /**
   * Stores each view reference passed in, once, in its final field; the binding component, root
   * and local field count go to ViewDataBinding.
   */
  protected FragmentFinanceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayoutBalance, ImageView imageViewFinanceBalanceUpdate,
      ImageView imageViewFinanceCardCreditCard, ImageView imageViewFinanceCardPayPal,
      ImageView imageViewFinanceCardPhone, ImageView imageViewFinanceCardWebmoney,
      LinearLayout linearLayoutBalance, ProgressBar progressBarFinanceBalanceUpdate,
      PtrFrameLayout refreshFinanceLayout, AutoResizeTextView textViewFinanceBalance,
      TextView textViewFinanceBalanceHeader, AutoResizeTextView textViewFinanceBonus,
      TextView textViewFinanceBonusHeader, AutoResizeTextView textViewFinanceFrozen,
      TextView textViewFinanceFrozenHeader, Button textViewFinanceTextPaymentHistory,
      TextView textViewFinanceTextPaymentSystems, TextView textViewLearnMore,
      TextView textViewLearnMore1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutBalance = frameLayoutBalance;
    this.imageViewFinanceBalanceUpdate = imageViewFinanceBalanceUpdate;
    this.imageViewFinanceCardCreditCard = imageViewFinanceCardCreditCard;
    this.imageViewFinanceCardPayPal = imageViewFinanceCardPayPal;
    this.imageViewFinanceCardPhone = imageViewFinanceCardPhone;
    this.imageViewFinanceCardWebmoney = imageViewFinanceCardWebmoney;
    this.linearLayoutBalance = linearLayoutBalance;
    this.progressBarFinanceBalanceUpdate = progressBarFinanceBalanceUpdate;
    this.refreshFinanceLayout = refreshFinanceLayout;
    this.textViewFinanceBalance = textViewFinanceBalance;
    this.textViewFinanceBalanceHeader = textViewFinanceBalanceHeader;
    this.textViewFinanceBonus = textViewFinanceBonus;
    this.textViewFinanceBonusHeader = textViewFinanceBonusHeader;
    this.textViewFinanceFrozen = textViewFinanceFrozen;
    this.textViewFinanceFrozenHeader = textViewFinanceFrozenHeader;
    this.textViewFinanceTextPaymentHistory = textViewFinanceTextPaymentHistory;
    this.textViewFinanceTextPaymentSystems = textViewFinanceTextPaymentSystems;
    this.textViewLearnMore = textViewLearnMore;
    this.textViewLearnMore1 = textViewLearnMore1;
  }

  /**
   * Accepts null, so callers can clear the presenter. The stored value is what getPresenter later
   * returns.
   */
  public abstract void setPresenter(@Nullable FinanceFragmentPresenter presenter);

  @Nullable
  public FinanceFragmentPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setModel(@Nullable FinanceFragmentModel model);

  @Nullable
  public FinanceFragmentModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both produce the same
    // kind of binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast assumes the binding for fragment_finance is this type. If attachToRoot is true, the
    // inflated view is added to root; otherwise root, when given, only supplies layout parameters.
    return (FragmentFinanceBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_finance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent, as the overload below does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null root and attachToRoot false, the view has no parent and no parent layout
    // parameters are applied; the caller must add it to a container itself.
    return (FragmentFinanceBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_finance, null, false, component);
  }

  public static FragmentFinanceBinding bind(@NonNull View view) {
    // Binds with the default component; the view must be the root of an inflated fragment_finance
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFinanceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Looks up or creates the binding for the view against the fragment_finance layout id, then
    // casts it to this type.
    return (FragmentFinanceBinding)bind(component, view, R.layout.fragment_finance);
  }
}
