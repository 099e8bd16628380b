/*
 * Writes four dependencies into MainActivity fields: a fragment DispatchingAndroidInjector, a
 * NavigationManager, a PushNotificationHelper and a ViewModelFactory. Each method sets one field
 * with no checks, so the methods are independent of one another.
 */
package com.quaderel.app.ui.main;

import androidx.fragment.app.Fragment;

import com.quaderel.app.firebase.PushNotificationHelper;
import com.quaderel.app.menu.NavigationManager;

import dagger.android.DispatchingAndroidInjector;

import app.viewmodel.ViewModelFactory;

public final class MainActivityInjector {

    public static void injectAndroidInjector(MainActivity mainActivity,
                                             DispatchingAndroidInjector<Fragment> androidInjector) {
        mainActivity.fragmentDispatchingAndroidInjector = androidInjector;
    }

    public static void injectNavigationManager(MainActivity mainActivity, NavigationManager navigationManager) {
        mainActivity.navigationManager = navigationManager;
    }

    /**
     * Despite the method name, the value stored is a PushNotificationHelper, kept in the
     * pushNotificationHelper field.
     */
    public static void injectFirebaseManager(MainActivity mainActivity, PushNotificationHelper pushNotificationHelper) {
        mainActivity.pushNotificationHelper = pushNotificationHelper;
    }

    public static void injectViewModelFactory(MainActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
