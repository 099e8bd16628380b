/*
 * Builds SendRestRatingUseCase for Dagger. Unlike the other rating use case factories in this
 * package, its second dependency is a MeetingRepository rather than an AgendaRepository. get()
 * reads the schedulers facade and the meeting repository from their providers on every call and
 * builds a new use case, newInstance() does the same from ready values, and create() only wraps
 * the providers.
 */
package briletia;

import app.repository.MeetingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import schedulers.SchedulersFacade;

public final class SendRestRatingUseCase_Factory implements Factory<SendRestRatingUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;
  private final Provider<MeetingRepository> restDomainRepositoryProvider;

  public SendRestRatingUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<MeetingRepository> restDomainRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this.restDomainRepositoryProvider = restDomainRepositoryProvider;
  }

  @Override
  public SendRestRatingUseCase get() {
    return new SendRestRatingUseCase(facadeProvider.get(), restDomainRepositoryProvider.get());
  }

  public static SendRestRatingUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<MeetingRepository> restDomainRepositoryProvider) {
    return new SendRestRatingUseCase_Factory(facadeProvider, restDomainRepositoryProvider);
  }

  public static SendRestRatingUseCase newInstance(SchedulersFacade facade, MeetingRepository restDomainRepository) {
    return new SendRestRatingUseCase(facade, restDomainRepository);
  }
}
