/*
 * Writes two dependencies straight into an EditProfileFragment: a ViewModelFactory and a
 * String-keyed LruCache of Bitmaps. Each method sets one field only, so they can run in either
 * order.
 */
package com.quaderel.app.ui.global.settings.editprofile;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import app.viewmodel.ViewModelFactory;

public final class EditProfileFragmentInjector {

    public static void injectViewModelFactory(EditProfileFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectImageCache(EditProfileFragment fragment, LruCache<String, Bitmap> cameraCache) {
        fragment.cameraCache = cameraCache;
    }
}
