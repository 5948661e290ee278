/*
 * Dagger factory for ChallengeControllerViewModel. It holds one provider for each constructor
 * dependency and resolves them only when a view model is requested. The static create and
 * newInstance methods let the graph build the factory or the view model without an instance.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import trivia.shwartz.develop.controllers.QuestionAnalytics;

/**
 * MVP : view model
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChallengeControllerViewModel_Factory implements Factory<ChallengeControllerViewModel> {
  // Supplies the saved state handle for the view model being created.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<QuestionAnalytics> analyticsProvider;

  // Resolved through whatever binding the graph has for it, such as
  // RandomPositiveFeedback_Factory.
  private final Provider<RandomPositiveFeedback> randomPositiveFeedbackProvider;

  public ChallengeControllerViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Application> applicationProvider,
      Provider<QuestionAnalytics> analyticsProvider,
      Provider<RandomPositiveFeedback> randomPositiveFeedbackProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
    this.analyticsProvider = analyticsProvider;
    this.randomPositiveFeedbackProvider = randomPositiveFeedbackProvider;
  }

  @Override
  public ChallengeControllerViewModel get() {
    // Each call reads all four providers in constructor order and returns a new view model. It
    // does not cache one.
    return newInstance(savedStateHandleProvider.get(), applicationProvider.get(), analyticsProvider.get(), randomPositiveFeedbackProvider.get());
  }

  public static ChallengeControllerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Application> applicationProvider,
      Provider<QuestionAnalytics> analyticsProvider,
      Provider<RandomPositiveFeedback> randomPositiveFeedbackProvider) {
    // Stores the providers only. None of them is called until get() runs.
    return new ChallengeControllerViewModel_Factory(savedStateHandleProvider, applicationProvider, analyticsProvider, randomPositiveFeedbackProvider);
  }

  public static ChallengeControllerViewModel newInstance(SavedStateHandle savedStateHandle,
      Application application, QuestionAnalytics analytics,
      RandomPositiveFeedback randomPositiveFeedback) {
    // Builds the view model directly from values that have already been resolved, without going
    // through providers.
    return new ChallengeControllerViewModel(savedStateHandle, application, analytics, randomPositiveFeedback);
  }
}
