/*
 * Declares an injector for AddDiscussionQuestionFragment; the nested Builder is seeded with the
 * fragment, then builds the injector that fills its members.
 */
package app.di3;

import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragment;

import dagger.android.AndroidInjector;

public interface AddDiscussionQuestionFragmentSubcomponent extends AndroidInjector<AddDiscussionQuestionFragment> {
  abstract class Builder extends AndroidInjector.Builder<AddDiscussionQuestionFragment> {
  }
}
