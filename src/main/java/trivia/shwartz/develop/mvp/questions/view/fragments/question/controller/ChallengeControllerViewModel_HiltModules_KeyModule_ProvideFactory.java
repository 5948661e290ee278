/*
 * Supplies the string from ChallengeControllerViewModel_HiltModules.KeyModule.provide() through
 * Dagger's Factory interface.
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
public final class ChallengeControllerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChallengeControllerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // There is no state, so one instance is shared, and the JVM creates it lazily the first time
    // InstanceHolder is used.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null return would throw NullPointerException here, but the module method returns a
    // constant.
    return Preconditions.checkNotNullFromProvides(ChallengeControllerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChallengeControllerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChallengeControllerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
