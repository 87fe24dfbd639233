package com.quavilia.view;

import static com.quavilia.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimationHandler;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import com.quavilia.AppTestSupport;
import com.quavilia.R;
import com.quavilia.databinding.ActivitySettingsBinding;
import com.quavilia.internal.service.NotificationForegroundService;
import com.quavilia.utils.LocaleUtils;
import com.quavilia.view.activity.NavigationMainActivity;
import com.quavilia.view.activity.SettingsActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Jobs 20-22: the settings screen, opened from the main screen's options menu.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private ActivityController<NavigationMainActivity> main;

    /** The chosen language lives on in this JVM's LocaleUtils; a new process starts without one. */
    @After
    public void noLanguageChosenYet() {
        LocaleUtils.setLocale(null);
    }

    /** Picks Settings in the options menu and builds the screen it started. */
    private ActivityController<SettingsActivity> openSettings() {
        if (main == null) main = AppTestSupport.openMainScreen();
        ((Toolbar) main.get().findViewById(R.id.action_bar)).getMenu().performIdentifierAction(R.id.action_settings, 0);
        Intent started = shadowOf(main.get().getApplication()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, started).setup();
        waitUntil(() -> !screen(settings).hasPendingBindings());
        return settings;
    }

    private static ActivitySettingsBinding screen(ActivityController<SettingsActivity> settings) {
        return DataBindingUtil.getBinding(((ViewGroup) settings.get().findViewById(android.R.id.content)).getChildAt(0));
    }

    private SharedPreferences prefs() {
        return main.get().getSharedPreferences(main.get().getPackageName(), Context.MODE_PRIVATE);
    }

    @Test
    public void togglesAreStoredAndShownOnTheNextVisit() {
        ActivityController<SettingsActivity> settings = openSettings();
        ActivitySettingsBinding screen = screen(settings);
        assertTrue(screen.imageViewSettingsVibrationChecker.isChecked());
        assertFalse(screen.imageViewSettingsTabletModeChecker.isChecked());
        screen.imageViewSettingsVibrationChecker.performClick();
        screen.imageViewSettingsSoundStateChecker.performClick();
        screen.imageViewSettingsTabletModeChecker.performClick();
        screen.imageViewSettingsRetargetingChecker.performClick();
        screen.imageViewSettingsAutopopupAdChecker.performClick();
        // The pop-up switch is a setting of its own: location updates stay on until their switch is turned.
        assertTrue(prefs().getBoolean("PREFS_LOCATION_UPDATES", false));
        screen.imageViewSettingsLocationUpdatesChecker.performClick();
        assertFalse(prefs().getBoolean("PREFS_VIBRATION_STATE", true));
        assertFalse(prefs().getBoolean("PREFS_SOUND_STATE", true));
        assertTrue(prefs().getBoolean("PREFS_TABLET_MODE", false));
        assertFalse(prefs().getBoolean("PREFS_RETARGETING", true));
        assertFalse(prefs().getBoolean("PREFS_LOCATION_UPDATES", true));
        settings.pause().stop().destroy();

        screen = screen(openSettings());
        assertFalse(screen.imageViewSettingsVibrationChecker.isChecked());
        assertFalse(screen.imageViewSettingsSoundStateChecker.isChecked());
        assertTrue(screen.imageViewSettingsTabletModeChecker.isChecked());
        assertFalse(screen.imageViewSettingsRetargetingChecker.isChecked());
        assertFalse(screen.imageViewSettingsLocationUpdatesChecker.isChecked());
        assertFalse(screen.imageViewSettingsAutopopupAdChecker.isChecked());
    }

    @Test
    public void pickedRingtoneIsStoredAndNamed() {
        ActivityController<SettingsActivity> settings = openSettings();
        screen(settings).layoutSettingsRingtone.performClick();
        Intent picker = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        assertEquals(RingtoneManager.TYPE_NOTIFICATION, picker.getIntExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, -1));
        Uri chime = Uri.parse("file:///system/media/audio/notifications/Chime.ogg");
        shadowOf(settings.get()).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, chime));
        waitUntil(() -> "Chime.ogg".contentEquals(screen(settings).textViewSettingsDescriptionSoundRingtone.getText()));
        assertEquals(chime.toString(), prefs().getString("PREFS_RINGTONE", null));
        settings.pause().stop().destroy();

        assertEquals("Chime.ogg", screen(openSettings()).textViewSettingsDescriptionSoundRingtone.getText().toString());
    }

    @Test
    public void choosingALanguageStoresAndAppliesItAndRecreatesTheScreens() {
        main = AppTestSupport.openMainScreen();
        // On News: Finance's endless progress animation would keep frames coming for ever below.
        ((NavigationView) main.get().findViewById(R.id.navigationViewNavigationMain)).getMenu()
                .performIdentifierAction(R.id.nav_news, 0);
        ActivityController<SettingsActivity> settings = openSettings();
        main.pause().stop();
        SettingsActivity settingsBefore = settings.get();
        NavigationMainActivity mainBefore = main.get();
        while (shadowOf(settingsBefore.getApplication()).getNextStartedService() != null) ;
        screen(settings).layoutSettingsLocale.performClick();
        recreateWithFrames(screen(settings).radioButtonSettingsLanguageRu::performClick);
        assertEquals("ru", prefs().getString("PREFS_LOCALE", null));
        assertEquals("ru", Locale.getDefault().getLanguage());
        assertNotSame(settingsBefore, settings.get());
        assertEquals("ru", settings.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(screen(settings).radioButtonSettingsLanguageRu.isChecked());
        assertEquals("Настройки", settings.get().getTitle().toString());
        assertEquals(NotificationForegroundService.class.getName(),
                shadowOf(settingsBefore.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertEquals(NotificationForegroundService.class.getName(),
                shadowOf(settingsBefore.getApplication()).getNextStartedService().getComponent().getClassName());

        // Back on the main screen, it is recreated in the new language too.
        settings.pause().stop().destroy();
        recreateWithFrames(() -> main.restart().resume());
        assertNotSame(mainBefore, main.get());
        assertEquals("Финансы", ((NavigationView) main.get().findViewById(R.id.navigationViewNavigationMain))
                .getMenu().findItem(R.id.nav_finance).getTitle().toString());
    }

    /**
     * Robolectric's recreate needs the new window's first frame at once: frames are drawn as soon
     * as they are asked for while the action runs (once no animation would ask for them for ever,
     * and the frame already asked for is drawn).
     */
    private static void recreateWithFrames(Runnable action) {
        waitUntil(() -> AnimationHandler.getAnimationCount() == 0);
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        action.run();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowChoreographer.setPaused(true);
    }
}
