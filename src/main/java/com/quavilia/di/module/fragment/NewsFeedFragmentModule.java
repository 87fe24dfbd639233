/*
 * Supplies a NewsFeedFragment screen with its fragment, a presenter built around it and a feed
 * adapter that holds both. The presenter provider stores its result in a field that the adapter
 * provider reads. On the same module, the presenter must be provided first for the adapter to
 * receive a non-null presenter.
 */
package com.quavilia.di.module.fragment;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.scopes.FragmentScope;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.fragment.NewsFeedFragmentPresenter;
import com.quavilia.view.adapter.NewsFeedRecyclerViewAdapter;
import com.quavilia.view.fragment.NewsFeedFragment;
import com.quavilia.view.fragment.binding.NewsFeedFragmentModel;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

@Module
public class NewsFeedFragmentModule {

    NewsFeedFragment newsFeedFragment;
    /**
     * Null until provideNewsFragmentPresenter runs. Each call to that method overwrites it.
     */
    NewsFeedFragmentPresenter newsFeedFragmentPresenter;
    public NewsFeedFragmentModule(NewsFeedFragment newsFeedFragment) {
        this.newsFeedFragment = newsFeedFragment;
    }

    @FragmentScope
    @Provides
    NewsFeedFragment provideNewsFragment(){
        return newsFeedFragment;
    }

    @FragmentScope
    @Provides
    NewsFeedFragmentPresenter provideNewsFragmentPresenter(SharedPreferences sharedPreferences, DatabaseManager databaseManager, HtmlManager htmlManager){
        // Creates a new view model and opens a default Realm on every call. Here the Realm goes
        // last, after preferences, the database manager and the HTML manager.
        newsFeedFragmentPresenter = new NewsFeedFragmentPresenter(newsFeedFragment, new NewsFeedFragmentModel(), sharedPreferences,
                databaseManager, htmlManager, Realm.getDefaultInstance());
        return newsFeedFragmentPresenter;
    }

    @FragmentScope
    @Provides
    NewsFeedRecyclerViewAdapter provideNewsRecyclerViewAdapter(){

        // Reads the presenter field at call time. If this runs before the presenter provider, the
        // adapter gets null.
        return new NewsFeedRecyclerViewAdapter(newsFeedFragment, newsFeedFragmentPresenter);
    }

}
