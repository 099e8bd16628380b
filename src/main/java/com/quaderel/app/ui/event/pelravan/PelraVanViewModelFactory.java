/*
 * Gives Dagger a way to build PelraVanViewModel instances. The inputs are a Context, the
 * EventSettings, eight pelravan use cases, a GetInboxThreadByRecipientsUseCase and a
 * CheckIfComponentDataIsLoadedUseCase. The constructor and create() only keep the providers. get()
 * resolves all of them and passes them to a new view model in field order, except for two
 * arguments.
 */
package com.quaderel.app.ui.event.pelravan;

import android.content.Context;

import pelravan.CancelPelraVanReminderUseCase;
import pelravan.CheckPelraVanMeetingUseCase;
import pelravan.LoadPelraVanMeetingsUseCase;
import pelravan.LoadPelraVanSessionsUseCase;
import pelravan.SaveAgendaSessionUseCase;
import pelravan.SyncPelraVanMeetingsUseCase;
import pelravan.UpdatePelraVanMeetingUseCase;
import pelravan.UpdatePelraVanStatusUseCase;
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;
import inbox.GetInboxThreadByRecipientsUseCase;
import repository.EventSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PelraVanViewModel with twelve dependencies on every get(); both
 * business-matching fragment injectors receive view-model factories.
 */
public final class PelraVanViewModelFactory implements Factory<PelraVanViewModel> {

    private final Provider<Context> context;
    /**
     * Field names here do not describe their types; for instance, userRepository holds
     * EventSettings. Read each field by its type.
     */
    private final Provider<EventSettings> userRepository;
    private final Provider<CheckPelraVanMeetingUseCase> pelraVanRepository;
    private final Provider<SyncPelraVanMeetingsUseCase> pendingUseCase;
    private final Provider<LoadPelraVanMeetingsUseCase> acceptedUseCase;
    /**
     * Holds an UpdatePelraVanStatusUseCase provider. get() passes it seventh, after
     * requestUseCase, not sixth as in the constructor.
     */
    private final Provider<UpdatePelraVanStatusUseCase> rejectedUseCase;
    /**
     * Holds a LoadPelraVanSessionsUseCase provider, which get() passes to the view model sixth.
     */
    private final Provider<LoadPelraVanSessionsUseCase> requestUseCase;
    private final Provider<CancelPelraVanReminderUseCase> cancelUseCase;
    private final Provider<UpdatePelraVanMeetingUseCase> acceptUseCase;
    private final Provider<SaveAgendaSessionUseCase> rejectUseCase;
    private final Provider<GetInboxThreadByRecipientsUseCase> meetingUseCase;
    private final Provider<CheckIfComponentDataIsLoadedUseCase> tagUseCase;

    /**
     * Parameters arrive in the same order as the fields and are stored without being called or
     * null-checked.
     */
    public PelraVanViewModelFactory(Provider<Context> context, Provider<EventSettings> userRepository, Provider<CheckPelraVanMeetingUseCase> pelraVanRepository, Provider<SyncPelraVanMeetingsUseCase> pendingUseCase, Provider<LoadPelraVanMeetingsUseCase> acceptedUseCase, Provider<UpdatePelraVanStatusUseCase> rejectedUseCase, Provider<LoadPelraVanSessionsUseCase> requestUseCase, Provider<CancelPelraVanReminderUseCase> cancelUseCase, Provider<UpdatePelraVanMeetingUseCase> acceptUseCase, Provider<SaveAgendaSessionUseCase> rejectUseCase, Provider<GetInboxThreadByRecipientsUseCase> meetingUseCase, Provider<CheckIfComponentDataIsLoadedUseCase> tagUseCase) {
        this.context = context;
        this.userRepository = userRepository;
        this.pelraVanRepository = pelraVanRepository;
        this.pendingUseCase = pendingUseCase;
        this.acceptedUseCase = acceptedUseCase;
        this.rejectedUseCase = rejectedUseCase;
        this.requestUseCase = requestUseCase;
        this.cancelUseCase = cancelUseCase;
        this.acceptUseCase = acceptUseCase;
        this.rejectUseCase = rejectUseCase;
        this.meetingUseCase = meetingUseCase;
        this.tagUseCase = tagUseCase;
    }

    /**
     * Static shortcut for the constructor with identical argument order; each call makes a new
     * factory.
     */
    public static PelraVanViewModelFactory create(Provider<Context> context, Provider<EventSettings> userRepository, Provider<CheckPelraVanMeetingUseCase> pelraVanRepository, Provider<SyncPelraVanMeetingsUseCase> pendingUseCase, Provider<LoadPelraVanMeetingsUseCase> acceptedUseCase, Provider<UpdatePelraVanStatusUseCase> rejectedUseCase, Provider<LoadPelraVanSessionsUseCase> requestUseCase, Provider<CancelPelraVanReminderUseCase> cancelUseCase, Provider<UpdatePelraVanMeetingUseCase> acceptUseCase, Provider<SaveAgendaSessionUseCase> rejectUseCase, Provider<GetInboxThreadByRecipientsUseCase> meetingUseCase, Provider<CheckIfComponentDataIsLoadedUseCase> tagUseCase) {
        return new PelraVanViewModelFactory(context, userRepository, pelraVanRepository, pendingUseCase, acceptedUseCase, rejectedUseCase, requestUseCase, cancelUseCase, acceptUseCase, rejectUseCase, meetingUseCase, tagUseCase);
    }

    @Override
    public PelraVanViewModel get() {
        // The sixth argument is requestUseCase.get() and the seventh is rejectedUseCase.get(),
        // while the other ten follow field order. Keep this pairing matched to PelraVanViewModel's
        // constructor when reordering fields. Providers are called left to right, so one that
        // throws prevents the rest from running.
        return new PelraVanViewModel(context.get(), userRepository.get(), pelraVanRepository.get(), pendingUseCase.get(), acceptedUseCase.get(), requestUseCase.get(), rejectedUseCase.get(), cancelUseCase.get(), acceptUseCase.get(), rejectUseCase.get(), meetingUseCase.get(), tagUseCase.get());
    }
}
