/*
 * Dagger factory for QuizQuestionsUseCase. A SchedulersFacade and a QuizResultRepository are taken
 * from two providers and given to the use case's constructor in that order.
 */
package quiz2;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.QuizResultRepository;
import schedulers.SchedulersFacade;

public final class QuizQuestionsUseCase_Factory implements Factory<QuizQuestionsUseCase> {
  private final Provider<SchedulersFacade> schedulerFacadeProvider;
  private final Provider<QuizResultRepository> quizRepositoryProvider;

  public QuizQuestionsUseCase_Factory(Provider<SchedulersFacade> schedulerFacadeProvider, Provider<QuizResultRepository> quizRepositoryProvider) {
    this.schedulerFacadeProvider = schedulerFacadeProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  /**
   * Reads both providers anew on every call and returns a new QuizQuestionsUseCase, never a stored
   * instance.
   */
  @Override
  public QuizQuestionsUseCase get() {
    return new QuizQuestionsUseCase(schedulerFacadeProvider.get(), quizRepositoryProvider.get());
  }

  /**
   * Keeps the providers for later get calls. No use case is created here.
   */
  public static QuizQuestionsUseCase_Factory create(Provider<SchedulersFacade> schedulerFacadeProvider, Provider<QuizResultRepository> quizRepositoryProvider) {
    return new QuizQuestionsUseCase_Factory(schedulerFacadeProvider, quizRepositoryProvider);
  }

  /**
   * Builds the use case directly from the caller's values, without providers.
   */
  public static QuizQuestionsUseCase newInstance(SchedulersFacade schedulerFacade, QuizResultRepository quizRepository) {
    return new QuizQuestionsUseCase(schedulerFacade, quizRepository);
  }
}
