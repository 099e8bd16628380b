/*
 * Builds the agenda check-in view model. The constructor keeps five providers, and get() resolves
 * each one and passes the results, in the exact order of the AgendaCheckInViewModel constructor,
 * to a new instance. Because resolution happens inside get(), separate calls can receive different
 * dependency objects when a provider is unscoped. A failing provider stops construction before the
 * view model exists.
 */
package com.quaderel.app.ui.event.admin.checkin.agenda;

import agenda.LoadAgendaComponentUseCase;
import agenda.ObserveAgendaComponentsUseCase;
import agenda.ObserveAgendaSessionsUseCase;

import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.EventSettings;

public final class AgendaCheckInPresenterFactory implements Factory<AgendaCheckInViewModel> {
  /**
   * Typed as EventSettings despite its repository-style name; it is the first view model argument.
   */
  private final Provider<EventSettings> storageRepositoryProvider;

  private final Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider;

  private final Provider<LoadAgendaComponentUseCase> loadAgendaComponentUseCaseProvider;

  private final Provider<ObserveAgendaSessionsUseCase> observeAgendaSessionsUseCaseProvider;

  private final Provider<ObserveAgendaComponentsUseCase> observeAgendaComponentsUseCaseProvider;

  public AgendaCheckInPresenterFactory(Provider<EventSettings> storageRepositoryProvider,
      Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider,
      Provider<LoadAgendaComponentUseCase> loadAgendaComponentUseCaseProvider,
      Provider<ObserveAgendaSessionsUseCase> observeAgendaSessionsUseCaseProvider,
      Provider<ObserveAgendaComponentsUseCase> observeAgendaComponentsUseCaseProvider) {
    this.storageRepositoryProvider = storageRepositoryProvider;
    this.checkIfComponentDataIsLoadedUseCaseProvider = checkIfComponentDataIsLoadedUseCaseProvider;
    this.loadAgendaComponentUseCaseProvider = loadAgendaComponentUseCaseProvider;
    this.observeAgendaSessionsUseCaseProvider = observeAgendaSessionsUseCaseProvider;
    this.observeAgendaComponentsUseCaseProvider = observeAgendaComponentsUseCaseProvider;
  }

  public static AgendaCheckInPresenterFactory create(
      Provider<EventSettings> storageRepositoryProvider,
      Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider,
      Provider<LoadAgendaComponentUseCase> loadAgendaComponentUseCaseProvider,
      Provider<ObserveAgendaSessionsUseCase> observeAgendaSessionsUseCaseProvider,
      Provider<ObserveAgendaComponentsUseCase> observeAgendaComponentsUseCaseProvider) {
    // Static entry point equivalent to calling the constructor; it creates a new factory on every
    // call.
    return new AgendaCheckInPresenterFactory(storageRepositoryProvider, checkIfComponentDataIsLoadedUseCaseProvider, loadAgendaComponentUseCaseProvider, observeAgendaSessionsUseCaseProvider, observeAgendaComponentsUseCaseProvider);
  }

  @Override
  public AgendaCheckInViewModel get() {
    // Providers are resolved left to right at call time, and this order must follow the
    // AgendaCheckInViewModel constructor whenever its parameters change.
    return new AgendaCheckInViewModel(storageRepositoryProvider.get(), checkIfComponentDataIsLoadedUseCaseProvider.get(), loadAgendaComponentUseCaseProvider.get(), observeAgendaSessionsUseCaseProvider.get(), observeAgendaComponentsUseCaseProvider.get());
  }
}
