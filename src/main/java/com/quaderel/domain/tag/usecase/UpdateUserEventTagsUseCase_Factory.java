/*
 * Supplies UpdateUserEventTagsUseCase to Dagger from three providers: a GetUserStreamUseCase, an
 * EditProfileUseCase and a SchedulersFacade. Each get() resolves all three and constructs a new
 * use case from them. create() wraps the providers, while newInstance() accepts dependencies that
 * are already built.
 */
package com.quaderel.domain.tag.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import schedulers.SchedulersFacade;
import user.usecase.EditProfileUseCase;
import user.usecase.GetUserStreamUseCase;

public final class UpdateUserEventTagsUseCase_Factory implements Factory<UpdateUserEventTagsUseCase> {
  /**
   * These are held in the same order as the use case's constructor parameters. That order is the
   * GetUserStreamUseCase provider, the EditProfileUseCase provider, then the schedulers.
   */
  private final Provider<GetUserStreamUseCase> _getLocalCurrentUserUseCaseProvider;
  private final Provider<EditProfileUseCase> _updateMyProfileUseCaseProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public UpdateUserEventTagsUseCase_Factory(Provider<GetUserStreamUseCase> _getLocalCurrentUserUseCaseProvider, Provider<EditProfileUseCase> _updateMyProfileUseCaseProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._getLocalCurrentUserUseCaseProvider = _getLocalCurrentUserUseCaseProvider;
    this._updateMyProfileUseCaseProvider = _updateMyProfileUseCaseProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public UpdateUserEventTagsUseCase get() {
    // The two inner use cases are resolved through their own providers at this moment. So each
    // UpdateUserEventTagsUseCase gets whatever those providers return when get() runs.
    return new UpdateUserEventTagsUseCase(_getLocalCurrentUserUseCaseProvider.get(), _updateMyProfileUseCaseProvider.get(), schedulersFacadeProvider.get());
  }

  public static UpdateUserEventTagsUseCase_Factory create(Provider<GetUserStreamUseCase> _getLocalCurrentUserUseCaseProvider, Provider<EditProfileUseCase> _updateMyProfileUseCaseProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new UpdateUserEventTagsUseCase_Factory(_getLocalCurrentUserUseCaseProvider, _updateMyProfileUseCaseProvider, schedulersFacadeProvider);
  }

  public static UpdateUserEventTagsUseCase newInstance(GetUserStreamUseCase _getLocalCurrentUserUseCase, EditProfileUseCase _updateMyProfileUseCase, SchedulersFacade schedulersFacade) {
    return new UpdateUserEventTagsUseCase(_getLocalCurrentUserUseCase, _updateMyProfileUseCase, schedulersFacade);
  }
}
