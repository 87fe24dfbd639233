package com.quavilia.view.activity;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.quavilia.R;

/**
 * Base application activity
 */

public class BaseActivity extends AppCompatActivity {

    /**
     * Start another activity with overridden transitions
     *
     * @param intent Activity to start
     */
    public void startOverridedActivity(Intent intent) {
        // The transition override has to come right after startActivity to apply to that launch.
        startActivity(intent);
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    /**
     * Start another activity with waiting for result and overridden transitions
     *
     * @param intent      Intent to start
     * @param requestCode Request code to set result code in onResult function
     */
    public void startOverridedActivityForResult(Intent intent, int requestCode) {
        // The same order applies here: override right after starting, so the new screen uses these
        // animations.
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }
}
