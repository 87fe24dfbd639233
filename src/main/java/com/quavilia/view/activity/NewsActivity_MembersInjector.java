/*
 * Injects a NewsActivity's two presenter fields from Providers held since construction, as a
 * Dagger MembersInjector. injectMembers sets both fields, while the static helper sets only the
 * news presenter.
 */
package com.quavilia.view.activity;

import com.quavilia.presenter.activity.BaseMenuActivityPresenter;
import com.quavilia.presenter.activity.NewsActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsActivity_MembersInjector implements MembersInjector<NewsActivity> {
    private final Provider<BaseMenuActivityPresenter> baseMenuActivityPresenterProvider;
    private final Provider<NewsActivityPresenter> newsActivityPresenterProvider;
    
    public NewsActivity_MembersInjector(Provider<BaseMenuActivityPresenter> baseMenuActivityPresenterProvider, Provider<NewsActivityPresenter> newsActivityPresenterProvider)
{
        this.baseMenuActivityPresenterProvider = baseMenuActivityPresenterProvider;
        this.newsActivityPresenterProvider = newsActivityPresenterProvider;
    }
    
    /**
     * Static factory that does the same as the constructor and returns the injector as its
     * interface type.
     */
    public static MembersInjector<NewsActivity> create(Provider<BaseMenuActivityPresenter> baseMenuActivityPresenterProvider, Provider<NewsActivityPresenter> newsActivityPresenterProvider)
{
        return new NewsActivity_MembersInjector(baseMenuActivityPresenterProvider, newsActivityPresenterProvider);
    }
    
    @Override
    public void injectMembers(NewsActivity instance) {
        // A null target is rejected with a NullPointerException carrying this message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    // NewsActivity does not declare this field itself, so it comes from its superclass
    // BaseMenuActivity. The base presenter is set first.
    instance.baseMenuActivityPresenter = baseMenuActivityPresenterProvider.get();
instance.newsActivityPresenter = newsActivityPresenterProvider.get();
    }
    
    /**
     * Needs a non-null instance: unlike injectMembers it has no check, so null fails on the
     * assignment.
     */
    public static void injectNewsActivityPresenter(NewsActivity instance, Provider<NewsActivityPresenter> newsActivityPresenterProvider)
{
        instance.newsActivityPresenter = newsActivityPresenterProvider.get();
    }
    
}
