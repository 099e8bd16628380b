/*
 * Declares the injector for QuizQuestionFragment; its Builder takes the fragment instance, then
 * builds it.
 */
package app.di3;

import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment;
import dagger.android.AndroidInjector;

public interface QuizQuestionFragmentSubcomponent extends AndroidInjector<QuizQuestionFragment> {
  abstract class Builder extends AndroidInjector.Builder<QuizQuestionFragment> {
  }
}
