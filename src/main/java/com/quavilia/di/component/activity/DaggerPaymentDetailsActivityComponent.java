/*
 * Wires the objects for the payment details screen. The Builder collects two modules and the
 * AppComponent, and build checks that all three are present before it calls the constructor, which
 * sets up every provider once in initialize. Each value from AppComponent is fetched again on
 * every get through a small Factory that rejects null. The two presenter providers are wrapped in
 * DoubleCheck, so one component holds at most one presenter of each kind. The accessor methods and
 * member injection share those presenters.
 */
package com.quavilia.di.component.activity;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.activity.BaseMenuActivityModule;
import com.quavilia.di.module.activity.BaseMenuActivityModule_ProvideBaseMenuActivityPresenterFactory;
import com.quavilia.di.module.activity.PaymentDetailsActivityModule;
import com.quavilia.di.module.activity.PaymentDetailsActivityModule_ProvidePaymentDetailsActivityPresenterFactory;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.activity.BaseMenuActivityPresenter;
import com.quavilia.presenter.activity.PaymentDetailsActivityPresenter;
import com.quavilia.view.activity.BaseMenuActivity;
import com.quavilia.view.activity.BaseMenuActivity_MembersInjector;
import com.quavilia.view.activity.PaymentDetailsActivity;
import com.quavilia.view.activity.PaymentDetailsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerPaymentDetailsActivityComponent implements PaymentDetailsActivityComponent {
  /**
   * Both presenter factories use this provider, so it must be assigned before either of them is
   * created.
   */
  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<PaymentDetailsActivityPresenter> providePaymentDetailsActivityPresenterProvider;

  /**
   * Only the base menu presenter factory uses this; the payment details presenter is built from
   * the database manager alone.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<HtmlManager> htmlManagerProvider;

  private Provider<BaseMenuActivityPresenter> provideBaseMenuActivityPresenterProvider;

  /**
   * Built once in initialize and reused on every inject call. It holds the base menu and payment
   * details presenter providers.
   */
  private MembersInjector<PaymentDetailsActivity> paymentDetailsActivityMembersInjector;

  private MembersInjector<BaseMenuActivity> baseMenuActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that all three
   * inputs are non-null.
   */
  private DaggerPaymentDetailsActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Asks the AppComponent again on every get instead of caching the result, so AppComponent
    // decides whether the same DatabaseManager comes back each time. A null result throws
    // NullPointerException with the message below.
    this.databaseManagerProvider =
        new Factory<DatabaseManager>() {
          // Read from the builder when initialize runs, so setting a different AppComponent on the
          // builder afterwards does not change this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DatabaseManager get() {
            return Preconditions.checkNotNull(
                appComponent.databaseManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck memoises the factory. The first get builds the presenter from the module and the
    // database manager, and every later get on this component returns that same instance.
    this.providePaymentDetailsActivityPresenterProvider =
        DoubleCheck.provider(
            PaymentDetailsActivityModule_ProvidePaymentDetailsActivityPresenterFactory.create(
                builder.paymentDetailsActivityModule, databaseManagerProvider));

    // Uses the same lazy, null-rejecting pattern as the database manager provider, here for
    // SharedPreferences.
    this.sharedPreferencesProvider =
        new Factory<SharedPreferences>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharedPreferences get() {
            return Preconditions.checkNotNull(
                appComponent.sharedPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.htmlManagerProvider =
        new Factory<HtmlManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HtmlManager get() {
            return Preconditions.checkNotNull(
                appComponent.htmlManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The three AppComponent providers are handed over by their current value, so each must
    // already be assigned above. If this step moved earlier, a null provider would be passed in.
    this.provideBaseMenuActivityPresenterProvider =
        DoubleCheck.provider(
            BaseMenuActivityModule_ProvideBaseMenuActivityPresenterFactory
                .create(
                    builder.baseMenuActivityModule,
                    databaseManagerProvider,
                    sharedPreferencesProvider,
                    htmlManagerProvider));

    // Both providers are memoised, so the injected activity holds the same presenters that
    // paymentDetailsActivityPresenter() and baseMenuActivityPresenter() return.
    this.paymentDetailsActivityMembersInjector =
        PaymentDetailsActivity_MembersInjector.create(
            provideBaseMenuActivityPresenterProvider, providePaymentDetailsActivityPresenterProvider);

    // Uses the same memoised base menu provider, so a BaseMenuActivity and a
    // PaymentDetailsActivity injected from one component receive one shared
    // BaseMenuActivityPresenter.
    this.baseMenuActivityMembersInjector =
        BaseMenuActivity_MembersInjector.create(provideBaseMenuActivityPresenterProvider);
  }

  /**
   * The first call creates the presenter. Later calls and injections get that same instance.
   */
  @Override
  public PaymentDetailsActivityPresenter paymentDetailsActivityPresenter() {
    return providePaymentDetailsActivityPresenterProvider.get();
  }

  @Override
  public BaseMenuActivityPresenter baseMenuActivityPresenter() {
    return provideBaseMenuActivityPresenterProvider.get();
  }

  /**
   * Can be called more than once. A second activity injected from this component receives the same
   * presenters as the first.
   */
  @Override
  public void inject(PaymentDetailsActivity activity) {
    paymentDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BaseMenuActivity activity) {
    baseMenuActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the three required inputs. The setters can be called in any order, and a later call
   * replaces an earlier value.
   */
  public static final class Builder {
    private PaymentDetailsActivityModule paymentDetailsActivityModule;

    private BaseMenuActivityModule baseMenuActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run in field order and the first missing input stops the build; with only
     * appComponent set, the message names PaymentDetailsActivityModule. Each successful call makes
     * a new component with its own presenter instances.
     */
    public PaymentDetailsActivityComponent build() {
      if (paymentDetailsActivityModule == null) {
        throw new IllegalStateException(
            PaymentDetailsActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseMenuActivityModule == null) {
        throw new IllegalStateException(
            BaseMenuActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaymentDetailsActivityComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException, so the null checks in build only catch
     * setters that were never called.
     */
    public Builder paymentDetailsActivityModule(PaymentDetailsActivityModule paymentDetailsActivityModule) {
      this.paymentDetailsActivityModule = Preconditions.checkNotNull(paymentDetailsActivityModule);
      return this;
    }

    public Builder baseMenuActivityModule(BaseMenuActivityModule baseMenuActivityModule) {
      this.baseMenuActivityModule = Preconditions.checkNotNull(baseMenuActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
