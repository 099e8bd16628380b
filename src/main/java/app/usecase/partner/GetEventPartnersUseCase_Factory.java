/*
 * Dagger factory for GetEventPartnersUseCase, which needs the schedulers facade, a
 * ProfileRepository and a ChatRepository. The three providers are stored once. get() resolves each
 * of them on every call and builds a new use case. newInstance takes values that are already
 * resolved and does no provider lookup.
 */
package app.usecase.partner;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.ChatRepository;
import repository.ProfileRepository;
import schedulers.SchedulersFacade;

public final class GetEventPartnersUseCase_Factory implements Factory<GetEventPartnersUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;
  /**
   * Supplies the ProfileRepository, which becomes the use case's second constructor argument.
   */
  private final Provider<ProfileRepository> _eventsRepositoryProvider;
  private final Provider<ChatRepository> _partnersRepositoryProvider;

  public GetEventPartnersUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<ProfileRepository> _eventsRepositoryProvider, Provider<ChatRepository> _partnersRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this._eventsRepositoryProvider = _eventsRepositoryProvider;
    this._partnersRepositoryProvider = _partnersRepositoryProvider;
  }

  /**
   * Arguments go in the use case constructor's order: facade, then the profile repository, then
   * the chat repository. Each get() returns a separate use case.
   */
  @Override
  public GetEventPartnersUseCase get() {
    return new GetEventPartnersUseCase(facadeProvider.get(), _eventsRepositoryProvider.get(), _partnersRepositoryProvider.get());
  }

  public static GetEventPartnersUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<ProfileRepository> _eventsRepositoryProvider, Provider<ChatRepository> _partnersRepositoryProvider) {
    return new GetEventPartnersUseCase_Factory(facadeProvider, _eventsRepositoryProvider, _partnersRepositoryProvider);
  }

  public static GetEventPartnersUseCase newInstance(SchedulersFacade facade, ProfileRepository _eventsRepository, ChatRepository _partnersRepository) {
    return new GetEventPartnersUseCase(facade, _eventsRepository, _partnersRepository);
  }
}
