/*
 * Creates SpeakersViewModel instances from five Providers, pairing the Android Context with
 * speaker, banner and component-load use cases. The constructor and create only store the
 * providers. get() resolves all five on every call and builds a new view model from them in
 * constructor order.
 */
package com.quaderel.app.ui.event.speakers;

import android.content.Context;

import app.banner.GetBannerStreamUseCase;

import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.speaker.GetSpeakersUseCase;
import app.speaker.IsSpeakerAvailableUseCase;

public final class SpeakersViewModelFactory implements Factory<SpeakersViewModel> {
    private final Provider<Context> context;

    private final Provider<IsSpeakerAvailableUseCase> isSpeakerAvailableUseCase;

    private final Provider<GetSpeakersUseCase> getSpeakersUseCase;

    private final Provider<GetBannerStreamUseCase> getBannerStreamUseCase;

    private final Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCase;

    /**
     * No provider is called here, so a missing or failing binding is noticed only when get() runs.
     */
    public SpeakersViewModelFactory(Provider<Context> context,
            Provider<IsSpeakerAvailableUseCase> isSpeakerAvailableUseCase,
            Provider<GetSpeakersUseCase> getSpeakersUseCase,
            Provider<GetBannerStreamUseCase> getBannerStreamUseCase,
            Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCase) {
        this.context = context;
        this.isSpeakerAvailableUseCase = isSpeakerAvailableUseCase;
        this.getSpeakersUseCase = getSpeakersUseCase;
        this.getBannerStreamUseCase = getBannerStreamUseCase;
        this.checkIfComponentDataIsLoadedUseCase = checkIfComponentDataIsLoadedUseCase;
    }

    @Override
    public SpeakersViewModel get() {
        // Each call yields a distinct SpeakersViewModel. For example, two calls resolve context
        // twice and run the view model constructor twice, even if the providers return the same
        // objects.
        return new SpeakersViewModel(context.get(), isSpeakerAvailableUseCase.get(), getSpeakersUseCase.get(), getBannerStreamUseCase.get(), checkIfComponentDataIsLoadedUseCase.get());
    }

    /**
     * Static shortcut to the constructor, with the same parameter order and a new factory per
     * call.
     */
    public static SpeakersViewModelFactory create(Provider<Context> context,
            Provider<IsSpeakerAvailableUseCase> isSpeakerAvailableUseCase,
            Provider<GetSpeakersUseCase> getSpeakersUseCase,
            Provider<GetBannerStreamUseCase> getBannerStreamUseCase,
            Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCase) {
        return new SpeakersViewModelFactory(context, isSpeakerAvailableUseCase, getSpeakersUseCase, getBannerStreamUseCase, checkIfComponentDataIsLoadedUseCase);
    }
}
