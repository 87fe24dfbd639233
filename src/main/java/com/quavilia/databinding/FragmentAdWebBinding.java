/*
 * Declares the binding type for the fragment_ad_web layout. It holds the root layout, close
 * button, touch-catcher view and web view, keeps the presenter and model as bindable fields, and
 * offers static inflate and bind entry points. Subclasses supply setPresenter and setModel, and
 * the getters only return the stored fields. Each overload without a component passes
 * DataBindingUtil's default component to the overload that takes one.
 */
package com.quavilia.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.quavilia.R;

public abstract class FragmentAdWebBinding extends android.databinding.ViewDataBinding {
    @Bindable
    protected com.quavilia.presenter.fragment.AdWebFragmentPresenter mPresenter;
    @Bindable
    protected com.quavilia.view.fragment.binding.AdWebFragmentModel mModel;

    @NonNull
    public final RelativeLayout fragmentAdWeb;
    @NonNull
    public final ImageButton imageButtonAdWebClose;
    @NonNull
    public final View viewTouchCatcherAdWeb;
    @NonNull
    public final WebView webViewAdWeb;
    /**
     * The view references are final and set once here, taken from the bindings array the subclass
     * builds from the inflated layout.
     */
    protected FragmentAdWebBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout fragmentAdWeb
        , ImageButton imageButtonAdWebClose
        , View viewTouchCatcherAdWeb
        , WebView webViewAdWeb
    ) {
        // localFieldCount is the number of observable registration slots the subclass uses. The
        // implementation passes 3.
        super(bindingComponent, root, localFieldCount);
        this.fragmentAdWeb = fragmentAdWeb;
        this.imageButtonAdWebClose = imageButtonAdWebClose;
        this.viewTouchCatcherAdWeb = viewTouchCatcherAdWeb;
        this.webViewAdWeb = webViewAdWeb;
    }
    public abstract void setPresenter(@Nullable com.quavilia.presenter.fragment.AdWebFragmentPresenter presenter);
    @Nullable
    public com.quavilia.presenter.fragment.AdWebFragmentPresenter getPresenter() {
        return mPresenter;
    }
    public abstract void setModel(@Nullable com.quavilia.view.fragment.binding.AdWebFragmentModel model);
    @Nullable
    public com.quavilia.view.fragment.binding.AdWebFragmentModel getModel() {
        return mModel;
    }
    @NonNull
    public static FragmentAdWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAdWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return android.databinding.DataBindingUtil.<FragmentAdWebBinding>inflate(inflater, R.layout.fragment_ad_web, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAdWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAdWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, so the returned root view has no parent layout
        // parameters until it is added somewhere.
        return android.databinding.DataBindingUtil.<FragmentAdWebBinding>inflate(inflater, R.layout.fragment_ad_web, null, false, bindingComponent);
    }
    public static FragmentAdWebBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAdWebBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is expected to be the root of a fragment_ad_web layout, and the result is cast
        // to this binding type.
        return (FragmentAdWebBinding)bind(bindingComponent, view, R.layout.fragment_ad_web);
    }
}
