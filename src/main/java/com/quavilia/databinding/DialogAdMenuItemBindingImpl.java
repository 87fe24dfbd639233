/*
 * Binds one ad menu row. The constructor locates three views, executeBindings copies the model's
 * image and string resource ids onto them, and a single click callback forwards row clicks to the
 * current handler. setClick and setModel each set one dirty bit and request a rebind, and
 * executeBindings takes and clears mDirtyFlags under the lock. The class is the target of its own
 * click listener: mCallback1 calls _internalCallbackOnClick, which reads mClick at click time.
 */
package com.quavilia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quavilia.BR;
import com.quavilia.view.adapter.binding.AdMenuItemModel;
import com.quavilia.view.component.RecyclerViewItemClickHandler;

public class DialogAdMenuItemBindingImpl extends DialogAdMenuItemBinding implements com.quavilia.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all three views come from the located-view array in slots 0 to 2.
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogAdMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogAdMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.imageViewAdMenuItem.setTag(null);
        this.layoutAdMenuItem.setTag(null);
        this.textViewAdMenuItem.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick; since this is the only callback,
        // that method ignores it.
        mCallback1 = new com.quavilia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It is the only bit that attaches the click
                // listener, and it also matches the 0x6 model mask.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.quavilia.view.component.RecyclerViewItemClickHandler) variable);
        }
        else if (BR.model == variableId) {
            setModel((AdMenuItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable RecyclerViewItemClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 matches neither the 0x6 nor the 0x4 mask, so a new handler changes no view;
            // the listener reads mClick on each click instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setModel(@Nullable AdMenuItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 matches the 0x6 mask, so a new model refreshes the image, the text and the
            // row tag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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
        com.quavilia.view.adapter.binding.AdMenuItemModel model = mModel;
        int modelStringResourceId = 0;
        java.lang.Integer modelStringResourceIdJavaLangInteger = null;
        int modelImageResourceId = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null model leaves both ids at 0, and those zeros are still passed to the
                // adapters below.
                if (model != null) {
                    // read model.stringResourceId
                    modelStringResourceId = model.getStringResourceId();
                    // read model.imageResourceId
                    modelImageResourceId = model.getImageResourceId();
                }
            if((dirtyFlags & 0x6L) != 0) {
                // read (model.stringResourceId)
                modelStringResourceIdJavaLangInteger = (modelStringResourceId);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.quavilia.view.component.BindingAdapters.setImageRes(this.imageViewAdMenuItem, modelImageResourceId);
            // Tags the row with the boxed string resource id; for a null model this is Integer 0,
            // not null.
            this.layoutAdMenuItem.setTag(modelStringResourceIdJavaLangInteger);
            com.quavilia.view.component.BindingAdapters.setStringRes(this.textViewAdMenuItem, modelStringResourceId);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh, because mCallback1 never changes.
            this.layoutAdMenuItem.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.quavilia.view.component.RecyclerViewItemClickHandler click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // A null handler makes the click a no-op.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



            // Passes -1 as the second argument, a fixed value that is not taken from the row.
            click.onItemClick(callbackArg_0, -1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
