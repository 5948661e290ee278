/*
 * Exposes KeyModule's view-model key string to Dagger as a single shared Factory<String>.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.challange_activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChallengeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChallengeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so a null key fails
    // here and never enters the set.
    return Preconditions.checkNotNullFromProvides(ChallengeViewModel_HiltModules.KeyModule.provide());
  }

  // Lazy holder: the factory is built once, the first time create() is called.
  private static final class InstanceHolder {
    private static final ChallengeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChallengeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
