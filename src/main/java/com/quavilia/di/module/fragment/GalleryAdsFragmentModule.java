/*
 * Supplies a GalleryAdsFragment screen with its fragment, a presenter and a recycler adapter that
 * holds both the fragment and that presenter. The presenter provider records its result in a
 * field, and the adapter provider reads that field. The presenter must therefore be provided
 * before the adapter on the same module, or the adapter receives null.
 */
package com.quavilia.di.module.fragment;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.scopes.FragmentScope;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.fragment.GalleryAdsFragmentPresenter;
import com.quavilia.view.adapter.GalleryAdRecyclerViewAdapter;
import com.quavilia.view.fragment.GalleryAdsFragment;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

@Module
public class GalleryAdsFragmentModule {

    GalleryAdsFragment galleryAdsFragment;
    /**
     * Null until provideGalleryAdFragmentPresenter runs. It is replaced on each call to that
     * method.
     */
    GalleryAdsFragmentPresenter galleryAdsFragmentPresenter;


    public GalleryAdsFragmentModule(GalleryAdsFragment galleryAdsFragment) {
        this.galleryAdsFragment = galleryAdsFragment;
    }

    @FragmentScope
    @Provides
    GalleryAdsFragment provideGalleryAdsFragment() {
        return galleryAdsFragment;
    }

    @FragmentScope
    @Provides
    GalleryAdsFragmentPresenter provideGalleryAdFragmentPresenter(SharedPreferences sharedPreferences, DatabaseManager databaseManager, HtmlManager htmlManager) {
        // Unlike the other screens, no view model is passed. The presenter gets the fragment,
        // preferences, both managers and a newly opened default Realm.
        galleryAdsFragmentPresenter = new GalleryAdsFragmentPresenter(galleryAdsFragment, sharedPreferences, databaseManager, htmlManager, Realm.getDefaultInstance());
        return galleryAdsFragmentPresenter;
    }

    @FragmentScope
    @Provides
    GalleryAdRecyclerViewAdapter provideGalleryAdRecyclerViewAdapter(){
        // Uses the presenter field as it is at this moment, so this depends on the presenter
        // provider having run first.
        return new GalleryAdRecyclerViewAdapter(galleryAdsFragment, galleryAdsFragmentPresenter);
    }

}
