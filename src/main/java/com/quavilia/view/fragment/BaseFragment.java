/*
 * Base fragment whose helpers start an activity and then override its transition with slide
 * animations. The for-result helper launches from the activity, so the activity, not the fragment,
 * receives the result.
 */
package com.quavilia.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.quavilia.R;

public class BaseFragment extends Fragment {

	public void startOverridedActivity(Activity activity, Intent intent) {
		startActivity(intent);
		activity.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
	}

	public void startOverridedActivityForResult(Activity activity, Intent intent, int requestCode) {
		activity.startActivityForResult(intent, requestCode);
		activity.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
	}

}
