package com.quavilia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.ViewGroup;

import com.quavilia.databinding.ActivityLoginBinding;
import com.quavilia.databinding.FragmentFinanceBinding;
import com.quavilia.network.HtmlManager;
import com.quavilia.view.activity.LoginActivity;
import com.quavilia.view.activity.NavigationMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * What the job tests share: waiting while the app works, and signing in through the login screen
 * against the stand-in servers (README: "Stand-in servers").
 */
public final class AppTestSupport {

    /** A user of stubs/server/data.properties with a short guid. */
    public static final String EMAIL = "oleg.kand@example.org";
    public static final String PASSWORD = "oleg-pass-2";

    private AppTestSupport() {
    }

    /**
     * Runs the main looper until the condition holds (network answers arrive on other threads).
     * Frames are drawn only when the test moves the clock: the endless progress animations would
     * keep the looper busy for ever. So the clock moves one frame each round: a view that asked
     * for a layout holds back the main looper's messages until the next frame is drawn.
     */
    public static void waitUntil(BooleanSupplier condition) {
        ShadowChoreographer.setPaused(true);
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until the condition holds without running the main looper: for a state that network
     * threads set while the looper would stay busy for ever (a spinner left on).
     */
    public static void waitWithoutLooper(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
        }
    }

    /**
     * Waits until the app's HTTPS calls are all answered and handled, twice in a row: a chain of
     * requests (a payment, then its refreshes) starts the next one from the main looper.
     */
    public static void waitUntilQuiet() {
        int[] quietRounds = {0};
        waitUntil(() -> (quietRounds[0] = httpCalls() == 0 ? quietRounds[0] + 1 : 0) > 2);
    }

    private static int httpCalls() {
        try {
            Field client = HtmlManager.class.getDeclaredField("okHttpClient");
            client.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) client.get(GlobusApplication.get(RuntimeEnvironment.getApplication())
                    .getAppComponent().htmlManager())).dispatcher();
            return calls.runningCallsCount() + calls.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * From now on the app's HTTPS client gets this status, and no content, in answer to the task;
     * the flag turns true once the app asked for it.
     */
    public static AtomicBoolean serverAnswers(String task, int status) {
        AtomicBoolean asked = new AtomicBoolean();
        try {
            Field field = HtmlManager.class.getDeclaredField("okHttpClient");
            field.setAccessible(true);
            HtmlManager html = GlobusApplication.get(RuntimeEnvironment.getApplication()).getAppComponent().htmlManager();
            field.set(html, ((OkHttpClient) field.get(html)).newBuilder().addInterceptor(chain -> {
                if (!task.equals(chain.request().url().queryParameter("task"))) return chain.proceed(chain.request());
                asked.set(true);
                return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status)
                        .message("").body(ResponseBody.create(null, "")).build();
            }).build());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return asked;
    }

    /** The lines the stand-in servers logged so far in this Maven run (what the servers saw). */
    public static List<String> serverLog() {
        try {
            return Files.readAllLines(Paths.get("target/stubs/server.log"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static ActivityLoginBinding loginForm(LoginActivity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Starts the launcher screen (LoginActivity) as the launcher does. */
    public static ActivityController<LoginActivity> startLoginScreen() {
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(LoginActivity.class,
                RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())).setup();
    }

    /** True once the main screen (NavigationMainActivity) is the next started activity. */
    public static boolean mainScreenStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().endsWith("NavigationMainActivity");
    }

    /** Starts the launcher screen and signs in there; returns it once the main screen was started. */
    public static ActivityController<LoginActivity> signIn(String email, String password) {
        ActivityController<LoginActivity> controller = startLoginScreen();
        ActivityLoginBinding form = loginForm(controller.get());
        waitUntil(form.buttonLoginSignIn::isShown);
        form.editTextLoginEmail.setText(email);
        form.editTextLoginPassword.setText(password);
        form.buttonLoginSignIn.performClick();
        waitUntil(AppTestSupport::mainScreenStarted);
        return controller;
    }

    /**
     * Signs in and builds the main screen the login started, as Android would; the login screen
     * finished itself, so it is destroyed.
     */
    public static ActivityController<NavigationMainActivity> openMainScreen() {
        ActivityController<LoginActivity> login = signIn(EMAIL, PASSWORD).pause();
        ActivityController<NavigationMainActivity> main = Robolectric.buildActivity(NavigationMainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // Its progress dots would animate on unseen, as they do on a device until Android pauses them.
        loginForm(login.get()).getModel().isLoading.set(false);
        loginForm(login.get()).executePendingBindings();
        login.stop().destroy();
        waitUntil(() -> true);
        return main;
    }

    /**
     * Signs in and builds the main screen the login started, on its Finance section; returns it
     * once the stored user shows there, as a tap on the balance counts only from then on.
     */
    public static NavigationMainActivity openFinance(String email, String password) {
        signIn(email, password);
        NavigationMainActivity main = Robolectric.buildActivity(NavigationMainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        FragmentFinanceBinding finance = DataBindingUtil.getBinding(main.findViewById(R.id.refreshFinanceLayout));
        waitUntil(() -> finance.textViewFinanceBalance.length() > 0);
        return main;
    }
}
