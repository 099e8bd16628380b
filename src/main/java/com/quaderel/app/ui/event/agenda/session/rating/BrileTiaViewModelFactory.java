/*
 * Wraps three providers for Dagger. The constructor and create() only keep them. get() turns one
 * SendRestRatingUseCase, one LoadEventComponentsUseCase2 and one GetSessionRatingsUseCase, in that
 * order, into a new AgendaBrileTiaViewModel.
 */
package com.quaderel.app.ui.event.agenda.session.rating;

import com.quaderel.domain.component.usecase.LoadEventComponentsUseCase2;
import briletia.GetSessionRatingsUseCase;
import briletia.SendRestRatingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a fresh AgendaBrileTiaViewModel on each get() call.
 */
public final class BrileTiaViewModelFactory implements Factory<AgendaBrileTiaViewModel> {

    /**
     * Holds a SendRestRatingUseCase provider despite its name; its value becomes the view model's
     * first argument.
     */
    private final Provider<SendRestRatingUseCase> sessionRepository;
    private final Provider<LoadEventComponentsUseCase2> ratingUseCase;
    private final Provider<GetSessionRatingsUseCase> ratingRepository;

    public BrileTiaViewModelFactory(Provider<SendRestRatingUseCase> sessionRepository, Provider<LoadEventComponentsUseCase2> ratingUseCase, Provider<GetSessionRatingsUseCase> ratingRepository) {
        this.sessionRepository = sessionRepository;
        this.ratingUseCase = ratingUseCase;
        this.ratingRepository = ratingRepository;
    }

    public static BrileTiaViewModelFactory create(Provider<SendRestRatingUseCase> sessionRepository, Provider<LoadEventComponentsUseCase2> ratingUseCase, Provider<GetSessionRatingsUseCase> ratingRepository) {
        return new BrileTiaViewModelFactory(sessionRepository, ratingUseCase, ratingRepository);
    }

    @Override
    public AgendaBrileTiaViewModel get() {
        // Providers are called left to right, so if one throws, the later ones are skipped and no
        // view model is returned.
        return new AgendaBrileTiaViewModel(sessionRepository.get(), ratingUseCase.get(), ratingRepository.get());
    }
}
