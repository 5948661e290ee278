/*
 * Registers ChallengeLevelViewModel for Hilt's ViewModel injection. BindsModule enters it into a
 * map of ViewModel keyed by its fully qualified class name, and KeyModule adds that same name to a
 * set of strings.
 */
package trivia.shwartz.develop.ui.fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChallengeLevelViewModel_HiltModules {
  private ChallengeLevelViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("trivia.shwartz.develop.ui.fragments.ChallengeLevelViewModel")
    public abstract ViewModel binds(ChallengeLevelViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "trivia.shwartz.develop.ui.fragments.ChallengeLevelViewModel";
    }
  }
}
