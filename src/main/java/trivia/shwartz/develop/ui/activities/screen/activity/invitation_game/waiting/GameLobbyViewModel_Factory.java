/*
 * Builds a GameLobbyViewModel for Dagger from a provider of GameController. The factory keeps the
 * provider and asks it for a controller on every get() call, then hands it to newInstance. Nothing
 * is cached, so each call returns a new view model.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.invitation_game.waiting;

import dagger.internal.Factory;

import javax.inject.Provider;

import trivia.shwartz.develop.domain.GameController;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GameLobbyViewModel_Factory implements Factory<GameLobbyViewModel> {
  private final Provider<GameController> gameControllerProvider;

  public GameLobbyViewModel_Factory(Provider<GameController> gameControllerProvider) {
    this.gameControllerProvider = gameControllerProvider;
  }

  @Override
  public GameLobbyViewModel get() {
    // The controller is fetched per call. Whether lobby view models share one controller depends
    // on how that provider is scoped.
    return newInstance(gameControllerProvider.get());
  }

  public static GameLobbyViewModel_Factory create(
      Provider<GameController> gameControllerProvider) {
    return new GameLobbyViewModel_Factory(gameControllerProvider);
  }

  // Lets a caller that already holds a GameController build the view model without a provider.
  public static GameLobbyViewModel newInstance(GameController gameController) {
    return new GameLobbyViewModel(gameController);
  }
}
