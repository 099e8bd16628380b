/*
 * Hands out CheckBralaVoPinUseCase objects for injection. The SchedulersFacade and QuizRepository
 * providers given to the constructor or to create stay in final fields and are read only inside
 * get().
 */
package bralavo.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;
import schedulers.SchedulersFacade;
import repository.QuizRepository;

/**
 * Creates a new CheckBralaVoPinUseCase on every get(). Nothing is cached, so each call asks both
 * providers again.
 */
public final class QueueStoreFactory implements Factory<CheckBralaVoPinUseCase> {
  private final Provider<SchedulersFacade> repositoryProvider;

  private final Provider<QuizRepository> sessionProvider;

  public QueueStoreFactory(Provider<SchedulersFacade> repositoryProvider,
      Provider<QuizRepository> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  public static QueueStoreFactory create(Provider<SchedulersFacade> repositoryProvider,
      Provider<QuizRepository> sessionProvider) {
    return new QueueStoreFactory(repositoryProvider, sessionProvider);
  }

  @Override
  public CheckBralaVoPinUseCase get() {
    // Java evaluates arguments left to right, so the SchedulersFacade provider is asked first; if
    // either provider throws, no use case is built.
    return new CheckBralaVoPinUseCase(repositoryProvider.get(), sessionProvider.get());
  }
}
