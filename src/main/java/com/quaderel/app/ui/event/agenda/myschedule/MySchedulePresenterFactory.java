/*
 * Creates MyScheduleViewModel instances from ten providers: a Context, session update and agenda
 * use cases, session selection handling, event settings, reminder cancelling, inbox thread lookup,
 * component loading, meeting checks and session saving. The constructor and create() only record
 * the providers; get() asks each for a value, left to right, and passes the results in the view
 * model's parameter order. Several field names disagree with their types, so the type and the
 * position in get() are what link each provider to its view model parameter.
 */
package com.quaderel.app.ui.event.agenda.myschedule;

import android.content.Context;

import pelravan.CancelPelraVanReminderUseCase;
import pelravan.CheckPelraVanMeetingsUseCase;
import pelravan.LoadPelraVanComponentUseCase;
import pelravan.SaveAgendaSessionUseCase;

import dagger.internal.Factory;

import inbox.GetInboxThreadByRecipientsUseCase;

import javax.inject.Provider;

import repository.EventSettings;

import app.agenda.AgendaWithPelraVanUseCase;
import app.agenda.SaveSessionUpdatesUseCase;

import agenda2.HandleAgendaSessionSelectionUseCase;

public final class MySchedulePresenterFactory implements Factory<MyScheduleViewModel> {
  /**
   * Supplies the Android Context, which get() passes as the very first argument.
   */
  private final Provider<Context> contextProvider;

  /**
   * Despite its name, this provides SaveSessionUpdatesUseCase, the view model's second argument.
   */
  private final Provider<SaveSessionUpdatesUseCase> loadMyScheduleUseCaseProvider;

  /**
   * Provides AgendaWithPelraVanUseCase despite the name; it is the third argument.
   */
  private final Provider<AgendaWithPelraVanUseCase> observeMyScheduleUseCaseProvider;

  /**
   * Provides the HandleAgendaSessionSelectionUseCase passed fourth.
   */
  private final Provider<HandleAgendaSessionSelectionUseCase> handleAgendaSessionSelectionUseCaseProvider;

  /**
   * Typed as EventSettings; it is the fifth argument to the view model.
   */
  private final Provider<EventSettings> storageRepositoryProvider;

  /**
   * Holds a CancelPelraVanReminderUseCase provider; the field name describes a different
   * operation, so go by the type.
   */
  private final Provider<CancelPelraVanReminderUseCase> deletePelraVanMeetingUseCaseProvider;

  /**
   * Its type is GetInboxThreadByRecipientsUseCase; the name suggests a conditional lookup, but
   * only the type is fixed by this code, and it fills the seventh slot.
   */
  private final Provider<GetInboxThreadByRecipientsUseCase> getInboxThreadIfExistsUseCaseProvider;

  /**
   * Type is LoadPelraVanComponentUseCase; the name does not match the type.
   */
  private final Provider<LoadPelraVanComponentUseCase> getPelraVanComponentForMeetingUseCaseProvider;

  /**
   * Type is CheckPelraVanMeetingsUseCase; the name does not match the type.
   */
  private final Provider<CheckPelraVanMeetingsUseCase> loadPelraVanMeetingsFromEventUseCaseProvider;

  /**
   * Provides the SaveAgendaSessionUseCase passed last.
   */
  private final Provider<SaveAgendaSessionUseCase> saveAgendaSessionUseCaseProvider;

  public MySchedulePresenterFactory(Provider<Context> contextProvider,
      Provider<SaveSessionUpdatesUseCase> loadMyScheduleUseCaseProvider,
      Provider<AgendaWithPelraVanUseCase> observeMyScheduleUseCaseProvider,
      Provider<HandleAgendaSessionSelectionUseCase> handleAgendaSessionSelectionUseCaseProvider,
      Provider<EventSettings> storageRepositoryProvider,
      Provider<CancelPelraVanReminderUseCase> deletePelraVanMeetingUseCaseProvider,
      Provider<GetInboxThreadByRecipientsUseCase> getInboxThreadIfExistsUseCaseProvider,
      Provider<LoadPelraVanComponentUseCase> getPelraVanComponentForMeetingUseCaseProvider,
      Provider<CheckPelraVanMeetingsUseCase> loadPelraVanMeetingsFromEventUseCaseProvider,
      Provider<SaveAgendaSessionUseCase> saveAgendaSessionUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.loadMyScheduleUseCaseProvider = loadMyScheduleUseCaseProvider;
    this.observeMyScheduleUseCaseProvider = observeMyScheduleUseCaseProvider;
    this.handleAgendaSessionSelectionUseCaseProvider = handleAgendaSessionSelectionUseCaseProvider;
    this.storageRepositoryProvider = storageRepositoryProvider;
    this.deletePelraVanMeetingUseCaseProvider = deletePelraVanMeetingUseCaseProvider;
    this.getInboxThreadIfExistsUseCaseProvider = getInboxThreadIfExistsUseCaseProvider;
    this.getPelraVanComponentForMeetingUseCaseProvider = getPelraVanComponentForMeetingUseCaseProvider;
    this.loadPelraVanMeetingsFromEventUseCaseProvider = loadPelraVanMeetingsFromEventUseCaseProvider;
    this.saveAgendaSessionUseCaseProvider = saveAgendaSessionUseCaseProvider;
  }

  public static MySchedulePresenterFactory create(Provider<Context> contextProvider,
      Provider<SaveSessionUpdatesUseCase> loadMyScheduleUseCaseProvider,
      Provider<AgendaWithPelraVanUseCase> observeMyScheduleUseCaseProvider,
      Provider<HandleAgendaSessionSelectionUseCase> handleAgendaSessionSelectionUseCaseProvider,
      Provider<EventSettings> storageRepositoryProvider,
      Provider<CancelPelraVanReminderUseCase> deletePelraVanMeetingUseCaseProvider,
      Provider<GetInboxThreadByRecipientsUseCase> getInboxThreadIfExistsUseCaseProvider,
      Provider<LoadPelraVanComponentUseCase> getPelraVanComponentForMeetingUseCaseProvider,
      Provider<CheckPelraVanMeetingsUseCase> loadPelraVanMeetingsFromEventUseCaseProvider,
      Provider<SaveAgendaSessionUseCase> saveAgendaSessionUseCaseProvider) {
    // Static alternative to the constructor; each call yields a new factory holding the same ten
    // providers.
    return new MySchedulePresenterFactory(contextProvider, loadMyScheduleUseCaseProvider, observeMyScheduleUseCaseProvider, handleAgendaSessionSelectionUseCaseProvider, storageRepositoryProvider, deletePelraVanMeetingUseCaseProvider, getInboxThreadIfExistsUseCaseProvider, getPelraVanComponentForMeetingUseCaseProvider, loadPelraVanMeetingsFromEventUseCaseProvider, saveAgendaSessionUseCaseProvider);
  }

  @Override
  public MyScheduleViewModel get() {
    // All ten providers are resolved on every call, so unscoped dependencies differ between view
    // models; if one throws, the later providers are skipped and no view model is returned.
    return new MyScheduleViewModel(contextProvider.get(), loadMyScheduleUseCaseProvider.get(), observeMyScheduleUseCaseProvider.get(), handleAgendaSessionSelectionUseCaseProvider.get(), storageRepositoryProvider.get(), deletePelraVanMeetingUseCaseProvider.get(), getInboxThreadIfExistsUseCaseProvider.get(), getPelraVanComponentForMeetingUseCaseProvider.get(), loadPelraVanMeetingsFromEventUseCaseProvider.get(), saveAgendaSessionUseCaseProvider.get());
  }
}
