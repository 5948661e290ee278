/*
 * Registers BrowseControllerViewModel by its fully qualified class name in two places. BindsModule
 * adds the view model to a map of ViewModel instances under that name, and KeyModule adds the same
 * name to a set of strings.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BrowseControllerViewModel_HiltModules {
  private BrowseControllerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.BrowseControllerViewModel")
    public abstract ViewModel binds(BrowseControllerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Contributes this view model's key to a shared set of strings, one entry per class that
      // contributes.
      return "trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.BrowseControllerViewModel";
    }
  }
}
