/*
 * Builds a GameController by calling its constructor directly with a MainDatabase, a
 * GameRepository and a FirebaseAuth. Unlike the module-based factories, there is no null check
 * here, because a constructor cannot return null. get() fetches all three dependencies from their
 * providers on each call and passes them to newInstance.
 */
package trivia.shwartz.develop.domain;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

import trivia.shwartz.develop.api.GameRepository;
import trivia.shwartz.develop.persistent.room.MainDatabase;

public final class GameController_Factory implements Factory<GameController> {
  private final Provider<MainDatabase> mainDatabaseProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public GameController_Factory(Provider<MainDatabase> mainDatabaseProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.mainDatabaseProvider = mainDatabaseProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public GameController get() {
    // The dependencies are fetched in constructor parameter order, and each get() yields a new
    // GameController.
    return newInstance(mainDatabaseProvider.get(), gameRepositoryProvider.get(), firebaseAuthProvider.get());
  }

  public static GameController_Factory create(Provider<MainDatabase> mainDatabaseProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new GameController_Factory(mainDatabaseProvider, gameRepositoryProvider, firebaseAuthProvider);
  }

  public static GameController newInstance(MainDatabase mainDatabase,
      GameRepository gameRepository, FirebaseAuth firebaseAuth) {
    // newInstance is static, so a caller that already holds the three dependencies can construct a
    // controller without any providers.
    return new GameController(mainDatabase, gameRepository, firebaseAuth);
  }
}
