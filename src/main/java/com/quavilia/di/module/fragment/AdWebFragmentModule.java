/*
 * Supplies an AdWebFragment screen with the fragment given to the constructor and a presenter
 * built around it. No presenter field is kept, because nothing else in this module reads the
 * presenter.
 */
package com.quavilia.di.module.fragment;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.scopes.FragmentScope;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.fragment.AdWebFragmentPresenter;
import com.quavilia.view.fragment.AdWebFragment;
import com.quavilia.view.fragment.binding.AdWebFragmentModel;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

@Module
public class AdWebFragmentModule {


    AdWebFragment adWebFragment;

    public AdWebFragmentModule(AdWebFragment adWebFragment) {
        this.adWebFragment = adWebFragment;
    }

    @FragmentScope
    @Provides
    AdWebFragment provideAdWebFragment() {
        return adWebFragment;
    }

    @FragmentScope
    @Provides
    AdWebFragmentPresenter provideAdWebFragmentPresenter(DatabaseManager databaseManager, HtmlManager htmlManager) {
        // Every call creates a new view model and opens a Realm for the default configuration. The
        // presenter receives the fragment, model, database manager, that Realm and the HTML
        // manager, in that order.
        return new AdWebFragmentPresenter(adWebFragment, new AdWebFragmentModel(), databaseManager, Realm.getDefaultInstance(), htmlManager);
    }
}
