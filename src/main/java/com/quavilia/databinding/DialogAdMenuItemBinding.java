/*
 * Declares the typed binding for one dialog_ad_menu_item row. An ImageView, the row's LinearLayout
 * and a TextView are held in final fields, alongside an AdMenuItemModel that supplies the image
 * and text and a RecyclerViewItemClickHandler for row clicks. Each static inflate or bind ends in
 * DataBindingUtil with R.layout.dialog_ad_menu_item, and the overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent(). Subclasses implement setModel
 * and setClick, and the getters read the protected fields those setters write.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavilia.R;
import com.quavilia.view.adapter.binding.AdMenuItemModel;
import com.quavilia.view.component.RecyclerViewItemClickHandler;

public abstract class DialogAdMenuItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewAdMenuItem;
    @NonNull
    public final LinearLayout layoutAdMenuItem;
    @NonNull
    public final TextView textViewAdMenuItem;
    @Bindable
    protected AdMenuItemModel mModel;
    /**
     * The implementation reads this handler when the row is clicked, not when it is bound, so the
     * handler can be replaced without registering a new listener.
     */
    @Bindable
    protected RecyclerViewItemClickHandler mClick;
    /**
     * Takes views already located by the subclass, which passes zero for _localFieldCount because
     * it tracks no observable field.
     */
    protected DialogAdMenuItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imageViewAdMenuItem, LinearLayout layoutAdMenuItem, TextView textViewAdMenuItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewAdMenuItem = imageViewAdMenuItem;
        this.layoutAdMenuItem = layoutAdMenuItem;
        this.textViewAdMenuItem = textViewAdMenuItem;
    }
    public abstract void setModel(@Nullable AdMenuItemModel model);
    @Nullable
    public AdMenuItemModel getModel() {
        return mModel;
    }
    public abstract void setClick(@Nullable RecyclerViewItemClickHandler click);
    @Nullable
    public RecyclerViewItemClickHandler getClick() {
        return mClick;
    }
    @NonNull
    public static DialogAdMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Attaches the inflated tree to root only when attachToRoot is true; root may be null.
     */
    @NonNull
    public static DialogAdMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogAdMenuItemBinding>inflate(inflater, R.layout.dialog_ad_menu_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogAdMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Produces a detached row binding with no parent.
     */
    @NonNull
    public static DialogAdMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogAdMenuItemBinding>inflate(inflater, R.layout.dialog_ad_menu_item, null, false, bindingComponent);
    }
    public static DialogAdMenuItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a tree already inflated from dialog_ad_menu_item; the cast assumes the view came from
     * that layout.
     */
    public static DialogAdMenuItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DialogAdMenuItemBinding)bind(bindingComponent, view, R.layout.dialog_ad_menu_item);
    }
}
