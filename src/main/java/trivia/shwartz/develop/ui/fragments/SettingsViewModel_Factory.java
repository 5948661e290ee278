/*
 * Creates SettingsViewModel instances for Dagger from a FirebaseAccountConnector provider. get()
 * pulls a connector from the provider on every call and passes it to newInstance, which invokes
 * the constructor. create wraps a provider in a new factory, and newInstance lets a caller that
 * already holds a connector build the view model directly.
 */
package trivia.shwartz.develop.ui.fragments;

import dagger.internal.Factory;

import javax.inject.Provider;

import trivia.shwartz.develop.ui.activities.screen.activity.choose_game_mode.FirebaseAccountConnector;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<FirebaseAccountConnector> firebaseAccountConnectorProvider;

  public SettingsViewModel_Factory(
      Provider<FirebaseAccountConnector> firebaseAccountConnectorProvider) {
    this.firebaseAccountConnectorProvider = firebaseAccountConnectorProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance(firebaseAccountConnectorProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<FirebaseAccountConnector> firebaseAccountConnectorProvider) {
    return new SettingsViewModel_Factory(firebaseAccountConnectorProvider);
  }

  public static SettingsViewModel newInstance(FirebaseAccountConnector firebaseAccountConnector) {
    return new SettingsViewModel(firebaseAccountConnector);
  }
}
