/*
 * Dagger factory for QuizSaveUseCase. The scheduler facade and the QuizResultRepository come from
 * two providers and reach the constructor as its first and second arguments.
 */
package quiz2;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.QuizResultRepository;
import schedulers.SchedulersFacade;

public final class QuizSaveUseCase_Factory implements Factory<QuizSaveUseCase> {
  private final Provider<SchedulersFacade> schedulerFacadeProvider;
  private final Provider<QuizResultRepository> quizRepositoryProvider;

  public QuizSaveUseCase_Factory(Provider<SchedulersFacade> schedulerFacadeProvider, Provider<QuizResultRepository> quizRepositoryProvider) {
    this.schedulerFacadeProvider = schedulerFacadeProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  /**
   * Each call asks both providers again and returns a new QuizSaveUseCase.
   */
  @Override
  public QuizSaveUseCase get() {
    return new QuizSaveUseCase(schedulerFacadeProvider.get(), quizRepositoryProvider.get());
  }

  /**
   * Keeps the two providers and builds nothing yet.
   */
  public static QuizSaveUseCase_Factory create(Provider<SchedulersFacade> schedulerFacadeProvider, Provider<QuizResultRepository> quizRepositoryProvider) {
    return new QuizSaveUseCase_Factory(schedulerFacadeProvider, quizRepositoryProvider);
  }

  /**
   * Builds the use case directly from given values, with no providers involved.
   */
  public static QuizSaveUseCase newInstance(SchedulersFacade schedulerFacade, QuizResultRepository quizRepository) {
    return new QuizSaveUseCase(schedulerFacade, quizRepository);
  }
}
