/*
 * Concrete binding for the payment-proceed dialog. It watches no observable fields, and its only
 * binding action turns on the progress-dots animation. The constructor locates the four views,
 * clears their binding tags and marks the binding all-dirty. The first executeBindings pass then
 * starts the animation; after that no bit is set unless invalidateAll runs again.
 */
package com.quavilia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quavilia.BR;
import com.quavilia.R;
import com.quavilia.view.activity.binding.PaymentActivityModel;
import com.quavilia.view.component.BindingAdapters;

public class DialogPaymentProceedBindingImpl extends DialogPaymentProceedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image and text views are found by id in slots 2 and 3; slots 0 and 1 are the tagged
        // root layout and progress bar.
        sViewsWithIds.put(R.id.imageViewPaymentProceed, 2);
        sViewsWithIds.put(R.id.textViewPaymentProceed, 3);
    }

    public DialogPaymentProceedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogPaymentProceedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is registered through updateRegistration, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.layoutPaymentProceed.setTag(null);
        this.progressProceed.setTag(null);
        setRootTag(root);
        // The dirty-flag field, declared at the end of the class, is already initialised to all
        // ones here; invalidateAll narrows it to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests.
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
        if (BR.model == variableId) {
            setModel((PaymentActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable PaymentActivityModel Model) {
        // Stores the model without raising a dirty bit or requesting a rebind, so a new model
        // triggers no binding pass.
        mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a later invalidateAll schedules a
            // fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            // Runs on the first pass and again after each invalidateAll, since 0x2 is only set
            // there.
            BindingAdapters.setAnimationState(this.progressProceed, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
