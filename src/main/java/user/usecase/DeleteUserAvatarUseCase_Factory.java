/*
 * Builds DeleteUserAvatarUseCase for Dagger from three dependencies: a UserProfileRepository, an
 * AttachmentCheckUseCase and a SchedulersFacade. create() stores the providers without calling
 * them, get() resolves all three and constructs a new use case, and newInstance() does the same
 * from instances the caller already has.
 */
package user.usecase;

import attachment.AttachmentCheckUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.UserProfileRepository;
import schedulers.SchedulersFacade;

public final class DeleteUserAvatarUseCase_Factory implements Factory<DeleteUserAvatarUseCase> {
  private final Provider<UserProfileRepository> _userRepositoryProvider;
  /**
   * Despite its name, this provider supplies an AttachmentCheckUseCase, which goes into the use
   * case's second constructor slot.
   */
  private final Provider<AttachmentCheckUseCase> _deleteAttachmentUseCaseProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public DeleteUserAvatarUseCase_Factory(Provider<UserProfileRepository> _userRepositoryProvider, Provider<AttachmentCheckUseCase> _deleteAttachmentUseCaseProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._userRepositoryProvider = _userRepositoryProvider;
    this._deleteAttachmentUseCaseProvider = _deleteAttachmentUseCaseProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public DeleteUserAvatarUseCase get() {
    // The argument order must match the constructor exactly: repository, attachment check,
    // schedulers. Every call builds a fresh use case.
    return new DeleteUserAvatarUseCase(_userRepositoryProvider.get(), _deleteAttachmentUseCaseProvider.get(), schedulersFacadeProvider.get());
  }

  public static DeleteUserAvatarUseCase_Factory create(Provider<UserProfileRepository> _userRepositoryProvider, Provider<AttachmentCheckUseCase> _deleteAttachmentUseCaseProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new DeleteUserAvatarUseCase_Factory(_userRepositoryProvider, _deleteAttachmentUseCaseProvider, schedulersFacadeProvider);
  }

  /**
   * Lets code outside the graph build the use case with the same wiring as get().
   */
  public static DeleteUserAvatarUseCase newInstance(UserProfileRepository _userRepository, AttachmentCheckUseCase _deleteAttachmentUseCase, SchedulersFacade schedulersFacade) {
    return new DeleteUserAvatarUseCase(_userRepository, _deleteAttachmentUseCase, schedulersFacade);
  }
}
