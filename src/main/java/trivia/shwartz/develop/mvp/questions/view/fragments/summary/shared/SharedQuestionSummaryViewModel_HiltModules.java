/*
 * Registers SharedQuestionSummaryViewModel with Hilt in two halves. BindsModule puts the view
 * model into a map of ViewModel bindings keyed by its fully qualified class name. KeyModule adds
 * that same name to a set of strings.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.shared;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SharedQuestionSummaryViewModel_HiltModules {
  private SharedQuestionSummaryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string returned by KeyModule.provide character for character, or
     * the two entries will not line up.
     */
    @Binds
    @IntoMap
    @StringKey("trivia.shwartz.develop.mvp.questions.view.fragments.summary.shared.SharedQuestionSummaryViewModel")
    public abstract ViewModel binds(SharedQuestionSummaryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "trivia.shwartz.develop.mvp.questions.view.fragments.summary.shared.SharedQuestionSummaryViewModel";
    }
  }
}
