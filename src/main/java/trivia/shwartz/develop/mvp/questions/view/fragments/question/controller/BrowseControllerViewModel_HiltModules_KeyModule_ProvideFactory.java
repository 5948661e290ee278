/*
 * Supplies, through Dagger's Factory interface, the string returned by
 * BrowseControllerViewModel_HiltModules.KeyModule.provide(), so the graph can ask for it like any
 * other binding.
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
public final class BrowseControllerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BrowseControllerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so every caller gets the one instance held by InstanceHolder,
    // which the JVM builds the first time that class is used.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method raises a NullPointerException here instead of passing on.
    return Preconditions.checkNotNullFromProvides(BrowseControllerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BrowseControllerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BrowseControllerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
