package trivia.shwartz.develop.api;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GameRepository_Factory implements Factory<GameRepository> {
  private final Provider<CoroutineDispatcher> contextProvider;

  private final Provider<GameApiImpl> serviceProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public GameRepository_Factory(Provider<CoroutineDispatcher> contextProvider,
      Provider<GameApiImpl> serviceProvider, Provider<FirebaseAuth> firebaseAuthProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public GameRepository get() {
    // Providers are resolved in constructor-argument order: dispatcher, then API implementation,
    // then FirebaseAuth. Nothing is cached here, so each call builds a new GameRepository.
    return newInstance(contextProvider.get(), serviceProvider.get(), firebaseAuthProvider.get());
  }

  public static GameRepository_Factory create(Provider<CoroutineDispatcher> contextProvider,
      Provider<GameApiImpl> serviceProvider, Provider<FirebaseAuth> firebaseAuthProvider) {
    return new GameRepository_Factory(contextProvider, serviceProvider, firebaseAuthProvider);
  }

  /**
   * Argument order must match the GameRepository constructor. The parameter named context carries
   * the coroutine dispatcher.
   */
  public static GameRepository newInstance(CoroutineDispatcher context, GameApiImpl service,
      FirebaseAuth firebaseAuth) {
    return new GameRepository(context, service, firebaseAuth);
  }
}
