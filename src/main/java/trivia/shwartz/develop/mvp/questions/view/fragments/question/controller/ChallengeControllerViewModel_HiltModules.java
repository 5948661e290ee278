/*
 * Hilt modules that register ChallengeControllerViewModel. BindsModule puts the view model into a
 * map of ViewModel bindings keyed by its fully qualified class name. KeyModule adds that same name
 * to a set of strings, so the two entries must always match.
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
public final class ChallengeControllerViewModel_HiltModules {
  private ChallengeControllerViewModel_HiltModules() {
  }

  @Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Binds the injected view model as a ViewModel under the string key. Changing either string
    // alone breaks the match with KeyModule.
    @Binds
    @IntoMap
    @StringKey("trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.ChallengeControllerViewModel")
    public abstract ViewModel binds(ChallengeControllerViewModel vm);
  }

  @Module
  @SuppressWarnings("KotlinInternal")
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.ChallengeControllerViewModel";
    }
  }
}
