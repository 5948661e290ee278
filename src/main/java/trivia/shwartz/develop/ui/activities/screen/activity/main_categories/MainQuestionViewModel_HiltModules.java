/*
 * Registers MainQuestionViewModel with Hilt's view model lookup in two halves. BindsModule puts
 * the view model into a map keyed by its class name, and KeyModule adds that same name to a set of
 * keys. Both strings must match exactly, or a lookup by class name finds one entry without the
 * other.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.main_categories;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainQuestionViewModel_HiltModules {
  private MainQuestionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("trivia.shwartz.develop.ui.activities.screen.activity.main_categories.MainQuestionViewModel")
    public abstract ViewModel binds(MainQuestionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Being static, this provider needs no module instance, and each call returns the same
     * constant class name.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "trivia.shwartz.develop.ui.activities.screen.activity.main_categories.MainQuestionViewModel";
    }
  }
}
