/*
 * Stores the given ViewModelFactory in an AddDiscussionQuestionFragment's viewModelFactory field,
 * replacing any previous value; null is not rejected.
 */
package com.quaderel.app.ui.event.agenda.session.discussion.question;

import app.viewmodel.ViewModelFactory;

public final class AddDiscussionQuestionFragmentMembersInjector {

    public static void injectNavigator(AddDiscussionQuestionFragment addDiscussionQuestionFragment, ViewModelFactory factory) {
        addDiscussionQuestionFragment.viewModelFactory = factory;
    }
}
