/*
 * Declares the typed binding for the dialog_ad_menu layout: six final view fields, a presenter
 * that receives clicks, and a model that drives list visibility. It also offers static inflate and
 * bind entry points. Each entry point ends in DataBindingUtil with R.layout.dialog_ad_menu, and
 * the overloads without a DataBindingComponent pass DataBindingUtil.getDefaultComponent().
 * Subclasses implement the two setters, and the getters read the protected fields those setters
 * write, so both values stay null until set.
 */
package com.quavilia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavilia.R;
import com.quavilia.presenter.fragment.AdImageFragmentPresenter;
import com.quavilia.view.fragment.binding.AdImageFragmentModel;

public abstract class DialogAdMenuBinding extends ViewDataBinding {
    @NonNull
    public final TextView buttonAdMenuClose;
    @NonNull
    public final ImageView imageViewButtonAdTouch;
    @NonNull
    public final RelativeLayout layoutAdMenu;
    @NonNull
    public final LinearLayout layoutAdMenuRecyclerViewHolder;
    @NonNull
    public final RecyclerView recyclerViewAdMenu;
    @NonNull
    public final RecyclerView recyclerViewAdMenuPhone;
    /**
     * Read by the implementation when it attaches click listeners; a null presenter leaves the
     * bound views without listeners.
     */
    @Bindable
    protected AdImageFragmentPresenter mPresenter;
    /**
     * Its phoneListShowState decides which of the two RecyclerViews is visible.
     */
    @Bindable
    protected AdImageFragmentModel mModel;
    /**
     * The subclass constructor takes each view parameter from a numbered slot of the located-view
     * array, so the parameter order must match those slots.
     */
    protected DialogAdMenuBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView buttonAdMenuClose, ImageView imageViewButtonAdTouch, RelativeLayout layoutAdMenu, LinearLayout layoutAdMenuRecyclerViewHolder, RecyclerView recyclerViewAdMenu, RecyclerView recyclerViewAdMenuPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAdMenuClose = buttonAdMenuClose;
        this.imageViewButtonAdTouch = imageViewButtonAdTouch;
        this.layoutAdMenu = layoutAdMenu;
        this.layoutAdMenuRecyclerViewHolder = layoutAdMenuRecyclerViewHolder;
        this.recyclerViewAdMenu = recyclerViewAdMenu;
        this.recyclerViewAdMenuPhone = recyclerViewAdMenuPhone;
    }
    /**
     * Implementations record the change as a dirty bit and request a rebind.
     */
    public abstract void setPresenter(@Nullable AdImageFragmentPresenter presenter);
    @Nullable
    public AdImageFragmentPresenter getPresenter() {
        return mPresenter;
    }
    public abstract void setModel(@Nullable AdImageFragmentModel model);
    @Nullable
    public AdImageFragmentModel getModel() {
        return mModel;
    }
    @NonNull
    public static DialogAdMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Attaches the inflated tree to root only when attachToRoot is true; root may be null.
     */
    @NonNull
    public static DialogAdMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogAdMenuBinding>inflate(inflater, R.layout.dialog_ad_menu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogAdMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Produces a detached binding with no parent.
     */
    @NonNull
    public static DialogAdMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogAdMenuBinding>inflate(inflater, R.layout.dialog_ad_menu, null, false, bindingComponent);
    }
    public static DialogAdMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds to a view tree already inflated from dialog_ad_menu; the cast assumes the view came
     * from that layout.
     */
    public static DialogAdMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DialogAdMenuBinding)bind(bindingComponent, view, R.layout.dialog_ad_menu);
    }
}
