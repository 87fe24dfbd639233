/*
 * Drives the app's ad features end to end under Robolectric: fetching ads through AdUpdateService,
 * alerting and opening AdShowActivity, the ad menu and its contact actions, reports started
 * through AdReportService, the gallery, and the recording of taps. Tests read their results from
 * three places: Realm records through a Realm opened lazily and closed after each test, the
 * intents Robolectric's shadow application recorded as started, and the server log from
 * AppTestSupport. The helpers chain in order: showAd fetches and builds the ad screen, adPage
 * waits for the image fragment, and openMenu taps the picture until a loaded menu shows. tapItem
 * and close then act on the newest shown dialog. lastStarted drains the shadow's started-intent
 * queues, so each call sees only the starts made since the previous call.
 */
package com.quavilia.ads;

import static com.quavilia.AppTestSupport.EMAIL;
import static com.quavilia.AppTestSupport.PASSWORD;
import static com.quavilia.AppTestSupport.serverLog;
import static com.quavilia.AppTestSupport.signIn;
import static com.quavilia.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.quavilia.R;
import com.quavilia.databinding.FragmentAdImageBinding;
import com.quavilia.internal.service.AdReportService;
import com.quavilia.internal.service.AdUpdateService;
import com.quavilia.internal.service.NotificationForegroundService;
import com.quavilia.internal.service.RestartService;
import com.quavilia.model.AdContentModel;
import com.quavilia.model.ClickerCoordsModel;
import com.quavilia.model.UserModel;
import com.quavilia.utils.RetargetingManager;
import com.quavilia.view.activity.AdInfoActivity;
import com.quavilia.view.activity.AdPagerGalleryActivity;
import com.quavilia.view.activity.AdShowActivity;
import com.quavilia.view.activity.NavigationMainActivity;
import com.quavilia.view.fragment.AdWebFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.realm.Realm;
import io.realm.Sort;

/**
 * The ad jobs (JOBS.md 26-32) in a signed-in app against the stand-in servers, which serve oleg
 * the image ads 301 and 303 in turn, anna the web ad 302 and tom none.
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {

    /**
     * The shadow of this application records every started service and activity, and lastStarted
     * reads those records.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null until realm() first opens it on the test thread; closeRealm releases it after each
     * test.
     */
    private Realm realm;

    /** The ad flags as a fresh process has them: the sandbox keeps RetargetingManager between tests. */
    @Before
    @After
    public void freshAdFlags() {
        // Running as both @Before and @After leaves all three flags false on either side of every
        // test.
        RetargetingManager.getInstance().setNewAdActive(false);
        RetargetingManager.getInstance().setNeedToShowAdActivity(false);
        RetargetingManager.getInstance().setStartedAdShowActivity(false);
    }

    @After
    public void closeRealm() {
        // Guarded because tests that never query, such as the HTML web-ad test and the
        // single-click chain test, never open a Realm.
        if (realm != null) realm.close();
    }

    @Test
    public void timerFetchesAnAdAndStoresItForTheUser() {
        signIn(EMAIL, PASSWORD);
        // As after a restart: the keep-alive service starts the status service with the ad timer.
        shadowOf(app).clearStartedServices();
        Robolectric.buildService(RestartService.class).create().startCommand(0, 1);
        // run() waits for that service's recorded start and creates the service with that intent,
        // so its extras reach onStartCommand.
        run(NotificationForegroundService.class);
        waitUntil(() -> true);
        // Fifteen minutes of main-looper time let the ad timer fire; the AdUpdateService start it
        // records is then executed by run().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        run(AdUpdateService.class);
        // Exactly one record after a single timed fetch.
        waitUntil(() -> realm().where(AdContentModel.class).count() == 1);
        AdContentModel ad = realm().where(AdContentModel.class).findFirst();
        // 4242 is the signed-in user's id, the same id the server log lines carry in other tests.
        // Content type 1 is the image kind, against 4 for the web ad below.
        assertEquals(4242, ad.getUserId());
        assertEquals(1, ad.getAdContentType());
        assertEquals(0, ad.getSeenState());
        // The content data holds the path of the downloaded picture, so a non-empty file shows the
        // download completed.
        assertTrue(new File(ad.getAdContentData()).length() > 0);
        // The server's log line with the same order and log ids ties the stored record to the ad
        // that was served.
        assertTrue(log().contains("order " + ad.getOrderId() + ", log " + ad.getLogId()));
    }

    @Test
    public void noAdStoresNothing() {
        signIn("tom.weber@example.org", "tom-pass-4");
        Service service = Robolectric.buildService(AdUpdateService.class).create().startCommand(0, 1).get();
        // Waiting for stopSelf lets the fetch finish before the log and Realm are checked.
        waitUntil(() -> shadowOf(service).isStoppedBySelf());
        waitUntil(() -> true);
        // The server logged a request for user 6161 and answered that there was no ad.
        assertTrue(log().contains("tcp: ad for user 6161 ") && log().contains(": no ad for this user"));
        assertEquals(0, realm().where(AdContentModel.class).count());
    }

    @Test
    public void newAdAlertsAndOpensTheAdScreenAtScreenOffOrAtOnce() {
        signIn(EMAIL, PASSWORD);
        NotificationForegroundService service = run(NotificationForegroundService.class);
        fetchAd();
        // The service replaces its foreground notification with the ad alert when the fetch lands.
        waitUntil(() -> shadowOf(service).getLastForegroundNotification() != null);
        Notification alert = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R.string.notification_title_ad_content_updated), title(alert));
        // With default preferences the alert uses the channel "s&v". Turning vibration off selects
        // "SnV", and turning sound off selects "VnS".
        assertEquals("s&v", alert.getChannelId());
        // The screen is still interactive, so the ad screen is not opened yet.
        assertNull(lastStarted(AdShowActivity.class));

        // Marking the device non-interactive before the screen-off broadcast is what makes the ad
        // screen start.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        waitUntil(() -> true);
        Intent adScreen = lastStarted(AdShowActivity.class);
        assertNotNull(adScreen);
        // Takes that screen through to destroy before the next fetch.
        Robolectric.buildActivity(AdShowActivity.class, adScreen).setup().pause().stop().destroy();

        // With the screen off the next ad opens at once; with vibration off it only sounds.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putBoolean("PREFS_VIBRATION_STATE", false).commit();
        fetchAd();
        // A foreground notification is already present, so the switch of channel id is what marks
        // the new alert.
        waitUntil(() -> shadowOf(service).getLastForegroundNotification().getChannelId().equals("SnV"));
        assertNotNull(lastStarted(AdShowActivity.class));

        // With sound off and vibration on it only vibrates: its channel plays no sound.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putBoolean("PREFS_VIBRATION_STATE", true)
                .putBoolean("PREFS_SOUND_STATE", false).commit();
        fetchAd();
        waitUntil(() -> shadowOf(service).getLastForegroundNotification().getChannelId().equals("VnS"));
        // The channel is read back from NotificationManager, where the service registered it.
        assertNull(app.getSystemService(NotificationManager.class).getNotificationChannel("VnS").getSound());
    }

    @Test
    public void imageAdShowsItsPictureAndATapOpensItsMenu() {
        signIn(EMAIL, PASSWORD);
        ActivityController<AdShowActivity> screen = showAd("301");
        // The image fragment's bound model points at the stored file of the newest ad.
        assertEquals(newestAd().getAdContentData(),
                DataBindingUtil.<FragmentAdImageBinding>getBinding(adPage(screen)).getModel().adImagePath.get());
        // Ad 301 gives the four basic items. Ad 303 below adds three contact items before Info.
        assertEquals(Arrays.asList("Website", "Call", "Email", "Info"), menuItems());
    }

    @Test
    public void menuHasAnItemPerContactEachStartingItsActionAndReport() {
        signIn(EMAIL, PASSWORD);
        ActivityController<AdShowActivity> screen = showAd("303");
        // Each item starts an activity and a report whose action id is checked: 2 for Website, 5
        // for Email, 4, 8 and 7 for the next three items, 1 for a dialled phone and 0 for close.
        assertEquals(Arrays.asList("Website", "Call", "Email", "Skype", "VK", "Facebook", "Info"), menuItems());
        tapItem("Website");
        assertEquals("https://lake.example", lastStarted(Activity.class).getDataString());
        assertEquals(2, reportedAction());
        // Reopening before each tap makes dialog() and menu() act on a freshly shown menu.
        openMenu(adPage(screen));
        tapItem("Email");
        assertArrayEquals(new String[]{"rooms@lake.example"}, lastStarted(Activity.class).getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(5, reportedAction());
        openMenu(adPage(screen));
        tapItem("Skype");
        assertEquals("skype:bluelakehotel?call", lastStarted(Activity.class).getDataString());
        assertEquals(4, reportedAction());
        openMenu(adPage(screen));
        tapItem("VK");
        assertEquals("https://vk.com/bluelake", lastStarted(Activity.class).getDataString());
        assertEquals(8, reportedAction());
        openMenu(adPage(screen));
        tapItem("Facebook");
        assertEquals("https://facebook.com/bluelake", lastStarted(Activity.class).getDataString());
        assertEquals(7, reportedAction());
        openMenu(adPage(screen));
        // Call first lists the ad's phones; a tap on one dials.
        tapItem("Call");
        // Call shows a list of the ad's phones in a dialog instead of starting an activity, and no
        // report is started until a phone is tapped.
        RecyclerView phones = dialog().findViewById(R.id.recyclerViewAdMenuPhone);
        // A row with a click listener has been bound, so tapping it is meaningful.
        waitUntil(() -> phones.getChildCount() == 1 && phones.getChildAt(0).hasOnClickListeners());
        assertNull(lastStarted(AdReportService.class));
        phones.getChildAt(0).performClick();
        assertEquals("tel:+15550133000", lastStarted(Activity.class).getDataString());
        assertEquals(1, reportedAction());
        openMenu(adPage(screen));
        // Closing reports action 0 and finishes the ad screen.
        close();
        assertEquals(0, reportedAction());
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void callDialsTheTappedOneOfTheAdsPhones() {
        signIn(EMAIL, PASSWORD);
        showAd("301");
        tapItem("Call");
        RecyclerView phones = dialog().findViewById(R.id.recyclerViewAdMenuPhone);
        // Ad 301 lists two phones; tapping the second row dials the second number.
        waitUntil(() -> phones.getChildCount() == 2 && phones.getChildAt(1).hasOnClickListeners());
        phones.getChildAt(1).performClick();
        assertEquals("tel:+15550111002", lastStarted(Activity.class).getDataString());
    }

    @Test
    public void webAdGivenAsHtmlAloneTakesTouchesAndOpensItsLinks() {
        // A plain FragmentActivity hosts the fragment, with no sign-in and no stored ad; the
        // fragment gets only the URL-encoded HTML.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                AdWebFragment.newInstance(null, "%3Ca+href%3D%22https%3A%2F%2Fbikes.example%2F%22%3EBikes%3C%2Fa%3E")).commitNow();
        // The touch catcher and the WebView share a parent, with the WebView as its first child.
        View catcher = host.findViewById(R.id.viewTouchCatcherAdWeb);
        WebView page = (WebView) ((ViewGroup) catcher.getParent()).getChildAt(0);
        ReflectionHelpers.setField(page, "mRight", 320); // the frame a device gives the page
        ReflectionHelpers.setField(page, "mBottom", 470);
        // The touch reaches the catcher before the link load, as a user's tap would precede it.
        catcher.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40f, 100f, 0));
        // Returning true means the WebView does not load the link itself; instead an activity is
        // started for it and the host finishes.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://bikes.example/"));
        assertEquals("https://bikes.example/", lastStarted(Activity.class).getDataString());
        assertTrue(host.isFinishing());
    }

    @Test
    public void webAdShowsItsPageOpensLinksThroughItsRedirectAndCloses() {
        signIn("anna.berg@example.org", "anna-pass-1");
        fetchAd();
        AdContentModel ad = realm().where(AdContentModel.class).findFirst();
        // Type 4 is a web ad, whose page is stored as HTML.
        assertEquals(4, ad.getAdContentType());
        assertTrue(ad.getAdContentHtml().contains("City Bikes"));
        // The server confirmed that this log id matches an ad it served.
        assertTrue(log().contains("web confirmation user=7 order=302 log=" + ad.getLogId() + ": matches an ad served"));
        // The same stored ad is shown twice: first a link is followed, then the page is closed.
        for (boolean link : new boolean[]{true, false}) {
            ActivityController<AdShowActivity> screen = Robolectric.buildActivity(AdShowActivity.class).setup();
            // The ad screen is built with no intent, so it picks the stored ad by itself.
            waitUntil(() -> screen.get().findViewById(R.id.viewTouchCatcherAdWeb) != null);
            ViewGroup adPage = (ViewGroup) screen.get().findViewById(R.id.viewTouchCatcherAdWeb).getParent();
            WebView page = (WebView) adPage.getChildAt(0);
            // The page is loaded from the stored HTML through loadDataWithBaseURL.
            assertEquals(ad.getAdContentHtml(), shadowOf(page).getLastLoadDataWithBaseURL().data);
            // Robolectric's WebView gets no frame (WebView.setFrame is left to its provider); on a
            // device the page fills the ad screen.
            ReflectionHelpers.setField(page, "mRight", 320);
            ReflectionHelpers.setField(page, "mBottom", 470);
            if (link) {
                assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://bikes.example/"));
                // The link goes through the ad's redirect page on the app server, with the target
                // URL-encoded as its go parameter.
                assertEquals("https://app-server.example/ads/302/page.html?go=https%3A%2F%2Fbikes.example%2F",
                        lastStarted(Activity.class).getDataString());
            } else {
                // Finishing the page load reveals the close control, the page's second child.
                shadowOf(page).getWebViewClient().onPageFinished(page, "");
                waitUntil(() -> adPage.getChildAt(1).getVisibility() == View.VISIBLE);
                adPage.getChildAt(1).performClick();
            }
            Intent report = lastStarted(AdReportService.class);
            // A followed link reports action 2 and a close reports action 0. Either way the report
            // carries the path of a saved, non-empty web file.
            assertEquals(link ? 2 : 0, report.getIntExtra("EXTRAS_ACTION_ID", -1));
            assertTrue(new File(report.getStringExtra("EXTRAS_AD_WEB_PATH")).length() > 0);
            assertTrue(screen.get().isFinishing());
        }
    }

    @Test
    public void closingReportsTheAdSeenAndTheNotificationWaitsAgain() {
        signIn(EMAIL, PASSWORD);
        run(NotificationForegroundService.class);
        showAd(null);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // While the ad is unseen, the foreground notification carries the "updated" title.
        waitUntil(() -> title(shadowOf(notifications).getNotification(NotificationForegroundService.FOREGROUND_ID))
                .equals(app.getString(R.string.notification_title_ad_content_updated)));
        close();
        // Closing starts AdReportService, and run() executes that start.
        run(AdReportService.class);
        // The seen mark is written first. The report is sent after the five seconds idled on the
        // next line, and reportState 1 then marks it as sent.
        waitUntil(() -> realm().where(AdContentModel.class).equalTo("seenState", 1).count() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitUntil(() -> realm().where(AdContentModel.class).equalTo("reportState", 1).count() == 1);
        AdContentModel ad = realm().where(AdContentModel.class).findFirst();
        // Seconds are rounded from milliseconds. For example, a show time length of 2600 gives 2.6
        // and rounds to 3.
        assertTrue(log().contains("seen user=4242 order=" + ad.getOrderId() + " log=" + ad.getLogId()
                + " action=0 seconds=" + Math.round(ad.getShowTimeLength() / 1000f) + " at=" + ad.getShowTime() + " "));
        // Once the report is sent, the notification returns to its waiting title.
        assertEquals(app.getString(R.string.notification_title_wait_ad_content),
                title(shadowOf(notifications).getNotification(NotificationForegroundService.FOREGROUND_ID)));
    }

    @Test
    public void aUserChangeBeforeTheReportIsSentSendsItOnce() throws InterruptedException {
        signIn(EMAIL, PASSWORD);
        showAd(null);
        close();
        run(AdReportService.class);
        waitUntil(() -> realm().where(AdContentModel.class).equalTo("seenState", 1).count() == 1);
        // A balance refresh writes the user record again while the report waits.
        realm().executeTransaction(r -> r.where(UserModel.class).equalTo("isActive", true).findFirst().setBalance(1));
        // Gives the write a chance to be delivered to listeners before the delayed report runs.
        waitUntil(() -> true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitUntil(() -> realm().where(AdContentModel.class).equalTo("reportState", 1).count() == 1);
        String seen = "seen user=4242 order=" + newestAd().getOrderId() + " log=" + newestAd().getLogId() + " ";
        waitUntil(() -> log().contains(seen));
        // Half a second gives a repeated send time to appear in the server log before the count is
        // taken.
        Thread.sleep(500);
        assertEquals(1, serverLog().stream().filter(line -> line.contains(seen)).count());
    }

    @Test
    public void infoItemShowsTheAdsAdditionalInfoAndReportsIt() {
        signIn(EMAIL, PASSWORD);
        showAd(null);
        AdContentModel ad = realm().where(AdContentModel.class).findFirst();
        tapItem("Info");
        ActivityController<AdInfoActivity> info = Robolectric.buildActivity(AdInfoActivity.class, lastStarted(AdInfoActivity.class)).setup();
        // The WebView is the first child of the first view under the activity's content root.
        WebView page = (WebView) ((ViewGroup) ((ViewGroup) info.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        waitUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertEquals(ad.getAdAdditionalInfo(), shadowOf(page).getLastLoadDataWithBaseURL().data);
        assertTrue(ad.getAdAdditionalInfo().startsWith("<p>"));
        waitUntil(() -> true);
        // The Info item reports action 10.
        assertEquals(10, reportedAction());
    }

    @Test
    public void galleryListsTheSeenImageAdsAndItsPagerOpensAtTheTappedOne() {
        signIn(EMAIL, PASSWORD);
        // The main screen is built from the last activity intent that sign-in started.
        ActivityController<NavigationMainActivity> main = Robolectric.buildActivity(NavigationMainActivity.class, lastStarted(Activity.class)).setup();
        for (int seen = 1; seen <= 2; seen++) {
            showAd(null);
            close();
            run(AdReportService.class);
            // Copied because the lambda needs an effectively final value; after each pass, one
            // more ad has been marked seen.
            int count = seen;
            waitUntil(() -> realm().where(AdContentModel.class).equalTo("seenState", 1).count() == count);
        }
        ((NavigationView) main.get().findViewById(R.id.navigationViewNavigationMain)).getMenu().performIdentifierAction(R.id.nav_gallery_ads, 0);
        waitUntil(() -> main.get().findViewById(R.id.navFragmentContainer) != null);
        RecyclerView gallery = (RecyclerView) ((ViewGroup) main.get().findViewById(R.id.navFragmentContainer)).getChildAt(0);
        waitUntil(() -> gallery.getChildCount() == 2 && gallery.getChildAt(1).hasOnClickListeners());
        gallery.getChildAt(1).performClick();
        ActivityController<AdPagerGalleryActivity> pager = Robolectric.buildActivity(AdPagerGalleryActivity.class, lastStarted(AdPagerGalleryActivity.class)).setup();
        ViewPager pages = pager.get().findViewById(R.id.view_pager_ad_gallery);
        // The pager holds both seen ads and opens at position 1, the row that was tapped.
        waitUntil(() -> pages.getAdapter().getCount() == 2 && pages.getCurrentItem() == 1);
        // Sorting by showTime descending gives the order that the gallery and pager pages are
        // checked against: index 0 is the ad shown last.
        List<AdContentModel> seen = realm().where(AdContentModel.class).sort("showTime", Sort.DESCENDING).findAll();
        assertEquals(seen.get(1).getAdContentData(), pagePicture(pager, 1));
        pages.setCurrentItem(0);
        waitUntil(() -> seen.get(0).getAdContentData().equals(pagePicture(pager, 0)));
        // A pager page offers the same menu as the ad screen, and Website there reports action 2.
        openMenu(pager.get().getSupportFragmentManager().findFragmentByTag(pageTag(0)).getView());
        tapItem("Website");
        assertEquals(2, reportedAction());
    }

    @Test
    public void tapsOnAnAdAreRecordedAndARepeatedPatternIsReported() throws InterruptedException {
        signIn(EMAIL, PASSWORD);
        ActivityController<AdShowActivity> screen = showAd(null);
        // The menu dialog is dismissed so that the touches go to the picture's catcher.
        dialog().dismiss();
        View catcher = screen.get().findViewById(R.id.viewTouchCatcherAdImage);
        for (int i = 0; i < 4; i++) {
            long now = SystemClock.uptimeMillis();
            // Alternating between two x positions makes a pattern of two points repeated twice.
            catcher.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, i % 2 == 0 ? 40.5f : 200.25f, 100f, 0));
            Thread.sleep(5); // clicks are keyed by their millisecond
        }
        // Each of the four touches is stored as one click row for the user.
        assertEquals(4, realm().where(ClickerCoordsModel.class).equalTo("userId", 4242L).count());
        waitUntil(() -> log().contains("clicker report user=4242"));
    }

    @Test
    public void theChainOfASingleClickIsThatClick() {
        // A single click gives its x and y joined by a comma and ended with a semicolon; the float
        // 100f formats as "100.0".
        assertEquals("40.5,100.0;", ClickerCoordsModel.getCoordsChain(Collections.singletonList(
                new ClickerCoordsModel(4242, 40.5f, 100f, ClickerCoordsModel.AD_IMAGE_FRAGMENT))));
    }

    // ---- helpers

    private Realm realm() {
        // Opened once per test on the test thread and reused by every query.
        if (realm == null) realm = Realm.getDefaultInstance();
        return realm;
    }

    private void fetchAd() {
        // Waiting for a count above the starting one lets this work when ads are already stored.
        long before = realm().where(AdContentModel.class).count();
        Robolectric.buildService(AdUpdateService.class).create().startCommand(0, 1);
        waitUntil(() -> realm().where(AdContentModel.class).count() > before);
    }

    private AdContentModel newestAd() {
        // downloadedTime orders ads by fetch, so the first result is the latest fetch.
        return realm().where(AdContentModel.class).sort("downloadedTime", Sort.DESCENDING).findFirst();
    }

    /** Fetches ads until the newest has this order (any when null), opens the ad screen and its menu. */
    private ActivityController<AdShowActivity> showAd(String order) {
        // Fetches at least once even when order is null. For "303", with the server alternating
        // 301 and 303, a first fetch of 301 fails the check and a second fetch returns 303.
        do {
            fetchAd();
        } while (order != null && !order.equals(newestAd().getOrderId()));
        // Built without an intent, so the screen shows the stored ad it picks.
        ActivityController<AdShowActivity> screen = Robolectric.buildActivity(AdShowActivity.class).setup();
        openMenu(adPage(screen));
        return screen;
    }

    private static String pageTag(int position) {
        // The tag form the support FragmentPagerAdapter gives each page, built from the pager's
        // view id and the position.
        return "android:switcher:" + R.id.view_pager_ad_gallery + ":" + position;
    }

    private static String pagePicture(ActivityController<AdPagerGalleryActivity> pager, int position) {
        View page = pager.get().getSupportFragmentManager().findFragmentByTag(pageTag(position)).getView();
        // Reads the picture path from the page's data binding model.
        return DataBindingUtil.<FragmentAdImageBinding>getBinding(page).getModel().adImagePath.get();
    }

    private View adPage(ActivityController<AdShowActivity> screen) {
        // The fragment attaches after setup, so this waits for its catcher view. The catcher's
        // parent is the page root that openMenu expects.
        waitUntil(() -> screen.get().findViewById(R.id.viewTouchCatcherAdImage) != null);
        return (View) screen.get().findViewById(R.id.viewTouchCatcherAdImage).getParent();
    }

    /** Taps the ad's picture once it has loaded. */
    private void openMenu(View adPage) {
        // The picture is the page's second child and only becomes visible once it has loaded.
        View picture = ((ViewGroup) adPage).getChildAt(1);
        waitUntil(() -> picture.getVisibility() == View.VISIBLE);
        picture.performClick();
        // && binds before ||, so this waits for a showing dialog whose menu list is either hidden
        // or has rows and no blank label. A blank label means a row is not yet bound.
        waitUntil(() -> dialog().isShowing()
                && (menu().getVisibility() != View.VISIBLE || menu().getChildCount() > 0 && !menuItems().contains("")));
    }

    private Dialog dialog() {
        // Shown dialogs are listed in the order they were shown, so the last one is the current
        // menu.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        return shown.get(shown.size() - 1);
    }

    private RecyclerView menu() {
        return dialog().findViewById(R.id.recyclerViewAdMenu);
    }

    private List<String> menuItems() {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < menu().getChildCount(); i++) {
            // Each row's label is the TextView that is its second child.
            items.add(((TextView) ((ViewGroup) menu().getChildAt(i)).getChildAt(1)).getText().toString());
        }
        return items;
    }

    private void tapItem(String text) {
        // A label not in the menu gives index -1; that child lookup yields null, so the tap throws
        // and the test fails.
        menu().getChildAt(menuItems().indexOf(text)).performClick();
    }

    /**
     * The tap goes to the close button's parent view, not to the button itself.
     */
    private void close() {
        ((View) dialog().findViewById(R.id.buttonAdMenuClose).getParent()).performClick();
    }

    private int reportedAction() {
        // Gives -1 when the report has no action extra. If no report was started since the last
        // look, this throws instead.
        return lastStarted(AdReportService.class).getIntExtra("EXTRAS_ACTION_ID", -1);
    }

    /** The newest start of this service or activity (of any activity for Activity) since the last look. */
    private Intent lastStarted(Class<?> component) {
        // The component's class decides which of the shadow's two queues is drained.
        boolean service = Service.class.isAssignableFrom(component);
        List<Intent> started = new ArrayList<>();
        // Drains the whole queue, including non-matching intents, so a later call never sees these
        // starts again.
        for (Intent next; (next = service ? shadowOf(app).getNextStartedService() : shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(next);
        }
        if (!service) Collections.reverse(started); // activities come newest first, services oldest first
        Intent last = null;
        // Walking from oldest to newest leaves the last match, or null when nothing matched.
        for (Intent intent : started) {
            if (component == Activity.class || intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(component.getName())) last = intent;
        }
        return last;
    }

    private <T extends Service> T run(Class<T> service) {
        Intent[] start = new Intent[1];
        // A one-slot array carries the result out of the lambda, which cannot assign a local
        // variable.
        waitUntil(() -> (start[0] = lastStarted(service)) != null);
        return Robolectric.buildService(service, start[0]).create().startCommand(0, 1).get();
    }

    private static String log() {
        // Joining the lines lets a single contains check cover the whole log.
        return String.join("\n", serverLog());
    }

    private static String title(Notification notification) {
        // Reads the title that the notification builder stored in the extras.
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }
}
