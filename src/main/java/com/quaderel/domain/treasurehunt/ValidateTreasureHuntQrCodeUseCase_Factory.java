/*
 * Supplies ValidateTreasureHuntQrCodeUseCase to Dagger. get() resolves a MeetingRepository and a
 * SchedulersFacade and builds a new use case from them. That use case sends each scanned-code body
 * to the repository's getTreasure. It reads its main and subscribe schedulers from the facade when
 * it is constructed.
 */
package com.quaderel.domain.treasurehunt;

import app.repository.MeetingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import schedulers.SchedulersFacade;

public final class ValidateTreasureHuntQrCodeUseCase_Factory implements Factory<ValidateTreasureHuntQrCodeUseCase> {
  private final Provider<MeetingRepository> _restDomainRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public ValidateTreasureHuntQrCodeUseCase_Factory(Provider<MeetingRepository> _restDomainRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._restDomainRepositoryProvider = _restDomainRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public ValidateTreasureHuntQrCodeUseCase get() {
    // The facade's schedulers are read inside the use case's constructor. So the threads a use
    // case runs on are fixed when get() builds it, not when execute is called.
    return new ValidateTreasureHuntQrCodeUseCase(_restDomainRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static ValidateTreasureHuntQrCodeUseCase_Factory create(Provider<MeetingRepository> _restDomainRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new ValidateTreasureHuntQrCodeUseCase_Factory(_restDomainRepositoryProvider, schedulersFacadeProvider);
  }

  public static ValidateTreasureHuntQrCodeUseCase newInstance(MeetingRepository _restDomainRepository, SchedulersFacade schedulersFacade) {
    return new ValidateTreasureHuntQrCodeUseCase(_restDomainRepository, schedulersFacade);
  }
}
