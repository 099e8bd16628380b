/*
 * Declares the member injector for CompletedQuizFragment and an abstract Builder base that is
 * seeded with the fragment instance.
 */
package app.di3;

import com.quaderel.app.ui.event.quiz.completed.CompletedQuizFragment;
import dagger.android.AndroidInjector;

public interface CompletedQuizFragmentSubcomponent extends AndroidInjector<CompletedQuizFragment> {
  abstract class BaseBuilder extends AndroidInjector.Builder<CompletedQuizFragment> {
  }
}
