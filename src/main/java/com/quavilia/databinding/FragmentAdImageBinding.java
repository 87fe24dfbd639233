/*
 * Declares the view handles and the two bindable variables, a model and a presenter, for the
 * fragment_ad_image layout. A subclass implements both setters and the binding logic, while the
 * getters return the stored references. The static inflate overloads create the layout through
 * DataBindingUtil, and the bind overloads attach to an already inflated view. Overloads without a
 * DataBindingComponent fill in the default one and delegate.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quavilia.presenter.fragment.AdImageFragmentPresenter;
import com.quavilia.view.fragment.binding.AdImageFragmentModel;

public abstract class FragmentAdImageBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RelativeLayout fragmentAd;
    @NonNull
    public final ImageView imageViewAdImageView;
    @NonNull
    public final ImageView imageViewButtonAdImageTouch;
    @NonNull
    public final View viewTouchCatcherAdImage;
    // variables
    @Bindable
    protected AdImageFragmentModel mModel;
    @Bindable
    protected AdImageFragmentPresenter mPresenter;

    /**
     * The four views come from the caller's view lookup, and the local field count is passed
     * through for observable tracking in the subclass.
     */
    protected FragmentAdImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout fragmentAd
        , ImageView imageViewAdImageView
        , ImageView imageViewButtonAdImageTouch
        , View viewTouchCatcherAdImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentAd = fragmentAd;
        this.imageViewAdImageView = imageViewAdImageView;
        this.imageViewButtonAdImageTouch = imageViewButtonAdImageTouch;
        this.viewTouchCatcherAdImage = viewTouchCatcherAdImage;
    }
    /**
     * Both setters are abstract; the subclass decides which dirty bits each raises and whether it
     * requests a rebind.
     */
    public abstract void setModel(@Nullable AdImageFragmentModel Model);
    @Nullable
    public AdImageFragmentModel getModel() {
        return mModel;
    }
    public abstract void setPresenter(@Nullable AdImageFragmentPresenter Presenter);
    @Nullable
    public AdImageFragmentPresenter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static FragmentAdImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAdImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated root is added to root or only uses it for
        // layout parameters.
        return DataBindingUtil.<com.quavilia.databinding.FragmentAdImageBinding>inflate(inflater, com.quavilia.R.layout.fragment_ad_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAdImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAdImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller places the returned root view
        // itself.
        return DataBindingUtil.<com.quavilia.databinding.FragmentAdImageBinding>inflate(inflater, com.quavilia.R.layout.fragment_ad_image, null, false, bindingComponent);
    }
    public static FragmentAdImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAdImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds only when the view comes from fragment_ad_image.
        return (FragmentAdImageBinding)bind(bindingComponent, view, com.quavilia.R.layout.fragment_ad_image);
    }
}
