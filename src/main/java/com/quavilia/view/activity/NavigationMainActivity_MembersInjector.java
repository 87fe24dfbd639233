/*
 * Fills the injectable presenter fields of a NavigationMainActivity from two Providers, as a
 * Dagger MembersInjector. The constructor and create only capture the providers and hold them for
 * the injector's life. Each injectMembers call asks both providers for a value and writes the
 * results straight into the activity's fields, so those fields must stay non-private and reachable
 * from this package.
 */
package com.quavilia.view.activity;

import com.quavilia.presenter.activity.BaseMenuActivityPresenter;
import com.quavilia.presenter.activity.NavigationMainActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationMainActivity_MembersInjector
        implements MembersInjector<NavigationMainActivity> {
    /**
     * Supplies the baseMenuActivityPresenter field; its get is called again on every injectMembers
     * call.
     */
    private final Provider<BaseMenuActivityPresenter> baseMenuActivityPresenterProvider;
    private final Provider<NavigationMainActivityPresenter> navigationMainActivityPresenterProvider;
    
    public NavigationMainActivity_MembersInjector(Provider<BaseMenuActivityPresenter> baseMenuActivityPresenterProvider, Provider<NavigationMainActivityPresenter> navigationMainActivityPresenterProvider)
{
        this.baseMenuActivityPresenterProvider = baseMenuActivityPresenterProvider;
        this.navigationMainActivityPresenterProvider = navigationMainActivityPresenterProvider;
    }
    
    public static MembersInjector<NavigationMainActivity> create(Provider<BaseMenuActivityPresenter> baseMenuActivityPresenterProvider, Provider<NavigationMainActivityPresenter> navigationMainActivityPresenterProvider)
{
        return new NavigationMainActivity_MembersInjector(baseMenuActivityPresenterProvider, navigationMainActivityPresenterProvider);
    }
    
    @Override
    public void injectMembers(NavigationMainActivity instance) {
        // Rejects null up front with a clear message instead of failing on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    // The base presenter is assigned before the navigation presenter, so this provider's get runs
    // first.
    instance.baseMenuActivityPresenter = baseMenuActivityPresenterProvider.get();
instance.navigationMainActivityPresenter = navigationMainActivityPresenterProvider.get();
    }
    
    /**
     * Sets only the navigation presenter and leaves the base presenter as it is. There is no null
     * check here, so a null instance fails on the field write.
     */
    public static void injectNavigationMainActivityPresenter(NavigationMainActivity instance, Provider<NavigationMainActivityPresenter> navigationMainActivityPresenterProvider)
{
        instance.navigationMainActivityPresenter = navigationMainActivityPresenterProvider.get();
    }
    
}
