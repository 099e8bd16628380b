/*
 * Produces a PelraVanPersonViewModel per get() from four javax.inject providers:
 * AttendeeByCodeUseCase and AttendeeListUseCase from the attendee package, plus
 * GetSessionTagsUseCase and GetEventTagsUseCase from the domain tag package. The constructor and
 * create() only hold the providers, so nothing is resolved until get().
 */
package com.quaderel.app.ui.event.pelravan.person;

import attendee.AttendeeByCodeUseCase;
import attendee.AttendeeListUseCase;

import com.quaderel.domain.tag.usecase.GetEventTagsUseCase;
import com.quaderel.domain.tag.usecase.GetSessionTagsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a new PelraVanPersonViewModel on each get(), built from four lazily resolved
 * use cases.
 */
public final class PelraVanPersonViewModelFactory implements Factory<PelraVanPersonViewModel> {
  private final Provider<AttendeeByCodeUseCase> attendeeByCodeUseCase;

  private final Provider<AttendeeListUseCase> attendeeListUseCase;

  /**
   * Session tags are declared before event tags, though their imports run the other way; only this
   * declared order matters to the constructor, create() and get().
   */
  private final Provider<GetSessionTagsUseCase> getSessionTagsUseCase;

  private final Provider<GetEventTagsUseCase> getEventTagsUseCase;

  public PelraVanPersonViewModelFactory(
      Provider<AttendeeByCodeUseCase> attendeeByCodeUseCase,
      Provider<AttendeeListUseCase> attendeeListUseCase,
      Provider<GetSessionTagsUseCase> getSessionTagsUseCase,
      Provider<GetEventTagsUseCase> getEventTagsUseCase) {
    this.attendeeByCodeUseCase = attendeeByCodeUseCase;
    this.attendeeListUseCase = attendeeListUseCase;
    this.getSessionTagsUseCase = getSessionTagsUseCase;
    this.getEventTagsUseCase = getEventTagsUseCase;
  }

  public static PelraVanPersonViewModelFactory create(
      Provider<AttendeeByCodeUseCase> attendeeByCodeUseCase,
      Provider<AttendeeListUseCase> attendeeListUseCase,
      Provider<GetSessionTagsUseCase> getSessionTagsUseCase,
      Provider<GetEventTagsUseCase> getEventTagsUseCase) {
    return new PelraVanPersonViewModelFactory(attendeeByCodeUseCase, attendeeListUseCase, getSessionTagsUseCase, getEventTagsUseCase);
  }

  @Override
  public PelraVanPersonViewModel get() {
    // Resolves all four providers left to right on each call; an exception from one stops the
    // later ones from being called and no view model is returned.
    return new PelraVanPersonViewModel(attendeeByCodeUseCase.get(), attendeeListUseCase.get(), getSessionTagsUseCase.get(), getEventTagsUseCase.get());
  }
}
