/*
 * Declares the binding for the gallery ad item layout: two view references, a bindable item model
 * and click handler whose setters a subclass implements, and static factories. The inflate
 * overloads create the layout through DataBindingUtil, and those without a component use the
 * default one. bind attaches a binding to a view already inflated from that layout.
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
import android.widget.TextView;

import com.quavilia.R;
import com.quavilia.view.adapter.binding.GalleryAdItemModel;
import com.quavilia.view.component.RecyclerViewItemClickHandler;

public abstract class FragmentGalleryAdItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageViewAdGalleryItem;

    @NonNull
    public final TextView textViewAdGalleryItem;

    @Bindable
    protected GalleryAdItemModel mModel;

    @Bindable
    protected RecyclerViewItemClickHandler mClick;

    /**
     * localFieldCount goes to the base class as the number of observable slots the concrete
     * binding watches.
     */
    protected FragmentGalleryAdItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView imageViewAdGalleryItem
        , TextView textViewAdGalleryItem
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageViewAdGalleryItem = imageViewAdGalleryItem;
        this.textViewAdGalleryItem = textViewAdGalleryItem;
    }
    /**
     * Abstract, so the concrete binding decides how a new model is stored and when views rebind;
     * getModel only returns the stored field.
     */
    public abstract void setModel(@Nullable GalleryAdItemModel Model);

    @Nullable
    public GalleryAdItemModel getModel() {
        return mModel;
    }

    public abstract void setClick(@Nullable RecyclerViewItemClickHandler Click);

    @Nullable
    public RecyclerViewItemClickHandler getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentGalleryAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGalleryAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on fragment_gallery_ad_item producing a binding of this type.
        return (FragmentGalleryAdItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_gallery_ad_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentGalleryAdItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGalleryAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent with attachToRoot false, so the inflated view comes back
        // unattached.
        return (FragmentGalleryAdItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_gallery_ad_item, null, false, bindingComponent);
    }
    public static FragmentGalleryAdItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGalleryAdItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view from fragment_gallery_ad_item, with the given component or the
        // default one from the overload above.
        return (FragmentGalleryAdItemBinding)bind(bindingComponent, view, R.layout.fragment_gallery_ad_item);
    }
}
