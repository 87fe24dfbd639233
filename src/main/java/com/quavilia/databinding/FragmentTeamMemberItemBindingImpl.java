/*
 * Binds one team-member card: model getters feed the avatar image, name, email and a "new" marker,
 * and a click on the card reports the model's item id to the click handler. setClick and setModel
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under
 * the lock, derives text and visibility values and applies only the view groups whose bits are
 * set. The click listener is one OnClickListener made in the constructor with source id 1, routed
 * back to _internalCallbackOnClick, which reads the current handler and model at click time.
 */
package com.quavilia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavilia.BR;

public class FragmentTeamMemberItemBindingImpl extends FragmentTeamMemberItemBinding implements com.quavilia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no views found by id, so mapBindings fills all five slots on its
        // own.
        sViewsWithIds = null;
    }
    /**
     * Created once per binding, so executeBindings never has to rebuild or swap the listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public FragmentTeamMemberItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTeamMemberItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is registered, hence onFieldChange always returns
        // false. Indices: card 0, avatar 1, name 2, email 3, new marker 4.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cardViewTeamMemberItem.setTag(null);
        this.imageViewTeamMemberAvatar.setTag(null);
        this.imageViewTeamMembersNewState.setTag(null);
        this.textViewTeamMemberEmail.setTag(null);
        this.textViewTeamMemberName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.quavilia.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4, the only bit that attaches the click listener, so the first pass wires the
        // card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x4 and the 0x6 checks, so a full invalidate attaches the
                // listener and re-applies every model-driven view.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the click and model ids; anything else returns false without touching
        // state.
        if (BR.click == variableId) {
            setClick((com.quavilia.view.component.RecyclerViewItemClickHandler) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.quavilia.view.adapter.binding.TeamMemberItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.quavilia.view.component.RecyclerViewItemClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 falls outside every mask in executeBindings, so a new handler alone redraws
            // nothing; it still takes effect because the callback reads mClick at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setModel(@Nullable com.quavilia.view.adapter.binding.TeamMemberItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 is inside the 0x6 mask, so a new model refreshes avatar, name, email and marker.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here, so no field change ever requests a rebind.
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
        com.quavilia.view.adapter.binding.TeamMemberItemModel model = mModel;
        java.lang.String modelStringUserEmail = null;
        java.lang.String modelStringUserImagePath = null;
        java.lang.String modelStringUserName = null;
        boolean modelNotNew = false;
        boolean modelStringUserNameNotNull = false;
        int modelNotNewViewGONEViewVISIBLE = 0;
        int modelStringUserNameNotNullViewVISIBLEViewGONE = 0;

        // True for a new model or a full invalidate; with a null model the strings stay null and
        // notNew stays false.
        if ((dirtyFlags & 0x6L) != 0) {


            if (model != null) {
                // read model.stringUserEmail
                modelStringUserEmail = model.getStringUserEmail();
                // read model.stringUserName
                modelStringUserName = model.getStringUserName();
                // read model.notNew
                modelNotNew = model.isNotNew();
                // read model.stringUserImagePath
                modelStringUserImagePath = model.getStringUserImagePath();
            }
            // Records in the local copy which branch of the notNew conditional was taken: 0x40 for
            // true, 0x20 for false.
            if((dirtyFlags & 0x6L) != 0) {
                if(modelNotNew) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read model.stringUserName != null
                modelStringUserNameNotNull = modelStringUserName != null;
                // read model.notNew ? View.GONE : View.VISIBLE
                modelNotNewViewGONEViewVISIBLE = ((modelNotNew) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // Likewise records the name check: 0x10 when the name is non-null, 0x8 when null.
            if((dirtyFlags & 0x6L) != 0) {
                if(modelStringUserNameNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read model.stringUserName != null ? View.VISIBLE : View.GONE
                modelStringUserNameNotNullViewVISIBLEViewGONE = ((modelStringUserNameNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full invalidate re-attaches the listener, since mCallback15 never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardViewTeamMemberItem.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: notNew false and name null gives the marker VISIBLE and the name view GONE
            // with null text, while the email and avatar still update.
            com.quavilia.view.component.BindingAdapters.setImageViewFromUrl(this.imageViewTeamMemberAvatar, modelStringUserImagePath);
            this.imageViewTeamMembersNewState.setVisibility(modelNotNewViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTeamMemberEmail, modelStringUserEmail);
            this.textViewTeamMemberName.setVisibility(modelStringUserNameNotNullViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTeamMemberName, modelStringUserName);
        }
    }

    /**
     * Called by the shared listener with source id 1 when the card is clicked; reading the fields
     * here makes handler or model changes apply without a rebind.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.quavilia.view.adapter.binding.TeamMemberItemModel model = mModel;
        com.quavilia.view.component.RecyclerViewItemClickHandler click = mClick;

        // Nothing happens until both a handler and a model are set.
        if (click != null && model != null) {
            click.onItemClick(callbackArg_0, model.getItemId());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): model.stringUserName != null ? View.VISIBLE : View.GONE
        flag 4 (0x10L): model.stringUserName != null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): model.notNew ? View.GONE : View.VISIBLE
        flag 6 (0x40L): model.notNew ? View.GONE : View.VISIBLE
    flag mapping end*/
}
