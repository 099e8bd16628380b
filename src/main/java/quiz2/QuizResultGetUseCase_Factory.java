/*
 * Dagger factory for QuizResultGetUseCase. Its two providers supply the scheduler facade and the
 * QuizResultRepository, which go to the constructor in that order.
 */
package quiz2;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.QuizResultRepository;
import schedulers.SchedulersFacade;

public final class QuizResultGetUseCase_Factory implements Factory<QuizResultGetUseCase> {
  private final Provider<SchedulersFacade> schedulerFacadeProvider;
  private final Provider<QuizResultRepository> quizRepositoryProvider;

  public QuizResultGetUseCase_Factory(Provider<SchedulersFacade> schedulerFacadeProvider, Provider<QuizResultRepository> quizRepositoryProvider) {
    this.schedulerFacadeProvider = schedulerFacadeProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  /**
   * Each call takes values from both providers again and builds a new QuizResultGetUseCase.
   */
  @Override
  public QuizResultGetUseCase get() {
    return new QuizResultGetUseCase(schedulerFacadeProvider.get(), quizRepositoryProvider.get());
  }

  /**
   * Only stores the two providers. Construction waits for get.
   */
  public static QuizResultGetUseCase_Factory create(Provider<SchedulersFacade> schedulerFacadeProvider, Provider<QuizResultRepository> quizRepositoryProvider) {
    return new QuizResultGetUseCase_Factory(schedulerFacadeProvider, quizRepositoryProvider);
  }

  /**
   * Builds the use case from values already held by the caller, skipping the providers.
   */
  public static QuizResultGetUseCase newInstance(SchedulersFacade schedulerFacade, QuizResultRepository quizRepository) {
    return new QuizResultGetUseCase(schedulerFacade, quizRepository);
  }
}
