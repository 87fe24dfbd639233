/*
 * Binds an invite-member row whose only variable is a click handler and whose only view work is
 * attaching one click listener to the card. setClick marks bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2, the only bit executeBindings acts on. Taps pass the view and an item id
 * of -1 to the handler, since the row carries no model.
 */
package com.quavilia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavilia.BR;
import com.quavilia.R;

public class FragmentInviteMemberItemBindingImpl extends FragmentInviteMemberItemBinding implements com.quavilia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image and text views have no binding expressions, so they are located by id into
        // slots 2 and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewInviteMember, 2);
        sViewsWithIds.put(R.id.textViewInviteMember, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback14;

    public FragmentInviteMemberItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 is the root LinearLayout, 1 the card, 2 the image and 3 the
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentInviteMemberItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the card and root tags are cleared; the image and text views were found by id, not
        // by tag.
        this.cardViewInviteMemberItem.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.quavilia.generated.callback.OnClickListener(this, 1);
        // Guarantees the first pass attaches the card's click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.quavilia.view.component.RecyclerViewItemClickHandler) variable);
        }
        else {
            // Every other id, including a model id, is rejected with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.quavilia.view.component.RecyclerViewItemClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings: the handler is read at tap time, so no
            // view needs updating.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavilia.view.component.RecyclerViewItemClickHandler click = mClick;

        // Only the 0x2 bit from invalidateAll attaches the listener. A later setClick does not
        // reattach it, but the attached listener sees the new handler.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cardViewInviteMemberItem.setOnClickListener(mCallback14);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Click
        com.quavilia.view.component.RecyclerViewItemClickHandler click = mClick;
        // Click != null
        boolean clickJavaLangObjectNull = false;



        // A tap before any handler is set is ignored.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            // -1 stands in for the item id because no model supplies one; handlers must accept
            // that value.
            click.onItemClick(callbackArg_0, -1);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
