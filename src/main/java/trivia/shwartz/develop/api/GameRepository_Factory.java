/*
 * Builds a GameRepository for Dagger from a coroutine dispatcher, a GameApiImpl and FirebaseAuth,
 * each taken from its own provider. get asks the three providers on every call, in field order,
 * and hands the values to newInstance, so nothing is cached here; any reuse has to come from the
 * providers themselves.
 */
package trivia.shwartz.develop.api;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GameRepository_Factory implements Factory<GameRepository> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<GameApiImpl> serviceProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public GameRepository_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GameApiImpl> serviceProvider, Provider<FirebaseAuth> firebaseAuthProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.serviceProvider = serviceProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public GameRepository get() {
    // A provider that throws stops construction before the repository constructor runs.
    return newInstance(dispatcherProvider.get(), serviceProvider.get(), firebaseAuthProvider.get());
  }

  public static GameRepository_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GameApiImpl> serviceProvider, Provider<FirebaseAuth> firebaseAuthProvider) {
    return new GameRepository_Factory(dispatcherProvider, serviceProvider, firebaseAuthProvider);
  }

  /**
   * Argument order must match the GameRepository constructor.
   */
  public static GameRepository newInstance(CoroutineDispatcher dispatcher, GameApiImpl service,
      FirebaseAuth firebaseAuth) {
    return new GameRepository(dispatcher, service, firebaseAuth);
  }
}
