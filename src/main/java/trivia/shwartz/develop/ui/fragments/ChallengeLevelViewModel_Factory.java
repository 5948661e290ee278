/*
 * Builds ChallengeLevelViewModel instances for Dagger. get() pulls a GameController from the held
 * provider on every call and passes it to newInstance, which calls the constructor directly.
 * create wraps a provider in a new factory, and newInstance also lets a caller that already holds
 * a controller build the view model.
 */
package trivia.shwartz.develop.ui.fragments;

import dagger.internal.Factory;

import javax.inject.Provider;

import trivia.shwartz.develop.domain.GameController;

public final class ChallengeLevelViewModel_Factory implements Factory<ChallengeLevelViewModel> {
  private final Provider<GameController> gameControllerProvider;

  public ChallengeLevelViewModel_Factory(Provider<GameController> gameControllerProvider) {
    this.gameControllerProvider = gameControllerProvider;
  }

  @Override
  public ChallengeLevelViewModel get() {
    return newInstance(gameControllerProvider.get());
  }

  public static ChallengeLevelViewModel_Factory create(
      Provider<GameController> gameControllerProvider) {
    return new ChallengeLevelViewModel_Factory(gameControllerProvider);
  }

  public static ChallengeLevelViewModel newInstance(GameController gameController) {
    return new ChallengeLevelViewModel(gameController);
  }
}
