/*
 * Sets the two injected fields of a PostBralaVoThreadFragment: the ViewModelFactory and an
 * LruCache of Bitmaps keyed by String.
 */
package com.quaderel.app.ui.event.bralavo.post;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import app.viewmodel.ViewModelFactory;

public final class PostBralaVoThreadFragmentInjector {
  public static void injectViewModelFactory(PostBralaVoThreadFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageCache(PostBralaVoThreadFragment instance,
      LruCache<String, Bitmap> imageCache) {
    // The cache is stored in the field named cameraCache, not imageCache.
    instance.cameraCache = imageCache;
  }
}
