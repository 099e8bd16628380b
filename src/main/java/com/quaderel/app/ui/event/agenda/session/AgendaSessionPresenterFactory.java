/*
 * Produces SessionViewModel instances for an agenda session screen from fourteen dependencies:
 * settings, session detail and speaker use cases, rating send, get and change use cases, attendee
 * lookups, reminders, the current event with its components, session attachments, selection
 * handling, a value checker and a discussion repository. The constructor and create() only store
 * providers; get() resolves them in the view model's parameter order and builds a new instance on
 * every call. Nothing is checked up front, so a null or failing provider appears only when get()
 * runs.
 */
package com.quaderel.app.ui.event.agenda.session;

import agenda.attachments.AgendaSessionAttachmentsSource;

import attendee.AttendeeAgendaUseCase;
import attendee.AttendeeByIdUseCase;

import dagger.internal.Factory;

import app.agenda.repository.DiscussionRepository;

import app.binding.FetchCurrentEventWithComponents;

import javax.inject.Provider;

import briletia.ChangeRatingUseCase;
import briletia.GetRatingByIdUseCase;
import briletia.SendRatingUseCase;

import repository.EventSettings;

import app.agenda.SaveReminderUseCase;

import agenda2.HandleAgendaSessionSelectionUseCase;

import agenda4.SessionDetailUseCase;
import agenda4.SpeakersUseCase;

import app.validation.core.ValueChecker;

/**
 * Although named as a presenter factory, get() returns a SessionViewModel, and that is the type
 * callers depend on.
 */
public final class AgendaSessionPresenterFactory implements Factory<SessionViewModel> {
  /**
   * Typed as EventSettings; passed first to the view model.
   */
  private final Provider<EventSettings> storageRepositoryProvider;

  private final Provider<SessionDetailUseCase> sessionDetailUseCaseProvider;

  private final Provider<SpeakersUseCase> speakersUseCaseProvider;

  /**
   * The three rating providers, for send, get by id and change, are passed together in that order
   * as arguments four to six.
   */
  private final Provider<SendRatingUseCase> sendRatingUseCaseProvider;

  private final Provider<GetRatingByIdUseCase> getRatingByIdUseCaseProvider;

  private final Provider<ChangeRatingUseCase> changeRatingUseCaseProvider;

  /**
   * The attendee lookups, by id and by agenda, fill arguments seven and eight.
   */
  private final Provider<AttendeeByIdUseCase> attendeeByIdUseCaseProvider;

  private final Provider<AttendeeAgendaUseCase> attendeeAgendaUseCaseProvider;

  /**
   * Provides SaveReminderUseCase, the ninth argument.
   */
  private final Provider<SaveReminderUseCase> saveReminderUseCaseProvider;

  /**
   * Supplies FetchCurrentEventWithComponents as the tenth argument, followed by the attachments
   * source as the eleventh.
   */
  private final Provider<FetchCurrentEventWithComponents> fetchCurrentEventWithComponentsProvider;

  private final Provider<AgendaSessionAttachmentsSource> agendaSessionAttachmentsSourceProvider;

  private final Provider<HandleAgendaSessionSelectionUseCase> handleAgendaSessionSelectionUseCaseProvider;

  /**
   * The value checker and the discussion repository are the last two arguments, thirteenth and
   * fourteenth.
   */
  private final Provider<ValueChecker> valueCheckerProvider;

  private final Provider<DiscussionRepository> discussionRepositoryProvider;

  public AgendaSessionPresenterFactory(Provider<EventSettings> storageRepositoryProvider,
      Provider<SessionDetailUseCase> sessionDetailUseCaseProvider,
      Provider<SpeakersUseCase> speakersUseCaseProvider,
      Provider<SendRatingUseCase> sendRatingUseCaseProvider,
      Provider<GetRatingByIdUseCase> getRatingByIdUseCaseProvider,
      Provider<ChangeRatingUseCase> changeRatingUseCaseProvider,
      Provider<AttendeeByIdUseCase> attendeeByIdUseCaseProvider,
      Provider<AttendeeAgendaUseCase> attendeeAgendaUseCaseProvider,
      Provider<SaveReminderUseCase> saveReminderUseCaseProvider,
      Provider<FetchCurrentEventWithComponents> fetchCurrentEventWithComponentsProvider,
      Provider<AgendaSessionAttachmentsSource> agendaSessionAttachmentsSourceProvider,
      Provider<HandleAgendaSessionSelectionUseCase> handleAgendaSessionSelectionUseCaseProvider,
      Provider<ValueChecker> valueCheckerProvider,
      Provider<DiscussionRepository> discussionRepositoryProvider) {
    this.storageRepositoryProvider = storageRepositoryProvider;
    this.sessionDetailUseCaseProvider = sessionDetailUseCaseProvider;
    this.speakersUseCaseProvider = speakersUseCaseProvider;
    this.sendRatingUseCaseProvider = sendRatingUseCaseProvider;
    this.getRatingByIdUseCaseProvider = getRatingByIdUseCaseProvider;
    this.changeRatingUseCaseProvider = changeRatingUseCaseProvider;
    this.attendeeByIdUseCaseProvider = attendeeByIdUseCaseProvider;
    this.attendeeAgendaUseCaseProvider = attendeeAgendaUseCaseProvider;
    this.saveReminderUseCaseProvider = saveReminderUseCaseProvider;
    this.fetchCurrentEventWithComponentsProvider = fetchCurrentEventWithComponentsProvider;
    this.agendaSessionAttachmentsSourceProvider = agendaSessionAttachmentsSourceProvider;
    this.handleAgendaSessionSelectionUseCaseProvider = handleAgendaSessionSelectionUseCaseProvider;
    this.valueCheckerProvider = valueCheckerProvider;
    this.discussionRepositoryProvider = discussionRepositoryProvider;
  }

  public static AgendaSessionPresenterFactory create(
      Provider<EventSettings> storageRepositoryProvider,
      Provider<SessionDetailUseCase> sessionDetailUseCaseProvider,
      Provider<SpeakersUseCase> speakersUseCaseProvider,
      Provider<SendRatingUseCase> sendRatingUseCaseProvider,
      Provider<GetRatingByIdUseCase> getRatingByIdUseCaseProvider,
      Provider<ChangeRatingUseCase> changeRatingUseCaseProvider,
      Provider<AttendeeByIdUseCase> attendeeByIdUseCaseProvider,
      Provider<AttendeeAgendaUseCase> attendeeAgendaUseCaseProvider,
      Provider<SaveReminderUseCase> saveReminderUseCaseProvider,
      Provider<FetchCurrentEventWithComponents> fetchCurrentEventWithComponentsProvider,
      Provider<AgendaSessionAttachmentsSource> agendaSessionAttachmentsSourceProvider,
      Provider<HandleAgendaSessionSelectionUseCase> handleAgendaSessionSelectionUseCaseProvider,
      Provider<ValueChecker> valueCheckerProvider,
      Provider<DiscussionRepository> discussionRepositoryProvider) {
    // Forwards all fourteen providers unchanged; with this many similar-looking parameters, the
    // order must stay identical to the constructor's.
    return new AgendaSessionPresenterFactory(storageRepositoryProvider, sessionDetailUseCaseProvider, speakersUseCaseProvider, sendRatingUseCaseProvider, getRatingByIdUseCaseProvider, changeRatingUseCaseProvider, attendeeByIdUseCaseProvider, attendeeAgendaUseCaseProvider, saveReminderUseCaseProvider, fetchCurrentEventWithComponentsProvider, agendaSessionAttachmentsSourceProvider, handleAgendaSessionSelectionUseCaseProvider, valueCheckerProvider, discussionRepositoryProvider);
  }

  @Override
  public SessionViewModel get() {
    // Each provider is called once per get(), left to right, and an exception from one stops the
    // rest. Any change to the SessionViewModel constructor's parameters must be mirrored in this
    // call.
    return new SessionViewModel(storageRepositoryProvider.get(), sessionDetailUseCaseProvider.get(), speakersUseCaseProvider.get(), sendRatingUseCaseProvider.get(), getRatingByIdUseCaseProvider.get(), changeRatingUseCaseProvider.get(), attendeeByIdUseCaseProvider.get(), attendeeAgendaUseCaseProvider.get(), saveReminderUseCaseProvider.get(), fetchCurrentEventWithComponentsProvider.get(), agendaSessionAttachmentsSourceProvider.get(), handleAgendaSessionSelectionUseCaseProvider.get(), valueCheckerProvider.get(), discussionRepositoryProvider.get());
  }
}
