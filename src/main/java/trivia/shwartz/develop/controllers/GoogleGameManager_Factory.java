/*
 * Builds a GoogleGameManager for Dagger from a Context provider; get asks the provider each time
 * and passes the Context to newInstance, so every call yields a new manager.
 */
package trivia.shwartz.develop.controllers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleGameManager_Factory implements Factory<GoogleGameManager> {
  private final Provider<Context> contextProvider;

  public GoogleGameManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleGameManager get() {
    return newInstance(contextProvider.get());
  }

  public static GoogleGameManager_Factory create(Provider<Context> contextProvider) {
    return new GoogleGameManager_Factory(contextProvider);
  }

  /**
   * Direct construction path for callers that already hold a Context.
   */
  public static GoogleGameManager newInstance(Context context) {
    return new GoogleGameManager(context);
  }
}
