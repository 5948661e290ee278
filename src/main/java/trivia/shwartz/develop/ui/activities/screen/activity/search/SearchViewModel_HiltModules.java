/*
 * Registers SearchViewModel with Hilt's view model lookup. A map entry under the class name
 * supplies the instance, and a set entry with the same name marks it as available. The two
 * literals must stay identical.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map value is the SearchViewModel itself, exposed as ViewModel, built through
     * SearchViewModel_Factory with its two dependencies.
     */
    @Binds
    @IntoMap
    @StringKey("trivia.shwartz.develop.ui.activities.screen.activity.search.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "trivia.shwartz.develop.ui.activities.screen.activity.search.SearchViewModel";
    }
  }
}
