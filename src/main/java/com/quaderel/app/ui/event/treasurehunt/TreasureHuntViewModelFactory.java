/*
 * Produces TreasureHuntViewModel objects from five Providers covering the Android Context, event
 * settings, a VisibilityChecker and the two treasure hunt use cases. Construction only stores the
 * providers. Every get() resolves all of them afresh and calls the view model constructor once.
 */
package com.quaderel.app.ui.event.treasurehunt;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.EventSettings;

import usecase.GetTreasureHuntLeaderBoardUseCase;
import usecase.GetMyTreasureHuntTreasuresUseCase;

import app.validation.core.VisibilityChecker;

public final class TreasureHuntViewModelFactory implements Factory<TreasureHuntViewModel> {
    private final Provider<Context> context;

    private final Provider<EventSettings> eventSettings;

    private final Provider<VisibilityChecker> visibilityChecker;

    private final Provider<GetMyTreasureHuntTreasuresUseCase> getMyTreasuresUseCase;

    private final Provider<GetTreasureHuntLeaderBoardUseCase> getLeaderBoardUseCase;

    /**
     * Does not call or check the providers, so a provider that fails is only reached inside get().
     */
    public TreasureHuntViewModelFactory(Provider<Context> context,
            Provider<EventSettings> eventSettings,
            Provider<VisibilityChecker> visibilityChecker,
            Provider<GetMyTreasureHuntTreasuresUseCase> getMyTreasuresUseCase,
            Provider<GetTreasureHuntLeaderBoardUseCase> getLeaderBoardUseCase) {
        this.context = context;
        this.eventSettings = eventSettings;
        this.visibilityChecker = visibilityChecker;
        this.getMyTreasuresUseCase = getMyTreasuresUseCase;
        this.getLeaderBoardUseCase = getLeaderBoardUseCase;
    }

    @Override
    public TreasureHuntViewModel get() {
        // Arguments go in the order context, event settings, visibility checker, own treasures,
        // then leaderboard. The two use case providers have different types, so swapping them here
        // would be rejected by the compiler.
        return new TreasureHuntViewModel(context.get(), eventSettings.get(), visibilityChecker.get(), getMyTreasuresUseCase.get(), getLeaderBoardUseCase.get());
    }

    /**
     * Static form of the constructor, returning a new factory on each call.
     */
    public static TreasureHuntViewModelFactory create(Provider<Context> context,
            Provider<EventSettings> eventSettings, Provider<VisibilityChecker> visibilityChecker,
            Provider<GetMyTreasureHuntTreasuresUseCase> getMyTreasuresUseCase,
            Provider<GetTreasureHuntLeaderBoardUseCase> getLeaderBoardUseCase) {
        return new TreasureHuntViewModelFactory(context, eventSettings, visibilityChecker, getMyTreasuresUseCase, getLeaderBoardUseCase);
    }
}
