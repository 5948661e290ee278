/*
 * Fills the gameController field of a SearchActivity. A Dagger component builds this injector once
 * with a GameController provider. Each injectMembers call then asks that provider for a controller
 * and stores it through the static injectGameController.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import trivia.shwartz.develop.domain.GameController;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<GameController> gameControllerProvider;

  public SearchActivity_MembersInjector(Provider<GameController> gameControllerProvider) {
    this.gameControllerProvider = gameControllerProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<GameController> gameControllerProvider) {
    return new SearchActivity_MembersInjector(gameControllerProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // The provider is queried on every call, so whether injections share one GameController is
    // decided by the provider's binding, not by this class.
    injectGameController(instance, gameControllerProvider.get());
  }

  public static void injectGameController(SearchActivity instance,
      GameController gameController) {
    // This writes the field directly, so gameController must stay non-private and in this package.
    // There is no null check, and whatever the provider returned is stored.
    instance.gameController = gameController;
  }
}
