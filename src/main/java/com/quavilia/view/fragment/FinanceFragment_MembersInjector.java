/*
 * Fills FinanceFragment's single @Inject presenter field from a Dagger Provider. create builds the
 * injector, and injectMembers writes the package-private field directly after rejecting a null
 * fragment.
 */
package com.quavilia.view.fragment;

import com.quavilia.presenter.fragment.FinanceFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinanceFragment_MembersInjector implements MembersInjector<FinanceFragment> {
  private final Provider<FinanceFragmentPresenter> financeFragmentPresenterProvider;

  public FinanceFragment_MembersInjector(
      Provider<FinanceFragmentPresenter> financeFragmentPresenterProvider) {  
    this.financeFragmentPresenterProvider = financeFragmentPresenterProvider;
  }

  public static MembersInjector<FinanceFragment> create(
      Provider<FinanceFragmentPresenter> financeFragmentPresenterProvider) {  
    return new FinanceFragment_MembersInjector(financeFragmentPresenterProvider);  
  }

  @Override
  public void injectMembers(FinanceFragment instance) {  
    // A null fragment fails at once with an explicit message, before the provider is asked for a
    // value.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }
    instance.financeFragmentPresenter = financeFragmentPresenterProvider.get();  
    
  }

  /**
   * Static form for this one field. It does not check instance for null, so a null instance throws
   * on the write.
   */
  public static void injectFinanceFragmentPresenter(FinanceFragment instance, Provider<FinanceFragmentPresenter> financeFragmentPresenterProvider) {
          instance.financeFragmentPresenter = financeFragmentPresenterProvider.get();  
        }
}
