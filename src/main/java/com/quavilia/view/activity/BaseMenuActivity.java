/*
 * Base screen with an options menu: it inflates the navigation menu, sends each selected item id
 * to an injected presenter and swaps the overflow icon as the menu opens and closes. It watches
 * the Home key and hands presses to the presenter. It records the default locale at creation and
 * recreates itself on resume if the language has changed since. Nothing in this class injects the
 * presenter, so injection must be done before onPostCreate, where create is first called on it.
 */
package com.quavilia.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.quavilia.R;
import com.quavilia.presenter.activity.BaseMenuActivityPresenter;
import com.quavilia.view.component.HomeWatcher;
import com.quavilia.view.component.OnHomePressedListener;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Base activity for work with options menu
 */
public class BaseMenuActivity extends BaseActivity implements ActionBar.OnMenuVisibilityListener, OnHomePressedListener {

    @Inject
    BaseMenuActivityPresenter baseMenuActivityPresenter;

    private MenuItem actionOptionsMenu;
    private Locale oldLocale;
    private HomeWatcher homeWatcher;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language captured here is the baseline that onResume compares against.
        oldLocale = Locale.getDefault();
        homeWatcher = new HomeWatcher(this);
        homeWatcher.setOnHomePressedListener(this);
        homeWatcher.startWatch();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        baseMenuActivityPresenter.create();
    }

    @Override
    protected void onDestroy() {
        homeWatcher.stopWatch();
        baseMenuActivityPresenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //manual implementation switch locale
        if (!oldLocale.getLanguage().equals(Locale.getDefault().getLanguage())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    recreate();
                }
            }, 1);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.navigation_main, menu);
        actionOptionsMenu = menu.findItem(R.id.action_options_menu);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.addOnMenuVisibilityListener(this);
        }

        return true;
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int currentMenuItemId = item.getItemId();
        baseMenuActivityPresenter.onOptionsMenuItemSelect(currentMenuItemId);

        return super.onOptionsItemSelected(item);
    }

    /**
     * actionOptionsMenu and this listener are both set up in onCreateOptionsMenu, so the listener
     * only fires once that item has been found.
     */
    @Override
    public void onMenuVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            actionOptionsMenu.setIcon(R.drawable.ic_more_horiz_white_24dp);
        } else {
            actionOptionsMenu.setIcon(R.drawable.ic_more_vert_white_24dp);
        }
    }

    @Override
    public void onHomePressed() {
        baseMenuActivityPresenter.homePressed();
    }

    @Override
    public void onHomeLongPressed() {

    }
}
