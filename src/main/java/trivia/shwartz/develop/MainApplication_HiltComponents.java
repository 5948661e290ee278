/*
 * Declares the Dagger component tree for the application. SingletonC is the root, with service and
 * activity-retained children. Under activity-retained sit the activity and view-model components,
 * under activity the fragment and view components, and under fragment the view-with-fragment
 * component. A parent reaches a child only through a small module that names it in subcomponents
 * and binds its Builder to the matching Hilt builder interface. Hilt's component managers then
 * pull those builders out through the entry-point interfaces each component implements. Bindings
 * flow from parent to descendants and never back up, so where a module is installed decides which
 * screens can share its objects.
 */
package trivia.shwartz.develop;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import trivia.shwartz.develop.api.di.NetworkModule;
import trivia.shwartz.develop.di.DatabaseModule;
import trivia.shwartz.develop.di.GameModule;
import trivia.shwartz.develop.di.GoogleModule;
import trivia.shwartz.develop.di.QuestionModule;
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.BrowseControllerFragment_GeneratedInjector;
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.BrowseControllerViewModel_HiltModules;
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.ChallengeControllerFragment_GeneratedInjector;
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.ChallengeControllerViewModel_HiltModules;
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.SharedGameControllerFragment_GeneratedInjector;
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.SharedGameControllerViewModel_HiltModules;
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.browes.BrowseSummaryFragment_GeneratedInjector;
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.browes.BrowseSummaryViewModel_HiltModules;
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.challange.QuestionSummaryViewModel_HiltModules;
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.challange.QuestionsSummaryFragment_GeneratedInjector;
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.shared.SharedQuestionSummaryViewModel_HiltModules;
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.shared.SharedQuestionsSummaryFragment_GeneratedInjector;
import trivia.shwartz.develop.persistent.di.ContentLoaderModule;
import trivia.shwartz.develop.ui.activities.screen.activity.challange_activity.ChallengeActivity_GeneratedInjector;
import trivia.shwartz.develop.ui.activities.screen.activity.challange_activity.ChallengeViewModel_HiltModules;
import trivia.shwartz.develop.ui.activities.screen.activity.choose_game_mode.ActivityChooseGameMode_GeneratedInjector;
import trivia.shwartz.develop.ui.activities.screen.activity.choose_game_mode.ChooseGameViewModel_HiltModules;
import trivia.shwartz.develop.ui.activities.screen.activity.home_screen.BrowseViewModel_HiltModules;
import trivia.shwartz.develop.ui.activities.screen.activity.home_screen.HomeBrowseActivity_GeneratedInjector;
import trivia.shwartz.develop.ui.activities.screen.activity.invitation_game.InvitationActivity_GeneratedInjector;
import trivia.shwartz.develop.ui.activities.screen.activity.invitation_game.waiting.GameLobbyFragment_GeneratedInjector;
import trivia.shwartz.develop.ui.activities.screen.activity.invitation_game.waiting.GameLobbyViewModel_HiltModules;
import trivia.shwartz.develop.ui.activities.screen.activity.main_categories.MainQuestionViewModel_HiltModules;
import trivia.shwartz.develop.ui.activities.screen.activity.main_categories.MainQuestionsScreenActivity_GeneratedInjector;
import trivia.shwartz.develop.ui.activities.screen.activity.search.SearchActivity_GeneratedInjector;
import trivia.shwartz.develop.ui.activities.screen.activity.search.SearchViewModel_HiltModules;
import trivia.shwartz.develop.ui.activities.screen.activity.settings.SettingsActivity_GeneratedInjector;
import trivia.shwartz.develop.ui.activities.screen.activity.toMemoryOf.ToMemoryOfViewModel_HiltModules;
import trivia.shwartz.develop.ui.activities.screen.fragment.home_screen_category.MainCategoriesFragment_GeneratedInjector;
import trivia.shwartz.develop.ui.activities.screen.fragment.home_screen_category.MainCategoriesViewModel_HiltModules;
import trivia.shwartz.develop.ui.fragments.ChallengeLevelViewModel_HiltModules;
import trivia.shwartz.develop.ui.fragments.ChallengeLevelsFragment_GeneratedInjector;
import trivia.shwartz.develop.ui.fragments.SettingsFragment_GeneratedInjector;
import trivia.shwartz.develop.ui.fragments.SettingsViewModel_HiltModules;

/**
 * Only a namespace for the nested components and modules; the private constructor prevents
 * instances.
 */
public final class MainApplication_HiltComponents {
  private MainApplication_HiltComponents() {}

  /**
   * Naming ServiceC in subcomponents makes it a child of whatever installs this module; SingletonC
   * does, so services see all singleton bindings.
   */
  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.ServiceC.class
  )
  static interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(MainApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, so each built activity-retained component is a fresh child that sees
   * all singleton bindings.
   */
  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.ActivityRetainedC.class
  )
  static interface ActivityRetainedCBuilderModule {
    /**
     * Satisfies the activity-retained builder entry point that SingletonC implements; without this
     * alias that entry point has no binding and the graph does not compile.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        MainApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every ActivityC inherits the bindings of the retained
   * component it was built from.
   */
  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.ActivityC.class
  )
  static interface ActivityCBuilderModule {
    /**
     * Backs the activity builder entry point on ActivityRetainedC; the Hilt activity builder is
     * given the Activity before build().
     */
    @Binds
    ActivityComponentBuilder bind(MainApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes view-model components siblings of activity
   * components, not children, so view models cannot inject activity-scoped objects. ActivityC can
   * still see this builder through its parent, which is how its view-model factory entry point
   * obtains it.
   */
  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.ViewModelC.class
  )
  static interface ViewModelCBuilderModule {
    /**
     * Aliases ViewModelC's builder to Hilt's view-model builder type so the view-model factory can
     * create a ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(MainApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so views built with an activity context get activity bindings but
   * nothing from FragmentC.
   */
  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.ViewC.class
  )
  static interface ViewCBuilderModule {
    /**
     * Backs the view builder entry point on ActivityC; the builder is given the View before
     * build().
     */
    @Binds
    ViewComponentBuilder bind(MainApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each fragment's component inherits its hosting activity's bindings.
   */
  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.FragmentC.class
  )
  static interface FragmentCBuilderModule {
    /**
     * Requested through the fragment builder entry point that ActivityC implements; the builder is
     * given the Fragment before build().
     */
    @Binds
    FragmentComponentBuilder bind(MainApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed only in FragmentC, which places ViewWithFragmentC beneath a fragment so such views
   * can use fragment bindings.
   */
  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.ViewWithFragmentC.class
  )
  static interface ViewWithFragmentCBuilderModule {
    /**
     * Reached through the view-with-fragment builder entry point that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        MainApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ContentLoaderModule.class,
          DatabaseModule.class,
          GameModule.class,
          GoogleModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          MainApplication_HiltComponents.ServiceCBuilderModule.class,
          NetworkModule.class,
          QuestionModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MainApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installs no modules of its own, so a service sees only singleton bindings plus its service
   * seed.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Dagger implements this builder; it is given the Service instance before build().
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Holds the KeyModule of each of the 16 view models, one level above ViewModelC, so a factory
   * created at activity scope can tell which view-model classes Hilt can build. The instances
   * themselves come from the matching BindsModule in ViewModelC. When adding or removing a view
   * model, change both lists together. The lifecycle module and entry point expose the retained
   * lifecycle to code below.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_SavedStateHandleModule.class,
          MainApplication_HiltComponents.ActivityCBuilderModule.class,
          MainApplication_HiltComponents.ViewModelCBuilderModule.class,
          BrowseControllerViewModel_HiltModules.KeyModule.class,
          BrowseSummaryViewModel_HiltModules.KeyModule.class,
          BrowseViewModel_HiltModules.KeyModule.class,
          ChallengeControllerViewModel_HiltModules.KeyModule.class,
          ChallengeLevelViewModel_HiltModules.KeyModule.class,
          ChallengeViewModel_HiltModules.KeyModule.class,
          ChooseGameViewModel_HiltModules.KeyModule.class,
          GameLobbyViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MainCategoriesViewModel_HiltModules.KeyModule.class,
          MainQuestionViewModel_HiltModules.KeyModule.class,
          QuestionSummaryViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SharedGameControllerViewModel_HiltModules.KeyModule.class,
          SharedQuestionSummaryViewModel_HiltModules.KeyModule.class,
          ToMemoryOfViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Requested through the entry point on SingletonC; each build() makes a new retained
    // component.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One component per activity. Its seven activity injectors let exactly those activities have
   * their fields filled here, and an activity not listed has no injector on this component. The
   * two view-model entry points give activities the Hilt-aware factory. The fragment and view
   * builder entry points let managers create child components from it.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          MainApplication_HiltComponents.FragmentCBuilderModule.class,
          MainApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ChallengeActivity_GeneratedInjector,
      ActivityChooseGameMode_GeneratedInjector,
      HomeBrowseActivity_GeneratedInjector,
      InvitationActivity_GeneratedInjector,
      MainQuestionsScreenActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      ActivityComponent,
      GeneratedComponent {
    // Reached through the entry point on ActivityRetainedC and seeded with the Activity.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds the BindsModule of each of the 16 view models, which puts each into the map that the
   * Hilt factory reads through ViewModelFactoriesEntryPoint. Each ViewModelC lives beside
   * ActivityC rather than under it, so it sees only retained and singleton bindings.
   */
  @Subcomponent(
      modules = {
          BrowseControllerViewModel_HiltModules.BindsModule.class,
          BrowseSummaryViewModel_HiltModules.BindsModule.class,
          BrowseViewModel_HiltModules.BindsModule.class,
          ChallengeControllerViewModel_HiltModules.BindsModule.class,
          ChallengeLevelViewModel_HiltModules.BindsModule.class,
          ChallengeViewModel_HiltModules.BindsModule.class,
          ChooseGameViewModel_HiltModules.BindsModule.class,
          GameLobbyViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainCategoriesViewModel_HiltModules.BindsModule.class,
          MainQuestionViewModel_HiltModules.BindsModule.class,
          QuestionSummaryViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SharedGameControllerViewModel_HiltModules.BindsModule.class,
          SharedQuestionSummaryViewModel_HiltModules.BindsModule.class,
          ToMemoryOfViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      ViewModelComponent,
      GeneratedComponent {
    // Dagger implements this builder, which the view-model factory seeds for each view model it
    // creates.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * One component per fragment, child of ActivityC. Its ten fragment injectors fill fields for
   * exactly those fragments. The default-factory entry point gives fragments the Hilt view-model
   * factory.
   */
  @Subcomponent(
      modules = MainApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements BrowseControllerFragment_GeneratedInjector,
      ChallengeControllerFragment_GeneratedInjector,
      SharedGameControllerFragment_GeneratedInjector,
      BrowseSummaryFragment_GeneratedInjector,
      QuestionsSummaryFragment_GeneratedInjector,
      SharedQuestionsSummaryFragment_GeneratedInjector,
      GameLobbyFragment_GeneratedInjector,
      MainCategoriesFragment_GeneratedInjector,
      ChallengeLevelsFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      FragmentComponent,
      GeneratedComponent {
    /**
     * Reached through the fragment builder entry point on ActivityC.
     */
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf for views created with a fragment context; it sees fragment, activity, retained and
   * singleton bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Reached through the view-with-fragment entry point on FragmentC and seeded with the View.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Leaf under ActivityC that sees activity bindings but none from FragmentC.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Reached through the view builder entry point on ActivityC and seeded with the View.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }
}
