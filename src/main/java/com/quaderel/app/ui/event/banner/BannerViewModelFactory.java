/*
 * Dagger factory that builds a new BannerViewModel on each get() from a RangeChecker and a
 * GetBannersUseCase, fetched from their providers in that order.
 */
package com.quaderel.app.ui.event.banner;

import app.banner.GetBannersUseCase;
import app.validation.core.RangeChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerViewModelFactory implements Factory<BannerViewModel> {

    /**
     * Holds the RangeChecker provider, whose value is the view model's first argument.
     */
    private final Provider<RangeChecker> bannerRepository;
    private final Provider<GetBannersUseCase> imageLoader;

    public BannerViewModelFactory(Provider<RangeChecker> bannerRepository, Provider<GetBannersUseCase> imageLoader) {
        this.bannerRepository = bannerRepository;
        this.imageLoader = imageLoader;
    }

    public static BannerViewModelFactory create(Provider<RangeChecker> bannerRepository, Provider<GetBannersUseCase> imageLoader) {
        return new BannerViewModelFactory(bannerRepository, imageLoader);
    }

    @Override
    public BannerViewModel get() {
        // Nothing is cached between calls, so every call returns a different view model.
        return new BannerViewModel(bannerRepository.get(), imageLoader.get());
    }
}
