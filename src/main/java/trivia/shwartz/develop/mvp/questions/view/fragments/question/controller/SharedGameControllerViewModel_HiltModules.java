/*
 * Registers SharedGameControllerViewModel with Dagger through two modules: BindsModule puts the
 * ViewModel into a map of ViewModel bindings keyed by its fully qualified class name, and
 * KeyModule adds that same name to a set of strings. The two string literals must stay identical
 * to each other and to the class's real name.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SharedGameControllerViewModel_HiltModules {
  // Private constructor; the class only groups the two nested modules.
  private SharedGameControllerViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.SharedGameControllerViewModel")
    public abstract ViewModel binds(SharedGameControllerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.SharedGameControllerViewModel";
    }
  }
}
