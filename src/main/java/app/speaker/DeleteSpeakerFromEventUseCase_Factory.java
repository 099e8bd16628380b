/*
 * Supplies DeleteSpeakerFromEventUseCase to Dagger from three providers: SpeakerRepository,
 * SchedulersFacade and EventSettings. Each get() resolves all three and passes them to the
 * constructor in that order. create keeps the providers unresolved, while newInstance constructs
 * from values the caller already has.
 */
package app.speaker;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.EventSettings;
import repository.SpeakerRepository;
import schedulers.SchedulersFacade;

public final class DeleteSpeakerFromEventUseCase_Factory implements Factory<DeleteSpeakerFromEventUseCase> {
  private final Provider<SpeakerRepository> _speakersRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;
  private final Provider<EventSettings> _storageRepositoryProvider;

  /**
   * The constructor only stores the providers; the argument order matches the one get() uses.
   */
  public DeleteSpeakerFromEventUseCase_Factory(Provider<SpeakerRepository> _speakersRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventSettings> _storageRepositoryProvider) {
    this._speakersRepositoryProvider = _speakersRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this._storageRepositoryProvider = _storageRepositoryProvider;
  }

  @Override
  public DeleteSpeakerFromEventUseCase get() {
    // Every call resolves the three providers again and returns a new use case.
    return new DeleteSpeakerFromEventUseCase(_speakersRepositoryProvider.get(), schedulersFacadeProvider.get(), _storageRepositoryProvider.get());
  }

  public static DeleteSpeakerFromEventUseCase_Factory create(Provider<SpeakerRepository> _speakersRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventSettings> _storageRepositoryProvider) {
    return new DeleteSpeakerFromEventUseCase_Factory(_speakersRepositoryProvider, schedulersFacadeProvider, _storageRepositoryProvider);
  }

  /**
   * Skips providers entirely; the arguments go straight to the constructor in the same order.
   */
  public static DeleteSpeakerFromEventUseCase newInstance(SpeakerRepository _speakersRepository, SchedulersFacade schedulersFacade, EventSettings _storageRepository) {
    return new DeleteSpeakerFromEventUseCase(_speakersRepository, schedulersFacade, _storageRepository);
  }
}
