/*
 * Creates PusherViewModel instances for Dagger from a survey repository and a schedulers facade.
 * Each get() call resolves the two stored providers and returns a separate view model object, so
 * this factory never shares an instance.
 */
package aj;

import app.di.PusherViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;

import repository.SurveyRepository;
import schedulers.SchedulersFacade;

public final class PusherViewModelFactory implements Factory<PusherViewModel> {
  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public PusherViewModelFactory(Provider<SurveyRepository> provider,
      Provider<SchedulersFacade> provider2) {
    this.surveyRepositoryProvider = provider;
    this.schedulersFacadeProvider = provider2;
  }

  public static PusherViewModelFactory create(Provider<SurveyRepository> provider,
      Provider<SchedulersFacade> provider2) {
    return new PusherViewModelFactory(provider, provider2);
  }

  @Override
  public PusherViewModel get() {
    // Arguments follow the PusherViewModel constructor order, repository before schedulers.
    return new PusherViewModel(surveyRepositoryProvider.get(), schedulersFacadeProvider.get());
  }
}
