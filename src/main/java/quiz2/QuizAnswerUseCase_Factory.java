/*
 * Dagger factory for QuizAnswerUseCase. It holds providers for a SchedulersFacade and a
 * QuizResultRepository and passes their values, in that order, to the use case's constructor.
 */
package quiz2;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.QuizResultRepository;
import schedulers.SchedulersFacade;

public final class QuizAnswerUseCase_Factory implements Factory<QuizAnswerUseCase> {
  private final Provider<SchedulersFacade> schedulerFacadeProvider;
  private final Provider<QuizResultRepository> quizRepositoryProvider;

  public QuizAnswerUseCase_Factory(Provider<SchedulersFacade> schedulerFacadeProvider, Provider<QuizResultRepository> quizRepositoryProvider) {
    this.schedulerFacadeProvider = schedulerFacadeProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  /**
   * Every call reads both providers again and builds a new QuizAnswerUseCase.
   */
  @Override
  public QuizAnswerUseCase get() {
    return new QuizAnswerUseCase(schedulerFacadeProvider.get(), quizRepositoryProvider.get());
  }

  /**
   * Wraps the providers. Nothing is constructed until get is called.
   */
  public static QuizAnswerUseCase_Factory create(Provider<SchedulersFacade> schedulerFacadeProvider, Provider<QuizResultRepository> quizRepositoryProvider) {
    return new QuizAnswerUseCase_Factory(schedulerFacadeProvider, quizRepositoryProvider);
  }

  /**
   * Builds the use case directly from ready values, with no providers involved.
   */
  public static QuizAnswerUseCase newInstance(SchedulersFacade schedulerFacade, QuizResultRepository quizRepository) {
    return new QuizAnswerUseCase(schedulerFacade, quizRepository);
  }
}
