/*
 * Dagger factory for GetPartnersUseCase. Two providers, one for the SchedulersFacade and one for
 * the ChatRepository, are captured by create() or the constructor. Every get() resolves them and
 * constructs a new use case, and newInstance does the same from ready values.
 */
package app.usecase.partner;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.ChatRepository;
import schedulers.SchedulersFacade;

public final class GetPartnersUseCase_Factory implements Factory<GetPartnersUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;
  private final Provider<ChatRepository> _partnersRepositoryProvider;

  public GetPartnersUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<ChatRepository> _partnersRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this._partnersRepositoryProvider = _partnersRepositoryProvider;
  }

  /**
   * The facade must come before the repository here, matching the use case constructor's parameter
   * order.
   */
  @Override
  public GetPartnersUseCase get() {
    return new GetPartnersUseCase(facadeProvider.get(), _partnersRepositoryProvider.get());
  }

  public static GetPartnersUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<ChatRepository> _partnersRepositoryProvider) {
    return new GetPartnersUseCase_Factory(facadeProvider, _partnersRepositoryProvider);
  }

  public static GetPartnersUseCase newInstance(SchedulersFacade facade, ChatRepository _partnersRepository) {
    return new GetPartnersUseCase(facade, _partnersRepository);
  }
}
