/*
 * Keeps the ad-info web view in step with the model's html field. setModel and invalidateAll set a
 * bit in mDirtyFlags and request a rebind, and the html field's change callback sets a bit too.
 * executeBindings then takes and clears the flags under the lock, re-reads model.html, registers
 * it in observer slot 0 and passes its current string to BindingAdapters.setWebView. Every bit
 * falls inside the one mask 0x7, so any change reruns the whole read-and-set step.
 */
package com.quavilia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavilia.BR;

/**
 * Shows model.html in the web view. mDirtyFlags bits: 0x1 model.html, 0x2 model, 0x4 full rebind.
 */
public class ActivityAdInfoBindingImpl extends ActivityAdInfoBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.webkit.WebView mboundView1;

    /**
     * mapBindings fills a two-slot array from the inflated tree; with no ids and no includes, the
     * constructor below reads slot 0 as the root frame and slot 1 as the web view.
     */
    public ActivityAdInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root frame and the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityAdInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: model.html in slot 0.
        super(bindingComponent, root, 1
            );
        // The views are captured in final fields and their tags cleared, so later code uses the
        // fields rather than tag lookups.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.webkit.WebView) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag links the root view to this binding, so DataBindingUtil can find this
        // instance from the view.
        setRootTag(root);
        // Running invalidateAll last means the first executeBindings fills the web view even if no
        // model is ever set; with a null model it passes null html.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings reading and clearing
        // the same flags.
        synchronized(this) {
                // 0x4 is in the only mask (0x7), so this alone rebinds everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value and the 0x4
            // set by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; other ids return false, and a value of the wrong type throws
        // ClassCastException from the cast.
        if (BR.model == variableId) {
            setModel((com.quavilia.view.activity.binding.AdInfoActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.quavilia.view.activity.binding.AdInfoActivityModel Model) {
        // The field is assigned before the flag is raised, so a pass triggered by the flag reads
        // the new model. Example: setModel(m) sets 0x2, and 0x2 & 0x7 is nonzero, so m.html is
        // read and shown.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // This tells listeners on the binding itself that its model property changed, separately
        // from rebinding the views.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; executeBindings registers model.html there.
                return onChangeModelHtml((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHtml(android.databinding.ObservableField<java.lang.String> ModelHtml, int fieldId) {
        // The callback only acts on BR._all; any other field id returns false and leaves the flags
        // unchanged.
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
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing in one locked step means a change arriving mid-pass sets fresh
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavilia.view.activity.binding.AdInfoActivityModel model = mModel;
        android.databinding.ObservableField<java.lang.String> modelHtml = null;
        java.lang.String modelHtmlGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (model != null) {
                    // read model.html
                    modelHtml = model.html;
                }
                // This runs even when modelHtml is null, so a replaced or cleared model stops its
                // old html field from triggering rebinds.
                updateRegistration(0, modelHtml);
            // read model.html.get()
            modelHtmlGet = modelHtml != null ? modelHtml.get() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null html leaves the web view empty.
            com.quavilia.view.component.BindingAdapters.setWebView(this.mboundView1, modelHtmlGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
