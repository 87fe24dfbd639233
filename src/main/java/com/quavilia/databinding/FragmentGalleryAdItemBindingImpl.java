/*
 * Binds one gallery ad row. It copies a GalleryAdItemModel's image path, screen size and time text
 * into an image view and a text view, and sends taps on the row's root layout to a
 * RecyclerViewItemClickHandler along with the model's item id. The setters record each change as a
 * bit in the shared mDirtyFlags mask and request a rebind. executeBindings later takes and clears
 * that mask under a lock and touches only the views whose bits are set. The click listener is
 * built once in the constructor and attached only when a full invalidation (bit 0x4) is pending.
 */
package com.quavilia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavilia.BR;

public class FragmentGalleryAdItemBindingImpl extends FragmentGalleryAdItemBinding implements com.quavilia.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: there are no included layouts and no views found by id alone, so
     * mapBindings fills the three slots from the layout's own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback16;

    public FragmentGalleryAdItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root LinearLayout, 1 is the image view and 2 is the
        // text view, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentGalleryAdItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Once each view is captured, the tag used to find it is cleared.
        this.imageViewAdGalleryItem.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewAdGalleryItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.quavilia.generated.callback.OnClickListener(this, 1);
        // A full invalidation is pending from construction, so the first pass writes every view
        // and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces any pending bits instead of being ORed in, which loses nothing: it
                // satisfies both the 0x6 and the 0x4 tests in executeBindings.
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
        // Returns false for any id other than click or model, so callers can tell the variable is
        // not part of this layout.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.quavilia.view.component.RecyclerViewItemClickHandler) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.quavilia.view.adapter.binding.GalleryAdItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.quavilia.view.component.RecyclerViewItemClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, because the handler is read only at tap
            // time; setting it still makes hasPendingBindings true.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.quavilia.view.adapter.binding.GalleryAdItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rereads the path, size and time
            // from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields, so no observed field can change and none triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped out under the lock, so a setter running during the pass sets
            // bits for the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavilia.view.component.RecyclerViewItemClickHandler click = mClick;
        com.quavilia.view.adapter.binding.GalleryAdItemModel model = mModel;
        double modelScreenSize = 0.0;
        java.lang.String modelStringImagePath = null;
        java.lang.String modelStringTime = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model the defaults are written out (null path, size 0.0, null text),
                // which clears the row's image and time.
                if (model != null) {
                    // read model.stringImagePath
                    modelStringImagePath = model.getStringImagePath();
                    // read model.screenSize
                    modelScreenSize = model.getScreenSize();
                    // read model.stringTime
                    modelStringTime = model.getStringTime();
                }
        }



        if ((dirtyFlags & 0x6L) != 0) {

            com.quavilia.view.component.BindingAdapters.setImageViewFromPath(this.imageViewAdGalleryItem, modelStringImagePath);
            com.quavilia.view.component.BindingAdapters.setViewLayoutParams(this.imageViewAdGalleryItem, modelScreenSize);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAdGalleryItem, modelStringTime);
        }
        // The listener is attached only on a full invalidation; it reads mClick and mModel when
        // tapped, so changing either needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback16);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.quavilia.view.adapter.binding.GalleryAdItemModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // Click
        com.quavilia.view.component.RecyclerViewItemClickHandler click = mClick;
        // Click != null
        boolean clickJavaLangObjectNull = false;



        // Both are checked at tap time. A tap with a model but no handler, or a handler but no
        // model, does nothing.
        clickJavaLangObjectNull = (click) != (null);
        modelJavaLangObjectNull = (model) != (null);
        if (clickJavaLangObjectNull) {



            if (modelJavaLangObjectNull) {


                click.onItemClick(callbackArg_0, model.getItemId());
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
