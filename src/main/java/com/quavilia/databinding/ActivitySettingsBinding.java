/*
 * Holds typed references to every view in the settings screen layout and the two bindable
 * variables, a presenter and a model, that the layout's expressions read. Callers get an instance
 * either by inflating the activity_settings layout through one of the static inflate overloads or
 * by binding an already inflated view with bind. Each overload without a DataBindingComponent
 * forwards to its counterpart with the library's default component, so only two methods reach
 * DataBindingUtil or ViewDataBinding. Setting the presenter and model is left abstract, so a
 * concrete subclass decides how a new value reaches the views.
 */
package com.quavilia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quavilia.R;
import com.quavilia.presenter.activity.SettingsActivityPresenter;
import com.quavilia.view.activity.binding.SettingsActivityModel;

/**
 * Abstract because setPresenter and setModel have no body here; the object returned by the factory
 * methods is a concrete subclass that implements them.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {

    /**
     * Root of the layout; the screen scrolls as one NestedScrollView.
     */
    @NonNull
    public final NestedScrollView activitySettings;
    @NonNull
    public final ImageView imageViewSettingsAutopopupAd;
    /**
     * Holds a CheckBox despite the image-view prefix; each such checker field pairs with the
     * ImageView declared just before it.
     */
    @NonNull
    public final CheckBox imageViewSettingsAutopopupAdChecker;
    @NonNull
    public final ImageView imageViewSettingsLanguage;
    @NonNull
    public final ImageView imageViewSettingsLocationUpdates;
    @NonNull
    public final CheckBox imageViewSettingsLocationUpdatesChecker;
    @NonNull
    public final ImageView imageViewSettingsRetargeting;
    @NonNull
    public final CheckBox imageViewSettingsRetargetingChecker;
    @NonNull
    public final ImageView imageViewSettingsSoundRingtone;
    @NonNull
    public final ImageView imageViewSettingsSoundState;
    @NonNull
    public final CheckBox imageViewSettingsSoundStateChecker;
    @NonNull
    public final ImageView imageViewSettingsTabletMode;
    @NonNull
    public final CheckBox imageViewSettingsTabletModeChecker;
    @NonNull
    public final ImageView imageViewSettingsVibration;
    @NonNull
    public final CheckBox imageViewSettingsVibrationChecker;
    /**
     * Layout rows that group the language and ringtone items.
     */
    @NonNull
    public final LinearLayout layoutSettingsLocale;
    @NonNull
    public final LinearLayout layoutSettingsRingtone;
    /**
     * The three language radio buttons all belong to radioGroupSettingsLanguage, so checking one
     * clears the others.
     */
    @NonNull
    public final RadioButton radioButtonSettingsLanguageEn;
    @NonNull
    public final RadioButton radioButtonSettingsLanguageRu;
    @NonNull
    public final RadioButton radioButtonSettingsLanguageUk;
    @NonNull
    public final RadioGroup radioGroupSettingsLanguage;
    /**
     * Description and title text views come in matching sets, one of each per setting, keyed by
     * the same suffix as the image and checkbox fields.
     */
    @NonNull
    public final TextView textViewSettingsDescriptionAutopopupAd;
    @NonNull
    public final TextView textViewSettingsDescriptionLanguage;
    @NonNull
    public final TextView textViewSettingsDescriptionLocationUpdates;
    @NonNull
    public final TextView textViewSettingsDescriptionRetargeting;
    @NonNull
    public final TextView textViewSettingsDescriptionSoundRingtone;
    @NonNull
    public final TextView textViewSettingsDescriptionSoundState;
    @NonNull
    public final TextView textViewSettingsDescriptionTabletMode;
    @NonNull
    public final TextView textViewSettingsDescriptionVibration;
    @NonNull
    public final TextView textViewSettingsTitleAutopopupAd;
    @NonNull
    public final TextView textViewSettingsTitleLanguage;
    @NonNull
    public final TextView textViewSettingsTitleLocationUpdates;
    @NonNull
    public final TextView textViewSettingsTitleRetargeting;
    @NonNull
    public final TextView textViewSettingsTitleSoundRingtone;
    @NonNull
    public final TextView textViewSettingsTitleSoundState;
    @NonNull
    public final TextView textViewSettingsTitleTabletMode;
    @NonNull
    public final TextView textViewSettingsTitleVibration;
    @Bindable
    protected SettingsActivityPresenter mPresenter;
    /**
     * Same arrangement as mPresenter: read by getModel, written only through the abstract
     * setModel.
     */
    @Bindable
    protected SettingsActivityModel mModel;

    /**
     * Arguments are stored purely by position, and many of them share a type, so passing two
     * TextViews in swapped order still compiles but wires each field to the wrong view; the order
     * must match the field list exactly.
     */
    protected ActivitySettingsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, NestedScrollView activitySettings, ImageView imageViewSettingsAutopopupAd, CheckBox imageViewSettingsAutopopupAdChecker, ImageView imageViewSettingsLanguage, ImageView imageViewSettingsLocationUpdates, CheckBox imageViewSettingsLocationUpdatesChecker, ImageView imageViewSettingsRetargeting, CheckBox imageViewSettingsRetargetingChecker, ImageView imageViewSettingsSoundRingtone, ImageView imageViewSettingsSoundState, CheckBox imageViewSettingsSoundStateChecker, ImageView imageViewSettingsTabletMode, CheckBox imageViewSettingsTabletModeChecker, ImageView imageViewSettingsVibration, CheckBox imageViewSettingsVibrationChecker, LinearLayout layoutSettingsLocale, LinearLayout layoutSettingsRingtone, RadioButton radioButtonSettingsLanguageEn, RadioButton radioButtonSettingsLanguageRu, RadioButton radioButtonSettingsLanguageUk, RadioGroup radioGroupSettingsLanguage, TextView textViewSettingsDescriptionAutopopupAd, TextView textViewSettingsDescriptionLanguage, TextView textViewSettingsDescriptionLocationUpdates, TextView textViewSettingsDescriptionRetargeting, TextView textViewSettingsDescriptionSoundRingtone, TextView textViewSettingsDescriptionSoundState, TextView textViewSettingsDescriptionTabletMode, TextView textViewSettingsDescriptionVibration, TextView textViewSettingsTitleAutopopupAd, TextView textViewSettingsTitleLanguage, TextView textViewSettingsTitleLocationUpdates, TextView textViewSettingsTitleRetargeting, TextView textViewSettingsTitleSoundRingtone, TextView textViewSettingsTitleSoundState, TextView textViewSettingsTitleTabletMode, TextView textViewSettingsTitleVibration) {
        // Java requires this call first; it hands the component, root view and count of observed
        // local fields to ViewDataBinding before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.activitySettings = activitySettings;
        this.imageViewSettingsAutopopupAd = imageViewSettingsAutopopupAd;
        this.imageViewSettingsAutopopupAdChecker = imageViewSettingsAutopopupAdChecker;
        this.imageViewSettingsLanguage = imageViewSettingsLanguage;
        this.imageViewSettingsLocationUpdates = imageViewSettingsLocationUpdates;
        this.imageViewSettingsLocationUpdatesChecker = imageViewSettingsLocationUpdatesChecker;
        this.imageViewSettingsRetargeting = imageViewSettingsRetargeting;
        this.imageViewSettingsRetargetingChecker = imageViewSettingsRetargetingChecker;
        this.imageViewSettingsSoundRingtone = imageViewSettingsSoundRingtone;
        this.imageViewSettingsSoundState = imageViewSettingsSoundState;
        this.imageViewSettingsSoundStateChecker = imageViewSettingsSoundStateChecker;
        this.imageViewSettingsTabletMode = imageViewSettingsTabletMode;
        this.imageViewSettingsTabletModeChecker = imageViewSettingsTabletModeChecker;
        this.imageViewSettingsVibration = imageViewSettingsVibration;
        this.imageViewSettingsVibrationChecker = imageViewSettingsVibrationChecker;
        this.layoutSettingsLocale = layoutSettingsLocale;
        this.layoutSettingsRingtone = layoutSettingsRingtone;
        this.radioButtonSettingsLanguageEn = radioButtonSettingsLanguageEn;
        this.radioButtonSettingsLanguageRu = radioButtonSettingsLanguageRu;
        this.radioButtonSettingsLanguageUk = radioButtonSettingsLanguageUk;
        this.radioGroupSettingsLanguage = radioGroupSettingsLanguage;
        this.textViewSettingsDescriptionAutopopupAd = textViewSettingsDescriptionAutopopupAd;
        this.textViewSettingsDescriptionLanguage = textViewSettingsDescriptionLanguage;
        this.textViewSettingsDescriptionLocationUpdates = textViewSettingsDescriptionLocationUpdates;
        this.textViewSettingsDescriptionRetargeting = textViewSettingsDescriptionRetargeting;
        this.textViewSettingsDescriptionSoundRingtone = textViewSettingsDescriptionSoundRingtone;
        this.textViewSettingsDescriptionSoundState = textViewSettingsDescriptionSoundState;
        this.textViewSettingsDescriptionTabletMode = textViewSettingsDescriptionTabletMode;
        this.textViewSettingsDescriptionVibration = textViewSettingsDescriptionVibration;
        this.textViewSettingsTitleAutopopupAd = textViewSettingsTitleAutopopupAd;
        this.textViewSettingsTitleLanguage = textViewSettingsTitleLanguage;
        this.textViewSettingsTitleLocationUpdates = textViewSettingsTitleLocationUpdates;
        this.textViewSettingsTitleRetargeting = textViewSettingsTitleRetargeting;
        this.textViewSettingsTitleSoundRingtone = textViewSettingsTitleSoundRingtone;
        this.textViewSettingsTitleSoundState = textViewSettingsTitleSoundState;
        this.textViewSettingsTitleTabletMode = textViewSettingsTitleTabletMode;
        this.textViewSettingsTitleVibration = textViewSettingsTitleVibration;
    }

    /**
     * Implemented by the subclass, which is expected to store the value in mPresenter; passing
     * null is allowed.
     */
    public abstract void setPresenter(@Nullable SettingsActivityPresenter presenter);

    @Nullable
    public SettingsActivityPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Implemented by the subclass in the same way as setPresenter, with mModel as the stored
     * value.
     */
    public abstract void setModel(@Nullable SettingsActivityModel model);

    @Nullable
    public SettingsActivityModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // All inflation paths end here or in the two-argument overload, both naming
        // R.layout.activity_settings, so the view tree always comes from that single layout.
        return DataBindingUtil.<ActivitySettingsBinding>inflate(inflater, R.layout.activity_settings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null and false means the view is neither attached nor given layout parameters
        // from a parent; the caller must place it itself.
        return DataBindingUtil.<ActivitySettingsBinding>inflate(inflater, R.layout.activity_settings, null, false, bindingComponent);
    }

    /**
     * For a view tree that is already inflated; uses the default component.
     */
    public static ActivitySettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a tree inflated from activity_settings, since that layout id is
     * what gets passed on.
     */
    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // ViewDataBinding.bind returns the base type, so the cast is needed; it relies on the
        // layout id matching this class.
        return (ActivitySettingsBinding)bind(bindingComponent, view, R.layout.activity_settings);
    }
}
