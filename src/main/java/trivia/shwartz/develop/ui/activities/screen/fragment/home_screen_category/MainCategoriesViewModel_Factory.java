/*
 * Builds MainCategoriesViewModel from a GameController provider and a QuestionAnalytics provider.
 * create() makes a new factory around them. Each get() draws a fresh value from both providers and
 * hands them to newInstance(), which runs the constructor.
 */
package trivia.shwartz.develop.ui.activities.screen.fragment.home_screen_category;

import dagger.internal.Factory;

import javax.inject.Provider;

import trivia.shwartz.develop.controllers.QuestionAnalytics;
import trivia.shwartz.develop.domain.GameController;

public final class MainCategoriesViewModel_Factory implements Factory<MainCategoriesViewModel> {
  private final Provider<GameController> gameControllerProvider;

  private final Provider<QuestionAnalytics> analyticsProvider;

  public MainCategoriesViewModel_Factory(Provider<GameController> gameControllerProvider,
      Provider<QuestionAnalytics> analyticsProvider) {
    this.gameControllerProvider = gameControllerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MainCategoriesViewModel get() {
    // The order is gameController first, then analytics, matching this constructor;
    // SearchViewModel_Factory takes the same two types in the opposite order, so the two must not
    // be swapped when copying.
    return newInstance(gameControllerProvider.get(), analyticsProvider.get());
  }

  /**
   * Unlike the no-argument factories, this returns a new factory each time, since it must hold the
   * given providers.
   */
  public static MainCategoriesViewModel_Factory create(
      Provider<GameController> gameControllerProvider,
      Provider<QuestionAnalytics> analyticsProvider) {
    return new MainCategoriesViewModel_Factory(gameControllerProvider, analyticsProvider);
  }

  public static MainCategoriesViewModel newInstance(GameController gameController,
      QuestionAnalytics analytics) {
    return new MainCategoriesViewModel(gameController, analytics);
  }
}
