/*
 * Dagger factory for PinBralaVoThreadUseCase. get() resolves the SchedulersFacade and
 * QuizRepository providers and constructs a new use case. That use case's constructor reads the
 * main and subscribe schedulers from the facade at that moment. newInstance does the same from
 * values already in hand.
 */
package bralavo;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.QuizRepository;
import schedulers.SchedulersFacade;

public final class PinBralaVoThreadUseCase_Factory implements Factory<PinBralaVoThreadUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;
  private final Provider<QuizRepository> _bralaVoRepositoryProvider;

  public PinBralaVoThreadUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<QuizRepository> _bralaVoRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this._bralaVoRepositoryProvider = _bralaVoRepositoryProvider;
  }

  /**
   * The facade comes first, matching the use case's constructor order of facade then repository.
   * Each call builds a separate use case.
   */
  @Override
  public PinBralaVoThreadUseCase get() {
    return new PinBralaVoThreadUseCase(facadeProvider.get(), _bralaVoRepositoryProvider.get());
  }

  public static PinBralaVoThreadUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<QuizRepository> _bralaVoRepositoryProvider) {
    return new PinBralaVoThreadUseCase_Factory(facadeProvider, _bralaVoRepositoryProvider);
  }

  public static PinBralaVoThreadUseCase newInstance(SchedulersFacade facade, QuizRepository _bralaVoRepository) {
    return new PinBralaVoThreadUseCase(facade, _bralaVoRepository);
  }
}
