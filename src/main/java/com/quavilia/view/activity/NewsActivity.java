/*
 * Shows the news screen. It binds the activity_news layout, gets its presenter from a per-activity
 * component on the application object, and hands the presenter's model to the binding. The
 * presenter is started and stopped with the activity's lifecycle, and the component is released on
 * destroy.
 */
package com.quavilia.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.quavilia.GlobusApplication;
import com.quavilia.R;
import com.quavilia.databinding.ActivityNewsBinding;
import com.quavilia.presenter.activity.NewsActivityPresenter;

import javax.inject.Inject;

public class NewsActivity extends BaseMenuActivity {
    private ActivityNewsBinding activityNewsBinding;
    @Inject
    NewsActivityPresenter newsActivityPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityNewsBinding = DataBindingUtil
                .setContentView(this, R.layout.activity_news);
        // Draws the root news view with a software layer instead of a hardware one.
        activityNewsBinding.activityNews.setLayerType(View.LAYER_TYPE_SOFTWARE, null);


        GlobusApplication.get(this)
                .initNewsActivityComponent(this)
                .inject(this);

        // Must come after inject, because newsActivityPresenter is still null before it.
        activityNewsBinding.setModel(newsActivityPresenter.getNewsActivityModel());

        newsActivityPresenter.create();
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before its component is released and before the superclass
        // destroy runs.
        newsActivityPresenter.destroy();
        GlobusApplication.get(this).releaseNewsActivityComponent();
        super.onDestroy();
    }
}
