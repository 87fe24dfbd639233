/*
 * Fills AdWebFragment's single @Inject presenter field from a Dagger Provider. create builds the
 * injector, and injectMembers rejects a null fragment before writing the package-private field
 * directly.
 */
package com.quavilia.view.fragment;

import com.quavilia.presenter.fragment.AdWebFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdWebFragment_MembersInjector implements MembersInjector<AdWebFragment> {
  private final Provider<AdWebFragmentPresenter> adWebFragmentPresenterProvider;

  public AdWebFragment_MembersInjector(
      Provider<AdWebFragmentPresenter> adWebFragmentPresenterProvider) {  
    this.adWebFragmentPresenterProvider = adWebFragmentPresenterProvider;
  }

  public static MembersInjector<AdWebFragment> create(
      Provider<AdWebFragmentPresenter> adWebFragmentPresenterProvider) {  
    return new AdWebFragment_MembersInjector(adWebFragmentPresenterProvider);  
  }

  @Override
  public void injectMembers(AdWebFragment instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }
    // Each call takes its value from a new provider get().
    instance.adWebFragmentPresenter = adWebFragmentPresenterProvider.get();  
    
  }

  /**
   * Static form for this one field. It does not check instance for null, so a null instance throws
   * when the field is written.
   */
  public static void injectAdWebFragmentPresenter(AdWebFragment instance, Provider<AdWebFragmentPresenter> adWebFragmentPresenterProvider) {
    instance.adWebFragmentPresenter = adWebFragmentPresenterProvider.get();  
  }
}
