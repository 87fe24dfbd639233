/*
 * Fills NewsFeedFragment's presenter and adapter fields from the providers it receives.
 * injectMembers calls get() on each provider and assigns the results directly to the fragment's
 * package-private fields, so this class must share the fragment's package. The static inject
 * methods each set one field.
 */
package com.quavilia.view.fragment;

import com.quavilia.presenter.fragment.NewsFeedFragmentPresenter;
import com.quavilia.view.adapter.NewsFeedRecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFeedFragment_MembersInjector implements MembersInjector<NewsFeedFragment> {
  /**
   * Source of the presenter; whether each get() yields a new or a shared object depends on the
   * binding's scope.
   */
  private final Provider<NewsFeedFragmentPresenter> newsFeedFragmentPresenterProvider;
  private final Provider<NewsFeedRecyclerViewAdapter> newsFeedRecyclerViewAdapterProvider;

  public NewsFeedFragment_MembersInjector(
      Provider<NewsFeedFragmentPresenter> newsFeedFragmentPresenterProvider, 
      Provider<NewsFeedRecyclerViewAdapter> newsFeedRecyclerViewAdapterProvider) {
    this.newsFeedFragmentPresenterProvider = newsFeedFragmentPresenterProvider;
    this.newsFeedRecyclerViewAdapterProvider = newsFeedRecyclerViewAdapterProvider;
  }

  /**
   * Factory used by the component; it stores the providers and fetches nothing yet.
   */
  public static MembersInjector<NewsFeedFragment> create(
      Provider<NewsFeedFragmentPresenter> newsFeedFragmentPresenterProvider, 
      Provider<NewsFeedRecyclerViewAdapter> newsFeedRecyclerViewAdapterProvider) {
    return new NewsFeedFragment_MembersInjector(
        newsFeedFragmentPresenterProvider, newsFeedRecyclerViewAdapterProvider);
  }

  @Override
  public void injectMembers(NewsFeedFragment instance) {
    // A null fragment fails here, before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter first, then adapter, one get() each per injection.
    instance.newsFeedFragmentPresenter = newsFeedFragmentPresenterProvider.get();
    instance.newsFeedRecyclerViewAdapter = newsFeedRecyclerViewAdapterProvider.get();
  }

  /**
   * Has no null check, so a null instance fails on the assignment itself.
   */
  public static void injectNewsFeedFragmentPresenter(
      NewsFeedFragment instance, Provider<NewsFeedFragmentPresenter> newsFeedFragmentPresenterProvider) {
    instance.newsFeedFragmentPresenter = newsFeedFragmentPresenterProvider.get();
  }

  public static void injectNewsFeedRecyclerViewAdapter(
      NewsFeedFragment instance, Provider<NewsFeedRecyclerViewAdapter> newsFeedRecyclerViewAdapterProvider) {
    instance.newsFeedRecyclerViewAdapter = newsFeedRecyclerViewAdapterProvider.get();
  }
}
