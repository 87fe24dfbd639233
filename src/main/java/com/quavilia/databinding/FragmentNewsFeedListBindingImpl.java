/*
 * Keeps a pull-to-refresh layout's refresh state in step with the news-feed model's isRefreshing
 * observable. setModel and the observable callback record what changed as bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the object lock,
 * re-registers the observable and pushes its current value to the layout through
 * BindingAdapters.setRefreshState. The constructor maps the inflated views and calls
 * invalidateAll, so the first pass runs even before any model is set.
 */
package com.quavilia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavilia.BR;
import com.quavilia.R;

public class FragmentNewsFeedListBindingImpl extends FragmentNewsFeedListBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the list is looked up by id, at binding index 1; the refresh layout is read from
        // index 0, so mapBindings is asked for 2 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.listNews, 1);
    }

    public FragmentNewsFeedListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentNewsFeedListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: slot 0 tracks model.isRefreshing for
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[0]
            );
        // Clears the tag that mapBindings used to find this view, leaving the tag free.
        this.refreshNewsFragment.setTag(null);
        setRootTag(root);
        // Sets flag 0x4, which lies inside the 0x7 mask, so the first executeBindings applies a
        // refresh state even with no model (false).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone already passes both 0x7 checks in
                // executeBindings, so older bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a binding pass is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.model, telling the caller the variable was ignored; a
     * value of another type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.quavilia.view.fragment.binding.NewsFeedFragmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.quavilia.view.fragment.binding.NewsFeedFragmentModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks the model itself as replaced, so the next pass re-reads isRefreshing
            // and moves the listener to the new model's observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, by updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsRefreshing((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsRefreshing(android.databinding.ObservableBoolean ModelIsRefreshing, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableBoolean.set reports, marks bit 0x1
        // and returns true to request a rebind; any other field id is ignored.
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
        // Copying and clearing under the lock means a change arriving during the pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavilia.view.fragment.binding.NewsFeedFragmentModel model = mModel;
        android.databinding.ObservableBoolean modelIsRefreshing = null;
        boolean modelIsRefreshingGet = false;

        if ((dirtyFlags & 0x7L) != 0) {


            if (model != null) {
                // read model.isRefreshing
                modelIsRefreshing = model.isRefreshing;
            }
            // Passing null here, when there is no model or no observable, drops the listener on
            // any previous observable.
            updateRegistration(0, modelIsRefreshing);


            // Without a model or observable the value stays false, so the layout is shown as not
            // refreshing.
            if (modelIsRefreshing != null) {
                // read model.isRefreshing.get()
                modelIsRefreshingGet = modelIsRefreshing.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: the model calls isRefreshing.set(true), onChangeModelIsRefreshing sets 0x1,
            // the rebind reads true and calls setRefreshState(refreshNewsFragment, true).
            com.quavilia.view.component.BindingAdapters.setRefreshState(this.refreshNewsFragment, modelIsRefreshingGet);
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
