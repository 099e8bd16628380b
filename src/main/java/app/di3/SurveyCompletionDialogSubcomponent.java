/*
 * Declares the injector for SurveyCompletionDialog; its Builder takes the dialog instance, then
 * builds it.
 */
package app.di3;

import com.quaderel.app.ui.event.quiz.popup.SurveyCompletionDialog;
import dagger.android.AndroidInjector;

public interface SurveyCompletionDialogSubcomponent extends AndroidInjector<SurveyCompletionDialog> {
  abstract class Builder extends AndroidInjector.Builder<SurveyCompletionDialog> {
  }
}
