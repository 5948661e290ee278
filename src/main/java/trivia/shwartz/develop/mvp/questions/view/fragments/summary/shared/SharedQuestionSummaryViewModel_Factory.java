/*
 * Builds SharedQuestionSummaryViewModel instances for Dagger. The three providers given to the
 * constructor or to create are stored as they are. Each get call asks every provider for a value
 * and passes the three to newInstance, which calls the view model constructor. newInstance can
 * also be called directly when the three dependencies are already at hand.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.shared;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import trivia.shwartz.develop.controllers.GoogleGameManager;
import trivia.shwartz.develop.domain.GameController;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedQuestionSummaryViewModel_Factory implements Factory<SharedQuestionSummaryViewModel> {
  // Read only inside get, where it supplies the first constructor argument; the other two
  // providers follow the same pattern.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GameController> gameControllerProvider;

  private final Provider<GoogleGameManager> googleGameManagerProvider;

  public SharedQuestionSummaryViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GameController> gameControllerProvider,
      Provider<GoogleGameManager> googleGameManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.gameControllerProvider = gameControllerProvider;
    this.googleGameManagerProvider = googleGameManagerProvider;
  }

  @Override
  public SharedQuestionSummaryViewModel get() {
    // The providers are read on every call, not once, so each view model receives whatever each
    // provider returns at that moment, in constructor-parameter order.
    return newInstance(savedStateHandleProvider.get(), gameControllerProvider.get(), googleGameManagerProvider.get());
  }

  // Static alternative to the constructor; it stores the providers without reading any of them.
  public static SharedQuestionSummaryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GameController> gameControllerProvider,
      Provider<GoogleGameManager> googleGameManagerProvider) {
    return new SharedQuestionSummaryViewModel_Factory(savedStateHandleProvider, gameControllerProvider, googleGameManagerProvider);
  }

  public static SharedQuestionSummaryViewModel newInstance(SavedStateHandle savedStateHandle,
      GameController gameController, GoogleGameManager googleGameManager) {
    return new SharedQuestionSummaryViewModel(savedStateHandle, gameController, googleGameManager);
  }
}
