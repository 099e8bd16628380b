/*
 * Dagger factory for AttachmentUploadUseCase, built from a MeetingRepository and a
 * SchedulersFacade in that order. The providers are stored at construction and resolved again on
 * every get(), so each call yields a new use case. newInstance bypasses the providers.
 */
package attachment;

import app.repository.MeetingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import schedulers.SchedulersFacade;

public final class AttachmentUploadUseCase_Factory implements Factory<AttachmentUploadUseCase> {
  private final Provider<MeetingRepository> restDomainRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersProvider;

  public AttachmentUploadUseCase_Factory(Provider<MeetingRepository> restDomainRepositoryProvider, Provider<SchedulersFacade> schedulersProvider) {
    this.restDomainRepositoryProvider = restDomainRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * No instance is reused. Each get() resolves both providers and constructs a separate
   * AttachmentUploadUseCase, passing the repository before the schedulers.
   */
  @Override
  public AttachmentUploadUseCase get() {
    return new AttachmentUploadUseCase(restDomainRepositoryProvider.get(), schedulersProvider.get());
  }

  public static AttachmentUploadUseCase_Factory create(Provider<MeetingRepository> restDomainRepositoryProvider, Provider<SchedulersFacade> schedulersProvider) {
    return new AttachmentUploadUseCase_Factory(restDomainRepositoryProvider, schedulersProvider);
  }

  public static AttachmentUploadUseCase newInstance(MeetingRepository restDomainRepository, SchedulersFacade schedulers) {
    return new AttachmentUploadUseCase(restDomainRepository, schedulers);
  }
}
