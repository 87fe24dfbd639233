/*
 * Decides, from flags on the RetargetingManager singleton, whether this short-lived activity stays
 * or finishes itself. onPostCreate clears the restarting flag, then either relaunches
 * LoginActivity in a cleared task or calls wakeUnlock, and finishes on any of three conditions.
 * onResume starts the manager's timer once when overlay windows are enabled. onPostResume consumes
 * the minimize-after-tabs flag by finishing, and onDestroy resets three manager flags. Both
 * restart methods set that minimize flag and the ACTIVITY_BACKGROUND extra before relaunching, so
 * the new instance finishes itself in onPostCreate.
 */
package com.quavilia.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.quavilia.utils.RetargetingManager;
import com.quavilia.utils.Utils;

public class RetargetingActivity extends AppCompatActivity {
    private final String TAG = getClass().getSimpleName();
    /**
     * Set only in onPostResume, when it consumes the minimize flag. onPostCreate runs before
     * onPostResume in an instance, so the finish test there always sees false.
     */
    private boolean movedToBackgroundOnce = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.writeImportantLog("RetargetingActivity.onCreate()");
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Utils.writeImportantLog("RetargetingActivity.onPostCreate()");
        RetargetingManager.getInstance().setRestartingNavActivity(false);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Log.d(TAG, "onPostCreate: scanActivityStack");
        }
        // Tabs started and not closed rebuild the task from LoginActivity. restartRootActivity
        // sets the minimize flag, so the finish test below also ends this instance.
        if (RetargetingManager.getInstance().isStartedTabsAndNotClosed()) {
            Utils.writeImportantLog("isStartedTabsAndNotClosed(), so restarting LoginActivity");
            restartRootActivity();
        } else {
            RetargetingManager.getInstance().wakeUnlock();
        }
        Utils.writeImportantLog(
                "RetargetingActivity: onPostResume:\n"
                        + "getIntent()==null: " + (getIntent() == null) + '\n'
                        + "intent.ACTIVITY_BACKGROUND: " + ((getIntent() == null) ? ("intent null") : getIntent().getBooleanExtra("ACTIVITY_BACKGROUND", false)) + '\n'
                        + "!movedToBackgroundOnce: " + !movedToBackgroundOnce + '\n'
                        + "or: " + "RetargetingManager.getInstance().isShouldMinimizeAfterTabs(): " + RetargetingManager.getInstance().isShouldMinimizeAfterTabs() + '\n'
                        + "or: " + (RetargetingManager.getInstance().isOpenActivityForTabs() && !Utils.isScreenStateSafe(RetargetingActivity.this))
        );
        // Finishes if launched with ACTIVITY_BACKGROUND true, if the minimize-after-tabs flag is
        // set, or if tabs are open while isScreenStateSafe returns false; a null intent only rules
        // out the first case.
        if ((getIntent() != null && getIntent().getBooleanExtra("ACTIVITY_BACKGROUND", false)
                && !movedToBackgroundOnce)
                || RetargetingManager.getInstance().isShouldMinimizeAfterTabs()
                || (RetargetingManager.getInstance().isOpenActivityForTabs() && !Utils.isScreenStateSafe(RetargetingActivity.this))) {
            Log.d(TAG, "onPostResume: isShouldMinimizeAfterTabs(): " + RetargetingManager.getInstance().isShouldMinimizeAfterTabs());
            finish();
        }

    }

    @Override
    protected void onResume() {

        Utils.writeImportantLog("RetargetingActivity.onResume()");
        if (getIntent() != null) {
            Log.d("News ", "RetargetingActivity: onResume: getStringExtra: " + getIntent().getStringExtra("act"));
            Bundle extrasBundle = getIntent().getExtras();
            if (extrasBundle == null) {
                Log.d("News ", "onResume: extrasBundle: null");
            } else {
                Log.d("News ", "onResume: extrasBundle: " + extrasBundle.toString());
            }
        } else {
            Log.d("News ", "RetargetingActivity: onResume: getStringExtra: Intent's null");
        }

        // Logging only: records which part of the ACTIVITY_BACKGROUND test applies, with no state
        // change.
        if (getIntent() == null) {
            Utils.writeImportantLog("onResume: getIntent()==null");
        } else {
            if (getIntent().getBooleanExtra("ACTIVITY_BACKGROUND", false)) {
                if (movedToBackgroundOnce) {
                    Utils.writeImportantLog("onResume: movedToBackgroundOnce==true");
                } else {
                    Utils.writeImportantLog("onResume: OK!");
                }
            } else {
                Utils.writeImportantLog("onResume: ACTIVITY_BACKGROUND==false");
            }
        }

        super.onResume();
        Utils.writeImportantLog("RetargetingActivity.onResume()", true, getBaseContext());


        // The first-time flag is cleared before initTimerNow, so the timer starts once; while
        // overlay windows are disabled the flag stays set and a later resume tries again.
        if (Utils.isOverlayWindowEnabled(this)
                && RetargetingManager.getInstance().isNeedToShowAdFirstTime()) {
            RetargetingManager.getInstance().setNeedToShowAdFirstTime(false);
            RetargetingManager.getInstance().initTimerNow();
        }

    }

    @Override
    protected void onPostResume() {
        Utils.writeImportantLog("RetargetingActivity.onPostResume()");
        super.onPostResume();
        // The flag is reset first so one request is acted on once; marking movedToBackgroundOnce
        // and calling moveToBackground(true) ends in finish().
        if (RetargetingManager.getInstance().isShouldMinimizeAfterTabs()) {
            Log.d(TAG, "onPostResume: isShouldMinimizeAfterTabs()");
            RetargetingManager.getInstance().setShouldMinimizeAfterTabs(false);
            movedToBackgroundOnce = true;
            moveToBackground(true);
        }
    }

    @Override
    protected void onDestroy() {
        Utils.writeImportantLog("RetargetingActivity.onDestroy()");
        super.onDestroy();
        // Runs on every destruction, including the minimize flag that both restart methods set
        // just before relaunching.
        RetargetingManager.getInstance().setShowingCCT(false);
        RetargetingManager.getInstance().setStartedTabsAndNotClosed(false);
        RetargetingManager.getInstance().setShouldMinimizeAfterTabs(false);
    }

    /**
     * With isBackIntent false nothing happens beyond the log.
     */
    public void moveToBackground(boolean isBackIntent){
        Utils.writeImportantLog("RetargetingActivity.moveToBackground(1)");
        if (isBackIntent) {
            moveToBackground();
        }
    }

    public void moveToBackground() {
        Utils.writeImportantLog("RetargetingActivity.moveToBackground(2)");
        Log.d(TAG, "moveToBackground: ");
        Log.d("mv2bckgrnd", "moveToBackground: ");
        // Logs the method names of stack frames 2 to 6, each prefixed with this activity's name,
        // not the frame's own class.
        Log.d("mv2bckgrnd", getLocalClassName() + "." + Thread.currentThread().getStackTrace()[2].getMethodName());
        Log.d("mv2bckgrnd", getLocalClassName() + "." + Thread.currentThread().getStackTrace()[3].getMethodName());
        Log.d("mv2bckgrnd", getLocalClassName() + "." + Thread.currentThread().getStackTrace()[4].getMethodName());
        Log.d("mv2bckgrnd", getLocalClassName() + "." + Thread.currentThread().getStackTrace()[5].getMethodName());
        Log.d("mv2bckgrnd", getLocalClassName() + "." + Thread.currentThread().getStackTrace()[6].getMethodName());
        finish();
    }

    /**
     * fromBackground is only logged; the same intent, with its earlier extras, is relaunched with
     * ACTIVITY_BACKGROUND set true.
     */
    public void restartThis(boolean fromBackground) {
        Utils.writeImportantLog("RetargetingActivity.restartThis(), putToBackground: " + fromBackground);
        RetargetingManager.getInstance().setShouldMinimizeAfterTabs(true);
        // On Lollipop and later the task is also removed from recents; earlier versions only
        // finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }
        else {
            finish();
        }
        // Zero transitions around both the finish and the start make the relaunch show no
        // animation.
        overridePendingTransition(0, 0);
        final Intent intent = getIntent();
        intent.putExtra("ACTIVITY_BACKGROUND", true);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    private void restartRootActivity() {
        Utils.writeImportantLog("RetargetingActivity.restartRootActivity()");
        RetargetingManager.getInstance().setShouldMinimizeAfterTabs(true);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("ACTIVITY_BACKGROUND", true);
        // NEW_TASK with CLEAR_TASK makes LoginActivity the root of a freshly cleared task instead
        // of stacking it on existing activities.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(0,0);
    }

}
