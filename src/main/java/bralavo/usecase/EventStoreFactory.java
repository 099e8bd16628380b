/*
 * Hands out a new CheckChannelSubscriptionUseCase on each get(). The SchedulersFacade and
 * QuizRepository providers given to the constructor or to create are kept in final fields and
 * asked again on every call.
 */
package bralavo.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;
import schedulers.SchedulersFacade;
import repository.QuizRepository;

public final class EventStoreFactory implements Factory<CheckChannelSubscriptionUseCase> {
  private final Provider<SchedulersFacade> repositoryProvider;

  private final Provider<QuizRepository> sessionProvider;

  public EventStoreFactory(Provider<SchedulersFacade> repositoryProvider,
      Provider<QuizRepository> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  public static EventStoreFactory create(Provider<SchedulersFacade> repositoryProvider,
      Provider<QuizRepository> sessionProvider) {
    return new EventStoreFactory(repositoryProvider, sessionProvider);
  }

  @Override
  public CheckChannelSubscriptionUseCase get() {
    // Arguments are evaluated left to right, so the SchedulersFacade provider is asked first; if
    // either provider throws, no use case is built.
    return new CheckChannelSubscriptionUseCase(repositoryProvider.get(), sessionProvider.get());
  }
}
