/*
 * Supplies a GameController through GameModule.provideGameController, feeding it a MainDatabase
 * and a GameRepository fetched from their providers on each get(). The static
 * provideGameController does the actual call and rejects a null result. Which objects the
 * providers return, and whether they are shared, is decided by whoever builds this factory through
 * create or the constructor.
 */
package trivia.shwartz.develop.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import trivia.shwartz.develop.api.GameRepository;
import trivia.shwartz.develop.domain.GameController;
import trivia.shwartz.develop.persistent.room.MainDatabase;

public final class GameModule_ProvideGameControllerFactory implements Factory<GameController> {
  private final GameModule module;

  private final Provider<MainDatabase> mainDatabaseProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  public GameModule_ProvideGameControllerFactory(GameModule module,
      Provider<MainDatabase> mainDatabaseProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    this.module = module;
    this.mainDatabaseProvider = mainDatabaseProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
  }

  @Override
  public GameController get() {
    // Both providers are queried on every call, in the same order as the module method's
    // parameters.
    return provideGameController(module, mainDatabaseProvider.get(), gameRepositoryProvider.get());
  }

  public static GameModule_ProvideGameControllerFactory create(GameModule module,
      Provider<MainDatabase> mainDatabaseProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    return new GameModule_ProvideGameControllerFactory(module, mainDatabaseProvider, gameRepositoryProvider);
  }

  public static GameController provideGameController(GameModule instance,
      MainDatabase mainDatabase, GameRepository gameRepository) {
    // A null from the module ends here with an exception instead of reaching the code that asked
    // for the controller.
    return Preconditions.checkNotNullFromProvides(instance.provideGameController(mainDatabase, gameRepository));
  }
}
