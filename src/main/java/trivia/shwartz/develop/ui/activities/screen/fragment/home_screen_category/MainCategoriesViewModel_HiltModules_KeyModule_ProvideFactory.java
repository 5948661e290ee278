/*
 * Wraps KeyModule.provide() as a Factory of String for Dagger. create() returns one shared lazily
 * built instance, and get() and provide() both yield the MainCategoriesViewModel key.
 */
package trivia.shwartz.develop.ui.activities.screen.fragment.home_screen_category;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainCategoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MainCategoriesViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws on a null result from the module method; the constant returned
   * here is never null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MainCategoriesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MainCategoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainCategoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
