/*
 * Exposes KeyModule.provide as a Factory of String. Both get and the static provide return the
 * class-name key after a non-null check, and create hands back one shared instance.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.shared;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedQuestionSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SharedQuestionSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SharedQuestionSummaryViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class delays creating the single instance until create first touches it.
  private static final class InstanceHolder {
    private static final SharedQuestionSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharedQuestionSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
