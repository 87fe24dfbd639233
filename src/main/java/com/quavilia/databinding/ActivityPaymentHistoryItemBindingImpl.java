/*
 * Binds one payment history row through a set of dirty bits: 1 means the click handler changed, 2
 * the model changed and 4 a full refresh. The setters and invalidateAll set bits and request a
 * rebind. executeBindings then reads and clears the bits under the lock and copies the model's
 * logos, amount, account and result into the views. A single listener, created once in the
 * constructor, sits on the root layout and sends clicks to _internalCallbackOnClick. That method
 * passes the model's item id to whichever click handler is current at that moment.
 */
package com.quavilia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavilia.BR;
import com.quavilia.R;
import com.quavilia.generated.callback.OnClickListener;
import com.quavilia.view.adapter.binding.PaymentHistoryItemModel;
import com.quavilia.view.component.BindingAdapters;
import com.quavilia.view.component.RecyclerViewItemClickHandler;

public class ActivityPaymentHistoryItemBindingImpl extends ActivityPaymentHistoryItemBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ActivityPaymentHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's six views into an array, and the private constructor
        // casts them by index; no included layouts or id-only views are involved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPaymentHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order does not follow the parameter order: index 2 is the pay-system text view
        // and index 5 the result view. Zero local fields means nothing observable is registered.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[5]);
        // Setting every bit makes hasPendingBindings true from the start; invalidateAll below then
        // narrows the bits to the full-refresh bit.
        this.mDirtyFlags = -1;
        // The views have already been located by mapBindings, so their tags are cleared.
        this.imageViewPaymentHistoryItemLogo.setTag(null);
        this.imageViewPaymentHistoryItemTextLogo.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewPaymentHistoryItemAmount.setTag(null);
        this.textViewPaymentHistoryItemPaySystem.setTag(null);
        this.textViewPaymentHistoryItemResult.setTag(null);
        setRootTag(root);
        // Source id 1 identifies this listener; _internalCallbackOnClick ignores the id because
        // this is the only one.
        this.mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls in the mask 6 that drives the model views, and it is the only bit that
            // installs the root click listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown variable id returns false so the caller knows nothing was set; a value of the
        // wrong type throws ClassCastException on the cast.
        if (BR.click == variableId) {
            setClick((RecyclerViewItemClickHandler) variable);
        } else if (BR.model != variableId) {
            return false;
        } else {
            setModel((PaymentHistoryItemModel) variable);
        }
        return true;
    }

    public void setClick(@Nullable RecyclerViewItemClickHandler Click) {
        this.mClick = Click;
        synchronized (this) {
            // Bit 1 is outside both masks that executeBindings tests, so a new handler redraws
            // nothing; the listener picks it up on the next click because it reads mClick at that
            // moment.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    public void setModel(@Nullable PaymentHistoryItemModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 2 is inside mask 6, so a new model makes executeBindings reapply all five row
            // views.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change notification is ever acted on.
        return false;
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both fields are read at click time, so the latest setClick and setModel apply without a
        // rebind; if either is null the click is ignored.
        PaymentHistoryItemModel model = this.mModel;
        boolean clickNotNull = false;
        RecyclerViewItemClickHandler click = this.mClick;
        if (click != null) {
            clickNotNull = true;
        }
        if (clickNotNull && model != null) {
            click.onItemClick(callbackArg_0, model.getItemId());
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared in one step under the lock, so a setter that runs
            // during binding sets fresh bits for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int modelPaySystemSmallLogo = 0;
        int modelPaySystemTextLogo = 0;
        String stringFormatInStringTextViewPaymentHistoryItemAmount = null;
        String modelResultColor = null;
        String modelAccount = null;
        float modelAmount = 0.0f;
        int modelResultTextId = 0;
        PaymentHistoryItemModel model = this.mModel;
        // Mask 6 means either a new model (2) or a full refresh (4) recomputes every model-driven
        // value.
        if ((dirtyFlags & 6) != 0) {
            if (model != null) {
                modelResultColor = model.getResultColor();
                modelPaySystemTextLogo = model.getPaySystemTextLogo();
                modelAmount = model.getAmount();
                modelAccount = model.getAccount();
                modelResultTextId = model.getResultTextId();
                modelPaySystemSmallLogo = model.getPaySystemSmallLogo();
            }
            // The amount string is formatted from the payment_history_item_amount resource, with
            // the float amount as its only argument.
            stringFormatInStringTextViewPaymentHistoryItemAmount = this.textViewPaymentHistoryItemAmount.getResources().getString(R.string.payment_history_item_amount, modelAmount);
        }
        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.setImageRes(this.imageViewPaymentHistoryItemLogo, modelPaySystemSmallLogo);
            this.imageViewPaymentHistoryItemTextLogo.setText(modelPaySystemTextLogo);
            TextViewBindingAdapter.setText(this.textViewPaymentHistoryItemAmount, stringFormatInStringTextViewPaymentHistoryItemAmount);
            TextViewBindingAdapter.setText(this.textViewPaymentHistoryItemPaySystem, modelAccount);
            BindingAdapters.setStringColorRes(this.textViewPaymentHistoryItemResult, modelResultColor);
            BindingAdapters.setStringRes(this.textViewPaymentHistoryItemResult, modelResultTextId);
        }
        // The listener object never changes, so it is attached only on a full refresh (bit 4), for
        // example once after construction.
        if ((4 & dirtyFlags) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback2);
        }
    }

    static {
        // The layout has no included layouts and no views that are found only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
