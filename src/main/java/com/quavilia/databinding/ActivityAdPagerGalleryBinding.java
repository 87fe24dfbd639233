package com.quavilia.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavilia.view.activity.binding.AdPagerGalleryActivityModel;

/**
 * Base for the activity_ad_pager_gallery binding. It holds the ad pager and the model, and
 * concrete binding classes supply setModel.
 */
public abstract class ActivityAdPagerGalleryBinding extends ViewDataBinding  {

    // variables
    @Bindable
    protected AdPagerGalleryActivityModel mModel;
    // views
    @NonNull
    public final android.support.v4.view.ViewPager viewPagerAdGallery;

    /**
     * localFieldCount is the number of observable fields the concrete binding watches.
     */
    protected ActivityAdPagerGalleryBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v4.view.ViewPager viewPagerAdGallery
        ) {
        super(bindingComponent, root, localFieldCount);
        this.viewPagerAdGallery = viewPagerAdGallery;
    }
    public abstract void setModel(@Nullable com.quavilia.view.activity.binding.AdPagerGalleryActivityModel Model);
    @Nullable
    public com.quavilia.view.activity.binding.AdPagerGalleryActivityModel getModel() {
        return mModel;
    }
    /**
     * Uses the default DataBindingComponent.
     */
    @NonNull
    public static ActivityAdPagerGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAdPagerGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAdPagerGalleryBinding>inflate(inflater, com.quavilia.R.layout.activity_ad_pager_gallery, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAdPagerGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller decides where the root goes.
     */
    @NonNull
    public static ActivityAdPagerGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAdPagerGalleryBinding>inflate(inflater, com.quavilia.R.layout.activity_ad_pager_gallery, null, false, bindingComponent);
    }
    public static ActivityAdPagerGalleryBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an activity_ad_pager_gallery layout for this binding to apply.
     */
    public static ActivityAdPagerGalleryBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAdPagerGalleryBinding)bind(bindingComponent, view, com.quavilia.R.layout.activity_ad_pager_gallery);
    }
}
