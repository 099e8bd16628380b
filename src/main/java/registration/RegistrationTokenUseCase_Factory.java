/*
 * Dagger factory for RegistrationTokenUseCase, holding one provider for the SchedulersFacade and
 * one for the MeetingRepository. Nothing is resolved at construction. get() asks both providers
 * and passes their results to a new use case, while newInstance builds one from values the caller
 * already holds.
 */
package registration;

import app.repository.MeetingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import schedulers.SchedulersFacade;

public final class RegistrationTokenUseCase_Factory implements Factory<RegistrationTokenUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;
  private final Provider<MeetingRepository> _restDomainRepositoryProvider;

  public RegistrationTokenUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<MeetingRepository> _restDomainRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this._restDomainRepositoryProvider = _restDomainRepositoryProvider;
  }

  @Override
  public RegistrationTokenUseCase get() {
    // Each call builds a fresh use case; the facade goes first and the repository second, matching
    // the constructor.
    return new RegistrationTokenUseCase(facadeProvider.get(), _restDomainRepositoryProvider.get());
  }

  public static RegistrationTokenUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<MeetingRepository> _restDomainRepositoryProvider) {
    return new RegistrationTokenUseCase_Factory(facadeProvider, _restDomainRepositoryProvider);
  }

  public static RegistrationTokenUseCase newInstance(SchedulersFacade facade, MeetingRepository _restDomainRepository) {
    return new RegistrationTokenUseCase(facade, _restDomainRepository);
  }
}
