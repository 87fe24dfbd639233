/*
 * Keeps a settings screen's views in step with a model of observable fields and with a presenter
 * that handles user actions. Setters and observable change callbacks only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings then takes and clears the mask, reads only the model
 * fields whose bits are set, re-registers their observers and pushes the values into the check
 * boxes, radio group, text views and click listeners. User input flows the other way: each
 * check-change callback object carries a numeric source id, calls back into this binding, and the
 * binding forwards the event to whatever presenter is current at that moment.
 */
package com.quavilia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavilia.BR;
import com.quavilia.R;

/**
 * Implements both callback listener interfaces so the check-change callback objects created in the
 * constructor can route events back here, tagged with the source id they were built with.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements com.quavilia.generated.callback.OnCheckedChangeListener1.Listener, com.quavilia.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Stays null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no binding expression to their slot in the
     * bindings array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is a slot in the 37-entry bindings array and must match the cast in the
        // private constructor; for example imageViewSettingsVibration goes to slot 12, which is
        // passed on as the ImageView bindings[12].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewSettingsVibration, 12);
        sViewsWithIds.put(R.id.textViewSettingsTitleVibration, 13);
        sViewsWithIds.put(R.id.textViewSettingsDescriptionVibration, 14);
        sViewsWithIds.put(R.id.imageViewSettingsSoundState, 15);
        sViewsWithIds.put(R.id.textViewSettingsTitleSoundState, 16);
        sViewsWithIds.put(R.id.textViewSettingsDescriptionSoundState, 17);
        sViewsWithIds.put(R.id.imageViewSettingsSoundRingtone, 18);
        sViewsWithIds.put(R.id.imageViewSettingsTabletMode, 19);
        sViewsWithIds.put(R.id.textViewSettingsTitleTabletMode, 20);
        sViewsWithIds.put(R.id.textViewSettingsDescriptionTabletMode, 21);
        sViewsWithIds.put(R.id.imageViewSettingsRetargeting, 22);
        sViewsWithIds.put(R.id.textViewSettingsTitleRetargeting, 23);
        sViewsWithIds.put(R.id.textViewSettingsDescriptionRetargeting, 24);
        sViewsWithIds.put(R.id.imageViewSettingsLocationUpdates, 25);
        sViewsWithIds.put(R.id.textViewSettingsTitleLocationUpdates, 26);
        sViewsWithIds.put(R.id.textViewSettingsDescriptionLocationUpdates, 27);
        sViewsWithIds.put(R.id.imageViewSettingsAutopopupAd, 28);
        sViewsWithIds.put(R.id.textViewSettingsTitleAutopopupAd, 29);
        sViewsWithIds.put(R.id.textViewSettingsDescriptionAutopopupAd, 30);
        sViewsWithIds.put(R.id.imageViewSettingsLanguage, 31);
        sViewsWithIds.put(R.id.textViewSettingsTitleLanguage, 32);
        sViewsWithIds.put(R.id.textViewSettingsDescriptionLanguage, 33);
        sViewsWithIds.put(R.id.radioButtonSettingsLanguageEn, 34);
        sViewsWithIds.put(R.id.radioButtonSettingsLanguageRu, 35);
        sViewsWithIds.put(R.id.radioButtonSettingsLanguageUk, 36);
    }
    // cached click listeners
    private OnClickListenerImpl1 mPresenterOnLocalesMenuItemClickAndroidViewViewOnClickListener;
    /**
     * Click listener instances are kept across rebinds and only get a new presenter through
     * setValue, so each pass reuses the same object instead of allocating a new one.
     */
    private OnClickListenerImpl mPresenterOnRingtoneMenuItemClickAndroidViewViewOnClickListener;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener tabletModeListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener soundStateListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener locationUpdatesListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener autopopupAdListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener vibrationListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener retargetingListener;
    @Nullable
    private final android.widget.RadioGroup.OnCheckedChangeListener languageListener;

    public ActivitySettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 37 slots (0 to 36): slots 0 to 11 hold the root and the views
        // located by their layout tags, and slots 12 to 36 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable fields this binding can watch, local ids 0 to 7; it
        // must match the cases in onFieldChange and the ids given to updateRegistration. The array
        // casts must follow the parameter order of the superclass constructor exactly.
        super(bindingComponent, root, 8
            , (android.support.v4.widget.NestedScrollView) bindings[0]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RadioButton) bindings[34]
            , (android.widget.RadioButton) bindings[35]
            , (android.widget.RadioButton) bindings[36]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            );
        // The layout tags only served to locate these views during mapBindings, so they are
        // cleared once the views are held in fields.
        this.activitySettings.setTag(null);
        this.imageViewSettingsAutopopupAdChecker.setTag(null);
        this.imageViewSettingsLocationUpdatesChecker.setTag(null);
        this.imageViewSettingsRetargetingChecker.setTag(null);
        this.imageViewSettingsSoundStateChecker.setTag(null);
        this.imageViewSettingsTabletModeChecker.setTag(null);
        this.imageViewSettingsVibrationChecker.setTag(null);
        this.layoutSettingsLocale.setTag(null);
        this.layoutSettingsRingtone.setTag(null);
        this.radioGroupSettingsLanguage.setTag(null);
        this.textViewSettingsDescriptionSoundRingtone.setTag(null);
        this.textViewSettingsTitleSoundRingtone.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        this.tabletModeListener = new com.quavilia.generated.callback.OnCheckedChangeListener1(this, 3);
        this.languageListener = new com.quavilia.generated.callback.OnCheckedChangeListener(this, 7);
        this.soundStateListener = new com.quavilia.generated.callback.OnCheckedChangeListener1(this, 2);
        this.vibrationListener = new com.quavilia.generated.callback.OnCheckedChangeListener1(this, 1);
        this.locationUpdatesListener = new com.quavilia.generated.callback.OnCheckedChangeListener1(this, 5);
        this.autopopupAdListener = new com.quavilia.generated.callback.OnCheckedChangeListener1(this, 6);
        this.retargetingListener = new com.quavilia.generated.callback.OnCheckedChangeListener1(this, 4);
        // Schedules the first full bind. That pass also attaches the listeners created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the initial all-ones mask. Bit 0x400 is
                // part of every test mask in executeBindings (for example 0x601 and 0x500), so one
                // full pass refreshes every view, and this bit alone also makes that pass attach
                // the listeners.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock that setters, onFieldChange and executeBindings use
        // to change it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // variable was not taken. A value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.quavilia.presenter.activity.SettingsActivityPresenter) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.quavilia.view.activity.binding.SettingsActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.quavilia.presenter.activity.SettingsActivityPresenter Presenter) {
        // Bit 0x100 feeds the masks 0x710 and 0x500, so only the two click listeners (and the
        // sound read that the ringtone click needs) are refreshed when the presenter changes.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.quavilia.view.activity.binding.SettingsActivityModel Model) {
        // Bit 0x200 is part of every model read mask, so a new model, or null, makes the next pass
        // re-read and re-register all eight observables.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration in executeBindings; for
        // example chosenLocale is registered as 0 and so marks bit 0x1.
        switch (localFieldId) {
            case 0 :
                return onChangeModelChosenLocale((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelIsTabletModeOn((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelIsAutoPopupAdOn((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelIsRetargetingOn((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelIsSoundOn((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelIsLocationUpdatesOn((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelIsVibrationOn((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelChosenRingtone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelChosenLocale(android.databinding.ObservableField<java.lang.String> ModelChosenLocale, int fieldId) {
        // ObservableField and ObservableBoolean report a set() with BR._all. Returning true tells
        // the base class to schedule a rebind, while other field ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsTabletModeOn(android.databinding.ObservableBoolean ModelIsTabletModeOn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsAutoPopupAdOn(android.databinding.ObservableBoolean ModelIsAutoPopupAdOn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsRetargetingOn(android.databinding.ObservableBoolean ModelIsRetargetingOn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsSoundOn(android.databinding.ObservableBoolean ModelIsSoundOn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsLocationUpdatesOn(android.databinding.ObservableBoolean ModelIsLocationUpdatesOn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsVibrationOn(android.databinding.ObservableBoolean ModelIsVibrationOn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelChosenRingtone(android.databinding.ObservableField<java.lang.String> ModelChosenRingtone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so a change that arrives while the views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavilia.presenter.activity.SettingsActivityPresenter presenter = mPresenter;
        com.quavilia.view.activity.binding.SettingsActivityModel model = mModel;
        OnClickListenerImpl presenterOnRingtoneMenuItemClickViewAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 presenterOnLocalesMenuItemClickViewAndroidViewViewOnClickListener = null;
        java.lang.String modelChosenLocaleGet = null;
        boolean modelIsTabletModeOnGet = false;
        boolean modelIsAutoPopupAdOnGet = false;
        boolean modelIsRetargetingOnGet = false;
        boolean modelIsSoundOnGet = false;
        boolean modelIsLocationUpdatesOnGet = false;
        boolean modelIsVibrationOnGet = false;
        java.lang.String modelChosenRingtoneGet = null;
        boolean modelChosenRingtoneJavaLangObjectNull = false;
        java.lang.String modelChosenRingtoneJavaLangObjectNullTextViewSettingsDescriptionSoundRingtoneAndroidStringResEmptyString = null;
        int modelIsSoundOnTextViewSettingsTitleSoundRingtoneColor = 0;
        int modelIsSoundOnTextViewSettingsDescriptionSoundRingtoneColor = 0;

        // The mask 0x710 covers sound (0x10), presenter (0x100), model (0x200) and full rebind
        // (0x400). The ringtone listener is rebuilt along with the sound state because both feed
        // the same setOnClick call below. With a null presenter the local listener stays null.
        if ((dirtyFlags & 0x710L) != 0) {
            if (presenter != null) {
                // read presenter::onRingtoneMenuItemClick, reusing the cached listener
                if (mPresenterOnRingtoneMenuItemClickAndroidViewViewOnClickListener == null) {
                    mPresenterOnRingtoneMenuItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue points the cached listener at the current presenter. Since the instance
                // is shared, a listener that is already attached calls the new presenter straight
                // away.
                presenterOnRingtoneMenuItemClickViewAndroidViewViewOnClickListener = mPresenterOnRingtoneMenuItemClickAndroidViewViewOnClickListener.setValue(presenter);
            }
            // Uses the narrower mask 0x500 (presenter or full rebind), because the locale click
            // listener depends only on the presenter.
            if ((dirtyFlags & 0x500L) != 0 && presenter != null) {
                // read presenter::onLocalesMenuItemClick, reusing the cached listener
                if (mPresenterOnLocalesMenuItemClickAndroidViewViewOnClickListener == null) {
                    mPresenterOnLocalesMenuItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                presenterOnLocalesMenuItemClickViewAndroidViewViewOnClickListener = mPresenterOnLocalesMenuItemClickAndroidViewViewOnClickListener.setValue(presenter);
            }
        }
        // 0x7ff covers bits 0 to 10, so this block runs when any model field, the model, the
        // presenter or a full rebind is pending.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                // read model.chosenLocale.get()
                android.databinding.ObservableField<java.lang.String> modelChosenLocale = (model != null) ? model.chosenLocale : null;
                // Registers an observer on this field under local id 0, so later set() calls reach
                // onFieldChange. Passing null, when there is no model, drops the earlier
                // registration.
                updateRegistration(0, modelChosenLocale);
                if (modelChosenLocale != null) {
                    // With no model or no field the value stays null, and null is what
                    // selectRadioButtonByTag receives below.
                    modelChosenLocaleGet = modelChosenLocale.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                // read model.isTabletModeOn.get()
                android.databinding.ObservableBoolean modelIsTabletModeOn = (model != null) ? model.isTabletModeOn : null;
                updateRegistration(1, modelIsTabletModeOn);
                if (modelIsTabletModeOn != null) {
                    // Stays false when the model is absent, so the check box is shown unchecked.
                    modelIsTabletModeOnGet = modelIsTabletModeOn.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                // read model.isAutoPopupAdOn.get()
                android.databinding.ObservableBoolean modelIsAutoPopupAdOn = (model != null) ? model.isAutoPopupAdOn : null;
                updateRegistration(2, modelIsAutoPopupAdOn);
                if (modelIsAutoPopupAdOn != null) {
                    modelIsAutoPopupAdOnGet = modelIsAutoPopupAdOn.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                // read model.isRetargetingOn.get()
                android.databinding.ObservableBoolean modelIsRetargetingOn = (model != null) ? model.isRetargetingOn : null;
                updateRegistration(3, modelIsRetargetingOn);
                if (modelIsRetargetingOn != null) {
                    modelIsRetargetingOnGet = modelIsRetargetingOn.get();
                }
            }
            // This read also runs on a presenter-only change (0x100 is in 0x710), because the
            // ringtone setOnClick below needs the current sound state as well as the listener.
            if ((dirtyFlags & 0x710L) != 0) {
                // read model.isSoundOn.get()
                android.databinding.ObservableBoolean modelIsSoundOn = (model != null) ? model.isSoundOn : null;
                updateRegistration(4, modelIsSoundOn);
                if (modelIsSoundOn != null) {
                    modelIsSoundOnGet = modelIsSoundOn.get();
                }
                // Colours are recomputed only for sound, model or full rebind changes (0x610), not
                // for a presenter change. Sound on gives the title secondary_text_light and the
                // description tertiary_text_light; sound off gives both darker_gray.
                if ((dirtyFlags & 0x610L) != 0) {
                    if (modelIsSoundOnGet) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }

                    // read model.isSoundOn.get() ? @android:color/secondary_text_light : @android:color/darker_gray
                    modelIsSoundOnTextViewSettingsTitleSoundRingtoneColor = ((modelIsSoundOnGet) ? (getColorFromResource(textViewSettingsTitleSoundRingtone, android.R.color.secondary_text_light)) : (getColorFromResource(textViewSettingsTitleSoundRingtone, android.R.color.darker_gray)));
                    // read model.isSoundOn.get() ? @android:color/tertiary_text_light : @android:color/darker_gray
                    modelIsSoundOnTextViewSettingsDescriptionSoundRingtoneColor = ((modelIsSoundOnGet) ? (getColorFromResource(textViewSettingsDescriptionSoundRingtone, android.R.color.tertiary_text_light)) : (getColorFromResource(textViewSettingsDescriptionSoundRingtone, android.R.color.darker_gray)));
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                // read model.isLocationUpdatesOn.get()
                android.databinding.ObservableBoolean modelIsLocationUpdatesOn = (model != null) ? model.isLocationUpdatesOn : null;
                updateRegistration(5, modelIsLocationUpdatesOn);
                if (modelIsLocationUpdatesOn != null) {
                    modelIsLocationUpdatesOnGet = modelIsLocationUpdatesOn.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                // read model.isVibrationOn.get()
                android.databinding.ObservableBoolean modelIsVibrationOn = (model != null) ? model.isVibrationOn : null;
                updateRegistration(6, modelIsVibrationOn);
                if (modelIsVibrationOn != null) {
                    modelIsVibrationOnGet = modelIsVibrationOn.get();
                }
            }
            // A change to the chosen ringtone, a new model or a full rebind re-reads the ringtone
            // name and re-registers its observer under local id 7.
            if ((dirtyFlags & 0x680L) != 0) {
                // read model.chosenRingtone.get()
                android.databinding.ObservableField<java.lang.String> modelChosenRingtone = (model != null) ? model.chosenRingtone : null;
                updateRegistration(7, modelChosenRingtone);
                if (modelChosenRingtone != null) {
                    modelChosenRingtoneGet = modelChosenRingtone.get();
                }

                // read model.chosenRingtone.get() != null
                modelChosenRingtoneJavaLangObjectNull = (modelChosenRingtoneGet) != (null);
                if (modelChosenRingtoneJavaLangObjectNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // This sits outside the 0x7ff block, but any bit in 0x680 is also in 0x7ff, so the null
        // flag was already set above. For example, a null ringtone shows the res_empty_string
        // resource, while "Beep" shows "Beep".
        if ((dirtyFlags & 0x680L) != 0) {
            // read model.chosenRingtone.get() != null ? model.chosenRingtone.get() : @string/res_empty_string
            modelChosenRingtoneJavaLangObjectNullTextViewSettingsDescriptionSoundRingtoneAndroidStringResEmptyString = ((modelChosenRingtoneJavaLangObjectNull) ? (modelChosenRingtoneGet) : (textViewSettingsDescriptionSoundRingtone.getResources().getString(R.string.res_empty_string)));
        }

        // The library's setChecked changes the box only when its state differs, so rebinding an
        // unchanged value does not fire the check-change listener back into the presenter.
        if ((dirtyFlags & 0x604L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.imageViewSettingsAutopopupAdChecker, modelIsAutoPopupAdOnGet);
        }
        // Listeners are attached only on a full rebind. They are final and look up the presenter
        // when an event fires, so a later presenter change needs no reattachment. The null
        // InverseBindingListener means a toggle does not write back into the model, and only the
        // presenter can update it.
        if ((dirtyFlags & 0x400L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.imageViewSettingsAutopopupAdChecker, this.autopopupAdListener, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.imageViewSettingsLocationUpdatesChecker, this.locationUpdatesListener, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.imageViewSettingsRetargetingChecker, this.retargetingListener, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.imageViewSettingsSoundStateChecker, this.soundStateListener, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.imageViewSettingsTabletModeChecker, this.tabletModeListener, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.imageViewSettingsVibrationChecker, this.vibrationListener, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroupSettingsLanguage, this.languageListener, (android.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.imageViewSettingsLocationUpdatesChecker, modelIsLocationUpdatesOnGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.imageViewSettingsRetargetingChecker, modelIsRetargetingOnGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.imageViewSettingsSoundStateChecker, modelIsSoundOnGet);
            // Both ringtone text colours change together with the sound check box, so the ringtone
            // row shows whether sound is enabled.
            this.textViewSettingsDescriptionSoundRingtone.setTextColor(modelIsSoundOnTextViewSettingsDescriptionSoundRingtoneColor);
            this.textViewSettingsTitleSoundRingtone.setTextColor(modelIsSoundOnTextViewSettingsTitleSoundRingtoneColor);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.imageViewSettingsTabletModeChecker, modelIsTabletModeOnGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.imageViewSettingsVibrationChecker, modelIsVibrationOnGet);
        }
        // A null presenter leaves the local listener null, which removes any earlier click
        // listener from the locale row.
        if ((dirtyFlags & 0x500L) != 0) {
            this.layoutSettingsLocale.setOnClickListener(presenterOnLocalesMenuItemClickViewAndroidViewViewOnClickListener);
        }
        // The listener and the clickable flag are computed under the same mask 0x710, so a change
        // to either the presenter or the sound state rebinds both together.
        if ((dirtyFlags & 0x710L) != 0) {
            // the ringtone item is clickable only while sound is on
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.layoutSettingsRingtone, presenterOnRingtoneMenuItemClickViewAndroidViewViewOnClickListener, modelIsSoundOnGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // Receives null when there is no model or no locale has been set.
            com.quavilia.view.component.BindingAdapters.selectRadioButtonByTag(this.radioGroupSettingsLanguage, modelChosenLocaleGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // The library's setText skips the update when the text is unchanged, so a rebind with
            // the same ringtone name leaves the view alone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSettingsDescriptionSoundRingtone, modelChosenRingtoneJavaLangObjectNullTextViewSettingsDescriptionSoundRingtoneAndroidStringResEmptyString);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnCheckedChanged1(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // presenter
        com.quavilia.presenter.activity.SettingsActivityPresenter presenter = mPresenter;


        // The presenter is read when the event fires, not when the listener was created. If no
        // presenter is set, the toggle is dropped.
        boolean presenterJavaLangObjectNull = false;




        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            // The case numbers match the source ids given in the constructor: 1 vibration, 2
            // sound, 3 tablet mode, 4 retargeting, 5 location updates, 6 auto pop-up ad. Each call
            // receives the check box and its new checked state, and any other id does nothing.
            switch(sourceId) {
                case 1: {
                    presenter.onVibrationMenuItemClick(callbackArg_0, callbackArg_1);
                    break;
                }
                case 2: {
                    presenter.onSoundMenuItemClick(callbackArg_0, callbackArg_1);
                    break;
                }
                case 3: {
                    presenter.onTabletModeMenuItemClick(callbackArg_0, callbackArg_1);
                    break;
                }
                case 4: {
                    presenter.onRetargetingMenuItemClick(callbackArg_0, callbackArg_1);
                    break;
                }
                case 5: {
                    presenter.onLocationUpdatesMenuItemClick(callbackArg_0, callbackArg_1);
                    break;
                }
                case 6: {
                    presenter.onAutopopupAdMenuItemClick(callbackArg_0, callbackArg_1);
                    break;
                }
            }
        }
    }
    /**
     * Only the language radio group (source id 7) uses this path, so sourceId is not checked. The
     * int passed on is the id of the radio button that is now checked.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.quavilia.presenter.activity.SettingsActivityPresenter presenter = mPresenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onLocaleSelected(callbackArg_0, callbackArg_1);
        }
    }
    // callback impls
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Holds the presenter set by the latest executeBindings pass and is read on each click.
         */
        private com.quavilia.presenter.activity.SettingsActivityPresenter value;
        /**
         * Returns null for a null presenter, so the binding attaches no listener rather than one
         * with nothing to call.
         */
        public OnClickListenerImpl1 setValue(com.quavilia.presenter.activity.SettingsActivityPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click with the clicked view to the locale menu handler.
            this.value.onLocalesMenuItemClick(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the presenter for ringtone clicks; it is updated in place by each pass whose mask
         * includes 0x710.
         */
        private com.quavilia.presenter.activity.SettingsActivityPresenter value;
        /**
         * Returns null for a null presenter, so the ringtone row gets a null listener.
         */
        public OnClickListenerImpl setValue(com.quavilia.presenter.activity.SettingsActivityPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs only while the row is clickable, which setOnClick ties to the sound state.
            this.value.onRingtoneMenuItemClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.chosenLocale
        flag 1 (0x2L): model.isTabletModeOn
        flag 2 (0x4L): model.isAutoPopupAdOn
        flag 3 (0x8L): model.isRetargetingOn
        flag 4 (0x10L): model.isSoundOn
        flag 5 (0x20L): model.isLocationUpdatesOn
        flag 6 (0x40L): model.isVibrationOn
        flag 7 (0x80L): model.chosenRingtone
        flag 8 (0x100L): presenter
        flag 9 (0x200L): model
        flag 10 (0x400L): all bindings
        flag 11 (0x800L): model.isSoundOn ? @android:color/secondary_text_light : @android:color/darker_gray
        flag 12 (0x1000L): model.isSoundOn ? @android:color/secondary_text_light : @android:color/darker_gray
        flag 13 (0x2000L): model.isSoundOn ? @android:color/tertiary_text_light : @android:color/darker_gray
        flag 14 (0x4000L): model.isSoundOn ? @android:color/tertiary_text_light : @android:color/darker_gray
        flag 15 (0x8000L): model.chosenRingtone.get() != null ? model.chosenRingtone.get() : @string/res_empty_string
        flag 16 (0x10000L): model.chosenRingtone.get() != null ? model.chosenRingtone.get() : @string/res_empty_string
    flag mapping end*/
}
