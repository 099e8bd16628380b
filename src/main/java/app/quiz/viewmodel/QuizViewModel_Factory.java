/*
 * Supplies QuizViewModel instances for Dagger from nine providers: an Android Context, seven quiz
 * use cases from quiz2 and CheckIfComponentDataIsLoadedUseCase. get() asks each provider for a
 * value on every call and passes the nine values to the view model's constructor in a fixed order.
 * create() wraps the providers in a factory, and newInstance builds a view model straight from
 * ready objects. Each provider is tied to a constructor parameter by position and type, so match
 * fields to parameters by type; for instance loadQuizzesUseCaseProvider carries a
 * QuizAnswerUseCase.
 */
package app.quiz.viewmodel;

import android.content.Context;
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import quiz2.QuizAnswerUseCase;
import quiz2.QuizAnswersUseCase;
import quiz2.QuizFinishUseCase;
import quiz2.QuizResultGetUseCase;
import quiz2.QuizResultUseCase;
import quiz2.QuizSaveUseCase;
import quiz2.QuizStartUseCase;

public final class QuizViewModel_Factory implements Factory<QuizViewModel> {
  /**
   * The Context is passed first; which kind of Context arrives depends on the binding that
   * provides it.
   */
  private final Provider<Context> contextProvider;
  /**
   * The seven quiz providers in constructor order hold QuizAnswerUseCase, QuizAnswersUseCase,
   * QuizResultGetUseCase, QuizResultUseCase, QuizSaveUseCase, QuizStartUseCase and
   * QuizFinishUseCase.
   */
  private final Provider<QuizAnswerUseCase> loadQuizzesUseCaseProvider;
  private final Provider<QuizAnswersUseCase> observeQuizzesUseCaseProvider;
  private final Provider<QuizResultGetUseCase> submitQuizUseCaseProvider;
  private final Provider<QuizResultUseCase> getQuizResultUseCaseProvider;
  private final Provider<QuizSaveUseCase> resetQuizProgressUseCaseProvider;
  private final Provider<QuizStartUseCase> deleteLocalQuizUseCaseProvider;
  private final Provider<QuizFinishUseCase> deleteQuizzesFromComponentUseCaseProvider;
  /**
   * The last constructor argument, a use case from the component domain rather than quiz2.
   */
  private final Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider;

  /**
   * Only stores the providers; none is asked for a value until get() runs.
   */
  public QuizViewModel_Factory(Provider<Context> contextProvider, Provider<QuizAnswerUseCase> loadQuizzesUseCaseProvider, Provider<QuizAnswersUseCase> observeQuizzesUseCaseProvider, Provider<QuizResultGetUseCase> submitQuizUseCaseProvider, Provider<QuizResultUseCase> getQuizResultUseCaseProvider, Provider<QuizSaveUseCase> resetQuizProgressUseCaseProvider, Provider<QuizStartUseCase> deleteLocalQuizUseCaseProvider, Provider<QuizFinishUseCase> deleteQuizzesFromComponentUseCaseProvider, Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.loadQuizzesUseCaseProvider = loadQuizzesUseCaseProvider;
    this.observeQuizzesUseCaseProvider = observeQuizzesUseCaseProvider;
    this.submitQuizUseCaseProvider = submitQuizUseCaseProvider;
    this.getQuizResultUseCaseProvider = getQuizResultUseCaseProvider;
    this.resetQuizProgressUseCaseProvider = resetQuizProgressUseCaseProvider;
    this.deleteLocalQuizUseCaseProvider = deleteLocalQuizUseCaseProvider;
    this.deleteQuizzesFromComponentUseCaseProvider = deleteQuizzesFromComponentUseCaseProvider;
    this.checkIfComponentDataIsLoadedUseCaseProvider = checkIfComponentDataIsLoadedUseCaseProvider;
  }

  @Override
  public QuizViewModel get() {
    // Each call builds a new view model. The argument order mirrors the fields and the
    // constructor, and every parameter has a distinct type, so swapping two arguments fails to
    // compile.
    return new QuizViewModel(contextProvider.get(), loadQuizzesUseCaseProvider.get(), observeQuizzesUseCaseProvider.get(), submitQuizUseCaseProvider.get(), getQuizResultUseCaseProvider.get(), resetQuizProgressUseCaseProvider.get(), deleteLocalQuizUseCaseProvider.get(), deleteQuizzesFromComponentUseCaseProvider.get(), checkIfComponentDataIsLoadedUseCaseProvider.get());
  }

  /**
   * Static entry that builds the factory from the providers, in the same order as the constructor.
   */
  public static QuizViewModel_Factory create(Provider<Context> contextProvider, Provider<QuizAnswerUseCase> loadQuizzesUseCaseProvider, Provider<QuizAnswersUseCase> observeQuizzesUseCaseProvider, Provider<QuizResultGetUseCase> submitQuizUseCaseProvider, Provider<QuizResultUseCase> getQuizResultUseCaseProvider, Provider<QuizSaveUseCase> resetQuizProgressUseCaseProvider, Provider<QuizStartUseCase> deleteLocalQuizUseCaseProvider, Provider<QuizFinishUseCase> deleteQuizzesFromComponentUseCaseProvider, Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider) {
    return new QuizViewModel_Factory(contextProvider, loadQuizzesUseCaseProvider, observeQuizzesUseCaseProvider, submitQuizUseCaseProvider, getQuizResultUseCaseProvider, resetQuizProgressUseCaseProvider, deleteLocalQuizUseCaseProvider, deleteQuizzesFromComponentUseCaseProvider, checkIfComponentDataIsLoadedUseCaseProvider);
  }

  /**
   * Builds the view model from ready dependencies, skipping providers, in the same order get()
   * uses.
   */
  public static QuizViewModel newInstance(Context context, QuizAnswerUseCase loadQuizzesUseCase, QuizAnswersUseCase observeQuizzesUseCase, QuizResultGetUseCase submitQuizUseCase, QuizResultUseCase getQuizResultUseCase, QuizSaveUseCase resetQuizProgressUseCase, QuizStartUseCase deleteLocalQuizUseCase, QuizFinishUseCase deleteQuizzesFromComponentUseCase, CheckIfComponentDataIsLoadedUseCase checkIfComponentDataIsLoadedUseCase) {
    return new QuizViewModel(context, loadQuizzesUseCase, observeQuizzesUseCase, submitQuizUseCase, getQuizResultUseCase, resetQuizProgressUseCase, deleteLocalQuizUseCase, deleteQuizzesFromComponentUseCase, checkIfComponentDataIsLoadedUseCase);
  }
}
