/*
 * Mirrors the team-member list's refresh state from its model's isRefreshing observable onto the
 * pull-to-refresh layout. setModel and the observable callback set bits in mDirtyFlags and request
 * a rebind. executeBindings takes and clears the bits under the lock, re-registers the observable
 * at slot 0 and passes its value to BindingAdapters.setRefreshState. The constructor calls
 * invalidateAll so one pass always runs, even with no model yet.
 */
package com.quavilia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavilia.BR;
import com.quavilia.R;

public class FragmentTeamMemberListBindingImpl extends FragmentTeamMemberListBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list is found by id, at index 1; the refresh layout comes from index 0, giving
        // the 2 slots passed to mapBindings.
        sViewsWithIds.put(R.id.listTeamMembers, 1);
    }

    public FragmentTeamMemberListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentTeamMemberListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable local field: slot 0 holds model.isRefreshing.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[0]
            );
        this.refreshTeamMembersFragment.setTag(null);
        setRootTag(root);
        // Flag 0x4 falls inside the 0x7 mask, so the first pass sets the refresh state, false when
        // no model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 alone satisfies both 0x7 checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial all-ones value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown ids return false; a wrongly typed value throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.quavilia.view.fragment.binding.TeamMembersFragmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.quavilia.view.fragment.binding.TeamMembersFragmentModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 forces a re-read of isRefreshing and moves the listener to the new model's
            // observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsRefreshing((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsRefreshing(android.databinding.ObservableBoolean ModelIsRefreshing, int fieldId) {
        // ObservableBoolean.set reports BR._all, which marks bit 0x1 and returns true to request a
        // rebind; other field ids are ignored.
        switch (fieldId) {
            // the observable as a whole changed
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock keeps changes made during the pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavilia.view.fragment.binding.TeamMembersFragmentModel model = mModel;
        android.databinding.ObservableBoolean modelIsRefreshing = null;
        boolean modelIsRefreshingGet = false;

        if ((dirtyFlags & 0x7L) != 0) {


            if (model != null) {
                // read model.isRefreshing
                modelIsRefreshing = model.isRefreshing;
            }
            // A null argument, when the model or its field is null, removes the listener from any
            // previous observable.
            updateRegistration(0, modelIsRefreshing);


            // Stays false without a model or observable, so the layout shows no refresh.
            if (modelIsRefreshing != null) {
                // read model.isRefreshing.get()
                modelIsRefreshingGet = modelIsRefreshing.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: isRefreshing.set(false) after loading sets 0x1, and the rebind calls
            // setRefreshState(refreshTeamMembersFragment, false).
            com.quavilia.view.component.BindingAdapters.setRefreshState(this.refreshTeamMembersFragment, modelIsRefreshingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isRefreshing
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
