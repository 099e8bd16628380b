/*
 * Builds ChangeEmailUseCase objects for Dagger from four providers: UserProfileRepository,
 * EditProfileUseCase, LoginWithEmailUseCase and SchedulersFacade. The factory only keeps the
 * providers. Each get() asks every provider for a value and passes the values to the constructor
 * in that order. create wraps providers without resolving them, while newInstance skips providers
 * and takes values already in hand.
 */
package app.settings.email;

import app.login.LoginWithEmailUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.UserProfileRepository;
import schedulers.SchedulersFacade;
import user.usecase.EditProfileUseCase;

public final class ChangeEmailUseCase_Factory implements Factory<ChangeEmailUseCase> {
  private final Provider<UserProfileRepository> userRepositoryProvider;
  private final Provider<EditProfileUseCase> updateMyProfileUseCaseProvider;
  private final Provider<LoginWithEmailUseCase> loginUserWithEmailUseCaseProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public ChangeEmailUseCase_Factory(Provider<UserProfileRepository> userRepositoryProvider, Provider<EditProfileUseCase> updateMyProfileUseCaseProvider, Provider<LoginWithEmailUseCase> loginUserWithEmailUseCaseProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.updateMyProfileUseCaseProvider = updateMyProfileUseCaseProvider;
    this.loginUserWithEmailUseCaseProvider = loginUserWithEmailUseCaseProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public ChangeEmailUseCase get() {
    // Every call resolves all four providers and constructs a new ChangeEmailUseCase.
    return new ChangeEmailUseCase(userRepositoryProvider.get(), updateMyProfileUseCaseProvider.get(), loginUserWithEmailUseCaseProvider.get(), schedulersFacadeProvider.get());
  }

  public static ChangeEmailUseCase_Factory create(Provider<UserProfileRepository> userRepositoryProvider, Provider<EditProfileUseCase> updateMyProfileUseCaseProvider, Provider<LoginWithEmailUseCase> loginUserWithEmailUseCaseProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new ChangeEmailUseCase_Factory(userRepositoryProvider, updateMyProfileUseCaseProvider, loginUserWithEmailUseCaseProvider, schedulersFacadeProvider);
  }

  /**
   * Constructs directly from resolved values, for callers that hold the dependencies themselves.
   */
  public static ChangeEmailUseCase newInstance(UserProfileRepository userRepository, EditProfileUseCase updateMyProfileUseCase, LoginWithEmailUseCase loginUserWithEmailUseCase, SchedulersFacade schedulersFacade) {
    return new ChangeEmailUseCase(userRepository, updateMyProfileUseCase, loginUserWithEmailUseCase, schedulersFacade);
  }
}
