/*
 * Dagger factory for AttachmentCheckUseCase. It keeps a MeetingRepository provider and a
 * SchedulersFacade provider. get() resolves both each time and hands them to a new use case with
 * the repository first. newInstance builds one from values the caller already has.
 */
package attachment;

import app.repository.MeetingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import schedulers.SchedulersFacade;

public final class AttachmentCheckUseCase_Factory implements Factory<AttachmentCheckUseCase> {
  /**
   * Holds the MeetingRepository provider under the name restDomainRepositoryProvider. Its value
   * feeds the use case's first constructor argument, ahead of the schedulers.
   */
  private final Provider<MeetingRepository> restDomainRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersProvider;

  public AttachmentCheckUseCase_Factory(Provider<MeetingRepository> restDomainRepositoryProvider, Provider<SchedulersFacade> schedulersProvider) {
    this.restDomainRepositoryProvider = restDomainRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AttachmentCheckUseCase get() {
    return new AttachmentCheckUseCase(restDomainRepositoryProvider.get(), schedulersProvider.get());
  }

  public static AttachmentCheckUseCase_Factory create(Provider<MeetingRepository> restDomainRepositoryProvider, Provider<SchedulersFacade> schedulersProvider) {
    return new AttachmentCheckUseCase_Factory(restDomainRepositoryProvider, schedulersProvider);
  }

  public static AttachmentCheckUseCase newInstance(MeetingRepository restDomainRepository, SchedulersFacade schedulers) {
    return new AttachmentCheckUseCase(restDomainRepository, schedulers);
  }
}
