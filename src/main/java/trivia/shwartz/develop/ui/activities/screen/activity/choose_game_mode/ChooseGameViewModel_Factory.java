/*
 * Builds ChooseGameViewModel for Dagger from four providers: content loading, game control, the
 * Firebase account connector and question analytics. The constructor, or create(), stores the
 * providers. Each get() call then pulls one value from every provider and passes all four to
 * newInstance, which calls the view model constructor directly. Nothing is cached here, so whether
 * the four dependencies are shared between view models depends on how their own providers are
 * scoped.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.choose_game_mode;

import dagger.internal.Factory;

import javax.inject.Provider;

import trivia.shwartz.develop.controllers.QuestionAnalytics;
import trivia.shwartz.develop.domain.GameController;
import trivia.shwartz.develop.persistent.room.ContentLoader;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChooseGameViewModel_Factory implements Factory<ChooseGameViewModel> {
  // Providers are stored instead of values, so each dependency is resolved only when get() runs
  // and not when the factory is built.
  private final Provider<ContentLoader> contentLoaderProvider;

  private final Provider<GameController> gameControllerProvider;

  private final Provider<FirebaseAccountConnector> firebaseAccountConnectorProvider;

  private final Provider<QuestionAnalytics> questionAnalyticsProvider;

  public ChooseGameViewModel_Factory(Provider<ContentLoader> contentLoaderProvider,
      Provider<GameController> gameControllerProvider,
      Provider<FirebaseAccountConnector> firebaseAccountConnectorProvider,
      Provider<QuestionAnalytics> questionAnalyticsProvider) {
    this.contentLoaderProvider = contentLoaderProvider;
    this.gameControllerProvider = gameControllerProvider;
    this.firebaseAccountConnectorProvider = firebaseAccountConnectorProvider;
    this.questionAnalyticsProvider = questionAnalyticsProvider;
  }

  @Override
  public ChooseGameViewModel get() {
    // Each call asks the providers in argument order. If any provider throws, construction stops
    // before a view model exists.
    return newInstance(contentLoaderProvider.get(), gameControllerProvider.get(), firebaseAccountConnectorProvider.get(), questionAnalyticsProvider.get());
  }

  public static ChooseGameViewModel_Factory create(
      Provider<ContentLoader> contentLoaderProvider,
      Provider<GameController> gameControllerProvider,
      Provider<FirebaseAccountConnector> firebaseAccountConnectorProvider,
      Provider<QuestionAnalytics> questionAnalyticsProvider) {
    return new ChooseGameViewModel_Factory(contentLoaderProvider, gameControllerProvider, firebaseAccountConnectorProvider, questionAnalyticsProvider);
  }

  // Lets a caller that already holds all four dependencies build the view model without going
  // through providers.
  public static ChooseGameViewModel newInstance(ContentLoader contentLoader,
      GameController gameController, FirebaseAccountConnector firebaseAccountConnector,
      QuestionAnalytics questionAnalytics) {
    return new ChooseGameViewModel(contentLoader, gameController, firebaseAccountConnector, questionAnalytics);
  }
}
