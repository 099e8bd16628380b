/*
 * Supplies AlreNorViewModel instances through Dagger's Factory interface from nine Provider
 * fields. get() passes each field's value to the view model as one constructor argument, in field
 * order. The constructor and create() only store the providers, so no dependency exists until
 * get() is called. Each call to get() asks every provider once, left to right, and builds a
 * separate view model from the results.
 */
package com.quaderel.app.ui.event.agenda.session.discussion;

import android.content.Context;

import agenda4.SessionDetailUseCase;
import app.agenda.repository.DiscussionRepository;
import app.validation.fields.RequiredFieldValidator;
import sessions.usecase.SessionBookingUseCase;
import sessions.usecase.SessionChangeUseCase;
import sessions.usecase.SessionFilterUseCase;
import sessions.usecase.SessionsListUseCase;
import user.usecase.GetLoggedInUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AlreNorViewModel on every get(), pulling each dependency from its
 * provider at that moment.
 */
public final class AlreNorViewModelFactory implements Factory<AlreNorViewModel> {

    private final Provider<Context> context;
    /**
     * Holds a DiscussionRepository provider despite its name. get() passes its value as the view
     * model's second argument, so pair arguments by position and type, not by field name.
     */
    private final Provider<DiscussionRepository> navigator;
    private final Provider<GetLoggedInUserUseCase> sessionRepository;
    private final Provider<SessionChangeUseCase> discussionRepository;
    private final Provider<SessionFilterUseCase> userRepository;
    private final Provider<SessionBookingUseCase> questionUseCase;
    private final Provider<SessionsListUseCase> voteUseCase;
    private final Provider<RequiredFieldValidator> analyticsTracker;
    private final Provider<SessionDetailUseCase> resourceProvider;

    /**
     * Stores the providers without calling them, so nothing is created here. A null provider is
     * not checked and would only fail with a NullPointerException on the first get().
     */
    public AlreNorViewModelFactory(Provider<Context> context, Provider<DiscussionRepository> navigator, Provider<GetLoggedInUserUseCase> sessionRepository, Provider<SessionChangeUseCase> discussionRepository, Provider<SessionFilterUseCase> userRepository, Provider<SessionBookingUseCase> questionUseCase, Provider<SessionsListUseCase> voteUseCase, Provider<RequiredFieldValidator> analyticsTracker, Provider<SessionDetailUseCase> resourceProvider) {
        this.context = context;
        this.navigator = navigator;
        this.sessionRepository = sessionRepository;
        this.discussionRepository = discussionRepository;
        this.userRepository = userRepository;
        this.questionUseCase = questionUseCase;
        this.voteUseCase = voteUseCase;
        this.analyticsTracker = analyticsTracker;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Static equivalent of the constructor; each call returns a separate factory over the same
     * providers.
     */
    public static AlreNorViewModelFactory create(Provider<Context> context, Provider<DiscussionRepository> navigator, Provider<GetLoggedInUserUseCase> sessionRepository, Provider<SessionChangeUseCase> discussionRepository, Provider<SessionFilterUseCase> userRepository, Provider<SessionBookingUseCase> questionUseCase, Provider<SessionsListUseCase> voteUseCase, Provider<RequiredFieldValidator> analyticsTracker, Provider<SessionDetailUseCase> resourceProvider) {
        return new AlreNorViewModelFactory(context, navigator, sessionRepository, discussionRepository, userRepository, questionUseCase, voteUseCase, analyticsTracker, resourceProvider);
    }

    @Override
    public AlreNorViewModel get() {
        // A provider that throws stops construction, and providers after it in the argument list
        // are never called. Whether each dependency is a new or a shared instance is up to its
        // Provider.
        return new AlreNorViewModel(context.get(), navigator.get(), sessionRepository.get(), discussionRepository.get(), userRepository.get(), questionUseCase.get(), voteUseCase.get(), analyticsTracker.get(), resourceProvider.get());
    }
}
