/*
 * Wires the finance fragment's dependencies with Dagger. The Builder takes a FinanceFragmentModule
 * and an AppComponent. initialize then turns three of the parent's exposed objects,
 * SharedPreferences, DatabaseManager and HtmlManager, into providers and feeds all three to the
 * module's presenter factory. The presenter is cached by DoubleCheck, so inject and
 * financeFragmentPresenter hand out one instance per component, created on first use.
 */
package com.quavilia.di.component.fragment;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.fragment.FinanceFragmentModule;
import com.quavilia.di.module.fragment.FinanceFragmentModule_ProvideFinanceFragmentPresenterFactory;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.fragment.FinanceFragmentPresenter;
import com.quavilia.view.fragment.FinanceFragment;
import com.quavilia.view.fragment.FinanceFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFinanceFragmentComponent implements FinanceFragmentComponent {
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<HtmlManager> htmlManagerProvider;

  private Provider<FinanceFragmentPresenter> provideFinanceFragmentPresenterProvider;

  private MembersInjector<FinanceFragment> financeFragmentMembersInjector;

  private DaggerFinanceFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Reads sharedPreferences() from the captured AppComponent on every get; a null result is
    // turned into a NullPointerException instead of being passed on to the presenter.
    this.sharedPreferencesProvider = new Factory<SharedPreferences>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNull(
            appComponent.sharedPreferences(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.databaseManagerProvider = new Factory<DatabaseManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DatabaseManager get() {
        return Preconditions.checkNotNull(
            appComponent.databaseManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.htmlManagerProvider = new Factory<HtmlManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HtmlManager get() {
        return Preconditions.checkNotNull(
            appComponent.htmlManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The three parent providers must exist before this line because the factory takes them in
    // this order; nothing is built until the first get, which then caches the presenter.
    this.provideFinanceFragmentPresenterProvider =
        DoubleCheck.provider(
            FinanceFragmentModule_ProvideFinanceFragmentPresenterFactory.create(
                builder.financeFragmentModule,
                sharedPreferencesProvider,
                databaseManagerProvider,
                htmlManagerProvider));

    // Only the cached presenter is injected into FinanceFragment.
    this.financeFragmentMembersInjector =
        FinanceFragment_MembersInjector.create(provideFinanceFragmentPresenterProvider);
  }

  /**
   * Returns the same presenter that inject places into a FinanceFragment, since both read the one
   * DoubleCheck provider.
   */
  @Override
  public FinanceFragmentPresenter financeFragmentPresenter() {
    return provideFinanceFragmentPresenterProvider.get();
  }

  @Override
  public void inject(FinanceFragment financeFragment) {
    financeFragmentMembersInjector.injectMembers(financeFragment);
  }

  public static final class Builder {
    private FinanceFragmentModule financeFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before the parent component and throws IllegalStateException naming the
     * first missing type, so a half-configured builder never yields a component.
     */
    public FinanceFragmentComponent build() {
      if (financeFragmentModule == null) {
        throw new IllegalStateException(
            FinanceFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFinanceFragmentComponent(this);
    }

    /**
     * Null arguments throw NullPointerException immediately; calling again replaces the stored
     * module.
     */
    public Builder financeFragmentModule(FinanceFragmentModule financeFragmentModule) {
      this.financeFragmentModule = Preconditions.checkNotNull(financeFragmentModule);
      return this;
    }

    /**
     * Same null check as the module setter; the component is only read later, when providers are
     * created in initialize and queried on get.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
