/*
 * Binds the ad menu dialog. The constructor locates seven views, then executeBindings pushes
 * presenter click handlers and model-driven visibility onto them. setPresenter, setModel and a
 * change of the model's phoneListShowState each set one bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and redoes only the work the bits
 * select. The presenter is wrapped in two reusable listeners that forward to onMenuViewTouch and
 * onMenuCloseClick, and the ObservableBoolean is subscribed as local field 0 so that onFieldChange
 * receives its notifications.
 */
package com.quavilia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.quavilia.BR;
import com.quavilia.R;
import com.quavilia.presenter.fragment.AdImageFragmentPresenter;
import com.quavilia.view.fragment.binding.AdImageFragmentModel;

public class DialogAdMenuBindingImpl extends DialogAdMenuBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts layoutAdMenuRecyclerViewHolder in slot 5 and buttonAdMenuClose in slot 6 by id;
        // neither view receives a bound value in executeBindings.
        sViewsWithIds.put(R.id.layoutAdMenuRecyclerViewHolder, 5);
        sViewsWithIds.put(R.id.buttonAdMenuClose, 6);
    }
    /**
     * Unnamed LinearLayout from slot 4 whose click goes to presenter.onMenuCloseClick.
     */
    @NonNull
    private final LinearLayout mboundView4;
    /**
     * Cached listener that is reused across rebinds; only its presenter reference is swapped.
     */
    private OnClickListenerImpl mPresenterOnMenuViewTouchAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterOnMenuCloseClickAndroidViewViewOnClickListener;

    public DialogAdMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogAdMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only model.phoneListShowState is observed, as
        // local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        // Resets these view tags to null now that the views are held in fields.
        this.imageViewButtonAdTouch.setTag(null);
        this.layoutAdMenu.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerViewAdMenu.setTag(null);
        this.recyclerViewAdMenuPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It matches both the 0xa and 0xd masks in
                // executeBindings, so listeners and visibility are both reapplied.
                mDirtyFlags = 0x8L;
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
        if (BR.presenter == variableId) {
            setPresenter((AdImageFragmentPresenter) variable);
        }
        else if (BR.model == variableId) {
            setModel((AdImageFragmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable AdImageFragmentPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 matches only the 0xa mask, so a presenter change reattaches listeners and
            // leaves visibility alone. For example, pending bits of 0x2 give 0x2 & 0xd = 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setModel(@Nullable AdImageFragmentModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 matches only the 0xd mask, so a model change re-subscribes
            // phoneListShowState and recomputes visibility without touching the listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the ObservableBoolean registered by updateRegistration(0, ...) in
            // executeBindings.
            case 0 :
                return onChangeModelPhoneListShowState((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPhoneListShowState(android.databinding.ObservableBoolean ModelPhoneListShowState, int fieldId) {
        // Only a whole-object change, BR._all, sets bit 0x1 and returns true; any other field id
        // is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the pending bits under the lock, so changes that arrive during the
            // rebind set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavilia.presenter.fragment.AdImageFragmentPresenter presenter = mPresenter;
        int modelPhoneListShowStateRecyclerViewAndroidViewViewGONERecyclerViewAndroidViewViewVISIBLE = 0;
        android.databinding.ObservableBoolean modelPhoneListShowState = null;
        com.quavilia.view.fragment.binding.AdImageFragmentModel model = mModel;
        boolean modelPhoneListShowStateGet = false;
        int modelPhoneListShowStatePhoneRecyclerAndroidViewViewVISIBLEPhoneRecyclerAndroidViewViewGONE = 0;
        OnClickListenerImpl presenterOnMenuViewTouchAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 presenterOnMenuCloseClickAndroidViewViewOnClickListener = null;

        // 0xa means a presenter change (0x2) or a full refresh (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null presenter both listener locals stay null, and the later
                // setOnClickListener calls then clear the clicks.
                if (presenter != null) {
                    // read presenter::onMenuViewTouch
                    presenterOnMenuViewTouchAndroidViewViewOnClickListener = (((mPresenterOnMenuViewTouchAndroidViewViewOnClickListener == null) ? (mPresenterOnMenuViewTouchAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnMenuViewTouchAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onMenuCloseClick
                    presenterOnMenuCloseClickAndroidViewViewOnClickListener = (((mPresenterOnMenuCloseClickAndroidViewViewOnClickListener == null) ? (mPresenterOnMenuCloseClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterOnMenuCloseClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // 0xd means an observable change (0x1), a model change (0x4) or a full refresh (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                // read model.phoneListShowState
                modelPhoneListShowState = ((model != null) ? model.phoneListShowState : null);
                // Moves the local field 0 subscription to the current ObservableBoolean, or drops
                // it when the model or its field is null, so onFieldChange follows the model now
                // in use.
                updateRegistration(0, modelPhoneListShowState);
                // read model.phoneListShowState.get()
                modelPhoneListShowStateGet = ((modelPhoneListShowState)!=(null)) ? modelPhoneListShowState.get() : false;
            if((dirtyFlags & 0xdL) != 0) {
                if(modelPhoneListShowStateGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read model.phoneListShowState.get() ? View.GONE : View.VISIBLE
                modelPhoneListShowStateRecyclerViewAndroidViewViewGONERecyclerViewAndroidViewViewVISIBLE = ((modelPhoneListShowStateGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.phoneListShowState.get() ? View.VISIBLE : View.GONE
                modelPhoneListShowStatePhoneRecyclerAndroidViewViewVISIBLEPhoneRecyclerAndroidViewViewGONE = ((modelPhoneListShowStateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same mask as the presenter read above, so the listeners set here always match
        // the current presenter.
        if ((dirtyFlags & 0xaL) != 0) {

            this.imageViewButtonAdTouch.setOnClickListener(presenterOnMenuViewTouchAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(presenterOnMenuCloseClickAndroidViewViewOnClickListener);
        }
        // The two RecyclerViews always get opposite visibility. With phoneListShowState true,
        // recyclerViewAdMenu is GONE and recyclerViewAdMenuPhone is VISIBLE. A false value, a null
        // field or a null model gives the reverse.
        if ((dirtyFlags & 0xdL) != 0) {

            this.recyclerViewAdMenu.setVisibility(modelPhoneListShowStateRecyclerViewAndroidViewViewGONERecyclerViewAndroidViewViewVISIBLE);
            this.recyclerViewAdMenuPhone.setVisibility(modelPhoneListShowStatePhoneRecyclerAndroidViewViewVISIBLEPhoneRecyclerAndroidViewViewGONE);
        }
    }
    /**
     * Forwards a click on imageViewButtonAdTouch to the stored presenter's onMenuViewTouch.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.quavilia.presenter.fragment.AdImageFragmentPresenter value;
        /**
         * Returns null for a null presenter so the caller sets no listener; otherwise it returns
         * this same instance.
         */
        public OnClickListenerImpl setValue(com.quavilia.presenter.fragment.AdImageFragmentPresenter value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuViewTouch(arg0); 
        }
    }
    /**
     * Forwards a click on mboundView4 to the stored presenter's onMenuCloseClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.quavilia.presenter.fragment.AdImageFragmentPresenter value;
        public OnClickListenerImpl1 setValue(com.quavilia.presenter.fragment.AdImageFragmentPresenter value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuCloseClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
