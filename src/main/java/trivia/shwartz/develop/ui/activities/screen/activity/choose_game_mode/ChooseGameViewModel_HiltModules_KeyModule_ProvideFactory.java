/*
 * Exposes KeyModule's ChooseGameViewModel key string to Dagger as a single shared Factory<String>.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.choose_game_mode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChooseGameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChooseGameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so a null key fails
    // here and never enters the set.
    return Preconditions.checkNotNullFromProvides(ChooseGameViewModel_HiltModules.KeyModule.provide());
  }

  // Lazy holder: the factory is built once, the first time create() is called.
  private static final class InstanceHolder {
    private static final ChooseGameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseGameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
