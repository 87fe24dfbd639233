/*
 * Backs the settings screen: each switch handler sets the matching observable in the binding model
 * and saves the value to SharedPreferences under its own key, and create reads every key back. The
 * ringtone row opens the system picker for notification sounds, and the activity must pass its
 * activity result to result so the picked URI is saved and its file name shown. Choosing a
 * language saves it, applies it through LocaleUtils and, if the default language now differs from
 * the one captured in create, restarts the notification foreground service and recreates the
 * activity. resume, pause and destroy do nothing.
 */
package com.quavilia.presenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.quavilia.R;
import com.quavilia.internal.service.NotificationForegroundService;
import com.quavilia.presenter.Presenter;
import com.quavilia.utils.FileUtils;
import com.quavilia.utils.LocaleUtils;
import com.quavilia.view.activity.SettingsActivity;
import com.quavilia.view.activity.binding.SettingsActivityModel;

import java.util.Locale;

public class SettingsActivityPresenter implements Presenter {

    /**
     * Passed to startActivityForResult and matched in result; results with any other request code
     * are ignored.
     */
    private static final int REQUEST_CODE_RINGTONE = 5;

    private SettingsActivity settingsActivity;
    private SettingsActivityModel settingsActivityModel;
    private SharedPreferences sharedPreferences;
    /**
     * Default locale captured in create; onLocaleSelected compares against it, so create must run
     * before any language is chosen.
     */
    private Locale oldLocale;

    public SettingsActivityPresenter(SettingsActivity settingsActivity, SettingsActivityModel settingsActivityModel, SharedPreferences sharedPreferences) {
        this.settingsActivity = settingsActivity;
        this.settingsActivityModel = settingsActivityModel;
        this.sharedPreferences = sharedPreferences;
    }

    // Public methods

    public void onVibrationMenuItemClick(View view, boolean isChecked) {
        settingsActivityModel.isVibrationOn.set(isChecked);
        // apply saves in the background, so the click handler does not block the UI thread.
        sharedPreferences.edit().putBoolean("PREFS_VIBRATION_STATE", isChecked).apply();
    }

    public void onSoundMenuItemClick(View view, boolean isChecked) {
        settingsActivityModel.isSoundOn.set(isChecked);
        sharedPreferences.edit().putBoolean("PREFS_SOUND_STATE", isChecked).apply();
    }

    public void onRingtoneMenuItemClick(View view) {
        startRingtoneChooserActivity();
    }

    public void onTabletModeMenuItemClick(View view, boolean isChecked) {
        settingsActivityModel.isTabletModeOn.set(isChecked);
        sharedPreferences.edit().putBoolean("PREFS_TABLET_MODE", isChecked).apply();
    }

    public void onLocationUpdatesMenuItemClick(View view, boolean isChecked) {
        settingsActivityModel.isLocationUpdatesOn.set(isChecked);
        sharedPreferences.edit().putBoolean("PREFS_LOCATION_UPDATES", isChecked).apply();
    }

    public void onAutopopupAdMenuItemClick(View view, boolean isChecked) {
        settingsActivityModel.isAutoPopupAdOn.set(isChecked);
        sharedPreferences.edit().putBoolean("PREFS_AUTOPOPUP_AD", isChecked).apply();
    }

    public void onRetargetingMenuItemClick(View view, boolean isChecked) {
        settingsActivityModel.isRetargetingOn.set(isChecked);
        sharedPreferences.edit().putBoolean("PREFS_RETARGETING", isChecked).apply();
    }

    public void onLocalesMenuItemClick(View view) {
        // Each click flips the radio group state; choosing a language sets it back to false.
        settingsActivityModel.isLocaleRadioGroupState.set(!settingsActivityModel.isLocaleRadioGroupState.get());
    }

    public void onLocaleSelected(View view, int id) {
        // The tag of the clicked radio button carries the language code that is both saved and
        // turned into the new Locale.
        RadioButton radioButton = view.findViewById(id);
        sharedPreferences.edit().putString("PREFS_LOCALE", String.valueOf(radioButton.getTag())).apply();
        LocaleUtils.setLocale(new Locale(String.valueOf(radioButton.getTag())));
        LocaleUtils.updateConfig(settingsActivity.getApplication(), settingsActivity.getResources().getConfiguration());
        // The current default language is compared after LocaleUtils has run; choosing the
        // language already in use skips the service restart and recreate.
        if (!oldLocale.getLanguage().equals(Locale.getDefault().getLanguage())) {
            restartNotificationForegroundService();
            settingsActivity.recreate();
        }
        settingsActivityModel.isLocaleRadioGroupState.set(false);
    }

    public SettingsActivityModel getSettingsActivityModel() {
        return settingsActivityModel;
    }

    // Private methods

    private void startRingtoneChooserActivity() {
        Intent ringtonePicker = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        ringtonePicker.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
        ringtonePicker.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, settingsActivity.getString(R.string.settings_title_set_sound_ringtone));
        // A null existing URI means the picker opens with no current ringtone marked.
        ringtonePicker.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, (Uri) null);
        settingsActivity.startActivityForResult(ringtonePicker, REQUEST_CODE_RINGTONE);
        settingsActivity.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    private void restartNotificationForegroundService() {
        Intent startNotificationForegroundServiceIntent = new Intent(settingsActivity, NotificationForegroundService.class);
        // Stopping before starting makes the service start anew after the locale change instead of
        // only getting another start command.
        settingsActivity.stopService(startNotificationForegroundServiceIntent);
        settingsActivity.startService(startNotificationForegroundServiceIntent);
    }

    // Results

    public void result(int requestCode, int resultCode, Intent data) {
        // A cancelled picker returns a code other than RESULT_OK, which leaves the model and the
        // saved ringtone unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_RINGTONE:
                    Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                    // The picker returns a null URI for its silent choice; that shows the
                    // unsupported-ringtone toast and keeps the saved ringtone.
                    if (uri != null) {
                        settingsActivityModel.chosenRingtone.set(FileUtils.getFileNameFromUri(settingsActivity.getContentResolver(), uri));
                        sharedPreferences.edit().putString("PREFS_RINGTONE", uri.toString()).apply();
                    } else {
                        Toast.makeText(settingsActivity, settingsActivity.getString(R.string.settings_unsupported_ringtone), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    @Override
    public void create() {
        // Captured before anything else so onLocaleSelected can tell whether the language really
        // changed.
        oldLocale = Locale.getDefault();
        // Defaults used when a key was never written: vibration, sound, retargeting, location
        // updates and the automatic ad pop-up on; tablet mode off.
        settingsActivityModel.isVibrationOn.set(sharedPreferences.getBoolean("PREFS_VIBRATION_STATE", true));
        settingsActivityModel.isSoundOn.set(sharedPreferences.getBoolean("PREFS_SOUND_STATE", true));
        settingsActivityModel.isTabletModeOn.set(sharedPreferences.getBoolean("PREFS_TABLET_MODE", false));
        settingsActivityModel.isRetargetingOn.set(sharedPreferences.getBoolean("PREFS_RETARGETING", true));
        settingsActivityModel.isLocationUpdatesOn.set(sharedPreferences.getBoolean("PREFS_LOCATION_UPDATES", true));
        settingsActivityModel.isAutoPopupAdOn.set(sharedPreferences.getBoolean("PREFS_AUTOPOPUP_AD", true));
        // With no saved locale, the system's language is shown as chosen, not the app's current
        // default.
        settingsActivityModel.chosenLocale.set(sharedPreferences.getString("PREFS_LOCALE", Resources.getSystem().getConfiguration().locale.getLanguage()));

        // A saved ringtone is shown by its file name; with none saved, the title of the device's
        // default notification sound is used, or the unsupported text if that sound cannot be
        // resolved.
        String savedRingtone = sharedPreferences.getString("PREFS_RINGTONE", null);
        if (savedRingtone != null) {
            settingsActivityModel.chosenRingtone.set(FileUtils.getFileNameFromUri(settingsActivity.getContentResolver(), Uri.parse(savedRingtone)));
        } else {
            Ringtone defaultNotificationRingtone = RingtoneManager.getRingtone(settingsActivity, Settings.System.DEFAULT_NOTIFICATION_URI);
            if (defaultNotificationRingtone != null) {
                settingsActivityModel.chosenRingtone.set(defaultNotificationRingtone.getTitle(settingsActivity));
            } else {
                settingsActivityModel.chosenRingtone.set(settingsActivity.getString(R.string.settings_unsupported_ringtone));
            }
        }
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }
}
