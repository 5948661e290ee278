/*
 * Dagger factory that builds a BrowseSummaryViewModel around a SavedStateHandle. get asks the
 * provider for a handle on every call and returns a new view model each time. newInstance skips
 * the provider when a handle is already at hand, and create wraps the constructor as a static
 * entry.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.browes;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrowseSummaryViewModel_Factory implements Factory<BrowseSummaryViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public BrowseSummaryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BrowseSummaryViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static BrowseSummaryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BrowseSummaryViewModel_Factory(savedStateHandleProvider);
  }

  public static BrowseSummaryViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new BrowseSummaryViewModel(savedStateHandle);
  }
}
