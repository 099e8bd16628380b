/*
 * Sets fields on a CameraActivity: one method stores a String-to-Bitmap LRU cache, the other a
 * ViewModelFactory, and each call overwrites the previous value.
 */
package com.quaderel.app.ui.camera;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import app.viewmodel.ViewModelFactory;

public final class CameraActivityMembersInjector {
  public static void injectCache(CameraActivity instance, LruCache<String, Bitmap> cache) {
    instance.cameraCache = cache;
  }

  /**
   * Named for a presenter, it stores a ViewModelFactory.
   */
  public static void injectPresenter(CameraActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
