/*
 * Hands out CheckBralaVoReportUseCase objects for injection. The SchedulersFacade and
 * QuizRepository providers given to the constructor or to create stay in final fields and are read
 * only inside get().
 */
package bralavo.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;
import schedulers.SchedulersFacade;
import repository.QuizRepository;

/**
 * Creates a new CheckBralaVoReportUseCase on every get(). Nothing is cached, so each call asks
 * both providers again.
 */
public final class JournalStoreFactory implements Factory<CheckBralaVoReportUseCase> {
  private final Provider<SchedulersFacade> repositoryProvider;

  private final Provider<QuizRepository> sessionProvider;

  public JournalStoreFactory(Provider<SchedulersFacade> repositoryProvider,
      Provider<QuizRepository> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  public static JournalStoreFactory create(Provider<SchedulersFacade> repositoryProvider,
      Provider<QuizRepository> sessionProvider) {
    return new JournalStoreFactory(repositoryProvider, sessionProvider);
  }

  @Override
  public CheckBralaVoReportUseCase get() {
    // Java evaluates arguments left to right, so the SchedulersFacade provider is asked first; if
    // either provider throws, no use case is built.
    return new CheckBralaVoReportUseCase(repositoryProvider.get(), sessionProvider.get());
  }
}
