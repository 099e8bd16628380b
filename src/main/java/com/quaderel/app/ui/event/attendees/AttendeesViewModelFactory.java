/*
 * Gives Dagger a Factory that builds an AttendeesViewModel from six providers: four attendee use
 * cases and two tag use cases. Construction only stores the providers. Each get() call resolves
 * all six, in field order, into a new view model.
 */
package com.quaderel.app.ui.event.attendees;

import attendee.AttendeeAgendaUseCase;
import attendee.AttendeeByEmailUseCase;
import attendee.AttendeeByIdUseCase;
import attendee.AttendeeSearchUseCase;
import com.quaderel.domain.tag.usecase.GetEventTagsUseCase;
import com.quaderel.domain.tag.usecase.GetSessionTagsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttendeesViewModelFactory implements Factory<AttendeesViewModel> {

    /**
     * Field names here do not follow their types; for example, sessionRepository holds an
     * AttendeeSearchUseCase. get() matches arguments only by position, so keep the argument order
     * in step with AttendeesViewModel's constructor.
     */
    private final Provider<AttendeeByEmailUseCase> attendeesRepository;
    private final Provider<AttendeeByIdUseCase> attendeeUseCase;
    private final Provider<AttendeeSearchUseCase> sessionRepository;
    private final Provider<AttendeeAgendaUseCase> userRepository;
    private final Provider<GetSessionTagsUseCase> tagUseCase;
    private final Provider<GetEventTagsUseCase> tagFilterUseCase;

    /**
     * No provider is invoked or null-checked here; a missing one surfaces as a
     * NullPointerException on the first get().
     */
    public AttendeesViewModelFactory(Provider<AttendeeByEmailUseCase> attendeesRepository, Provider<AttendeeByIdUseCase> attendeeUseCase, Provider<AttendeeSearchUseCase> sessionRepository, Provider<AttendeeAgendaUseCase> userRepository, Provider<GetSessionTagsUseCase> tagUseCase, Provider<GetEventTagsUseCase> tagFilterUseCase) {
        this.attendeesRepository = attendeesRepository;
        this.attendeeUseCase = attendeeUseCase;
        this.sessionRepository = sessionRepository;
        this.userRepository = userRepository;
        this.tagUseCase = tagUseCase;
        this.tagFilterUseCase = tagFilterUseCase;
    }

    public static AttendeesViewModelFactory create(Provider<AttendeeByEmailUseCase> attendeesRepository, Provider<AttendeeByIdUseCase> attendeeUseCase, Provider<AttendeeSearchUseCase> sessionRepository, Provider<AttendeeAgendaUseCase> userRepository, Provider<GetSessionTagsUseCase> tagUseCase, Provider<GetEventTagsUseCase> tagFilterUseCase) {
        return new AttendeesViewModelFactory(attendeesRepository, attendeeUseCase, sessionRepository, userRepository, tagUseCase, tagFilterUseCase);
    }

    @Override
    public AttendeesViewModel get() {
        // Each call yields a distinct view model, but its dependencies may still be shared if
        // their providers return the same instance.
        return new AttendeesViewModel(attendeesRepository.get(), attendeeUseCase.get(), sessionRepository.get(), userRepository.get(), tagUseCase.get(), tagFilterUseCase.get());
    }
}
