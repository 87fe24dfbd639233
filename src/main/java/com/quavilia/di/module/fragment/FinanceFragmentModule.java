/*
 * Supplies a FinanceFragment screen with the fragment given to the constructor and a presenter
 * that combines it with a new view model, SharedPreferences, the two managers and a default Realm.
 * Only the fragment is stored, and the presenter is built on demand.
 */
package com.quavilia.di.module.fragment;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.scopes.FragmentScope;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.fragment.FinanceFragmentPresenter;
import com.quavilia.view.fragment.FinanceFragment;
import com.quavilia.view.fragment.binding.FinanceFragmentModel;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

@Module
public class FinanceFragmentModule {

    FinanceFragment financeFragment;

    public FinanceFragmentModule(FinanceFragment financeFragment) {
        this.financeFragment = financeFragment;
    }

    /**
     * Returns the instance given to the constructor.
     */
    @FragmentScope
    @Provides
    FinanceFragment provideFinanceFragment() {
        return financeFragment;
    }

    @FragmentScope
    @Provides
    FinanceFragmentPresenter provideFinanceFragmentPresenter(SharedPreferences sharedPreferences, DatabaseManager databaseManager, HtmlManager htmlManager){
        // In this constructor the Realm comes last, after the HTML manager. That order differs
        // from the ad modules, so argument lists are not interchangeable between presenters. A new
        // model and a new Realm are created on each call.
        return new FinanceFragmentPresenter(financeFragment, new FinanceFragmentModel(), sharedPreferences,
                databaseManager, htmlManager, Realm.getDefaultInstance());
    }
}
