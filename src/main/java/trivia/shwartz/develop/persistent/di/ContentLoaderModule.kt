/*
 * Tells Hilt how to build the ContentLoader from the database, game repository and last-update
 * store in the graph, and hands it Dispatchers.IO as the dispatcher for its work.
 */
package trivia.shwartz.develop.persistent.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import trivia.shwartz.develop.api.GameRepository
import trivia.shwartz.develop.persistent.LastContentUpdate
import trivia.shwartz.develop.persistent.room.ContentLoader
import trivia.shwartz.develop.persistent.room.MainDatabase

@Module
@InstallIn(SingletonComponent::class)
class ContentLoaderModule {

    @Provides
    @Singleton
    fun provideContentLoader(
        mainDatabase: MainDatabase,
        gameRepository: GameRepository,
        lastContentUpdate: LastContentUpdate
    ) = ContentLoader(
        Dispatchers.IO,
        mainDatabase,
        gameRepository,
        lastContentUpdate
    )
}
