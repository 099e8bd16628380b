/*
 * Builds SocialMediaViewModel instances for Dagger from seven Providers held by the factory. The
 * constructor and the static create method only store the providers, and nothing is resolved until
 * get() runs. Each get() call asks every provider for a value in constructor-argument order and
 * passes the values positionally to a new SocialMediaViewModel. The provider order here must
 * therefore keep matching that constructor.
 */
package com.quaderel.app.ui.event.socialmedia;

import android.content.Context;

import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.local.PreferencesManager;

import app.socialmedia.GetSocialMediaChannels;
import app.socialmedia.GetSocialMediaNewsMeta;
import app.socialmedia.SocialMediaChannelsAvailable;

import app.social.media.SocialMediaNewsLoader;

public final class SocialMediaViewModelFactory implements Factory<SocialMediaViewModel> {
    private final Provider<Context> context;

    private final Provider<PreferencesManager> preferencesManager;

    private final Provider<GetSocialMediaNewsMeta> getSocialMediaNewsMeta;

    private final Provider<SocialMediaChannelsAvailable> socialMediaChannelsAvailable;

    private final Provider<GetSocialMediaChannels> getSocialMediaChannels;

    private final Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCase;

    private final Provider<SocialMediaNewsLoader> socialMediaNewsLoader;

    /**
     * Stores the providers without calling them, so building the factory does no work, and a
     * failing dependency shows up only at get().
     */
    public SocialMediaViewModelFactory(Provider<Context> context,
            Provider<PreferencesManager> preferencesManager,
            Provider<GetSocialMediaNewsMeta> getSocialMediaNewsMeta,
            Provider<SocialMediaChannelsAvailable> socialMediaChannelsAvailable,
            Provider<GetSocialMediaChannels> getSocialMediaChannels,
            Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCase,
            Provider<SocialMediaNewsLoader> socialMediaNewsLoader) {
        this.context = context;
        this.preferencesManager = preferencesManager;
        this.getSocialMediaNewsMeta = getSocialMediaNewsMeta;
        this.socialMediaChannelsAvailable = socialMediaChannelsAvailable;
        this.getSocialMediaChannels = getSocialMediaChannels;
        this.checkIfComponentDataIsLoadedUseCase = checkIfComponentDataIsLoadedUseCase;
        this.socialMediaNewsLoader = socialMediaNewsLoader;
    }

    @Override
    public SocialMediaViewModel get() {
        // Java evaluates arguments left to right, so context is resolved first and
        // socialMediaNewsLoader last; if any provider throws, no view model is created and the
        // exception reaches the caller.
        return new SocialMediaViewModel(context.get(), preferencesManager.get(), getSocialMediaNewsMeta.get(), socialMediaChannelsAvailable.get(), getSocialMediaChannels.get(), checkIfComponentDataIsLoadedUseCase.get(), socialMediaNewsLoader.get());
    }

    /**
     * Static entry point that does the same as the constructor; each call returns a separate
     * factory wrapping the same provider objects.
     */
    public static SocialMediaViewModelFactory create(Provider<Context> context,
            Provider<PreferencesManager> preferencesManager,
            Provider<GetSocialMediaNewsMeta> getSocialMediaNewsMeta,
            Provider<SocialMediaChannelsAvailable> socialMediaChannelsAvailable,
            Provider<GetSocialMediaChannels> getSocialMediaChannels,
            Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCase,
            Provider<SocialMediaNewsLoader> socialMediaNewsLoader) {
        return new SocialMediaViewModelFactory(context, preferencesManager, getSocialMediaNewsMeta, socialMediaChannelsAvailable, getSocialMediaChannels, checkIfComponentDataIsLoadedUseCase, socialMediaNewsLoader);
    }
}
