/*
 * Supplies PelraVanMeetingViewModel instances from nine javax.inject providers: a Context,
 * EventSettings, CheckEventJoined and six pelravan use cases for meeting checks, meeting details,
 * agenda sessions, deletion, and session and meeting updates. Both construction paths store the
 * providers only, and get() resolves them in declaration order.
 */
package com.quaderel.app.ui.event.pelravan.meeting;

import android.content.Context;

import app.binding.CheckEventJoined;

import pelravan.CheckPelraVanMeetingUseCase;
import pelravan.DeletePelraVanMeetingUseCase;
import pelravan.LoadAgendaSessionsUseCase;
import pelravan.LoadPelraVanMeetingDetailsUseCase;
import pelravan.UpdatePelraVanMeetingUseCase;
import pelravan.UpdatePelraVanSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.EventSettings;

/**
 * Builds a new PelraVanMeetingViewModel on every get(); it holds providers rather than
 * instances so each dependency is resolved only when a view model is actually built.
 */
public final class PelraVanMeetingViewModelFactory implements Factory<PelraVanMeetingViewModel> {
  private final Provider<Context> context;

  private final Provider<EventSettings> storageRepository;

  private final Provider<CheckEventJoined> checkEventJoined;

  /**
   * Field names drop the UseCase suffix of their types, e.g. loadMeetingDetails holds a
   * LoadPelraVanMeetingDetailsUseCase provider, whereas PelraVanSemiMeetingViewModelFactory keeps
   * the suffix for the same types.
   */
  private final Provider<CheckPelraVanMeetingUseCase> checkPelraVanMeeting;

  private final Provider<LoadPelraVanMeetingDetailsUseCase> loadMeetingDetails;

  private final Provider<LoadAgendaSessionsUseCase> loadAgendaSessions;

  private final Provider<DeletePelraVanMeetingUseCase> deleteMeeting;

  private final Provider<UpdatePelraVanSessionUseCase> updateSession;

  private final Provider<UpdatePelraVanMeetingUseCase> updateMeeting;

  public PelraVanMeetingViewModelFactory(
      Provider<Context> context, Provider<EventSettings> storageRepository,
      Provider<CheckEventJoined> checkEventJoined,
      Provider<CheckPelraVanMeetingUseCase> checkPelraVanMeeting,
      Provider<LoadPelraVanMeetingDetailsUseCase> loadMeetingDetails,
      Provider<LoadAgendaSessionsUseCase> loadAgendaSessions,
      Provider<DeletePelraVanMeetingUseCase> deleteMeeting,
      Provider<UpdatePelraVanSessionUseCase> updateSession,
      Provider<UpdatePelraVanMeetingUseCase> updateMeeting) {
    // Only assigns; a null provider is stored as is and fails with a NullPointerException on the
    // first get().
    this.context = context;
    this.storageRepository = storageRepository;
    this.checkEventJoined = checkEventJoined;
    this.checkPelraVanMeeting = checkPelraVanMeeting;
    this.loadMeetingDetails = loadMeetingDetails;
    this.loadAgendaSessions = loadAgendaSessions;
    this.deleteMeeting = deleteMeeting;
    this.updateSession = updateSession;
    this.updateMeeting = updateMeeting;
  }

  public static PelraVanMeetingViewModelFactory create(Provider<Context> context,
      Provider<EventSettings> storageRepository, Provider<CheckEventJoined> checkEventJoined,
      Provider<CheckPelraVanMeetingUseCase> checkPelraVanMeeting,
      Provider<LoadPelraVanMeetingDetailsUseCase> loadMeetingDetails,
      Provider<LoadAgendaSessionsUseCase> loadAgendaSessions,
      Provider<DeletePelraVanMeetingUseCase> deleteMeeting,
      Provider<UpdatePelraVanSessionUseCase> updateSession,
      Provider<UpdatePelraVanMeetingUseCase> updateMeeting) {
    // Forwards the nine providers positionally without resolving any of them.
    return new PelraVanMeetingViewModelFactory(context, storageRepository, checkEventJoined, checkPelraVanMeeting, loadMeetingDetails, loadAgendaSessions, deleteMeeting, updateSession, updateMeeting);
  }

  /**
   * Each call builds a separate view model, and the factory holds no reference to it.
   */
  @Override
  public PelraVanMeetingViewModel get() {
    // Arguments are evaluated left to right, context first and updateMeeting ninth; if
    // loadAgendaSessions.get(), the sixth, throws, the three remaining providers are never called.
    return new PelraVanMeetingViewModel(context.get(), storageRepository.get(), checkEventJoined.get(), checkPelraVanMeeting.get(), loadMeetingDetails.get(), loadAgendaSessions.get(), deleteMeeting.get(), updateSession.get(), updateMeeting.get());
  }
}
