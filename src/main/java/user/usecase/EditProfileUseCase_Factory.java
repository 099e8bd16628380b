/*
 * Builds EditProfileUseCase for Dagger from a UserProfileRepository and a SchedulersFacade. The
 * graph calls create() once with providers, and each later get() resolves both providers and
 * returns a new use case; newInstance() skips providers entirely.
 */
package user.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.UserProfileRepository;
import schedulers.SchedulersFacade;

public final class EditProfileUseCase_Factory implements Factory<EditProfileUseCase> {
  private final Provider<UserProfileRepository> _userRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public EditProfileUseCase_Factory(Provider<UserProfileRepository> _userRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._userRepositoryProvider = _userRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public EditProfileUseCase get() {
    // The providers are resolved on each call, never cached here, so no EditProfileUseCase is
    // reused between calls.
    return new EditProfileUseCase(_userRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static EditProfileUseCase_Factory create(Provider<UserProfileRepository> _userRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new EditProfileUseCase_Factory(_userRepositoryProvider, schedulersFacadeProvider);
  }

  /**
   * Direct construction with the same argument order as get().
   */
  public static EditProfileUseCase newInstance(UserProfileRepository _userRepository, SchedulersFacade schedulersFacade) {
    return new EditProfileUseCase(_userRepository, schedulersFacade);
  }
}
