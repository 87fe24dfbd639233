package com.quavilia.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.TextView;

import com.quavilia.GlobusApplication;
import com.quavilia.R;
import com.quavilia.databinding.ContentNavigationMainBinding;
import com.quavilia.databinding.NavHeaderNavigationMainBinding;
import com.quavilia.presenter.activity.NavigationMainActivityPresenter;
import com.quavilia.utils.LocaleUtils;
import com.quavilia.view.fragment.FinanceFragment;
import com.quavilia.view.fragment.GalleryAdsFragment;
import com.quavilia.view.fragment.NewsFeedFragment;
import com.quavilia.view.fragment.TeamMembersFragment;

import javax.inject.Inject;

/**
 * The main screen: a navigation drawer over the sections Finance, News, Team and Gallery, shown
 * one at a time in navFragmentContainer.
 */
public class NavigationMainActivity extends BaseMenuActivity implements
        NavigationView.OnNavigationItemSelectedListener,
        FinanceFragment.OnFinanceFragmentInteractionListener,
        NewsFeedFragment.OnNewsListFragmentInteractionListener,
        TeamMembersFragment.OnTeamMemberListFragmentInteractionListener,
        GalleryAdsFragment.OnGalleryAdListFragmentInteractionListener {

    @Inject
    NavigationMainActivityPresenter navigationMainActivityPresenter;

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ActionBarDrawerToggle drawerToggle;

    {
        // As in LoginActivity and SettingsActivity: the chosen locale is applied before onCreate.
        LocaleUtils.updateConfig(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_main);

        // Injection fills both presenters, the base menu's too, before onPostCreate uses it.
        GlobusApplication.get(this)
                .initNavigationMainActivityComponent(this)
                .inject(this);

        drawerLayout = findViewById(R.id.drawerLayoutNavigationMain);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        navigationView = findViewById(R.id.navigationViewNavigationMain);
        navigationView.setNavigationItemSelectedListener(this);

        ContentNavigationMainBinding contentNavigationMainBinding =
                DataBindingUtil.bind(findViewById(R.id.contentNavigationMain));
        contentNavigationMainBinding.setModel(navigationMainActivityPresenter.getNavigationMainActivityModel());
        NavHeaderNavigationMainBinding navHeaderNavigationMainBinding =
                DataBindingUtil.bind(navigationView.getHeaderView(0));
        navHeaderNavigationMainBinding.setModel(navigationMainActivityPresenter.getNavigationMainActivityModel());

        navigationMainActivityPresenter.create();

        // A recreated screen keeps the section its fragment manager restores.
        if (savedInstanceState == null) {
            navigationMainActivityPresenter.openSection(getIntent());
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    /**
     * Notifications and the login screen reuse this screen (SINGLE_TOP).
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        navigationMainActivityPresenter.newIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        navigationMainActivityPresenter.resume();
    }

    @Override
    protected void onPause() {
        navigationMainActivityPresenter.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        navigationMainActivityPresenter.destroy();
        GlobusApplication.get(this).releaseNavigationMainActivityComponent();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The action bar's home button opens and closes the drawer; every other item goes to the
     * options menu.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        navigationMainActivityPresenter.onNavigationItemSelected(item.getItemId());
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Shows the section's fragment in place of the current one and marks its drawer item.
     */
    public void showSection(int itemId, Fragment fragment) {
        navigationView.setCheckedItem(itemId);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.navFragmentContainer, fragment)
                .commit();
    }

    /**
     * Shows the count beside the drawer item; nothing for 0.
     */
    public void setNavigationItemCount(int itemId, long count) {
        TextView counter = (TextView) navigationView.getMenu().findItem(itemId).getActionView();
        counter.setGravity(Gravity.CENTER_VERTICAL);
        counter.setText(count > 0 ? String.valueOf(count) : null);
    }

    /**
     * Called by the news list when it changes.
     */
    public void updateUnreadNewsCount() {
        navigationMainActivityPresenter.updateUnreadNewsCount();
    }

    /**
     * Called by the team list with the number of members it shows as new.
     */
    public void setNewTeamMembersCount(int newTeamMembersCount) {
        navigationMainActivityPresenter.setNewTeamMembersCount(newTeamMembersCount);
    }

    @Override
    public void onFinanceFragmentInteraction() {

    }

    @Override
    public void onNewsListFragmentInteraction() {

    }

    @Override
    public void onTeamMemberListFragmentInteraction() {

    }

    @Override
    public void onGalleryAdListFragmentInteraction() {

    }
}
