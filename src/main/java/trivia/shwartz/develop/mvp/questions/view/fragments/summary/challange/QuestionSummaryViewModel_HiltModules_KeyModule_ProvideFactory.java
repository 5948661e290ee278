/*
 * Supplies KeyModule's class-name string to Dagger, checking that it is not null, through one
 * shared factory instance.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.challange;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuestionSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QuestionSummaryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on first access to INSTANCE, so create() builds the single
   * instance lazily and then keeps returning it.
   */
  private static final class InstanceHolder {
    private static final QuestionSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuestionSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
