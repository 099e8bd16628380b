/*
 * Fills two fields of a PrivaRioFragment: its viewModelFactory, and its cameraCache, which is an
 * LruCache of bitmaps keyed by string. The two methods are independent. A caller needs both for
 * the fragment to have a factory and a cache.
 */
package com.quaderel.app.ui.event.privario;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import app.viewmodel.ViewModelFactory;

public final class PrivaRioFragmentInjector {
  public static void injectSecondary(PrivaRioFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBitmapCache(PrivaRioFragment instance,
      LruCache<String, Bitmap> bitmapCache) {
    // Stores a reference to the given cache, not a copy, so every fragment given the same cache
    // object shares its entries.
    instance.cameraCache = bitmapCache;
  }
}
