/*
 * Dagger factory for QuizResultUseCase. It holds providers for a SchedulersFacade and a
 * QuizResultRepository and passes their values, in that order, to the use case's constructor.
 */
package quiz2;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.QuizResultRepository;
import schedulers.SchedulersFacade;

public final class QuizResultUseCase_Factory implements Factory<QuizResultUseCase> {
  private final Provider<SchedulersFacade> schedulerFacadeProvider;
  private final Provider<QuizResultRepository> quizRepositoryProvider;

  public QuizResultUseCase_Factory(Provider<SchedulersFacade> schedulerFacadeProvider, Provider<QuizResultRepository> quizRepositoryProvider) {
    this.schedulerFacadeProvider = schedulerFacadeProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  /**
   * Every call reads both providers and constructs a new QuizResultUseCase, not a cached one.
   */
  @Override
  public QuizResultUseCase get() {
    return new QuizResultUseCase(schedulerFacadeProvider.get(), quizRepositoryProvider.get());
  }

  /**
   * Wraps the providers. Nothing is built until get runs.
   */
  public static QuizResultUseCase_Factory create(Provider<SchedulersFacade> schedulerFacadeProvider, Provider<QuizResultRepository> quizRepositoryProvider) {
    return new QuizResultUseCase_Factory(schedulerFacadeProvider, quizRepositoryProvider);
  }

  /**
   * The same construction as get, but from ready values rather than providers.
   */
  public static QuizResultUseCase newInstance(SchedulersFacade schedulerFacade, QuizResultRepository quizRepository) {
    return new QuizResultUseCase(schedulerFacade, quizRepository);
  }
}
