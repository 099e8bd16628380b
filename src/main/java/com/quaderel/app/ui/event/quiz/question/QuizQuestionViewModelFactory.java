/*
 * Builds QuizQuestionViewModel instances from four stored providers: QuizQuestionsUseCase,
 * QuizDeleteUseCase, QuizResultGetUseCase and QuizStartUseCase. create only forwards to the
 * constructor. get pulls one object from each provider and passes them in that order.
 */
package com.quaderel.app.ui.event.quiz.question;

import dagger.internal.Factory;

import javax.inject.Provider;

import quiz2.QuizDeleteUseCase;
import quiz2.QuizQuestionsUseCase;
import quiz2.QuizResultGetUseCase;
import quiz2.QuizStartUseCase;

public final class QuizQuestionViewModelFactory implements Factory<QuizQuestionViewModel> {
  private final Provider<QuizQuestionsUseCase> quizProvider;

  /**
   * answerProvider holds QuizDeleteUseCase, and scoreProvider holds QuizResultGetUseCase, so go by
   * the type, not the name.
   */
  private final Provider<QuizDeleteUseCase> answerProvider;

  private final Provider<QuizResultGetUseCase> scoreProvider;

  private final Provider<QuizStartUseCase> useCaseProvider;

  /**
   * Stores the providers only; no use case is obtained until get is called.
   */
  public QuizQuestionViewModelFactory(Provider<QuizQuestionsUseCase> quizProvider,
      Provider<QuizDeleteUseCase> answerProvider,
      Provider<QuizResultGetUseCase> scoreProvider,
      Provider<QuizStartUseCase> useCaseProvider) {
    this.quizProvider = quizProvider;
    this.answerProvider = answerProvider;
    this.scoreProvider = scoreProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static QuizQuestionViewModelFactory create(Provider<QuizQuestionsUseCase> quizProvider,
      Provider<QuizDeleteUseCase> answerProvider,
      Provider<QuizResultGetUseCase> scoreProvider,
      Provider<QuizStartUseCase> useCaseProvider) {
    return new QuizQuestionViewModelFactory(quizProvider, answerProvider, scoreProvider, useCaseProvider);
  }

  @Override
  public QuizQuestionViewModel get() {
    // Each call makes a new view model and calls all four providers again. The argument order must
    // match QuizQuestionViewModel's constructor.
    return new QuizQuestionViewModel(quizProvider.get(), answerProvider.get(), scoreProvider.get(), useCaseProvider.get());
  }
}
