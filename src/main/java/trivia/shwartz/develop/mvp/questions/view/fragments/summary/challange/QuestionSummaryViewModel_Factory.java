/*
 * Builds QuestionSummaryViewModel objects for Dagger: the factory keeps a SavedStateHandle
 * provider and a GameController provider, and get() reads one value from each and hands both to
 * the constructor through newInstance.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.challange;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import trivia.shwartz.develop.domain.GameController;

public final class QuestionSummaryViewModel_Factory implements Factory<QuestionSummaryViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GameController> gameControllerProvider;

  public QuestionSummaryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GameController> gameControllerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.gameControllerProvider = gameControllerProvider;
  }

  @Override
  public QuestionSummaryViewModel get() {
    // Each call queries both providers and constructs a new view model; nothing here caches the
    // result.
    return newInstance(savedStateHandleProvider.get(), gameControllerProvider.get());
  }

  public static QuestionSummaryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GameController> gameControllerProvider) {
    return new QuestionSummaryViewModel_Factory(savedStateHandleProvider, gameControllerProvider);
  }

  /**
   * Lets callers that already hold both values build the view model without going through
   * providers.
   */
  public static QuestionSummaryViewModel newInstance(SavedStateHandle savedStateHandle,
      GameController gameController) {
    return new QuestionSummaryViewModel(savedStateHandle, gameController);
  }
}
