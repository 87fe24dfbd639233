/*
 * Fills the three @Inject fields of AdImageFragment from Dagger Providers. create wraps the three
 * providers in an injector. injectMembers calls get() on each provider and writes the fragment's
 * package-private fields directly, which is possible only because both classes are in the same
 * package. The static inject methods each set a single field from the provider they are given.
 * Whether get() returns a new or a shared instance depends on how each provider is bound.
 */
package com.quavilia.view.fragment;

import com.quavilia.presenter.fragment.AdImageFragmentPresenter;
import com.quavilia.view.adapter.AdMenuPhoneRecyclerViewAdapter;
import com.quavilia.view.adapter.AdMenuRecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdImageFragment_MembersInjector implements MembersInjector<AdImageFragment> {
  private final Provider<AdImageFragmentPresenter> adImageFragmentPresenterProvider;

  private final Provider<AdMenuRecyclerViewAdapter> adMenuRecyclerViewAdapterProvider;

  private final Provider<AdMenuPhoneRecyclerViewAdapter> adMenuPhoneRecyclerViewAdapterProvider;

  public AdImageFragment_MembersInjector(
      Provider<AdImageFragmentPresenter> adImageFragmentPresenterProvider,
      Provider<AdMenuRecyclerViewAdapter> adMenuRecyclerViewAdapterProvider,
      Provider<AdMenuPhoneRecyclerViewAdapter> adMenuPhoneRecyclerViewAdapterProvider) {  
    this.adImageFragmentPresenterProvider = adImageFragmentPresenterProvider;
    this.adMenuRecyclerViewAdapterProvider = adMenuRecyclerViewAdapterProvider;
    this.adMenuPhoneRecyclerViewAdapterProvider = adMenuPhoneRecyclerViewAdapterProvider;
  }

  public static MembersInjector<AdImageFragment> create(
      Provider<AdImageFragmentPresenter> adImageFragmentPresenterProvider,
      Provider<AdMenuRecyclerViewAdapter> adMenuRecyclerViewAdapterProvider,
      Provider<AdMenuPhoneRecyclerViewAdapter> adMenuPhoneRecyclerViewAdapterProvider) {  
    return new AdImageFragment_MembersInjector(adImageFragmentPresenterProvider, adMenuRecyclerViewAdapterProvider, adMenuPhoneRecyclerViewAdapterProvider);  
  }

  @Override
  public void injectMembers(AdImageFragment instance) {  
    // A null fragment fails at once with an explicit message, before any provider is asked for a
    // value.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    // Fields are filled in a fixed order: presenter, then menu adapter, then phone adapter.
    instance.adImageFragmentPresenter = adImageFragmentPresenterProvider.get();  
    instance.adMenuRecyclerViewAdapter = adMenuRecyclerViewAdapterProvider.get();  
    instance.adMenuPhoneRecyclerViewAdapter = adMenuPhoneRecyclerViewAdapterProvider.get();  
  }

  /**
   * Unlike injectMembers, these static helpers do not check instance for null, so a null one
   * throws when its field is written.
   */
  public static void injectAdImageFragmentPresenter(AdImageFragment instance, Provider<AdImageFragmentPresenter> adImageFragmentPresenterProvider) {
    instance.adImageFragmentPresenter = adImageFragmentPresenterProvider.get();  
  }

  public static void injectAdMenuRecyclerViewAdapter(AdImageFragment instance, Provider<AdMenuRecyclerViewAdapter> adMenuRecyclerViewAdapterProvider) {
    instance.adMenuRecyclerViewAdapter = adMenuRecyclerViewAdapterProvider.get();  
  }

  public static void injectAdMenuPhoneRecyclerViewAdapter(AdImageFragment instance, Provider<AdMenuPhoneRecyclerViewAdapter> adMenuPhoneRecyclerViewAdapterProvider) {
    instance.adMenuPhoneRecyclerViewAdapter = adMenuPhoneRecyclerViewAdapterProvider.get();  
  }
}
