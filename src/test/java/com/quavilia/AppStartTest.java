/*
 * Builds the launcher activity from the package's launch intent, lets the main looper run, and
 * then checks three things: that the launcher is LoginActivity, that the application is
 * GlobusApplication, and that the login form is shown. print walks the view tree and collects the
 * text of each visible TextView, so the test can print and search what the screen shows.
 */
package com.quavilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavilia.databinding.ActivityLoginBinding;
import com.quavilia.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does (its Application, then the launcher activity) and prints what the
 * screen shows. README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsFromTheLauncherOnTheLoginForm() throws Exception {
        // The launcher class comes from the manifest's launch intent, not from a hard-coded name,
        // so the assertEquals below really tests the manifest's choice.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs work already posted to the main looper before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoginActivity.class, launcher);
        assertTrue(activity.getApplication() instanceof GlobusApplication);
        StringBuilder screen = new StringBuilder();
        print(activity.getWindow().getDecorView(), screen);
        System.out.println("The screen shows:\n" + screen);
        ActivityLoginBinding form = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(form.editTextLoginEmail.isShown());
        assertTrue(form.editTextLoginPassword.isShown());
        assertTrue(screen.toString().contains(activity.getString(R.string.login_button_sign_in)));
    }

    private static void print(View view, StringBuilder out) {
        // A view that isn't shown is skipped along with its whole subtree. For a TextView with
        // empty text, its hint is printed instead, so an empty email field still shows up.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) out.append("  [").append(shown).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
