/*
 * Dagger factory for QuizStartUseCase. It pulls a SchedulersFacade and a QuizResultRepository from
 * its providers and hands them to the constructor in that order.
 */
package quiz2;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.QuizResultRepository;
import schedulers.SchedulersFacade;

public final class QuizStartUseCase_Factory implements Factory<QuizStartUseCase> {
  private final Provider<SchedulersFacade> schedulerFacadeProvider;
  private final Provider<QuizResultRepository> quizRepositoryProvider;

  public QuizStartUseCase_Factory(Provider<SchedulersFacade> schedulerFacadeProvider, Provider<QuizResultRepository> quizRepositoryProvider) {
    this.schedulerFacadeProvider = schedulerFacadeProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  /**
   * Queries both providers on every call and builds a new QuizStartUseCase each time.
   */
  @Override
  public QuizStartUseCase get() {
    return new QuizStartUseCase(schedulerFacadeProvider.get(), quizRepositoryProvider.get());
  }

  /**
   * Only stores the providers for later get calls.
   */
  public static QuizStartUseCase_Factory create(Provider<SchedulersFacade> schedulerFacadeProvider, Provider<QuizResultRepository> quizRepositoryProvider) {
    return new QuizStartUseCase_Factory(schedulerFacadeProvider, quizRepositoryProvider);
  }

  /**
   * Builds the use case from ready values instead of from providers.
   */
  public static QuizStartUseCase newInstance(SchedulersFacade schedulerFacade, QuizResultRepository quizRepository) {
    return new QuizStartUseCase(schedulerFacade, quizRepository);
  }
}
