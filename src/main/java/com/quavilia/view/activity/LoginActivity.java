/*
 * Login screen: it starts Crashlytics through Fabric, switches to the primary theme, injects the
 * presenter from an application-held Dagger component and binds both the presenter and its model
 * to the layout. It also registers a process-wide lifecycle observer and calls
 * CustomTabsHelper.getPackageNameToUse. The presenter receives create, destroy, restart,
 * post-resume, pause and permission results, and pressing Done on the password field triggers
 * sign-in. On stop, phone data is written to the log.
 */
package com.quavilia.view.activity;

import android.arch.lifecycle.ProcessLifecycleOwner;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.quavilia.GlobusApplication;
import com.quavilia.R;
import com.quavilia.databinding.ActivityLoginBinding;
import com.quavilia.presenter.activity.LoginActivityPresenter;
import com.quavilia.utils.CustomTabsHelper;
import com.quavilia.utils.ForegroundBackgroundListener;
import com.quavilia.utils.LocaleUtils;
import com.quavilia.utils.Utils;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

/**
 * Activity for login
 */

public class LoginActivity extends BaseActivity implements TextView.OnEditorActionListener {

    /**
     * Uses the runtime class name, so a subclass would log under its own name.
     */
    private final String TAG = this.getClass().getSimpleName();

    @Inject
    LoginActivityPresenter loginActivityPresenter;

    /**
     * The one observer of the process-wide lifecycle, added by the first creation of this activity.
     */
    private static ForegroundBackgroundListener foregroundBackgroundListener;

    {
        // The instance initializer runs during construction, before onCreate, so LocaleUtils'
        // configuration is applied ahead of any layout inflation.
        LocaleUtils.updateConfig(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        // The theme is set before setContentView so the inflated layout uses it.
        setTheme(R.style.PrimaryTheme);
        final ActivityLoginBinding activityLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        GlobusApplication.get(this).initLoginActivityComponent(this).inject(this);

        Utils.writeImportantLog("LFCL Going to add ForegroundBackgroundListener");
        // Only the first creation of this activity registers the observer with the process-wide
        // lifecycle. The observer gets the application context, not the activity.
        if (foregroundBackgroundListener == null) {
            foregroundBackgroundListener = new ForegroundBackgroundListener(getApplicationContext());
            ProcessLifecycleOwner.get().getLifecycle().addObserver(foregroundBackgroundListener);
        }
        Utils.writeImportantLog("LFCL Added ForegroundBackgroundListener");

        // The binding needs the injected presenter, so these lines have to follow the inject call.
        activityLoginBinding.setModel(loginActivityPresenter.getLoginActivityModel());
        activityLoginBinding.setPresenter(loginActivityPresenter);
        loginActivityPresenter.create();
        activityLoginBinding.editTextLoginPassword.setOnEditorActionListener(this);

        CustomTabsHelper.getPackageNameToUse(this);

    }

    @Override
    protected void onStop() {
        Utils.writePhoneDataToLog(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        loginActivityPresenter.destroy();
        GlobusApplication.get(this).releaseLoginActivityComponent();
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only IME_ACTION_DONE is consumed; any other action returns false and is left to the text
        // view. A null view is passed to onSignInClick.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            loginActivityPresenter.onSignInClick(null);
            handled = true;
        }
        return handled;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwards the request code and both result arrays to the presenter as received.
        loginActivityPresenter.permissions(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "onRestart: ");
        loginActivityPresenter.onRestart();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        loginActivityPresenter.onPostResume();
    }

    @Override
    protected void onPause() {
        // The presenter is paused before super.onPause runs, the reverse of onPostResume, where
        // super runs first.
        loginActivityPresenter.onPause();
        super.onPause();
    }
}
