/*
 * Builds the network stack once per application as Hilt singletons. The OkHttp client with its
 * logging goes to Retrofit. Retrofit, with a Moshi converter, generates the GameApi. The
 * GameRepository gets the IO dispatcher, GameApiImpl and the shared FirebaseAuth instance.
 */
package trivia.shwartz.develop.api.di

import com.google.firebase.auth.FirebaseAuth
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import trivia.shwartz.develop.api.GameApi
import trivia.shwartz.develop.api.GameApiImpl
import trivia.shwartz.develop.api.GameRepository

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // The property is read only when Retrofit is first provided. Retrofit rejects a base URL
        // whose path does not end in a slash, so an override must keep the trailing slash.
        return Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY, BASE_URL))
            .client(okHttpClient)
            .addConverterFactory(
                MoshiConverterFactory.create(
                    Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                ).asLenient()
            )
            .build()
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        // BASIC level writes only the request line and the response status of every call, never
        // the headers (the auth token) or the bodies.
        logging.level = HttpLoggingInterceptor.Level.BASIC
        return OkHttpClient.Builder()
            .addInterceptor(logging).build()
    }

    @Provides
    @Singleton
    fun provideGameApi(retrofit: Retrofit): GameApi {
        return retrofit.create(GameApi::class.java)
    }

    @Provides
    @Singleton
    fun provideGameRepository(gameApiImpl: GameApiImpl): GameRepository {
        // Takes GameApiImpl as its own binding, not the GameApi provided above.
        return GameRepository(Dispatchers.IO, gameApiImpl, FirebaseAuth.getInstance())
    }

    companion object {
        /** The game server; the system property trivia.baseUrl points runs and tests elsewhere. */
        const val BASE_URL = "https://functions.trivia-api.example/"
        const val BASE_URL_PROPERTY = "trivia.baseUrl"
    }
}
