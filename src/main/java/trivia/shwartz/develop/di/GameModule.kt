/*
 * Hilt binding that builds GameController from the singleton MainDatabase and an injected
 * GameRepository, passing FirebaseAuth.getInstance() directly instead of injecting it.
 */
package trivia.shwartz.develop.di

import com.google.firebase.auth.FirebaseAuth
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import trivia.shwartz.develop.api.GameRepository
import trivia.shwartz.develop.domain.GameController
import trivia.shwartz.develop.persistent.room.MainDatabase

@Module
@InstallIn(SingletonComponent::class)
class GameModule {

    /**
     * Unscoped, so each injection point gets its own GameController, though all of them share the
     * singleton database.
     */
    @Provides
    fun provideGameController(
        mainDatabase: MainDatabase,
        gameRepository: GameRepository
    ) : GameController{
        return GameController(mainDatabase, gameRepository, firebaseAuth = FirebaseAuth.getInstance())
    }

}
