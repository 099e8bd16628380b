/*
 * Gives an UncompletedQuizFragment its ViewModelFactory by writing the fragment's viewModelFactory
 * field directly.
 */
package com.quaderel.app.ui.event.quiz.uncompleted;

import app.viewmodel.ViewModelFactory;

public final class UncompletedQuizFragmentInjector {
  public static void injectMembers(UncompletedQuizFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
