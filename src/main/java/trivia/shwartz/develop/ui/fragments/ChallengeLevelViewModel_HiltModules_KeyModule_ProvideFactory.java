/*
 * Supplies the ChallengeLevelViewModel key string as a Dagger factory. get and the static provide
 * both call KeyModule.provide and reject a null result through checkNotNullFromProvides. The
 * factory holds no state, so create returns one shared instance kept in InstanceHolder.
 */
package trivia.shwartz.develop.ui.fragments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChallengeLevelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChallengeLevelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChallengeLevelViewModel_HiltModules.KeyModule.provide());
  }

  // The nested holder is initialized by the JVM only on first access, which makes INSTANCE lazy
  // without locking.
  private static final class InstanceHolder {
    private static final ChallengeLevelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChallengeLevelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
