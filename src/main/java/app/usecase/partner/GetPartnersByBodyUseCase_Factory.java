/*
 * Dagger factory for GetPartnersByBodyUseCase. It keeps a SchedulersFacade provider and a
 * ChatRepository provider, and get() resolves both on every call to build a new use case with the
 * facade first. The static newInstance skips the providers and passes the given facade and
 * repository straight to the constructor.
 */
package app.usecase.partner;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.ChatRepository;
import schedulers.SchedulersFacade;

public final class GetPartnersByBodyUseCase_Factory implements Factory<GetPartnersByBodyUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;
  private final Provider<ChatRepository> _partnersRepositoryProvider;

  public GetPartnersByBodyUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<ChatRepository> _partnersRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this._partnersRepositoryProvider = _partnersRepositoryProvider;
  }

  /**
   * A fresh use case per call. If a provider returns a new object each time, no two use cases
   * share it.
   */
  @Override
  public GetPartnersByBodyUseCase get() {
    return new GetPartnersByBodyUseCase(facadeProvider.get(), _partnersRepositoryProvider.get());
  }

  public static GetPartnersByBodyUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<ChatRepository> _partnersRepositoryProvider) {
    return new GetPartnersByBodyUseCase_Factory(facadeProvider, _partnersRepositoryProvider);
  }

  public static GetPartnersByBodyUseCase newInstance(SchedulersFacade facade, ChatRepository _partnersRepository) {
    return new GetPartnersByBodyUseCase(facade, _partnersRepository);
  }
}
