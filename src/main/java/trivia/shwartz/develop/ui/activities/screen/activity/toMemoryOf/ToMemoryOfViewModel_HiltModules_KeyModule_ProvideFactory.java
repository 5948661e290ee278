/*
 * Adapts KeyModule.provide() to Dagger's Factory interface. One shared factory is handed out by
 * create(), and each get() returns the ToMemoryOfViewModel key string.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.toMemoryOf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToMemoryOfViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ToMemoryOfViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check throws if the module ever returned null; the constant literal means it
    // passes.
    return Preconditions.checkNotNullFromProvides(ToMemoryOfViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ToMemoryOfViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ToMemoryOfViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
