package com.quavilia.retargeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.quavilia.internal.service.AdUpdateService;
import com.quavilia.internal.service.NotificationForegroundService;
import com.quavilia.utils.RetargetingManager;
import com.quavilia.view.activity.LoginActivity;
import com.quavilia.view.activity.RetargetingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSettings;

/**
 * Retargeting and custom tabs (JOBS.md 36): the screen turned on while custom tabs show brings
 * RetargetingActivity up, which closes them; RetargetingActivity's own branches. Nothing in the app
 * opens custom tabs: the tests set the flags open tabs leave in RetargetingManager.
 */
@RunWith(RobolectricTestRunner.class)
public class RetargetingJobTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final RetargetingManager retargeting = RetargetingManager.getInstance();

    /** The status service, which the login starts, registers ScreenReceiver. */
    @Before
    public void statusServiceRuns() {
        Robolectric.buildService(NotificationForegroundService.class).create();
    }

    @After
    public void tabsClosed() {
        retargeting.setShowingCCT(false);
        retargeting.setStartedTabsAndNotClosed(false);
        retargeting.setShouldMinimizeAfterTabs(false);
    }

    private Intent screenOn() {
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void screenOnWithTabsOpenClosesThemAndRestartsTheAppInTheBackground() {
        retargeting.setShowingCCT(true);
        retargeting.setStartedTabsAndNotClosed(true);

        Intent intent = screenOn();
        assertEquals(RetargetingActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("ACTIVITY_BACKGROUND", false));
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        ActivityController<RetargetingActivity> activity = Robolectric.buildActivity(RetargetingActivity.class, intent)
                .create().start().postCreate(null);
        assertTrue(activity.get().isFinishing());
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("ACTIVITY_BACKGROUND", false));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        activity.stop().destroy();
        assertFalse(retargeting.isShowingCCT() || retargeting.isStartedTabsAndNotClosed() || retargeting.isShouldMinimizeAfterTabs());
    }

    @Test
    public void withoutTabsItOnlyReleasesTheWakeLockAndAPlainStartAsksForAnAdAtOnce() {
        assertNull(screenOn());

        retargeting.setShowingCCT(true);
        ActivityController<RetargetingActivity> activity = Robolectric.buildActivity(RetargetingActivity.class, screenOn())
                .create().start().postCreate(null);
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(activity.get().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        activity.stop().destroy();

        ShadowSettings.setCanDrawOverlays(true);
        retargeting.setNeedToShowAdFirstTime(true);
        shadowOf(app).clearStartedServices();
        Robolectric.buildActivity(RetargetingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(retargeting.isNeedToShowAdFirstTime());
        assertEquals(AdUpdateService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
