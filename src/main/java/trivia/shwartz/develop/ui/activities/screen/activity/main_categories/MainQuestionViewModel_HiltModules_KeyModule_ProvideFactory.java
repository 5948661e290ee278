/*
 * Wraps KeyModule.provide() as a Dagger Factory of String. A single shared factory instance is
 * reached through create(), and every get() returns the view model's key name.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.main_categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainQuestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MainQuestionViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provider method returns null; with the constant
    // literal returned here, that branch cannot be reached.
    return Preconditions.checkNotNullFromProvides(MainQuestionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MainQuestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainQuestionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
