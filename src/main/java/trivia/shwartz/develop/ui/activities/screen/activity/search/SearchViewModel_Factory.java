/*
 * Builds SearchViewModel instances from two providers, one for QuestionAnalytics and one for
 * GameController. create() wraps the providers in a new factory. get() pulls one value from each
 * provider on every call and passes them to newInstance(), which calls the constructor, so every
 * get() yields a new view model.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import trivia.shwartz.develop.controllers.QuestionAnalytics;
import trivia.shwartz.develop.domain.GameController;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<QuestionAnalytics> analyticsProvider;

  private final Provider<GameController> gameControllerProvider;

  public SearchViewModel_Factory(Provider<QuestionAnalytics> analyticsProvider,
      Provider<GameController> gameControllerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.gameControllerProvider = gameControllerProvider;
  }

  @Override
  public SearchViewModel get() {
    // The argument order, analytics then gameController, must match the SearchViewModel
    // constructor; MainCategoriesViewModel_Factory uses the reverse order for its own constructor.
    return newInstance(analyticsProvider.get(), gameControllerProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<QuestionAnalytics> analyticsProvider,
      Provider<GameController> gameControllerProvider) {
    return new SearchViewModel_Factory(analyticsProvider, gameControllerProvider);
  }

  /**
   * Usable without providers, for example when a caller already holds both dependencies.
   */
  public static SearchViewModel newInstance(QuestionAnalytics analytics,
      GameController gameController) {
    return new SearchViewModel(analytics, gameController);
  }
}
