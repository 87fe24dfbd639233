/*
 * Declares the typed binding for the content_navigation_main layout. It keeps the root
 * RelativeLayout and the fragment container FrameLayout in final fields, holds the current
 * NavigationMainActivityModel, and offers static inflate and bind entry points. Each entry point
 * ends in DataBindingUtil with R.layout.content_navigation_main. The overloads that lack a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent(). Subclasses implement setModel,
 * and getModel only reads the protected field that setModel writes.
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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.quavilia.R;
import com.quavilia.view.activity.binding.NavigationMainActivityModel;

public abstract class ContentNavigationMainBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout contentNavigationMain;
    @NonNull
    public final FrameLayout navFragmentContainer;
    @Bindable
    protected NavigationMainActivityModel mModel;
    /**
     * Receives views already located by a subclass. _localFieldCount tells the base class how many
     * observable fields may be registered for change tracking, and
     * ContentNavigationMainBindingImpl passes zero.
     */
    protected ContentNavigationMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout contentNavigationMain, FrameLayout navFragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentNavigationMain = contentNavigationMain;
        this.navFragmentContainer = navFragmentContainer;
    }
    /**
     * Each implementation decides whether assigning the model also schedules a rebind.
     */
    public abstract void setModel(@Nullable NavigationMainActivityModel model);
    @Nullable
    public NavigationMainActivityModel getModel() {
        return mModel;
    }
    @NonNull
    public static ContentNavigationMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root may be null, and the inflated tree is added to root only when attachToRoot is true.
     */
    @NonNull
    public static ContentNavigationMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ContentNavigationMainBinding>inflate(inflater, R.layout.content_navigation_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ContentNavigationMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the resulting binding is detached.
     */
    @NonNull
    public static ContentNavigationMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ContentNavigationMainBinding>inflate(inflater, R.layout.content_navigation_main, null, false, bindingComponent);
    }
    public static ContentNavigationMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a hierarchy already inflated from content_navigation_main instead of inflating a new
     * one; the cast assumes the view came from that layout.
     */
    public static ContentNavigationMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ContentNavigationMainBinding)bind(bindingComponent, view, R.layout.content_navigation_main);
    }
}
