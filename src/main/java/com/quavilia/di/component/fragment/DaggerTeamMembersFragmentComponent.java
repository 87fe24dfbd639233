/*
 * Builds the object graph for the team members screen. The Builder collects a
 * TeamMembersFragmentModule and an AppComponent, build rejects either one being missing, and
 * initialize wires the providers in dependency order. Shared preferences, the database manager and
 * the HTML manager are fetched from the AppComponent on each request, while the presenter and the
 * list adapter are held once per component instance. inject hands both to a TeamMembersFragment,
 * and teamMemberFragmentPresenter returns the same presenter object that inject supplies.
 */
package com.quavilia.di.component.fragment;

import android.content.SharedPreferences;

import com.quavilia.database.DatabaseManager;
import com.quavilia.di.component.AppComponent;
import com.quavilia.di.module.fragment.TeamMembersFragmentModule;
import com.quavilia.di.module.fragment.TeamMembersFragmentModule_ProvideTeamMemberFragmentPresenterFactory;
import com.quavilia.di.module.fragment.TeamMembersFragmentModule_ProvideTeamMemberRecyclerViewAdapterFactory;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.fragment.TeamMemberFragmentPresenter;
import com.quavilia.view.adapter.TeamMemberRecyclerViewAdapter;
import com.quavilia.view.fragment.TeamMembersFragment;
import com.quavilia.view.fragment.TeamMembersFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTeamMembersFragmentComponent implements TeamMembersFragmentComponent {
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<HtmlManager> htmlManagerProvider;

  /**
   * Wrapped by DoubleCheck, so the first get builds the presenter and every later get on this
   * component returns that same object.
   */
  private Provider<TeamMemberFragmentPresenter> provideTeamMemberFragmentPresenterProvider;

  private Provider<TeamMemberRecyclerViewAdapter> provideTeamMemberRecyclerViewAdapterProvider;

  private MembersInjector<TeamMembersFragment> teamMembersFragmentMembersInjector;

  private DaggerTeamMembersFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the three AppComponent-backed providers must be assigned before the presenter
   * factory reads them, and both scoped providers must exist before the injector is created, or
   * null references would be passed in.
   */
  private void initialize(final Builder builder) {

    this.sharedPreferencesProvider =
        new Factory<SharedPreferences>() {
          // Copies the builder's AppComponent into the factory when initialize runs, so later
          // calls on the builder do not change what this component reads.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharedPreferences get() {
            // Throws NullPointerException with this message if the AppComponent returns null;
            // nothing is cached, so each get calls the AppComponent again.
            return Preconditions.checkNotNull(
                appComponent.sharedPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    this.provideTeamMemberFragmentPresenterProvider =
        DoubleCheck.provider(
            TeamMembersFragmentModule_ProvideTeamMemberFragmentPresenterFactory.create(
                builder.teamMembersFragmentModule,
                sharedPreferencesProvider,
                databaseManagerProvider,
                htmlManagerProvider));

    // The adapter depends only on the module, and DoubleCheck keeps one adapter per component.
    this.provideTeamMemberRecyclerViewAdapterProvider =
        DoubleCheck.provider(
            TeamMembersFragmentModule_ProvideTeamMemberRecyclerViewAdapterFactory.create(
                builder.teamMembersFragmentModule));

    this.teamMembersFragmentMembersInjector =
        TeamMembersFragment_MembersInjector.create(
            provideTeamMemberFragmentPresenterProvider,
            provideTeamMemberRecyclerViewAdapterProvider);
  }

  @Override
  public TeamMemberFragmentPresenter teamMemberFragmentPresenter() {
    return provideTeamMemberFragmentPresenterProvider.get();
  }

  @Override
  public void inject(TeamMembersFragment fragment) {
    // Sets the fragment's injected members from the two scoped providers, so two fragments
    // injected by one component share the same presenter and adapter.
    teamMembersFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private TeamMembersFragmentModule teamMembersFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called first, and a missing value throws IllegalStateException naming
     * its class. Calling build twice yields two components with separate presenter and adapter
     * instances.
     */
    public TeamMembersFragmentComponent build() {
      if (teamMembersFragmentModule == null) {
        throw new IllegalStateException(
            TeamMembersFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeamMembersFragmentComponent(this);
    }

    public Builder teamMembersFragmentModule(TeamMembersFragmentModule teamMembersFragmentModule) {
      // Null is rejected at once with NullPointerException rather than at build time.
      this.teamMembersFragmentModule = Preconditions.checkNotNull(teamMembersFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
