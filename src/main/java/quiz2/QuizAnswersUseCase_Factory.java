/*
 * Dagger factory for QuizAnswersUseCase. The scheduler facade and the QuizResultRepository come
 * from two providers and reach the constructor as its first and second arguments.
 */
package quiz2;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.QuizResultRepository;
import schedulers.SchedulersFacade;

public final class QuizAnswersUseCase_Factory implements Factory<QuizAnswersUseCase> {
  private final Provider<SchedulersFacade> schedulerFacadeProvider;
  private final Provider<QuizResultRepository> quizRepositoryProvider;

  public QuizAnswersUseCase_Factory(Provider<SchedulersFacade> schedulerFacadeProvider, Provider<QuizResultRepository> quizRepositoryProvider) {
    this.schedulerFacadeProvider = schedulerFacadeProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  /**
   * Each call takes fresh values from both providers and returns a new QuizAnswersUseCase, not a
   * cached one.
   */
  @Override
  public QuizAnswersUseCase get() {
    return new QuizAnswersUseCase(schedulerFacadeProvider.get(), quizRepositoryProvider.get());
  }

  /**
   * Stores the providers only, for later get calls.
   */
  public static QuizAnswersUseCase_Factory create(Provider<SchedulersFacade> schedulerFacadeProvider, Provider<QuizResultRepository> quizRepositoryProvider) {
    return new QuizAnswersUseCase_Factory(schedulerFacadeProvider, quizRepositoryProvider);
  }

  /**
   * The same construction as get, but from values already at hand.
   */
  public static QuizAnswersUseCase newInstance(SchedulersFacade schedulerFacade, QuizResultRepository quizRepository) {
    return new QuizAnswersUseCase(schedulerFacade, quizRepository);
  }
}
