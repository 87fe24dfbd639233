/*
 * Declares the typed handle for the payment details layout: one final, non-null reference per
 * exposed view, plus bindable presenter and model slots that only a subclass assigns. The static
 * inflate and bind methods pass the fixed layout resource to DataBindingUtil or to the base bind
 * routine and return the result as this type, so the object returned is a concrete subclass tied
 * to that layout. Setting the presenter or the model is abstract, which leaves it to the subclass
 * to decide what a new value triggers in the views. The getters just hand back the stored
 * references.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quavilia.R;
import com.quavilia.presenter.activity.PaymentDetailsActivityPresenter;
import com.quavilia.view.activity.binding.PaymentDetailsActivityModel;

/**
 * Abstract so that the view references live here while a subclass decides how presenter and model
 * changes reach the views.
 */
public abstract class ActivityPaymentDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ScrollView activityPaymentDetails;
    @NonNull
    public final ImageView imageViewPaymentDetailsSmallLogo;
    @NonNull
    public final LinearLayout layoutPaymentDetailsDescription;
    @NonNull
    public final TextView textViewPaymentDetailsTextAccount;
    @NonNull
    public final TextView textViewPaymentDetailsTextAmount;
    @NonNull
    public final WebView textViewPaymentDetailsTextDescription;
    @NonNull
    public final TextView textViewPaymentDetailsTextFee;
    @NonNull
    public final TextView textViewPaymentDetailsTextState;
    @NonNull
    public final TextView textViewPaymentDetailsTextTime;
    @NonNull
    public final TextView textViewPaymentDetailsTitleAccount;
    @NonNull
    public final TextView textViewPaymentDetailsTitleAmount;
    @NonNull
    public final TextView textViewPaymentDetailsTitleDescription;
    @NonNull
    public final TextView textViewPaymentDetailsTitleFee;
    @NonNull
    public final TextView textViewPaymentDetailsTitlePaySystem;
    @NonNull
    public final TextView textViewPaymentDetailsTitleState;
    @NonNull
    public final TextView textViewPaymentDetailsTitleTime;
    /**
     * Protected and written only by the subclass setters; both stay null until a setter runs, and
     * the getters below return them as stored.
     */
    @Bindable
    protected PaymentDetailsActivityPresenter mPresenter;
    @Bindable
    protected PaymentDetailsActivityModel mModel;

    /**
     * Stores each view argument in the matching field in parameter order, so a caller must pass
     * them in exactly this order: two TextViews swapped would still compile but wire the wrong
     * views. _localFieldCount goes to the base class as the number of observable slots the
     * subclass will watch.
     */
    protected ActivityPaymentDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ScrollView activityPaymentDetails, ImageView imageViewPaymentDetailsSmallLogo, LinearLayout layoutPaymentDetailsDescription, TextView textViewPaymentDetailsTextAccount, TextView textViewPaymentDetailsTextAmount, WebView textViewPaymentDetailsTextDescription, TextView textViewPaymentDetailsTextFee, TextView textViewPaymentDetailsTextState, TextView textViewPaymentDetailsTextTime, TextView textViewPaymentDetailsTitleAccount, TextView textViewPaymentDetailsTitleAmount, TextView textViewPaymentDetailsTitleDescription, TextView textViewPaymentDetailsTitleFee, TextView textViewPaymentDetailsTitlePaySystem, TextView textViewPaymentDetailsTitleState, TextView textViewPaymentDetailsTitleTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityPaymentDetails = activityPaymentDetails;
        this.imageViewPaymentDetailsSmallLogo = imageViewPaymentDetailsSmallLogo;
        this.layoutPaymentDetailsDescription = layoutPaymentDetailsDescription;
        this.textViewPaymentDetailsTextAccount = textViewPaymentDetailsTextAccount;
        this.textViewPaymentDetailsTextAmount = textViewPaymentDetailsTextAmount;
        this.textViewPaymentDetailsTextDescription = textViewPaymentDetailsTextDescription;
        this.textViewPaymentDetailsTextFee = textViewPaymentDetailsTextFee;
        this.textViewPaymentDetailsTextState = textViewPaymentDetailsTextState;
        this.textViewPaymentDetailsTextTime = textViewPaymentDetailsTextTime;
        this.textViewPaymentDetailsTitleAccount = textViewPaymentDetailsTitleAccount;
        this.textViewPaymentDetailsTitleAmount = textViewPaymentDetailsTitleAmount;
        this.textViewPaymentDetailsTitleDescription = textViewPaymentDetailsTitleDescription;
        this.textViewPaymentDetailsTitleFee = textViewPaymentDetailsTitleFee;
        this.textViewPaymentDetailsTitlePaySystem = textViewPaymentDetailsTitlePaySystem;
        this.textViewPaymentDetailsTitleState = textViewPaymentDetailsTitleState;
        this.textViewPaymentDetailsTitleTime = textViewPaymentDetailsTitleTime;
    }

    /**
     * No body here; the subclass setter decides whether a new presenter schedules any view update.
     */
    public abstract void setPresenter(@Nullable PaymentDetailsActivityPresenter presenter);

    @Nullable
    public PaymentDetailsActivityPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setModel(@Nullable PaymentDetailsActivityModel model);

    @Nullable
    public PaymentDetailsActivityModel getModel() {
        return mModel;
    }

    /**
     * Uses the default binding component; root and attachToRoot keep their LayoutInflater meaning,
     * so with attachToRoot true the inflated tree is added to root.
     */
    @NonNull
    public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result type relies on activity_payment_details resolving to this binding class.
     */
    @NonNull
    public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id is fixed, so every inflate overload produces the same view tree; the type
        // argument only casts what DataBindingUtil returns.
        return DataBindingUtil.<ActivityPaymentDetailsBinding>inflate(inflater, R.layout.activity_payment_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout parameters are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPaymentDetailsBinding>inflate(inflater, R.layout.activity_payment_details, null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view instead of inflating one, using the default component.
     */
    public static ActivityPaymentDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPaymentDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from activity_payment_details, because that layout id is what the
        // base bind routine is told to expect; the result is cast to this type.
        return (ActivityPaymentDetailsBinding)bind(bindingComponent, view, R.layout.activity_payment_details);
    }
}
