/*
 * Dagger factory for GetPartnerUseCase. create() stores a SchedulersFacade provider and a
 * ChatRepository provider, and each get() resolves both and constructs a new use case with the
 * facade first. newInstance builds the same use case from values the caller already holds, with no
 * provider lookup.
 */
package app.usecase.partner;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.ChatRepository;
import schedulers.SchedulersFacade;

public final class GetPartnerUseCase_Factory implements Factory<GetPartnerUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;
  private final Provider<ChatRepository> _partnersRepositoryProvider;

  public GetPartnerUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<ChatRepository> _partnersRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this._partnersRepositoryProvider = _partnersRepositoryProvider;
  }

  /**
   * Nothing is cached. Two get() calls yield two separate use cases, each built from whatever the
   * providers return at that moment.
   */
  @Override
  public GetPartnerUseCase get() {
    return new GetPartnerUseCase(facadeProvider.get(), _partnersRepositoryProvider.get());
  }

  public static GetPartnerUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<ChatRepository> _partnersRepositoryProvider) {
    return new GetPartnerUseCase_Factory(facadeProvider, _partnersRepositoryProvider);
  }

  public static GetPartnerUseCase newInstance(SchedulersFacade facade, ChatRepository _partnersRepository) {
    return new GetPartnerUseCase(facade, _partnersRepository);
  }
}
