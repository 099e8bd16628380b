/*
 * Gives a CompletedQuizFragment its ViewModelFactory by writing the fragment's viewModelFactory
 * field directly.
 */
package com.quaderel.app.ui.event.quiz.completed;

import app.viewmodel.ViewModelFactory;

public final class CompletedQuizFragmentInjector {
  public static void injectMembers(CompletedQuizFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
