/*
 * Exposes NetworkModule.provideGameApi as a Dagger factory: get takes a Retrofit from the
 * provider, lets the module instance build the GameApi, and checks the result.
 */
package trivia.shwartz.develop.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import trivia.shwartz.develop.api.GameApi;

public final class NetworkModule_ProvideGameApiFactory implements Factory<GameApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideGameApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GameApi get() {
    return provideGameApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideGameApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideGameApiFactory(module, retrofitProvider);
  }

  public static GameApi provideGameApi(NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a GameApi from here is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideGameApi(retrofit));
  }
}
