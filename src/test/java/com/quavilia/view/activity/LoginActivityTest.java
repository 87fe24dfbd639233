/*
 * Drives the login screen under Robolectric and checks sign-in, its error texts, the skip for a
 * signed-in user, the account pages, the permission requests and the integrity report. Results are
 * read from Realm, shared preferences, intents the shadow application recorded and the server
 * request log. The AppTestSupport helpers start the screen, fill the form, script server answers
 * and run queued work until a condition holds. Tests that read the log note its size before acting
 * and read only later lines through serverLogSince, so requests from earlier tests cannot satisfy
 * a check.
 */
package com.quavilia.view.activity;

import static com.quavilia.AppTestSupport.EMAIL;
import static com.quavilia.AppTestSupport.PASSWORD;
import static com.quavilia.AppTestSupport.loginForm;
import static com.quavilia.AppTestSupport.mainScreenStarted;
import static com.quavilia.AppTestSupport.serverAnswers;
import static com.quavilia.AppTestSupport.serverLog;
import static com.quavilia.AppTestSupport.signIn;
import static com.quavilia.AppTestSupport.startLoginScreen;
import static com.quavilia.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.EditorInfo;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.quavilia.R;
import com.quavilia.databinding.ActivityLoginBinding;
import com.quavilia.internal.service.NotificationForegroundService;
import com.quavilia.internal.service.SchedulerService;
import com.quavilia.model.UserModel;

import io.realm.Realm;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The login screen's jobs (JOBS.md 1-5), run from LoginActivity against the stand-in servers.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The Robolectric application for the test; its shadow records the services and activities the
     * app starts, and its shared preferences hold the logged-in flag read below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Job 1: the user is stored and flagged, the version reported, the services and the main screen started. */
    @Test
    public void signInStoresTheUserAndOpensTheMainScreen() {
        // Log size before signing in, so the request check at the end only sees lines this test
        // caused.
        int logStart = serverLog().size();
        signIn(EMAIL, PASSWORD);

        // The user is stored asynchronously, so the test waits until a Realm row flagged active
        // exists.
        waitUntil(() -> activeUser() != null);
        assertEquals(4242, activeUser().getUserId());
        assertEquals(EMAIL, activeUser().getEmail());
        // The default is false, so a missing key fails the assertion just as a stored false would.
        assertTrue(app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getBoolean("PREFS_APP_LOGGED_IN", false));
        List<String> services = new ArrayList<>();
        // Each getNextStartedService call removes one recorded intent and returns null once none
        // are left, so this loop collects every service started during sign-in.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            services.add(started.getComponent().getClassName());
        }
        // containsAll allows extra services and any order; the list's text is the failure message,
        // showing what did start.
        assertTrue(services.toString(), services.containsAll(Arrays.asList(
                NotificationForegroundService.class.getName(), SchedulerService.class.getName())));
        // The request line carries user 4242, so it can only have been sent after the stored
        // user's id was known.
        waitUntil(() -> serverLogSince(logStart).contains("https: GET /en/api/app task 11 user 4242: state 0"));
    }

    /** Job 1 for a guid of more than 12 digits: task 7's real id is stored and used. */
    @Test
    public void aLongGuidIsReplacedByTheRealId() {
        int logStart = serverLog().size();
        // The test's own comment gives this account a guid of more than 12 digits, so the id 7
        // checked below has to come from a second lookup.
        signIn("anna.berg@example.org", "anna-pass-1");

        waitUntil(() -> activeUser() != null);
        assertEquals(7, activeUser().getUserId());
        waitUntil(() -> serverLogSince(logStart).contains("https: GET /en/api/app task 11 user 7: state 0"));
    }

    /** Job 1 for a long guid whose real id the server fails to give: the error shows, the spinner ends. */
    @Test
    public void aFailedRealIdLookupShowsTheError() {
        // The form is filled by hand instead of through signIn, so the failing answer can be
        // scripted before the click.
        ActivityLoginBinding form = loginForm(startLoginScreen().get());
        // Waits for the sign-in button to be visible before the form is used.
        waitUntil(form.buttonLoginSignIn::isShown);
        // Requests keyed "7" get status 500 from here on, so the lookup this account needs fails.
        serverAnswers("7", 500);
        form.editTextLoginEmail.setText("anna.berg@example.org");
        form.editTextLoginPassword.setText("anna-pass-1");
        form.buttonLoginSignIn.performClick();
        waitUntilErrorShown(form, R.string.login_error_server_not_response);
        // The loading flag must be back to false after the error; otherwise the spinner would keep
        // running.
        assertFalse(form.getModel().isLoading.get());
        assertFalse(mainScreenStarted());
    }

    /** Job 1's error paths: each failure shows its text under the form. */
    @Test
    public void signInErrorsAreShown() throws IOException {
        ActivityLoginBinding form = loginForm(startLoginScreen().get());
        waitUntil(form.buttonLoginSignIn::isShown);

        // Three failures are checked on one form in turn; each step overwrites the fields, so the
        // order of the steps does not matter to the fields.
        form.editTextLoginEmail.setText(EMAIL);
        form.editTextLoginPassword.setText("wrong-pass");
        // The keyboard's done action on the password field submits the form, just like the button.
        form.editTextLoginPassword.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntilErrorShown(form, R.string.login_error_incorrect_credentials);

        // A third account, whose answer leads to the try-later text.
        form.editTextLoginEmail.setText("mira.lund@example.org");
        form.editTextLoginPassword.setText("mira-pass-3");
        form.buttonLoginSignIn.performClick();
        waitUntilErrorShown(form, R.string.login_error_try_later);

        // The server down: the JVM's SOCKS proxy setting sends the TCP connection to a closed port.
        int closedPort;
        // Binding to port 0 lets the system pick a free port; try-with-resources closes the
        // socket, so the port is known and refuses connections.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // With these JVM properties set, java.net sockets connect through a SOCKS proxy at that
        // closed port, so the app's request cannot connect.
        System.setProperty("socksProxyHost", "127.0.0.1");
        System.setProperty("socksProxyPort", String.valueOf(closedPort));
        try {
            form.buttonLoginSignIn.performClick();
            waitUntilErrorShown(form, R.string.login_error_server_not_response);
        } finally {
            // Cleared in finally, so a failed wait does not leave the proxy setting in place for
            // later tests.
            System.clearProperty("socksProxyHost");
            System.clearProperty("socksProxyPort");
        }

        // No network: the app's own connectivity check finds no active network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The network is gone now, so this click ends in the no-connection text.
        form.buttonLoginSignIn.performClick();
        waitUntilErrorShown(form, R.string.login_error_no_connection);
        // None of the four failures may open the main screen.
        assertFalse(mainScreenStarted());
    }

    /** Job 2: a signed-in user who starts the app again goes straight to the main screen. */
    @Test
    public void aSignedInUserSkipsTheForm() {
        // Pausing, stopping and destroying the first login screen leaves the app the way a user
        // who closed it would, while the stored user and the flag stay.
        signIn(EMAIL, PASSWORD).pause().stop().destroy();
        waitUntil(() -> activeUser() != null);
        // Drops the main screen intent from the first sign-in, so mainScreenStarted below can only
        // see the second start.
        shadowOf(app).clearNextStartedActivities();

        LoginActivity again = startLoginScreen().get();
        waitUntil(() -> mainScreenStarted());
        // Runs one second of delayed main-thread work, so a form shown with a delay would be
        // visible by the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(loginForm(again).buttonLoginSignIn.isShown());
        // The login screen finishes itself after handing over to the main screen.
        assertTrue(again.isFinishing());
    }

    /** Opening the login screen again adds no second observer of the app's lifecycle. */
    @Test
    public void aLoginScreenOpenedAgainAddsNoLifecycleObserver() {
        // The first open and close adds whatever the login screen registers once, so the count
        // taken after it is the baseline.
        startLoginScreen().pause().stop().destroy();
        // The process lifecycle owner's lifecycle is a LifecycleRegistry, and the cast gives
        // access to getObserverCount.
        LifecycleRegistry lifecycle = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        int observers = lifecycle.getObserverCount();
        startLoginScreen().pause().stop().destroy();
        // An observer added again on the second open would raise the count by one and fail here.
        assertEquals(observers, lifecycle.getObserverCount());
    }

    /** Job 3: the registration and password-restore buttons open their pages in the app's language. */
    @Test
    @Config(qualifiers = "uk")
    public void accountButtonsOpenTheirPagesInTheLanguage() {
        // The "uk" qualifier runs this test in the Ukrainian locale, and that language code is
        // what the expected page addresses carry.
        ActivityLoginBinding form = loginForm(startLoginScreen().get());
        waitUntil(form.buttonLoginSignIn::isShown);

        form.buttonLoginCreateAccount.performClick();
        // Each intent is taken right after its click, so the two pages cannot be mixed up.
        Intent registration = shadowOf(app).getNextStartedActivity();
        form.buttonLoginPasswordRestore.performClick();
        Intent restore = shadowOf(app).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, registration.getAction());
        assertEquals("https://app-server.example/uk/registration", registration.getDataString());
        assertEquals(Intent.ACTION_VIEW, restore.getAction());
        assertEquals("https://app-server.example/uk/password-recovery", restore.getDataString());
    }

    /** Job 4: the first start asks for the runtime permissions, then for drawing over other apps. */
    @Test
    public void firstStartAsksForThePermissionsThenForTheOverlay() {
        LoginActivity activity = startLoginScreen().get();
        // Two seconds of delayed main-thread work are run, so requests the screen posts at startup
        // have happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Robolectric keeps the last requestPermissions call: request code 112 with the four
        // permissions in this order.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(112, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE),
                Arrays.asList(request.requestedPermissions));
        // An activity started for result with code 112 is also recorded; the null after it shows
        // nothing else was started, the overlay settings included, before the permissions are
        // answered.
        assertEquals(112, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Robolectric does not deliver the permission result on its own, so the grant is recorded
        // in the shadow app and then passed to onRequestPermissionsResult.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Only after the grant is the overlay settings screen opened, with code 111 and a package
        // URI for this app.
        ShadowActivity.IntentForResult overlay = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(111, overlay.requestCode);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        assertEquals("package:" + app.getPackageName(), overlay.intent.getDataString());
    }

    /**
     * Job 5, from SafetyNet's failure listener on: the report of a signed-in user reaches the
     * stand-in. (Without Google Play services, as here, the app asks SafetyNet nothing.)
     */
    @Test
    public void integrityReportOfTheFailurePathReachesTheServer() {
        int logStart = serverLog().size();
        // get() gives back the activity, so its presenter can be called directly.
        LoginActivity activity = signIn(EMAIL, PASSWORD).get();

        // Calls the failure path with no result and an ApiException, as the failure listener
        // would.
        activity.loginActivityPresenter.sendEmulatorSignal(null,
                new ApiException(new Status(17, "API: SafetyNet.API is not available on this device.")));

        // Waits for the POST that carries the report.
        waitUntil(() -> serverLogSince(logStart).contains("https: POST /en/api/app task 16 user 4242: state 0"));
        // The logged report must belong to user 4242 and hold the exception's string form (class
        // name, then status code 17) in its safetyNetException field.
        assertTrue(serverLogSince(logStart).stream().anyMatch(line -> line.startsWith("https: emulator report user=4242 ")
                && line.contains("\"safetyNetException\":\"com.google.android.gms.common.api.ApiException: 17: ")));
    }

    /**
     * Returns null until a user flagged active has been stored; the waitUntil conditions above
     * depend on that.
     */
    private static UserModel activeUser() {
        return Realm.getDefaultInstance().where(UserModel.class).equalTo("isActive", true).findFirst();
    }

    /**
     * A view of the entries added since start; for example, start 3 and size 5 gives entries 3 and
     * 4. start must not exceed the current size.
     */
    private static List<String> serverLogSince(int start) {
        List<String> log = serverLog();
        return log.subList(start, log.size());
    }

    /**
     * Both the visibility and the exact text must hold, so an earlier error that is still showing
     * passes only if its text is the expected one.
     */
    private void waitUntilErrorShown(ActivityLoginBinding form, int text) {
        String expected = app.getString(text);
        waitUntil(() -> form.textViewLoginError.isShown() && expected.contentEquals(form.textViewLoginError.getText()));
    }
}
