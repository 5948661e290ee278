/*
 * Registers MainCategoriesViewModel with Hilt by class-name key. The map binding supplies the
 * instance, and the set entry advertises the key. The two literals must stay identical, including
 * the fragment package path.
 */
package trivia.shwartz.develop.ui.activities.screen.fragment.home_screen_category;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainCategoriesViewModel_HiltModules {
  private MainCategoriesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes MainCategoriesViewModel, built with GameController and QuestionAnalytics, as a
     * ViewModel under its full class name.
     */
    @Binds
    @IntoMap
    @StringKey("trivia.shwartz.develop.ui.activities.screen.fragment.home_screen_category.MainCategoriesViewModel")
    public abstract ViewModel binds(MainCategoriesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the same class name to the key set; changing one string without the other breaks
     * the match.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "trivia.shwartz.develop.ui.activities.screen.fragment.home_screen_category.MainCategoriesViewModel";
    }
  }
}
