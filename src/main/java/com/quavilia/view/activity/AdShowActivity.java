/*
 * Fullscreen screen that shows a single ad: it reads a gallery-mode flag from its launch intent,
 * binds the presenter's model and forwards resume, pause and destroy to the presenter. It watches
 * the Home key through HomeWatcher and closes itself when Home is pressed. Across its lifecycle it
 * updates flags on the RetargetingManager singleton: need-to-show is cleared on create and start,
 * started is cleared on stop, and started-tabs is cleared on destroy. Each lifecycle step is also
 * recorded with Utils.writeImportantLog.
 */
package com.quavilia.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.quavilia.GlobusApplication;
import com.quavilia.R;
import com.quavilia.databinding.ActivityAdShowBinding;
import com.quavilia.presenter.activity.AdShowActivityPresenter;
import com.quavilia.utils.RetargetingManager;
import com.quavilia.utils.Utils;
import com.quavilia.view.component.HomeWatcher;
import com.quavilia.view.component.OnHomePressedListener;

import javax.inject.Inject;

/**
 * Activity for showing an ad
 */

public class AdShowActivity extends BaseActivity implements OnHomePressedListener {
    private final String TAG = "~~~AdShowActivity";

    private HomeWatcher homeWatcher;

    @Inject
    AdShowActivityPresenter adShowActivityPresenter;

    /**
     * Intent extra key for the gallery-mode flag; callers put a boolean under it, and a missing
     * extra reads as false.
     */
    public final String GALLERY_MODE = "GALLERY_MODE";
    private boolean galleryMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.writeImportantLog("AdShowActivity.onCreate()");

        // Any NullPointerException while reading the extra leaves gallery mode off and is only
        // logged, so creation carries on.
        try {
            galleryMode = getIntent().getBooleanExtra(GALLERY_MODE, false);
        } catch (NullPointerException e) {
            galleryMode = false;
            Log.d(TAG, "onCreate: " + e.getMessage());
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActivityAdShowBinding activityAdShowBinding = DataBindingUtil.setContentView(this, R.layout.activity_ad_show);
        GlobusApplication.get(this).initAdShowActivityComponent(this).inject(this);
        activityAdShowBinding.setModel(adShowActivityPresenter.getAdShowActivityModel());
        adShowActivityPresenter.create();
        // The watcher starts after the presenter is created and is stopped first in onDestroy, so
        // Home presses reach onHomePressed only while the presenter exists.
        homeWatcher = new HomeWatcher(this);
        homeWatcher.setOnHomePressedListener(this);
        homeWatcher.startWatch();
        RetargetingManager.getInstance().setNeedToShowAdActivity(false);
    }

    @Override
    protected void onDestroy() {
        Utils.writeImportantLog("AdShowActivity.onDestroy()");

        // All cleanup sits in one try block: if an earlier step throws a NullPointerException, the
        // remaining steps are skipped and the exception is logged, but super.onDestroy still runs.
        try {
            homeWatcher.stopWatch();
            adShowActivityPresenter.destroy();
            RetargetingManager.getInstance().setStartedTabsAndNotClosed(false);
            GlobusApplication.get(this).releaseAdShowActivityComponent();
        } catch (NullPointerException nullPointerException) {
            Log.e(TAG, "onDestroy: ", nullPointerException);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        Utils.writeImportantLog("AdShowActivity.onResume()");
        super.onResume();
        adShowActivityPresenter.resume();
    }

    @Override
    protected void onPause() {
        Utils.writeImportantLog("AdShowActivity.onPause()");
        super.onPause();
        adShowActivityPresenter.pause();
    }

    @Override
    public void onBackPressed() {
        Utils.writeImportantLog("AdShowActivity.onBackPressed()");
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Pressing Home closes the ad rather than leaving it in the back stack.
     */
    @Override
    public void onHomePressed() {
        finish();
    }

    @Override
    public void onHomeLongPressed() {

    }

    @Override
    protected void onStop() {
        Utils.writeImportantLog("AdShowActivity.onStop()");
        RetargetingManager.getInstance().setStartedAdShowActivity(false);
        super.onStop();
    }

    @Override
    protected void onStart() {
        RetargetingManager.getInstance().setNeedToShowAdActivity(false);
        Utils.writeImportantLog("AdShowActivity.onStart()");
        super.onStart();
    }

    public boolean isGalleryMode() {
        return galleryMode;
    }

    public void setGalleryMode(boolean galleryMode) {
        this.galleryMode = galleryMode;
    }
}
