/*
 * Hands out CheckBralaVoMuteUseCase objects for injection. The SchedulersFacade and QuizRepository
 * providers given to the constructor or to create stay in final fields and are read only inside
 * get().
 */
package bralavo.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;
import schedulers.SchedulersFacade;
import repository.QuizRepository;

/**
 * Creates a new CheckBralaVoMuteUseCase on every get(). Nothing is cached, so each call asks both
 * providers again.
 */
public final class KeyStoreFactory implements Factory<CheckBralaVoMuteUseCase> {
  private final Provider<SchedulersFacade> repositoryProvider;

  private final Provider<QuizRepository> sessionProvider;

  public KeyStoreFactory(Provider<SchedulersFacade> repositoryProvider,
      Provider<QuizRepository> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  public static KeyStoreFactory create(Provider<SchedulersFacade> repositoryProvider,
      Provider<QuizRepository> sessionProvider) {
    return new KeyStoreFactory(repositoryProvider, sessionProvider);
  }

  @Override
  public CheckBralaVoMuteUseCase get() {
    // Java evaluates arguments left to right, so the SchedulersFacade provider is asked first; if
    // either provider throws, no use case is built.
    return new CheckBralaVoMuteUseCase(repositoryProvider.get(), sessionProvider.get());
  }
}
