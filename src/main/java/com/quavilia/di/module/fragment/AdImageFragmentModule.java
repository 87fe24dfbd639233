/*
 * Supplies the objects one AdImageFragment screen needs: the fragment passed to the constructor, a
 * presenter built around it, and two menu adapters that share that presenter. The presenter
 * provider stores what it builds in a field, and both adapter providers read that field. An
 * adapter therefore gets the presenter only if the presenter was provided earlier on the same
 * module instance; otherwise it receives null.
 */
package com.quavilia.di.module.fragment;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.scopes.FragmentScope;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.fragment.AdImageFragmentPresenter;
import com.quavilia.view.adapter.AdMenuPhoneRecyclerViewAdapter;
import com.quavilia.view.adapter.AdMenuRecyclerViewAdapter;
import com.quavilia.view.fragment.AdImageFragment;
import com.quavilia.view.fragment.binding.AdImageFragmentModel;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

@Module
public class AdImageFragmentModule {

    AdImageFragment adImageFragment;
    /**
     * Stays null until provideAdImageFragmentPresenter runs. Each later call to that method
     * replaces it.
     */
    AdImageFragmentPresenter adImageFragmentPresenter;

    public AdImageFragmentModule(AdImageFragment adImageFragment) {
        this.adImageFragment = adImageFragment;
    }

    @FragmentScope
    @Provides
    AdImageFragment provideAdImageFragment() {
        return adImageFragment;
    }


    @FragmentScope
    @Provides
    AdImageFragmentPresenter provideAdImageFragmentPresenter(DatabaseManager databaseManager, HtmlManager htmlManager) {
        // Each call creates a fresh view model and opens a Realm for the default configuration,
        // then hands both to the presenter together with the fragment and the injected managers.
        adImageFragmentPresenter = new AdImageFragmentPresenter(adImageFragment, new AdImageFragmentModel(), databaseManager, Realm.getDefaultInstance(), htmlManager);
        return adImageFragmentPresenter;
    }

    @FragmentScope
    @Provides
    AdMenuRecyclerViewAdapter provideAdMenuRecyclerViewAdapter() {
        // Passes the field as it stands now, so this has to run after the presenter provider.
        return new AdMenuRecyclerViewAdapter(adImageFragmentPresenter);
    }

    @FragmentScope
    @Provides
    AdMenuPhoneRecyclerViewAdapter provideAdMenuPhoneRecyclerViewAdapter() {
        return new AdMenuPhoneRecyclerViewAdapter(adImageFragmentPresenter);
    }
}
