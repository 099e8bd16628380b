/*
 * Builds the general schedule view model from nine dependencies: settings, the component-loaded
 * check, agenda loading and observation use cases, session selection handling, filter saving, a
 * banner stream and a value checker. The constructor only stores the providers; get() resolves all
 * nine in the view model's parameter order and returns a new GeneralScheduleViewModel each time.
 * Nothing is resolved before get(), so a null or failing provider shows up only when a view model
 * is requested.
 */
package com.quaderel.app.ui.event.agenda.generalschedule;

import agenda.LoadAgendaComponentUseCase;
import agenda.ObserveAgendaComponentsUseCase;
import agenda.ObserveAgendaSessionsUseCase;

import app.banner.GetBannerStreamUseCase;

import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.EventSettings;

import agenda2.HandleAgendaSessionSelectionUseCase;

import agenda4.SaveFiltersUseCase;

import app.validation.core.ValueChecker;

public final class GeneralSchedulePresenterFactory implements Factory<GeneralScheduleViewModel> {
  /**
   * Typed as EventSettings; its value becomes the first argument of the view model.
   */
  private final Provider<EventSettings> storageRepositoryProvider;

  private final Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider;

  private final Provider<LoadAgendaComponentUseCase> loadAgendaComponentUseCaseProvider;

  private final Provider<ObserveAgendaSessionsUseCase> observeAgendaSessionsUseCaseProvider;

  private final Provider<ObserveAgendaComponentsUseCase> observeAgendaComponentsUseCaseProvider;

  /**
   * Provides the HandleAgendaSessionSelectionUseCase passed sixth.
   */
  private final Provider<HandleAgendaSessionSelectionUseCase> handleAgendaSessionSelectionUseCaseProvider;

  /**
   * Holds a SaveFiltersUseCase provider; the field name mentions agenda filters, and the type is
   * what get() actually passes in the seventh position.
   */
  private final Provider<SaveFiltersUseCase> saveAgendaFiltersUseCaseProvider;

  /**
   * Its type is GetBannerStreamUseCase, although the name talks about observing banners from a
   * component; it fills the eighth slot.
   */
  private final Provider<GetBannerStreamUseCase> observeBannersFromComponentUseCaseProvider;

  /**
   * Supplies the ValueChecker that is passed last to the view model.
   */
  private final Provider<ValueChecker> valueCheckerProvider;

  public GeneralSchedulePresenterFactory(Provider<EventSettings> storageRepositoryProvider,
      Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider,
      Provider<LoadAgendaComponentUseCase> loadAgendaComponentUseCaseProvider,
      Provider<ObserveAgendaSessionsUseCase> observeAgendaSessionsUseCaseProvider,
      Provider<ObserveAgendaComponentsUseCase> observeAgendaComponentsUseCaseProvider,
      Provider<HandleAgendaSessionSelectionUseCase> handleAgendaSessionSelectionUseCaseProvider,
      Provider<SaveFiltersUseCase> saveAgendaFiltersUseCaseProvider,
      Provider<GetBannerStreamUseCase> observeBannersFromComponentUseCaseProvider,
      Provider<ValueChecker> valueCheckerProvider) {
    this.storageRepositoryProvider = storageRepositoryProvider;
    this.checkIfComponentDataIsLoadedUseCaseProvider = checkIfComponentDataIsLoadedUseCaseProvider;
    this.loadAgendaComponentUseCaseProvider = loadAgendaComponentUseCaseProvider;
    this.observeAgendaSessionsUseCaseProvider = observeAgendaSessionsUseCaseProvider;
    this.observeAgendaComponentsUseCaseProvider = observeAgendaComponentsUseCaseProvider;
    this.handleAgendaSessionSelectionUseCaseProvider = handleAgendaSessionSelectionUseCaseProvider;
    this.saveAgendaFiltersUseCaseProvider = saveAgendaFiltersUseCaseProvider;
    this.observeBannersFromComponentUseCaseProvider = observeBannersFromComponentUseCaseProvider;
    this.valueCheckerProvider = valueCheckerProvider;
  }

  public static GeneralSchedulePresenterFactory create(
      Provider<EventSettings> storageRepositoryProvider,
      Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider,
      Provider<LoadAgendaComponentUseCase> loadAgendaComponentUseCaseProvider,
      Provider<ObserveAgendaSessionsUseCase> observeAgendaSessionsUseCaseProvider,
      Provider<ObserveAgendaComponentsUseCase> observeAgendaComponentsUseCaseProvider,
      Provider<HandleAgendaSessionSelectionUseCase> handleAgendaSessionSelectionUseCaseProvider,
      Provider<SaveFiltersUseCase> saveAgendaFiltersUseCaseProvider,
      Provider<GetBannerStreamUseCase> observeBannersFromComponentUseCaseProvider,
      Provider<ValueChecker> valueCheckerProvider) {
    // Static shortcut that forwards every provider unchanged to the constructor and returns a new
    // factory on each call.
    return new GeneralSchedulePresenterFactory(storageRepositoryProvider, checkIfComponentDataIsLoadedUseCaseProvider, loadAgendaComponentUseCaseProvider, observeAgendaSessionsUseCaseProvider, observeAgendaComponentsUseCaseProvider, handleAgendaSessionSelectionUseCaseProvider, saveAgendaFiltersUseCaseProvider, observeBannersFromComponentUseCaseProvider, valueCheckerProvider);
  }

  @Override
  public GeneralScheduleViewModel get() {
    // Providers are called left to right in the same order as the fields. Any reordering of the
    // view model constructor needs a matching change to this list, and an exception from one
    // provider leaves the remaining ones uncalled.
    return new GeneralScheduleViewModel(storageRepositoryProvider.get(), checkIfComponentDataIsLoadedUseCaseProvider.get(), loadAgendaComponentUseCaseProvider.get(), observeAgendaSessionsUseCaseProvider.get(), observeAgendaComponentsUseCaseProvider.get(), handleAgendaSessionSelectionUseCaseProvider.get(), saveAgendaFiltersUseCaseProvider.get(), observeBannersFromComponentUseCaseProvider.get(), valueCheckerProvider.get());
  }
}
