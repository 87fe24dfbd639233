/*
 * Wires up PaymentActivity together with its BaseMenuActivity presenter. Providers forward
 * DatabaseManager, HtmlManager and SharedPreferences requests to a parent AppComponent. The
 * payment presenter is built from DatabaseManager and HtmlManager, and the base presenter from all
 * three managers. Both presenters are cached per component. The PaymentActivity injector receives
 * both presenter providers, and the BaseMenuActivity injector receives only the base one.
 */
package com.quavilia.di.component.activity;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.activity.BaseMenuActivityModule;
import com.quavilia.di.module.activity.BaseMenuActivityModule_ProvideBaseMenuActivityPresenterFactory;
import com.quavilia.di.module.activity.PaymentActivityModule;
import com.quavilia.di.module.activity.PaymentActivityModule_ProvidePaymentActivityPresenterFactory;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.activity.BaseMenuActivityPresenter;
import com.quavilia.presenter.activity.PaymentActivityPresenter;
import com.quavilia.view.activity.BaseMenuActivity;
import com.quavilia.view.activity.BaseMenuActivity_MembersInjector;
import com.quavilia.view.activity.PaymentActivity;
import com.quavilia.view.activity.PaymentActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DaggerPaymentActivityComponent implements PaymentActivityComponent {
  private MembersInjector<BaseMenuActivity> baseMenuActivityMembersInjector;

  private MembersInjector<PaymentActivity> paymentActivityMembersInjector;

  private Provider<PaymentActivityPresenter> providePaymentActivityPresenterProvider;

  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<HtmlManager> htmlManagerProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<BaseMenuActivityPresenter> provideBaseMenuActivityPresenterProvider;

  private DaggerPaymentActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Assigned before the payment presenter, because that factory is created with this field's
    // current value.
    this.databaseManagerProvider =
        new Factory<DatabaseManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DatabaseManager get() {
            return Preconditions.checkNotNull(
                appComponent.databaseManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must also exist before the payment presenter line. The base presenter reuses it too, so both
    // presenters draw HtmlManager from the same provider object.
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

    // The payment presenter needs only DatabaseManager and HtmlManager. DoubleCheck makes its
    // module method run at most once per component.
    this.providePaymentActivityPresenterProvider =
        DoubleCheck.provider(
            PaymentActivityModule_ProvidePaymentActivityPresenterFactory.create(
                builder.paymentActivityModule, databaseManagerProvider, htmlManagerProvider));

    // Only the base presenter needs this, so it may come after the payment presenter but must
    // precede the base presenter line.
    this.sharedPreferencesProvider =
            new Factory<SharedPreferences>() {
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public SharedPreferences get() {
                // Turns a null from AppComponent into a NullPointerException carrying this
                // message.
                return Preconditions.checkNotNull(appComponent.sharedPreferences(),
                        "Cannot return null from a non-@Nullable component method");
              }
            };

    // This is memoized. It is shared by baseMenuActivityPresenter() and both inject() overloads.
    this.provideBaseMenuActivityPresenterProvider =
            DoubleCheck.provider(
                    BaseMenuActivityModule_ProvideBaseMenuActivityPresenterFactory.create(
                            builder.baseMenuActivityModule, databaseManagerProvider, sharedPreferencesProvider, htmlManagerProvider));

    // Gets both presenter providers, base first. inject(PaymentActivity) therefore supplies the
    // payment presenter and the same base presenter that inject(BaseMenuActivity) uses.
    this.paymentActivityMembersInjector =
        PaymentActivity_MembersInjector.create(
                provideBaseMenuActivityPresenterProvider, providePaymentActivityPresenterProvider);

    this.baseMenuActivityMembersInjector =
            BaseMenuActivity_MembersInjector.create(provideBaseMenuActivityPresenterProvider);
  }

  @Override
  public PaymentActivityPresenter paymentActivityPresenter() {
    // Returns the same object on every call; the first call, here or through inject(), is the one
    // that creates it.
    return providePaymentActivityPresenterProvider.get();
  }

  @Override
  public BaseMenuActivityPresenter baseMenuActivityPresenter() {
    return provideBaseMenuActivityPresenterProvider.get();
  }

  @Override
  public void inject(PaymentActivity view) {
    paymentActivityMembersInjector.injectMembers(view);
  }

  @Override
  public void inject(BaseMenuActivity view) {
    // Fills only the base presenter; which overload runs depends on the argument's static type.
    baseMenuActivityMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private PaymentActivityModule paymentActivityModule;

    private BaseMenuActivityModule baseMenuActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the payment module, base module and AppComponent in turn. For example, with only
     * appComponent() set, the message names PaymentActivityModule.
     */
    public PaymentActivityComponent build() {
      if (paymentActivityModule == null) {
        throw new IllegalStateException(
            PaymentActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseMenuActivityModule == null) {
        throw new IllegalStateException(
                BaseMenuActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaymentActivityComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, and returns this so setters can be chained
     * in any order before build().
     */
    public Builder paymentActivityModule(PaymentActivityModule paymentActivityModule) {
      this.paymentActivityModule = Preconditions.checkNotNull(paymentActivityModule);
      return this;
    }

    public Builder baseMenuActivityModule(BaseMenuActivityModule baseMenuActivityModule) {
      this.baseMenuActivityModule = Preconditions.checkNotNull(baseMenuActivityModule);
      return this;
    }

    /**
     * The AppComponent set here is copied into each manager provider while build() runs. Later
     * calls on this Builder do not affect a component already built.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
