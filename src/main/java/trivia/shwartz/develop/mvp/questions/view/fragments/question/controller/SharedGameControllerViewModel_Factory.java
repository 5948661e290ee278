/*
 * Creates SharedGameControllerViewModel instances for Dagger from four Providers stored at
 * construction. Each get call asks every Provider for one value and passes them to newInstance,
 * which calls the ViewModel constructor with SavedStateHandle, Application, QuestionAnalytics and
 * RandomPositiveFeedback in that order. create is a static alternative to the constructor, and
 * newInstance lets a caller build the ViewModel from ready values without any Provider.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import trivia.shwartz.develop.controllers.QuestionAnalytics;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SharedGameControllerViewModel_Factory implements Factory<SharedGameControllerViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<QuestionAnalytics> analyticsProvider;

  private final Provider<RandomPositiveFeedback> randomPositiveFeedbackProvider;

  public SharedGameControllerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider, Provider<QuestionAnalytics> analyticsProvider,
      Provider<RandomPositiveFeedback> randomPositiveFeedbackProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
    this.analyticsProvider = analyticsProvider;
    this.randomPositiveFeedbackProvider = randomPositiveFeedbackProvider;
  }

  @Override
  public SharedGameControllerViewModel get() {
    // No caching: every call builds a new ViewModel, and whether its dependencies are new or
    // shared depends on each Provider.
    return newInstance(savedStateHandleProvider.get(), applicationProvider.get(), analyticsProvider.get(), randomPositiveFeedbackProvider.get());
  }

  public static SharedGameControllerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider, Provider<QuestionAnalytics> analyticsProvider,
      Provider<RandomPositiveFeedback> randomPositiveFeedbackProvider) {
    return new SharedGameControllerViewModel_Factory(savedStateHandleProvider, applicationProvider, analyticsProvider, randomPositiveFeedbackProvider);
  }

  public static SharedGameControllerViewModel newInstance(SavedStateHandle savedStateHandle,
      Application application, QuestionAnalytics analytics,
      RandomPositiveFeedback randomPositiveFeedback) {
    // Argument order must follow the ViewModel constructor's parameter order.
    return new SharedGameControllerViewModel(savedStateHandle, application, analytics, randomPositiveFeedback);
  }
}
