package com.quavilia.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavilia.view.activity.binding.AdShowActivityModel;

/**
 * Base for the activity_ad_show binding: an empty frame that the presenter fills, so it holds
 * only the model, and concrete binding classes supply setModel.
 */
public abstract class ActivityAdShowBinding extends ViewDataBinding  {

    // variables
    @Bindable
    protected AdShowActivityModel mModel;

    /**
     * localFieldCount is the number of observable fields the concrete binding watches.
     */
    protected ActivityAdShowBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setModel(@Nullable com.quavilia.view.activity.binding.AdShowActivityModel Model);
    @Nullable
    public com.quavilia.view.activity.binding.AdShowActivityModel getModel() {
        return mModel;
    }
    /**
     * Uses the default DataBindingComponent.
     */
    @NonNull
    public static ActivityAdShowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAdShowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAdShowBinding>inflate(inflater, com.quavilia.R.layout.activity_ad_show, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAdShowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller decides where the root goes.
     */
    @NonNull
    public static ActivityAdShowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAdShowBinding>inflate(inflater, com.quavilia.R.layout.activity_ad_show, null, false, bindingComponent);
    }
    public static ActivityAdShowBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an activity_ad_show layout for this binding to apply.
     */
    public static ActivityAdShowBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAdShowBinding)bind(bindingComponent, view, com.quavilia.R.layout.activity_ad_show);
    }
}
