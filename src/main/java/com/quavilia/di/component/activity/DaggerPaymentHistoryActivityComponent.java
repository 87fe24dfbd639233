/*
 * Wires the objects for the payment history screen. The Builder requires two modules and the
 * AppComponent, and initialize builds every provider once from them. DatabaseManager, HtmlManager
 * and SharedPreferences are pulled from AppComponent on each get and rejected if null. The payment
 * history presenter, the list adapter and the base menu presenter are each memoised with
 * DoubleCheck. So the accessor methods and the member injectors hand out one instance of each per
 * component.
 */
package com.quavilia.di.component.activity;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.activity.BaseMenuActivityModule;
import com.quavilia.di.module.activity.BaseMenuActivityModule_ProvideBaseMenuActivityPresenterFactory;
import com.quavilia.di.module.activity.PaymentHistoryActivityModule;
import com.quavilia.di.module.activity.PaymentHistoryActivityModule_ProvidePaymentHistoryActivityPresenterFactory;
import com.quavilia.di.module.activity.PaymentHistoryActivityModule_ProvidePaymentHistoryRecyclerViewAdapterFactory;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.activity.BaseMenuActivityPresenter;
import com.quavilia.presenter.activity.PaymentHistoryActivityPresenter;
import com.quavilia.view.activity.BaseMenuActivity;
import com.quavilia.view.activity.BaseMenuActivity_MembersInjector;
import com.quavilia.view.activity.PaymentHistoryActivity;
import com.quavilia.view.activity.PaymentHistoryActivity_MembersInjector;
import com.quavilia.view.adapter.PaymentHistoryRecyclerViewAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerPaymentHistoryActivityComponent implements PaymentHistoryActivityComponent {
  /**
   * Both the payment history presenter factory and the base menu presenter factory use this
   * provider.
   */
  private Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Both presenter factories need this too, which is why it is assigned ahead of the payment
   * history presenter and not next to SharedPreferences.
   */
  private Provider<HtmlManager> htmlManagerProvider;

  private Provider<PaymentHistoryActivityPresenter> providePaymentHistoryActivityPresenterProvider;

  /**
   * Memoised per component like the presenters; its factory needs only the module.
   */
  private Provider<PaymentHistoryRecyclerViewAdapter> providePaymentHistoryRecyclerViewAdapterProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<BaseMenuActivityPresenter> provideBaseMenuActivityPresenterProvider;

  /**
   * Holds the providers for the base menu presenter, the payment history presenter and the
   * adapter, in that order.
   */
  private MembersInjector<PaymentHistoryActivity> paymentHistoryActivityMembersInjector;

  private MembersInjector<BaseMenuActivity> baseMenuActivityMembersInjector;

  private DaggerPaymentHistoryActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.databaseManagerProvider =
        new Factory<DatabaseManager>() {
          // Captured when initialize runs, so a later change to the builder does not reach this
          // component.
          private final AppComponent appComponent = builder.appComponent;

          // Each call asks the AppComponent again; a null result throws NullPointerException with
          // the message below.
          @Override
          public DatabaseManager get() {
            return Preconditions.checkNotNull(
                appComponent.databaseManager(),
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

    // The current values of databaseManagerProvider and htmlManagerProvider are handed to the
    // factory here, so both must be assigned above. DoubleCheck then keeps the first presenter
    // built.
    this.providePaymentHistoryActivityPresenterProvider =
        DoubleCheck.provider(
            PaymentHistoryActivityModule_ProvidePaymentHistoryActivityPresenterFactory.create(
                builder.paymentHistoryActivityModule, databaseManagerProvider, htmlManagerProvider));

    // Needs no AppComponent value, only the module. The first get builds the adapter and later
    // gets return it.
    this.providePaymentHistoryRecyclerViewAdapterProvider =
        DoubleCheck.provider(
            PaymentHistoryActivityModule_ProvidePaymentHistoryRecyclerViewAdapterFactory.create(
                builder.paymentHistoryActivityModule));

    // Only the base menu presenter uses SharedPreferences, so it can be assigned after the payment
    // history providers.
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

    // Built last because it depends on all three AppComponent providers being assigned.
    this.provideBaseMenuActivityPresenterProvider =
        DoubleCheck.provider(
            BaseMenuActivityModule_ProvideBaseMenuActivityPresenterFactory
                .create(
                    builder.baseMenuActivityModule,
                    databaseManagerProvider,
                    sharedPreferencesProvider,
                    htmlManagerProvider));

    // All three providers passed here are memoised, so the injected activity holds the same
    // presenters and adapter that the accessor methods return.
    this.paymentHistoryActivityMembersInjector =
        PaymentHistoryActivity_MembersInjector.create(
            provideBaseMenuActivityPresenterProvider,
            providePaymentHistoryActivityPresenterProvider,
            providePaymentHistoryRecyclerViewAdapterProvider);

    // Shares the memoised base menu provider with the injector above, so both inject methods give
    // out one BaseMenuActivityPresenter.
    this.baseMenuActivityMembersInjector =
        BaseMenuActivity_MembersInjector.create(provideBaseMenuActivityPresenterProvider);
  }

  @Override
  public PaymentHistoryActivityPresenter paymentHistoryActivityPresenter() {
    return providePaymentHistoryActivityPresenterProvider.get();
  }

  @Override
  public PaymentHistoryRecyclerViewAdapter paymentHistoryRecyclerViewAdapter() {
    // Returns the adapter the activity receives, not a new one, for as long as this component
    // lives.
    return providePaymentHistoryRecyclerViewAdapterProvider.get();
  }

  @Override
  public BaseMenuActivityPresenter baseMenuActivityPresenter() {
    return provideBaseMenuActivityPresenterProvider.get();
  }

  /**
   * Repeated calls give each injected activity the same presenter and adapter instances.
   */
  @Override
  public void inject(PaymentHistoryActivity activity) {
    paymentHistoryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BaseMenuActivity activity) {
    baseMenuActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the three required inputs. A later setter call replaces an earlier value.
   */
  public static final class Builder {
    private PaymentHistoryActivityModule paymentHistoryActivityModule;

    private BaseMenuActivityModule baseMenuActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks inputs in field order and throws for the first one missing. Each successful call
     * returns a new component with its own memoised instances.
     */
    public PaymentHistoryActivityComponent build() {
      if (paymentHistoryActivityModule == null) {
        throw new IllegalStateException(
            PaymentHistoryActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseMenuActivityModule == null) {
        throw new IllegalStateException(
            BaseMenuActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaymentHistoryActivityComponent(this);
    }

    /**
     * A null argument fails at once with NullPointerException, so build only reports setters that
     * were never called.
     */
    public Builder paymentHistoryActivityModule(PaymentHistoryActivityModule paymentHistoryActivityModule) {
      this.paymentHistoryActivityModule = Preconditions.checkNotNull(paymentHistoryActivityModule);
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
