/*
 * Supplies ConsumeEventTagPickerUseCase to Dagger. Four providers are kept when the factory is
 * built, and nothing is resolved until get() is called. Each get() asks every provider for one
 * object and passes the four into the use case's constructor. create() builds the factory from
 * providers, while newInstance() skips the providers and takes dependencies that are already
 * resolved.
 */
package com.quaderel.domain.tag.usecase;

import app.binding.FetchCurrentEventWithComponents;
import app.validation.core.StateChecker;
import dagger.internal.Factory;
import javax.inject.Provider;
import schedulers.SchedulersFacade;
import user.usecase.GetUserStreamUseCase;

public final class ConsumeEventTagPickerUseCase_Factory implements Factory<ConsumeEventTagPickerUseCase> {
  private final Provider<FetchCurrentEventWithComponents> _getCurrentEventUseCaseProvider;
  private final Provider<StateChecker> _eventTagPickerSharedPreferencesRepositoryProvider;
  private final Provider<GetUserStreamUseCase> _getLocalCurrentUserUseCaseProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  /**
   * The parameters are stored in the same order the use case's constructor expects them. That
   * order is the FetchCurrentEventWithComponents provider, the StateChecker provider, the
   * GetUserStreamUseCase provider, then the SchedulersFacade provider.
   */
  public ConsumeEventTagPickerUseCase_Factory(Provider<FetchCurrentEventWithComponents> _getCurrentEventUseCaseProvider, Provider<StateChecker> _eventTagPickerSharedPreferencesRepositoryProvider, Provider<GetUserStreamUseCase> _getLocalCurrentUserUseCaseProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._getCurrentEventUseCaseProvider = _getCurrentEventUseCaseProvider;
    this._eventTagPickerSharedPreferencesRepositoryProvider = _eventTagPickerSharedPreferencesRepositoryProvider;
    this._getLocalCurrentUserUseCaseProvider = _getLocalCurrentUserUseCaseProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public ConsumeEventTagPickerUseCase get() {
    // Every call builds a new use case, and the providers are asked in argument order. Whether
    // they return a shared object or a fresh one depends on how each dependency is bound, not on
    // this factory.
    return new ConsumeEventTagPickerUseCase(_getCurrentEventUseCaseProvider.get(), _eventTagPickerSharedPreferencesRepositoryProvider.get(), _getLocalCurrentUserUseCaseProvider.get(), schedulersFacadeProvider.get());
  }

  public static ConsumeEventTagPickerUseCase_Factory create(Provider<FetchCurrentEventWithComponents> _getCurrentEventUseCaseProvider, Provider<StateChecker> _eventTagPickerSharedPreferencesRepositoryProvider, Provider<GetUserStreamUseCase> _getLocalCurrentUserUseCaseProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new ConsumeEventTagPickerUseCase_Factory(_getCurrentEventUseCaseProvider, _eventTagPickerSharedPreferencesRepositoryProvider, _getLocalCurrentUserUseCaseProvider, schedulersFacadeProvider);
  }

  /**
   * Used where the four dependencies are already at hand; it builds one use case with no providers
   * involved.
   */
  public static ConsumeEventTagPickerUseCase newInstance(FetchCurrentEventWithComponents _getCurrentEventUseCase, StateChecker _eventTagPickerSharedPreferencesRepository, GetUserStreamUseCase _getLocalCurrentUserUseCase, SchedulersFacade schedulersFacade) {
    return new ConsumeEventTagPickerUseCase(_getCurrentEventUseCase, _eventTagPickerSharedPreferencesRepository, _getLocalCurrentUserUseCase, schedulersFacade);
  }
}
