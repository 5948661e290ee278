/*
 * Builds a FirebaseAccountConnector for Dagger from a provider of GoogleGameManager. The factory
 * keeps the provider and asks it for a manager on every get() call, then passes that manager to
 * newInstance. Nothing is cached, so each call returns a new connector.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.choose_game_mode;

import dagger.internal.Factory;

import javax.inject.Provider;

import trivia.shwartz.develop.controllers.GoogleGameManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FirebaseAccountConnector_Factory implements Factory<FirebaseAccountConnector> {
  private final Provider<GoogleGameManager> managerProvider;

  public FirebaseAccountConnector_Factory(Provider<GoogleGameManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public FirebaseAccountConnector get() {
    // The manager is fetched on each call. Whether two connectors share one manager depends on how
    // that provider is scoped.
    return newInstance(managerProvider.get());
  }

  public static FirebaseAccountConnector_Factory create(
      Provider<GoogleGameManager> managerProvider) {
    return new FirebaseAccountConnector_Factory(managerProvider);
  }

  // Lets a caller that already holds a GoogleGameManager build the connector without a provider.
  public static FirebaseAccountConnector newInstance(GoogleGameManager manager) {
    return new FirebaseAccountConnector(manager);
  }
}
