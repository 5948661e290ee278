/*
 * Builds BrowseControllerViewModel by calling its constructor with four dependencies: a
 * SavedStateHandle, the Application, QuestionAnalytics and RandomPositiveFeedback. get() fetches
 * each one from its provider on every call and passes them to newInstance, so each call yields a
 * new view model. The SavedStateHandle arrives through a provider like the other three, so whoever
 * builds this factory decides which handle a given view model receives. create and the constructor
 * only store the four providers and do no work until get() is called.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import trivia.shwartz.develop.controllers.QuestionAnalytics;

public final class BrowseControllerViewModel_Factory implements Factory<BrowseControllerViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<QuestionAnalytics> analyticsProvider;

  private final Provider<RandomPositiveFeedback> randomPositiveFeedbackProvider;

  public BrowseControllerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider,
      Provider<QuestionAnalytics> analyticsProvider,
      Provider<RandomPositiveFeedback> randomPositiveFeedbackProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
    this.analyticsProvider = analyticsProvider;
    this.randomPositiveFeedbackProvider = randomPositiveFeedbackProvider;
  }

  @Override
  public BrowseControllerViewModel get() {
    // The providers are queried in constructor parameter order, and newInstance receives exactly
    // what they return.
    return newInstance(savedStateHandleProvider.get(), applicationProvider.get(), analyticsProvider.get(), randomPositiveFeedbackProvider.get());
  }

  public static BrowseControllerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider,
      Provider<QuestionAnalytics> analyticsProvider,
      Provider<RandomPositiveFeedback> randomPositiveFeedbackProvider) {
    return new BrowseControllerViewModel_Factory(savedStateHandleProvider, applicationProvider, analyticsProvider, randomPositiveFeedbackProvider);
  }

  public static BrowseControllerViewModel newInstance(SavedStateHandle savedStateHandle,
      Application application, QuestionAnalytics analytics,
      RandomPositiveFeedback randomPositiveFeedback) {
    // Calls the constructor directly with no null check, since a constructor cannot yield null.
    return new BrowseControllerViewModel(savedStateHandle, application, analytics, randomPositiveFeedback);
  }
}
