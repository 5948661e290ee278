/*
 * Supplies the app-wide Room database and the shared-preferences record tied to it, both as Hilt
 * singletons. provideDatabase receives the same LastContentUpdate instance that
 * provideLastContentUpdate creates, so the database callback clears the very object every other
 * injection point sees.
 */
package trivia.shwartz.develop.di

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import trivia.shwartz.develop.persistent.LastContentUpdate
import trivia.shwartz.develop.persistent.room.MainDatabase

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    /**
     * Backed by a private SharedPreferences file whose name is the LAST_CONTENT_UPDATE constant.
     */
    @Provides
    @Singleton
    fun provideLastContentUpdate(@ApplicationContext context: Context) =
        LastContentUpdate(context.getSharedPreferences(LastContentUpdate.LAST_CONTENT_UPDATE, Context.MODE_PRIVATE))

    @Provides
    @Singleton
    fun provideDatabase(
        @ApplicationContext context: Context,
        lastContentUpdate: LastContentUpdate
    ): MainDatabase {
        // With the destructive fallback, a schema version change that has no migration path makes
        // Room drop and recreate the tables instead of failing, and then it calls
        // onDestructiveMigration below.
        return Room
            .databaseBuilder(
                context,
                MainDatabase::class.java,
                DATABASE_NAME
            )
            .fallbackToDestructiveMigration()
            .addCallback(object : RoomDatabase.Callback() {
                override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                    // Clearing here keeps the stored update record in step with the data: when
                    // Room wipes the tables, the record is cleared too.
                    lastContentUpdate.clear()
                }
            })
            .build()
    }

    companion object {
        /**
         * Room uses this as the database file name.
         */
        private const val DATABASE_NAME = "QUESTIONS"
    }
}
