/*
 * Screen that shows ad information through data binding, with its presenter supplied by a Dagger
 * component held on the application object. onCreate sets the layout, builds the component and
 * injects the presenter, binds the presenter's model and then calls create. onDestroy destroys the
 * presenter before releasing the component.
 */
package com.quavilia.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.quavilia.GlobusApplication;
import com.quavilia.R;
import com.quavilia.databinding.ActivityAdInfoBinding;
import com.quavilia.presenter.activity.AdInfoActivityPresenter;

import javax.inject.Inject;

/**
 * Activity for showing ad information
 */

public class AdInfoActivity extends BaseActivity {
    @Inject
    AdInfoActivityPresenter adInfoActivityPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ad_info_title_activity);
        ActivityAdInfoBinding activityAdInfoBinding = DataBindingUtil.setContentView(this, R.layout.activity_ad_info);
        // Injection has to come before the next line, since the presenter field is null until
        // then.
        GlobusApplication.get(this).initAdInfoActivityComponent(this).inject(this);
        activityAdInfoBinding.setModel(adInfoActivityPresenter.getAdInfoActivityModel());
        adInfoActivityPresenter.create();
    }

    @Override
    protected void onDestroy() {
        adInfoActivityPresenter.destroy();
        GlobusApplication.get(this).releaseAdInfoActivityComponent();
        super.onDestroy();
    }
}
