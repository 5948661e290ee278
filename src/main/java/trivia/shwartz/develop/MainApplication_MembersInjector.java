/*
 * Fills MainApplication's injected field: create wraps a provider, and injectMembers fetches a
 * GameController and writes it in.
 */
package trivia.shwartz.develop;

import dagger.MembersInjector;

import javax.inject.Provider;

import trivia.shwartz.develop.domain.GameController;

public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  private final Provider<GameController> gameControllerProvider;

  public MainApplication_MembersInjector(Provider<GameController> gameControllerProvider) {
    this.gameControllerProvider = gameControllerProvider;
  }

  public static MembersInjector<MainApplication> create(
      Provider<GameController> gameControllerProvider) {
    return new MainApplication_MembersInjector(gameControllerProvider);
  }

  @Override
  public void injectMembers(MainApplication instance) {
    // get runs on every injection, so the field takes whatever the binding yields then.
    injectGameController(instance, gameControllerProvider.get());
  }

  /**
   * Assigns the field directly, so MainApplication.gameController must stay non-private.
   */
  public static void injectGameController(MainApplication instance,
      GameController gameController) {
    instance.gameController = gameController;
  }
}
