/*
 * Builds PelraVanSemiMeetingViewModel instances from seven javax.inject providers. It shares the
 * delete, update-session, update-meeting and meeting-check use case types with
 * PelraVanMeetingViewModelFactory, but takes no Context and no joined-event check, and uses
 * LoadAgendaComponentsUseCase and FetchCurrentEventWithComponents in place of agenda sessions and
 * meeting details. The providers are stored at construction and resolved only in get().
 */
package com.quaderel.app.ui.event.pelravan.meeting;

import app.binding.FetchCurrentEventWithComponents;

import pelravan.CheckPelraVanMeetingUseCase;
import pelravan.DeletePelraVanMeetingUseCase;
import pelravan.LoadAgendaComponentsUseCase;
import pelravan.UpdatePelraVanMeetingUseCase;
import pelravan.UpdatePelraVanSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.EventSettings;

/**
 * Builds a fresh PelraVanSemiMeetingViewModel per get(), resolving its seven dependencies
 * lazily through providers.
 */
public final class PelraVanSemiMeetingViewModelFactory implements Factory<PelraVanSemiMeetingViewModel> {
  private final Provider<EventSettings> storageRepository;

  private final Provider<DeletePelraVanMeetingUseCase> deleteMeetingUseCase;

  private final Provider<UpdatePelraVanSessionUseCase> updateSessionUseCase;

  private final Provider<UpdatePelraVanMeetingUseCase> updateMeetingUseCase;

  /**
   * Stands where the full meeting factory takes LoadAgendaSessionsUseCase.
   */
  private final Provider<LoadAgendaComponentsUseCase> loadAgendaComponentsUseCase;

  private final Provider<CheckPelraVanMeetingUseCase> checkPelraVanMeetingUseCase;

  /**
   * The one dependency from app.binding, and the last one resolved in get().
   */
  private final Provider<FetchCurrentEventWithComponents> fetchCurrentEventWithComponents;

  public PelraVanSemiMeetingViewModelFactory(
      Provider<EventSettings> storageRepository,
      Provider<DeletePelraVanMeetingUseCase> deleteMeetingUseCase,
      Provider<UpdatePelraVanSessionUseCase> updateSessionUseCase,
      Provider<UpdatePelraVanMeetingUseCase> updateMeetingUseCase,
      Provider<LoadAgendaComponentsUseCase> loadAgendaComponentsUseCase,
      Provider<CheckPelraVanMeetingUseCase> checkPelraVanMeetingUseCase,
      Provider<FetchCurrentEventWithComponents> fetchCurrentEventWithComponents) {
    // Plain assignments: no argument is checked or resolved, so building this factory calls none
    // of the providers.
    this.storageRepository = storageRepository;
    this.deleteMeetingUseCase = deleteMeetingUseCase;
    this.updateSessionUseCase = updateSessionUseCase;
    this.updateMeetingUseCase = updateMeetingUseCase;
    this.loadAgendaComponentsUseCase = loadAgendaComponentsUseCase;
    this.checkPelraVanMeetingUseCase = checkPelraVanMeetingUseCase;
    this.fetchCurrentEventWithComponents = fetchCurrentEventWithComponents;
  }

  public static PelraVanSemiMeetingViewModelFactory create(
      Provider<EventSettings> storageRepository,
      Provider<DeletePelraVanMeetingUseCase> deleteMeetingUseCase,
      Provider<UpdatePelraVanSessionUseCase> updateSessionUseCase,
      Provider<UpdatePelraVanMeetingUseCase> updateMeetingUseCase,
      Provider<LoadAgendaComponentsUseCase> loadAgendaComponentsUseCase,
      Provider<CheckPelraVanMeetingUseCase> checkPelraVanMeetingUseCase,
      Provider<FetchCurrentEventWithComponents> fetchCurrentEventWithComponents) {
    // Forwards the seven providers unresolved, in constructor order.
    return new PelraVanSemiMeetingViewModelFactory(storageRepository, deleteMeetingUseCase, updateSessionUseCase, updateMeetingUseCase, loadAgendaComponentsUseCase, checkPelraVanMeetingUseCase, fetchCurrentEventWithComponents);
  }

  @Override
  public PelraVanSemiMeetingViewModel get() {
    // Left-to-right evaluation means storageRepository.get() runs first; an exception from
    // loadAgendaComponentsUseCase.get(), the fifth, leaves the last two providers uncalled.
    return new PelraVanSemiMeetingViewModel(storageRepository.get(), deleteMeetingUseCase.get(), updateSessionUseCase.get(), updateMeetingUseCase.get(), loadAgendaComponentsUseCase.get(), checkPelraVanMeetingUseCase.get(), fetchCurrentEventWithComponents.get());
  }
}
