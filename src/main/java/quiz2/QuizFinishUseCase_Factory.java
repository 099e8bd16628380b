/*
 * Dagger factory for QuizFinishUseCase. It keeps providers for the scheduler facade and the
 * QuizResultRepository and passes their values, facade first, to the constructor.
 */
package quiz2;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.QuizResultRepository;
import schedulers.SchedulersFacade;

public final class QuizFinishUseCase_Factory implements Factory<QuizFinishUseCase> {
  private final Provider<SchedulersFacade> schedulerFacadeProvider;
  private final Provider<QuizResultRepository> quizRepositoryProvider;

  public QuizFinishUseCase_Factory(Provider<SchedulersFacade> schedulerFacadeProvider, Provider<QuizResultRepository> quizRepositoryProvider) {
    this.schedulerFacadeProvider = schedulerFacadeProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  /**
   * Each call asks both providers for a value and builds a new QuizFinishUseCase, so two calls
   * give two objects.
   */
  @Override
  public QuizFinishUseCase get() {
    return new QuizFinishUseCase(schedulerFacadeProvider.get(), quizRepositoryProvider.get());
  }

  /**
   * Wraps the providers in a factory and builds nothing yet.
   */
  public static QuizFinishUseCase_Factory create(Provider<SchedulersFacade> schedulerFacadeProvider, Provider<QuizResultRepository> quizRepositoryProvider) {
    return new QuizFinishUseCase_Factory(schedulerFacadeProvider, quizRepositoryProvider);
  }

  /**
   * Takes ready values rather than providers and builds one use case from them.
   */
  public static QuizFinishUseCase newInstance(SchedulersFacade schedulerFacade, QuizResultRepository quizRepository) {
    return new QuizFinishUseCase(schedulerFacade, quizRepository);
  }
}
