/*
 * Shows the settings screen and hands its work to an injected presenter. The constructor applies
 * the locale configuration before any lifecycle call. onCreate inflates the bound layout, injects
 * through the application's settings component, binds the presenter's model and the presenter,
 * then calls create(). Activity results go straight to the presenter.
 */
package com.quavilia.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.quavilia.GlobusApplication;
import com.quavilia.R;
import com.quavilia.databinding.ActivitySettingsBinding;
import com.quavilia.presenter.activity.SettingsActivityPresenter;
import com.quavilia.utils.LocaleUtils;

import javax.inject.Inject;

public class SettingsActivity extends BaseActivity {
    @Inject SettingsActivityPresenter settingsActivityPresenter;

    public SettingsActivity() {
        LocaleUtils.updateConfig(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings_title_activity);

        ActivitySettingsBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_settings);

        // Injection has to come before the binding calls below, which read the presenter field.
        GlobusApplication.get(this)
                .initSettingsActivityComponent(this)
                .inject(this);

        binding.setModel(settingsActivityPresenter.getSettingsActivityModel());
        binding.setPresenter(settingsActivityPresenter);

        settingsActivityPresenter.create();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        settingsActivityPresenter.result(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before its component is released and before the superclass
        // teardown.
        settingsActivityPresenter.destroy();
        GlobusApplication.get(this).releaseSettingsActivityComponent();
        super.onDestroy();
    }
}
