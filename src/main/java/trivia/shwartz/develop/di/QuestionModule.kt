/*
 * Hilt binding that constructs GoogleGameManager with the application context.
 */
package trivia.shwartz.develop.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import trivia.shwartz.develop.controllers.GoogleGameManager

@Module
@InstallIn(SingletonComponent::class)
class QuestionModule {

    /**
     * Unscoped: every injection creates a separate GoogleGameManager, so nothing it holds is
     * shared between them.
     */
    @Provides
    fun provideGoogleGameManager(@ApplicationContext context : Context) : GoogleGameManager{
        return GoogleGameManager(context)
    }

}
