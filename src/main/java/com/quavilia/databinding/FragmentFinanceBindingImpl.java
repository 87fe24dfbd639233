/*
 * Binds the finance screen layout to a presenter and to a model of six observable fields, and
 * routes view clicks back to the presenter. Setters and observable-change callbacks only OR bits
 * into mDirtyFlags under the object lock and request a rebind. executeBindings later copies and
 * clears those bits and pushes only the affected values into views. Bits 0x1 to 0x20 track the six
 * model observables, 0x40 the presenter, 0x80 the model and 0x100 a full invalidation, which every
 * update mask includes. The four payment cards share one dispatcher, _internalCallbackOnClick,
 * which maps each card's source id to a payment label for the presenter.
 */
package com.quavilia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavilia.BR;
import com.quavilia.R;

public class FragmentFinanceBindingImpl extends FragmentFinanceBinding implements com.quavilia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Views that have an id but no binding expression get slots 16 to 23, after the bound
        // views at 0 to 15; the constructor reads them from the bindings array by these indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayoutBalance, 16);
        sViewsWithIds.put(R.id.linearLayoutBalance, 17);
        sViewsWithIds.put(R.id.textViewFinanceBalanceHeader, 18);
        sViewsWithIds.put(R.id.textViewFinanceTextPaymentSystems, 19);
        sViewsWithIds.put(R.id.imageViewFinanceCardCreditCard, 20);
        sViewsWithIds.put(R.id.imageViewFinanceCardWebmoney, 21);
        sViewsWithIds.put(R.id.imageViewFinanceCardPhone, 22);
        sViewsWithIds.put(R.id.imageViewFinanceCardPayPal, 23);
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView11;
    @NonNull
    private final android.support.v7.widget.CardView mboundView12;
    @NonNull
    private final android.support.v7.widget.CardView mboundView13;
    @NonNull
    private final android.support.v7.widget.CardView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * The card listeners are created once in the constructor and never replaced; each one forwards
     * to _internalCallbackOnClick with its own source id, so mCallback6 carries 4 and mCallback3
     * carries 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // listeners
    private OnClickListenerImpl mPresenterOnBalanceUpdateClickAndroidViewViewOnClickListener;
    /**
     * These cached wrappers are created on first need and then re-pointed at the current presenter
     * on each rebind, so a presenter change does not allocate new listener objects.
     */
    private OnClickListenerImpl1 mPresenterOnFinanceFragmentPaymentHistoryClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterOnLearnMoreClickAndroidViewViewOnClickListener;

    public FragmentFinanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the total slot count, covering bound indices 0 to 15 and id-only indices 16 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentFinanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots this binding watches, matching
        // updateRegistration ids 0 to 5 in executeBindings; each cast picks a view by its slot
        // index.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ProgressBar) bindings[3]
            , (in.srain.cube.views.ptr.PtrFrameLayout) bindings[0]
            , (com.quavilia.view.component.AutoResizeTextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (com.quavilia.view.component.AutoResizeTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.quavilia.view.component.AutoResizeTextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.imageViewFinanceBalanceUpdate.setTag(null);
        this.mboundView11 = (android.support.v7.widget.CardView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.support.v7.widget.CardView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.support.v7.widget.CardView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.support.v7.widget.CardView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.progressBarFinanceBalanceUpdate.setTag(null);
        this.refreshFinanceLayout.setTag(null);
        this.textViewFinanceBalance.setTag(null);
        this.textViewFinanceBonus.setTag(null);
        this.textViewFinanceBonusHeader.setTag(null);
        this.textViewFinanceFrozen.setTag(null);
        this.textViewFinanceFrozenHeader.setTag(null);
        this.textViewFinanceTextPaymentHistory.setTag(null);
        this.textViewLearnMore.setTag(null);
        this.textViewLearnMore1.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new com.quavilia.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.quavilia.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.quavilia.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.quavilia.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass fills every view, including the
        // card listeners, which are attached only on a full invalidation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100 instead of OR-ing is enough, because every mask tested in
                // executeBindings includes that bit, so it alone forces every branch to run.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the setters use, so a bit set on another
            // thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so the caller can tell the value
        // was ignored; a value of the wrong type fails at the cast.
        if (BR.presenter == variableId) {
            setPresenter((com.quavilia.presenter.fragment.FinanceFragmentPresenter) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.quavilia.view.fragment.binding.FinanceFragmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.quavilia.presenter.fragment.FinanceFragmentPresenter Presenter) {
        // The field is stored before the bit is set, so the rebind that follows reads the new
        // presenter; bit 0x40 re-runs the listener wiring in executeBindings.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.quavilia.view.fragment.binding.FinanceFragmentModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x80 is part of every model mask from 0x181 to 0x1a0, so a new model makes the next
            // pass re-read and re-register all six observables.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; for example, slot 3 is
        // model.balance and sets bit 0x8; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelBonus((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelIsFrozen((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelIsBonus((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelBalance((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelFrozen((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelIsUpdating((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelBonus(ObservableField<java.lang.String> ModelBonus, int fieldId) {
        // Only BR._all, the id ObservableField and ObservableBoolean report on a value change,
        // marks bit 0x1; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the bonus handler, with bit 0x2 for slot 1.
     */
    private boolean onChangeModelIsFrozen(ObservableBoolean ModelIsFrozen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsBonus(ObservableBoolean ModelIsBonus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBalance(ObservableField<java.lang.String> ModelBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFrozen(ObservableField<java.lang.String> ModelFrozen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is also inside mask 0x1e0, so an isUpdating change rebuilds the balance-update
     * listener as well as the visibility, colours and clickability that depend on it.
     */
    private boolean onChangeModelIsUpdating(ObservableBoolean ModelIsUpdating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what views get when model is null: null texts, frozen and bonus rows
        // GONE, and with isUpdating read as false the update icon VISIBLE, the progress bar GONE
        // and the amounts in colorPrimary.
        java.lang.String modelBonusGet = null;
        ObservableField<java.lang.String> modelBonus = null;
        java.lang.String modelBalanceGet = null;
        ObservableField<java.lang.String> modelFrozen = null;
        com.quavilia.presenter.fragment.FinanceFragmentPresenter presenter = mPresenter;
        java.lang.String modelFrozenGet = null;
        int textViewFinanceFrozenAndroidColorPrimaryTextViewFinanceFrozenAndroidAndroidColorDarkerGray = 0;
        boolean modelIsUpdatingGet1 = false;
        boolean modelIsFrozenGet = false;
        ObservableField<java.lang.String> modelBalance = null;
        com.quavilia.view.fragment.binding.FinanceFragmentModel model = mModel;
        OnClickListenerImpl presenterOnBalanceUpdateClickAndroidViewViewOnClickListener = null;
        int modelIsUpdatingGetViewINVISIBLEViewVISIBLE = 0;
        int modelIsUpdatingGetViewVISIBLEViewGONE = 0;
        boolean modelIsBonusGet = false;
        int textViewFinanceBalanceAndroidColorPrimaryTextViewFinanceBalanceAndroidAndroidColorDarkerGray = 0;
        OnClickListenerImpl1 presenterOnFinanceFragmentPaymentHistoryClickAndroidViewViewOnClickListener = null;
        int textViewFinanceBonusAndroidColorPrimaryTextViewFinanceBonusAndroidAndroidColorDarkerGray = 0;
        OnClickListenerImpl2 presenterOnLearnMoreClickAndroidViewViewOnClickListener = null;
        ObservableBoolean modelIsFrozen = null;
        int modelIsFrozenGetViewVISIBLEViewGONE = 0;
        ObservableBoolean modelIsBonus = null;
        int modelIsBonusGetViewVISIBLEViewGONE = 0;
        ObservableBoolean modelIsUpdating = null;
        boolean modelIsUpdatingGet = false;

        // 0x1e0 covers full invalidation, model, presenter and isUpdating, because the
        // balance-update listener is rebound with the amounts' clickable state further down, not
        // only when the presenter changes.
        if ((dirtyFlags & 0x1e0L) != 0) {


                // With a null presenter the local stays null, so the listeners below are cleared
                // from their views; setValue also returns null for a null presenter.
                if (presenter != null) {
                    // read presenter::onBalanceUpdateClick
                    presenterOnBalanceUpdateClickAndroidViewViewOnClickListener = (((mPresenterOnBalanceUpdateClickAndroidViewViewOnClickListener == null) ? (mPresenterOnBalanceUpdateClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnBalanceUpdateClickAndroidViewViewOnClickListener).setValue(presenter));
                }
            // 0x140 is full invalidation or a new presenter; the history and learn-more listeners
            // depend on nothing else.
            if ((dirtyFlags & 0x140L) != 0) {


                    if (presenter != null) {
                        // read presenter::onFinanceFragmentPaymentHistoryClick
                        presenterOnFinanceFragmentPaymentHistoryClickAndroidViewViewOnClickListener = (((mPresenterOnFinanceFragmentPaymentHistoryClickAndroidViewViewOnClickListener == null) ? (mPresenterOnFinanceFragmentPaymentHistoryClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterOnFinanceFragmentPaymentHistoryClickAndroidViewViewOnClickListener).setValue(presenter));
                        // read presenter::onLearnMoreClick
                        presenterOnLearnMoreClickAndroidViewViewOnClickListener = (((mPresenterOnLearnMoreClickAndroidViewViewOnClickListener == null) ? (mPresenterOnLearnMoreClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterOnLearnMoreClickAndroidViewViewOnClickListener).setValue(presenter));
                    }
            }
        }
        // 0x1ff matches any of the low nine bits, that is, any model-related change or a full
        // invalidation.
        if ((dirtyFlags & 0x1ffL) != 0) {
        if ((dirtyFlags & 0x181L) != 0) {


                if (model != null) {
                    // read model.bonus
                    modelBonus = model.bonus;
                }
                // Moves the slot-0 observer onto the current bonus field, so after a model swap,
                // changes to the old model's field stop marking this binding dirty.
                updateRegistration(0, modelBonus);


                if (modelBonus != null) {
                    // read model.bonus.get()
                    modelBonusGet = modelBonus.get();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {


                if (model != null) {
                    // read model.isFrozen
                    modelIsFrozen = model.isFrozen;
                }
                updateRegistration(1, modelIsFrozen);


                if (modelIsFrozen != null) {
                    // read model.isFrozen.get()
                    modelIsFrozenGet = modelIsFrozen.get();
                }
            if((dirtyFlags & 0x182L) != 0) {
                if(modelIsFrozenGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read model.isFrozen.get() ? View.VISIBLE : View.GONE
                modelIsFrozenGetViewVISIBLEViewGONE = ((modelIsFrozenGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x184L) != 0) {


                if (model != null) {
                    // read model.isBonus
                    modelIsBonus = model.isBonus;
                }
                updateRegistration(2, modelIsBonus);


                if (modelIsBonus != null) {
                    // read model.isBonus.get()
                    modelIsBonusGet = modelIsBonus.get();
                }
            if((dirtyFlags & 0x184L) != 0) {
                if(modelIsBonusGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // read model.isBonus.get() ? View.VISIBLE : View.GONE
                modelIsBonusGetViewVISIBLEViewGONE = ((modelIsBonusGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x188L) != 0) {


                if (model != null) {
                    // read model.balance
                    modelBalance = model.balance;
                }
                updateRegistration(3, modelBalance);


                if (modelBalance != null) {
                    // read model.balance.get()
                    modelBalanceGet = modelBalance.get();
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {


                if (model != null) {
                    // read model.frozen
                    modelFrozen = model.frozen;
                }
                updateRegistration(4, modelFrozen);


                if (modelFrozen != null) {
                    // read model.frozen.get()
                    modelFrozenGet = modelFrozen.get();
                }
        }
        // Example: if only isUpdating changed, dirtyFlags is 0x20, so this block and the 0x1e0
        // block above run, while the 0x181 to 0x190 blocks are skipped and the texts stay
        // untouched.
        if ((dirtyFlags & 0x1e0L) != 0) {


                if (model != null) {
                    // read model.isUpdating
                    modelIsUpdating = model.isUpdating;
                }
                updateRegistration(5, modelIsUpdating);


                if (modelIsUpdating != null) {
                    // read model.isUpdating.get()
                    modelIsUpdatingGet = modelIsUpdating.get();
                }
            if((dirtyFlags & 0x1a0L) != 0) {
                if(modelIsUpdatingGet) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000L;
                }
            }
            // 0x1a0 leaves out the presenter bit, so a presenter change alone does not recompute
            // visibility or colours.
            if ((dirtyFlags & 0x1a0L) != 0) {
                // read model.isUpdating.get() ? View.VISIBLE : View.GONE
                modelIsUpdatingGetViewVISIBLEViewGONE = ((modelIsUpdatingGet) ? (View.VISIBLE) : (View.GONE));
                // read model.isUpdating.get() ? View.INVISIBLE : View.VISIBLE
                modelIsUpdatingGetViewINVISIBLEViewVISIBLE = ((modelIsUpdatingGet) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            // read !model.isUpdating.get()
            modelIsUpdatingGet1 = !modelIsUpdatingGet;
            if((dirtyFlags & 0x1a0L) != 0) {
                if(modelIsUpdatingGet1) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            // The amounts show in colorPrimary when idle and in darker_gray while an update runs;
            // each colour is resolved through its own text view.
            if ((dirtyFlags & 0x1a0L) != 0) {
                // read !model.isUpdating.get() ? colorPrimary : darker_gray
                textViewFinanceFrozenAndroidColorPrimaryTextViewFinanceFrozenAndroidAndroidColorDarkerGray = ((modelIsUpdatingGet1) ? (getColorFromResource(textViewFinanceFrozen, R.color.colorPrimary)) : (getColorFromResource(textViewFinanceFrozen, android.R.color.darker_gray)));
                textViewFinanceBalanceAndroidColorPrimaryTextViewFinanceBalanceAndroidAndroidColorDarkerGray = ((modelIsUpdatingGet1) ? (getColorFromResource(textViewFinanceBalance, R.color.colorPrimary)) : (getColorFromResource(textViewFinanceBalance, android.R.color.darker_gray)));
                textViewFinanceBonusAndroidColorPrimaryTextViewFinanceBonusAndroidAndroidColorDarkerGray = ((modelIsUpdatingGet1) ? (getColorFromResource(textViewFinanceBonus, R.color.colorPrimary)) : (getColorFromResource(textViewFinanceBonus, android.R.color.darker_gray)));
            }
        }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // While updating, the refresh icon becomes INVISIBLE and keeps its space, and the
            // progress bar is shown; when idle, the bar is GONE.
            this.imageViewFinanceBalanceUpdate.setVisibility(modelIsUpdatingGetViewINVISIBLEViewVISIBLE);
            this.progressBarFinanceBalanceUpdate.setVisibility(modelIsUpdatingGetViewVISIBLEViewGONE);
            com.quavilia.view.component.BindingAdapters.setRefreshState(this.refreshFinanceLayout, modelIsUpdatingGet);
            this.textViewFinanceBalance.setTextColor(textViewFinanceBalanceAndroidColorPrimaryTextViewFinanceBalanceAndroidAndroidColorDarkerGray);
            this.textViewFinanceBonus.setTextColor(textViewFinanceBonusAndroidColorPrimaryTextViewFinanceBonusAndroidAndroidColorDarkerGray);
            this.textViewFinanceFrozen.setTextColor(textViewFinanceFrozenAndroidColorPrimaryTextViewFinanceFrozenAndroidAndroidColorDarkerGray);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // The refresh icon shares the balance-update listener with the three amount texts, but
            // unlike them it is rewired only on a presenter change or full invalidation.
            this.imageViewFinanceBalanceUpdate.setOnClickListener(presenterOnBalanceUpdateClickAndroidViewViewOnClickListener);
            this.textViewFinanceTextPaymentHistory.setOnClickListener(presenterOnFinanceFragmentPaymentHistoryClickAndroidViewViewOnClickListener);
            this.textViewLearnMore.setOnClickListener(presenterOnLearnMoreClickAndroidViewViewOnClickListener);
            this.textViewLearnMore1.setOnClickListener(presenterOnLearnMoreClickAndroidViewViewOnClickListener);
        }
        // The card listeners are fixed objects, so they are attached only on full invalidation,
        // which the constructor triggers once.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView11.setOnClickListener(mCallback3);
            this.mboundView12.setOnClickListener(mCallback4);
            this.mboundView13.setOnClickListener(mCallback5);
            this.mboundView14.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The frozen amount, its header and the mboundView8 container show or hide together
            // with isFrozen.
            this.mboundView8.setVisibility(modelIsFrozenGetViewVISIBLEViewGONE);
            this.textViewFinanceFrozen.setVisibility(modelIsFrozenGetViewVISIBLEViewGONE);
            this.textViewFinanceFrozenHeader.setVisibility(modelIsFrozenGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.textViewFinanceBalance, modelBalanceGet);
        }
        if ((dirtyFlags & 0x1e0L) != 0) {

            // The amounts get the balance-update listener and are clickable only while isUpdating
            // is false.
            ViewBindingAdapter.setOnClick(this.textViewFinanceBalance, presenterOnBalanceUpdateClickAndroidViewViewOnClickListener, modelIsUpdatingGet1);
            ViewBindingAdapter.setOnClick(this.textViewFinanceBonus, presenterOnBalanceUpdateClickAndroidViewViewOnClickListener, modelIsUpdatingGet1);
            ViewBindingAdapter.setOnClick(this.textViewFinanceFrozen, presenterOnBalanceUpdateClickAndroidViewViewOnClickListener, modelIsUpdatingGet1);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.textViewFinanceBonus, modelBonusGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The bonus amount, its header and both learn-more links follow isBonus together.
            this.textViewFinanceBonus.setVisibility(modelIsBonusGetViewVISIBLEViewGONE);
            this.textViewFinanceBonusHeader.setVisibility(modelIsBonusGetViewVISIBLEViewGONE);
            this.textViewLearnMore.setVisibility(modelIsBonusGetViewVISIBLEViewGONE);
            this.textViewLearnMore1.setVisibility(modelIsBonusGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.textViewFinanceFrozen, modelFrozenGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 4 belong to cards mboundView11 to mboundView14 and map to the labels
        // Bank card, Webmoney, Phone and PayPal; an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.quavilia.presenter.fragment.FinanceFragmentPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    // With no presenter bound, the click is dropped.
                    presenter.onFinanceFragmentPayClick(callbackArg_0, "Bank card");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.quavilia.presenter.fragment.FinanceFragmentPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onFinanceFragmentPayClick(callbackArg_0, "Webmoney");
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.quavilia.presenter.fragment.FinanceFragmentPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onFinanceFragmentPayClick(callbackArg_0, "Phone");
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                com.quavilia.presenter.fragment.FinanceFragmentPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    // The same null rule applies as in the other three cases.
                    presenter.onFinanceFragmentPayClick(callbackArg_0, "PayPal");
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.quavilia.presenter.fragment.FinanceFragmentPresenter value;
        /**
         * Returns null for a null presenter, so executeBindings clears the view's listener rather
         * than attaching a wrapper with no target.
         */
        public OnClickListenerImpl setValue(com.quavilia.presenter.fragment.FinanceFragmentPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In this file, setValue is only called with a non-null presenter, so the call goes
            // straight through.
            this.value.onBalanceUpdateClick(arg0);
        }
    }
    /**
     * Same wrapper pattern for onLearnMoreClick; one instance serves both learn-more links.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.quavilia.presenter.fragment.FinanceFragmentPresenter value;
        public OnClickListenerImpl2 setValue(com.quavilia.presenter.fragment.FinanceFragmentPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLearnMoreClick(arg0);
        }
    }
    /**
     * Same wrapper pattern for onFinanceFragmentPaymentHistoryClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.quavilia.presenter.fragment.FinanceFragmentPresenter value;
        public OnClickListenerImpl1 setValue(com.quavilia.presenter.fragment.FinanceFragmentPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFinanceFragmentPaymentHistoryClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
