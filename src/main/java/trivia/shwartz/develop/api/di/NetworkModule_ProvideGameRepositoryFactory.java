/*
 * Exposes NetworkModule.provideGameRepository as a Dagger factory: get pulls a GameApiImpl from
 * its provider and asks the module to build the GameRepository. This path passes only the
 * GameApiImpl, while GameRepository_Factory calls the repository constructor itself with a
 * dispatcher and FirebaseAuth as well.
 */
package trivia.shwartz.develop.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import trivia.shwartz.develop.api.GameApiImpl;
import trivia.shwartz.develop.api.GameRepository;

public final class NetworkModule_ProvideGameRepositoryFactory implements Factory<GameRepository> {
  private final NetworkModule module;

  private final Provider<GameApiImpl> gameApiImplProvider;

  public NetworkModule_ProvideGameRepositoryFactory(NetworkModule module,
      Provider<GameApiImpl> gameApiImplProvider) {
    this.module = module;
    this.gameApiImplProvider = gameApiImplProvider;
  }

  @Override
  public GameRepository get() {
    return provideGameRepository(module, gameApiImplProvider.get());
  }

  public static NetworkModule_ProvideGameRepositoryFactory create(NetworkModule module,
      Provider<GameApiImpl> gameApiImplProvider) {
    return new NetworkModule_ProvideGameRepositoryFactory(module, gameApiImplProvider);
  }

  public static GameRepository provideGameRepository(NetworkModule instance,
      GameApiImpl gameApiImpl) {
    // A null from the module method is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGameRepository(gameApiImpl));
  }
}
