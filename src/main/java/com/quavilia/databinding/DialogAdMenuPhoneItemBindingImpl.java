/*
 * Binds the phone item layout: it finds the root FrameLayout and the text view, tracks changed
 * inputs in a bitmask, and on executeBindings writes the model's phone into the text and wires the
 * root's click listener. Bit 0x1 marks click, 0x2 marks model and 0x4 marks a full invalidation.
 * Each setter stores its value, sets its bit, notifies observers and requests a rebind, so several
 * changes before the next pass collapse into one. Root clicks come back through
 * _internalCallbackOnClick, which reads both variables at that moment.
 */
package com.quavilia.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavilia.BR;
import com.quavilia.view.component.RecyclerViewItemClickHandler;

public class DialogAdMenuPhoneItemBindingImpl extends DialogAdMenuPhoneItemBinding implements com.quavilia.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  /**
   * Starts with all bits set so hasPendingBindings is true even before the constructor's
   * invalidateAll narrows the flags to 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public DialogAdMenuPhoneItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects 2 views: index 0 is the root FrameLayout and index 1 the text view; there are no
    // includes and no views found only by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private DialogAdMenuPhoneItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, which matches onFieldChange
    // always returning false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textViewAdMenuPhoneItem.setTag(null);
    setRootTag(root);
    // Source id 1 is handed back as sourceId on every click; a single listener instance is created
    // once and reused.
    mCallback1 = new com.quavilia.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x4 is set, which both attaches the listener and, through the 0x6 mask, refreshes
        // the text on the next pass.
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
    // Returns false for an unknown id, so a caller setting variables by id can tell this layout
    // does not use that variable.
    if (BR.click == variableId) {
      setClick((RecyclerViewItemClickHandler) variable);
    }
    else if (BR.model == variableId) {
      setModel((com.quavilia.view.adapter.binding.AdMenuPhoneItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable RecyclerViewItemClickHandler Click) {
    this.mClick = Click;
    synchronized(this) {
      // Bit 0x1 alone updates no view in executeBindings, because the click callback reads mClick
      // only when a click happens.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }
  @Override
  public void setModel(@Nullable com.quavilia.view.adapter.binding.AdMenuPhoneItemModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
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
      // Copying and clearing the flags under the lock means a setter that runs during the pass
      // sets bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // RecyclerViewItemClickHandler click
    RecyclerViewItemClickHandler Click = mClick;
    // com.quavilia.view.adapter.binding.AdMenuPhoneItemModel model
    com.quavilia.view.adapter.binding.AdMenuPhoneItemModel Model = mModel;
    // model.phone
    java.lang.String modelPhone1 = null;

    // 0x6 covers a model change or a full invalidation. For example, setModel after the first pass
    // leaves flags at 0x2; 0x2 & 0x6 is 2, so the text updates, while 0x2 & 0x4 is 0, so the
    // listener is left alone.
    if ((dirtyFlags & 0x6L) != 0) {
                // With a null model, modelPhone1 stays null and null is passed to the text
                // adapter.
                if (Model != null) {
                    // read model.phone
                    modelPhone1 = Model.getPhone();
                }
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // The listener is attached only on a full invalidation because it does not depend on
        // either variable.
        this.mboundView0.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.textViewAdMenuPhoneItem, modelPhone1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // com.quavilia.view.adapter.binding.AdMenuPhoneItemModel model
    com.quavilia.view.adapter.binding.AdMenuPhoneItemModel Model = mModel;
    // RecyclerViewItemClickHandler click
    RecyclerViewItemClickHandler Click = mClick;
    // model != null
    boolean ModelJavaLangObjectNull = false;
    // click != null
    boolean ClickJavaLangObjectNull = false;

    // If either the handler or the model is null the click is dropped; sourceId is ignored because
    // only one callback exists.
    ClickJavaLangObjectNull = (Click) != (null);
    ModelJavaLangObjectNull = (Model) != (null);
    if (ClickJavaLangObjectNull) {
        if (ModelJavaLangObjectNull) {
            Click.onItemClick(callbackArg_0, Model.getItemId());
        }
    }
  }
}
