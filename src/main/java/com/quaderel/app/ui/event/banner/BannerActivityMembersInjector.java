/*
 * Sets a BannerActivity's viewModelFactory field to the given ViewModelFactory, replacing any
 * earlier value.
 */
package com.quaderel.app.ui.event.banner;

import app.viewmodel.ViewModelFactory;

public final class BannerActivityMembersInjector {

    public static void injectNavigator(BannerActivity bannerActivity, ViewModelFactory factory) {
        bannerActivity.viewModelFactory = factory;
    }
}
