package app.di3;

import com.quaderel.app.ui.event.quiz.popup.QuizCompletionDialog;
import dagger.android.AndroidInjector;

/**
 * Injects members into a QuizCompletionDialog instance.
 */
public interface QuizCompletionDialogSubcomponent extends AndroidInjector<QuizCompletionDialog> {
  /**
   * Builder base; it is bound to the dialog being injected.
   */
  abstract class BaseBuilder extends AndroidInjector.Builder<QuizCompletionDialog> {
  }
}
