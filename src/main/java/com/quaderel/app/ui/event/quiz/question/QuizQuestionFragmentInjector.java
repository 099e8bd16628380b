/*
 * Gives a QuizQuestionFragment its ViewModelFactory by writing the fragment's viewModelFactory
 * field directly.
 */
package com.quaderel.app.ui.event.quiz.question;

import app.viewmodel.ViewModelFactory;

public final class QuizQuestionFragmentInjector {
  public static void injectMembers(QuizQuestionFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
