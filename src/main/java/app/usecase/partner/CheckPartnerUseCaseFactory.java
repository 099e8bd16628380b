/*
 * Dagger factory for CheckPartnerUseCase. create() wraps a ChatRepository provider and a
 * SchedulersFacade provider, and each get() asks both for their current values and builds a new
 * use case from them. This class has no static newInstance method, so a caller that already holds
 * the two values must use the use case constructor directly.
 */
package app.usecase.partner;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.ChatRepository;
import schedulers.SchedulersFacade;

/**
 * Supplier for CheckPartnerUseCase, built from the partner repository and the schedulers.
 */
public final class CheckPartnerUseCaseFactory implements Factory<CheckPartnerUseCase> {
    private final Provider<ChatRepository> partnerRepository;

    private final Provider<SchedulersFacade> schedulersFacade;

    public CheckPartnerUseCaseFactory(
            Provider<ChatRepository> partnerRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        this.partnerRepository = partnerRepository;
        this.schedulersFacade = schedulersFacade;
    }

    public static CheckPartnerUseCaseFactory create(
            Provider<ChatRepository> partnerRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        return new CheckPartnerUseCaseFactory(partnerRepository, schedulersFacade);
    }

    /**
     * get() passes the schedulers first and the repository second. That is the reverse of this
     * class's own parameter order, and it follows the order of CheckPartnerUseCase's constructor.
     */
    @Override
    public CheckPartnerUseCase get() {
        // A new use case per call; the providers are resolved here.
        return new CheckPartnerUseCase(schedulersFacade.get(), partnerRepository.get());
    }
}
