/*
 * Hilt modules that register BrowseSummaryViewModel. KeyModule adds the view model's fully
 * qualified class name to a set of strings. BindsModule binds the view model into a map of
 * ViewModel keyed by that same name, so the set entry and the map entry line up.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.browes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BrowseSummaryViewModel_HiltModules {
  /**
   * Private constructor; the outer class only groups the two modules and is never instantiated.
   */
  private BrowseSummaryViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "trivia.shwartz.develop.mvp.questions.view.fragments.summary.browes.BrowseSummaryViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("trivia.shwartz.develop.mvp.questions.view.fragments.summary.browes.BrowseSummaryViewModel")
    public abstract ViewModel binds(BrowseSummaryViewModel vm);
  }
}
