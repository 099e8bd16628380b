/*
 * Dagger factory for QuizDeleteUseCase. It pulls a SchedulersFacade and a QuizResultRepository
 * from its providers and hands them to the constructor in that order.
 */
package quiz2;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.QuizResultRepository;
import schedulers.SchedulersFacade;

public final class QuizDeleteUseCase_Factory implements Factory<QuizDeleteUseCase> {
  private final Provider<SchedulersFacade> schedulerFacadeProvider;
  private final Provider<QuizResultRepository> quizRepositoryProvider;

  public QuizDeleteUseCase_Factory(Provider<SchedulersFacade> schedulerFacadeProvider, Provider<QuizResultRepository> quizRepositoryProvider) {
    this.schedulerFacadeProvider = schedulerFacadeProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  /**
   * Queries both providers on each call and constructs a new QuizDeleteUseCase each time.
   */
  @Override
  public QuizDeleteUseCase get() {
    return new QuizDeleteUseCase(schedulerFacadeProvider.get(), quizRepositoryProvider.get());
  }

  /**
   * Only keeps the two providers. The use case is built later, in get.
   */
  public static QuizDeleteUseCase_Factory create(Provider<SchedulersFacade> schedulerFacadeProvider, Provider<QuizResultRepository> quizRepositoryProvider) {
    return new QuizDeleteUseCase_Factory(schedulerFacadeProvider, quizRepositoryProvider);
  }

  /**
   * Builds the use case from the given values instead of from providers.
   */
  public static QuizDeleteUseCase newInstance(SchedulersFacade schedulerFacade, QuizResultRepository quizRepository) {
    return new QuizDeleteUseCase(schedulerFacade, quizRepository);
  }
}
