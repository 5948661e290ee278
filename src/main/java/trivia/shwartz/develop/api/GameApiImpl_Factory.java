/*
 * Builds a GameApiImpl for Dagger from two providers. get pulls an ExecuteApiCall and then a
 * GameApi and passes them to newInstance, which calls the constructor. create only wraps the
 * providers.
 */
package trivia.shwartz.develop.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameApiImpl_Factory implements Factory<GameApiImpl> {
  private final Provider<ExecuteApiCall> executeApiCallProvider;

  private final Provider<GameApi> serviceProvider;

  public GameApiImpl_Factory(Provider<ExecuteApiCall> executeApiCallProvider,
      Provider<GameApi> serviceProvider) {
    this.executeApiCallProvider = executeApiCallProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GameApiImpl get() {
    return newInstance(executeApiCallProvider.get(), serviceProvider.get());
  }

  public static GameApiImpl_Factory create(Provider<ExecuteApiCall> executeApiCallProvider,
      Provider<GameApi> serviceProvider) {
    return new GameApiImpl_Factory(executeApiCallProvider, serviceProvider);
  }

  /**
   * Usable without providers when the caller already holds both dependencies; each call returns a
   * new object.
   */
  public static GameApiImpl newInstance(ExecuteApiCall executeApiCall, GameApi service) {
    return new GameApiImpl(executeApiCall, service);
  }
}
