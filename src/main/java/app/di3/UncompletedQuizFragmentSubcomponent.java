/*
 * Declares the member injector for UncompletedQuizFragment; the nested Builder takes the fragment
 * instance and builds that injector.
 */
package app.di3;

import com.quaderel.app.ui.event.quiz.uncompleted.UncompletedQuizFragment;
import dagger.android.AndroidInjector;

public interface UncompletedQuizFragmentSubcomponent extends AndroidInjector<UncompletedQuizFragment> {
  abstract class Builder extends AndroidInjector.Builder<UncompletedQuizFragment> {
  }
}
