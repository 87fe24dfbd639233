/*
 * Declares the binding for an invite-member list row: public references to its card, image and
 * text views, a bindable click handler, and static factories. The inflate overloads that take no
 * component fall back to DataBindingUtil's default component, and every overload inflates
 * R.layout.fragment_invite_member_item. bind wraps a view already inflated from that layout. The
 * concrete subclass supplies setClick and the view updates.
 */
package com.quavilia.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavilia.R;

public abstract class FragmentInviteMemberItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.support.v7.widget.CardView cardViewInviteMemberItem;
    @NonNull
    public final android.widget.ImageView imageViewInviteMember;
    @NonNull
    public final android.widget.TextView textViewInviteMember;
    // variables
    @Bindable
    protected com.quavilia.view.component.RecyclerViewItemClickHandler mClick;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the views arrive
     * already resolved from the subclass's binding slots.
     */
    protected FragmentInviteMemberItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.CardView cardViewInviteMemberItem
        , android.widget.ImageView imageViewInviteMember
        , android.widget.TextView textViewInviteMember
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cardViewInviteMemberItem = cardViewInviteMemberItem;
        this.imageViewInviteMember = imageViewInviteMember;
        this.textViewInviteMember = textViewInviteMember;
    }
    /**
     * Implementations store the handler and schedule a rebind.
     */
    public abstract void setClick(@Nullable com.quavilia.view.component.RecyclerViewItemClickHandler Click);
    @Nullable
    public com.quavilia.view.component.RecyclerViewItemClickHandler getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentInviteMemberItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInviteMemberItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root supplies only layout params; with true, the inflated row
        // is added to root.
        return android.databinding.DataBindingUtil.<FragmentInviteMemberItemBinding>inflate(inflater, R.layout.fragment_invite_member_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentInviteMemberItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInviteMemberItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent the inflated row gets no layout params from a container.
        return android.databinding.DataBindingUtil.<FragmentInviteMemberItemBinding>inflate(inflater, R.layout.fragment_invite_member_item, null, false, bindingComponent);
    }
    public static FragmentInviteMemberItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInviteMemberItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from fragment_invite_member_item.
        return (FragmentInviteMemberItemBinding)bind(bindingComponent, view, R.layout.fragment_invite_member_item);
    }

}
