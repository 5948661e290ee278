/*
 * Supplies the ViewModel key string from KeyModule as a Dagger Factory. get and the static provide
 * both return KeyModule.provide after a non-null check, and create hands out one shared instance
 * held in InstanceHolder.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SharedGameControllerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SharedGameControllerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SharedGameControllerViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is initialized on first use of create, giving a lazily built singleton
  // without explicit locking.
  private static final class InstanceHolder {
    private static final SharedGameControllerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharedGameControllerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
