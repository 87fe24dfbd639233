/*
 * Binds the payment history list screen: the model's observable isListEmpty flag switches between
 * a RelativeLayout and a LinearLayout, and the presenter's onInviteClick is wired to a Button.
 * Dirty bits record what changed: 1 for the flag, 2 for the presenter, 4 for the model and 8 for a
 * full refresh. The setters and the observable callback set bits and request a rebind.
 * executeBindings clears the bits under the lock and updates the visibility (mask 13) or the
 * button (mask 10) only when its mask overlaps. The flag is registered as local field 0, so a
 * model swap and a flag toggle both reach the visibility code.
 */
package com.quavilia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavilia.BR;
import com.quavilia.R;
import com.quavilia.presenter.activity.PaymentHistoryActivityPresenter;
import com.quavilia.view.activity.binding.PaymentHistoryActivityModel;

public class ActivityPaymentHistoryListBindingImpl extends ActivityPaymentHistoryListBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Cached so repeated rebinds reuse one listener, which is pointed at the latest presenter.
     */
    private OnClickListenerImpl mPresenterOnInviteClickAndroidViewViewOnClickListener;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final Button mboundView2;
    @NonNull
    private final LinearLayout mboundView3;

    /**
     * setValue returns null for a null presenter, so the button then gets no listener instead of
     * one holding null.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private PaymentHistoryActivityPresenter value;

        public OnClickListenerImpl setValue(PaymentHistoryActivityPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // Only installed after setValue returned this for a non-null presenter, so value is
            // set here.
            this.value.onInviteClick(arg0);
        }
    }

    public ActivityPaymentHistoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven views are the root, three tagged bound views (indices 1 to 3) and three
        // id-only views at indices 4 to 6, taken from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityPaymentHistoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the model's isListEmpty observable. Indices 6, 5 and 4
        // map to the RecyclerView, the empty text and the invite text.
        super(bindingComponent, root, 1, (LinearLayout) bindings[0], (RecyclerView) bindings[6], (TextView) bindings[5], (TextView) bindings[4]);
        // All bits start set so hasPendingBindings reports true until invalidateAll narrows them.
        this.mDirtyFlags = -1;
        this.activityPaymentHistory.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in both mask 13 and mask 10, so a full refresh updates both the
            // visibility and the button.
            this.mDirtyFlags = 8;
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

    /**
     * Unknown ids leave variableSet false; a value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((PaymentHistoryActivityPresenter) variable);
        } else if (BR.model == variableId) {
            setModel((PaymentHistoryActivityModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable PaymentHistoryActivityPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 2 is only in mask 10, so a new presenter reinstalls the button listener and
            // leaves the visibility alone.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public void setModel(@Nullable PaymentHistoryActivityModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 4 is only in mask 13, so a new model re-registers the observable and recomputes
            // the visibility.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the ObservableBoolean registered by updateRegistration(0, ...) in
            // executeBindings.
            case 0:
                return onChangeModelIsListEmpty((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModelIsListEmpty(ObservableBoolean ModelIsListEmpty, int fieldId) {
        // Only the BR._all notification counts here; returning true lets the base class schedule a
        // rebind with bit 1 set.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        boolean modelIsListEmptyGet = false;
        long dirtyFlags = 0;
        OnClickListenerImpl presenterOnInviteClickAndroidViewViewOnClickListener = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PaymentHistoryActivityPresenter presenter = this.mPresenter;
        PaymentHistoryActivityModel model = this.mModel;
        OnClickListenerImpl presenterOnInviteClickAndroidViewViewOnClickListener2;
        // Mask 10 is presenter (2) plus full refresh (8). A null presenter leaves the listener
        // null, which clears the button's listener below.
        if ((dirtyFlags & 10) == 0 || presenter == null) {
            presenterOnInviteClickAndroidViewViewOnClickListener2 = null;
        } else {
            presenterOnInviteClickAndroidViewViewOnClickListener = this.mPresenterOnInviteClickAndroidViewViewOnClickListener;
            if (presenterOnInviteClickAndroidViewViewOnClickListener == null) {
                presenterOnInviteClickAndroidViewViewOnClickListener2 = new OnClickListenerImpl();
                this.mPresenterOnInviteClickAndroidViewViewOnClickListener = presenterOnInviteClickAndroidViewViewOnClickListener2;
            } else {
                presenterOnInviteClickAndroidViewViewOnClickListener2 = presenterOnInviteClickAndroidViewViewOnClickListener;
            }
            // presenter is non-null on this branch, so setValue returns the cached instance now
            // pointing at it.
            presenterOnInviteClickAndroidViewViewOnClickListener = presenterOnInviteClickAndroidViewViewOnClickListener2.setValue(presenter);
        }
        ObservableBoolean modelIsListEmpty;
        int modelIsListEmptyGetViewVISIBLEViewGONE = 0;
        int modelIsListEmptyGetViewGONEViewVISIBLE = 0;
        // Mask 13 is flag (1), model (4) and full refresh (8).
        if ((dirtyFlags & 13) != 0) {
            modelIsListEmpty = model != null ? model.isListEmpty : null;
            // Swaps the observable watched in slot 0; with a null model it is null, so a previous
            // model's flag stops triggering rebinds.
            updateRegistration(0, modelIsListEmpty);
            if (modelIsListEmpty != null) {
                modelIsListEmptyGet = modelIsListEmpty.get();
            }
            if ((dirtyFlags & 13) != 0) {
                if (modelIsListEmptyGet) {
                    dirtyFlags |= 32;
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                }
            }
            // For example, isListEmpty true gives VISIBLE to the RelativeLayout and GONE to the
            // LinearLayout; false or a null model gives the reverse.
            modelIsListEmptyGetViewVISIBLEViewGONE = modelIsListEmptyGet ? View.VISIBLE : View.GONE;
            modelIsListEmptyGetViewGONEViewVISIBLE = modelIsListEmptyGet ? View.GONE : View.VISIBLE;
        }
        if ((13 & dirtyFlags) != 0) {
            this.mboundView1.setVisibility(modelIsListEmptyGetViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(modelIsListEmptyGetViewGONEViewVISIBLE);
        }
        // Uses the same mask as the listener computation, so a listener that was never computed is
        // never applied.
        if ((dirtyFlags & 10) != 0) {
            this.mboundView2.setOnClickListener(presenterOnInviteClickAndroidViewViewOnClickListener);
        }
    }

    static {
        sIncludes = null;
        // These three views carry only ids, so mapBindings finds them through this table at
        // indices 4 to 6, after the tagged views 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewPaymentHistoryInvite, 4);
        sViewsWithIds.put(R.id.textViewPaymentHistoryEmpty, 5);
        sViewsWithIds.put(R.id.recyclerViewPaymentHistoryList, 6);
    }
}
