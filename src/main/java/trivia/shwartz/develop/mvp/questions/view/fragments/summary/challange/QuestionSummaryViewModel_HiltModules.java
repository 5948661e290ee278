/*
 * Registers QuestionSummaryViewModel for Hilt's view model lookup: KeyModule adds the class's full
 * name to a set of strings, and BindsModule puts the view model into a map under that same string.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.challange;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QuestionSummaryViewModel_HiltModules {
  private QuestionSummaryViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "trivia.shwartz.develop.mvp.questions.view.fragments.summary.challange.QuestionSummaryViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string returned by KeyModule.provide, or the two entries no
     * longer line up.
     */
    @Binds
    @IntoMap
    @StringKey("trivia.shwartz.develop.mvp.questions.view.fragments.summary.challange.QuestionSummaryViewModel")
    public abstract ViewModel binds(QuestionSummaryViewModel vm);
  }
}
