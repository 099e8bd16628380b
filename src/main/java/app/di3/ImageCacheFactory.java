/*
 * Supplies an LruCache of Bitmaps keyed by String from CoreModule.provideBitmapCache, which takes
 * no arguments; get calls the module each time and keeps no reference itself.
 */
package app.di3;

import android.graphics.Bitmap;
import androidx.collection.LruCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageCacheFactory implements Factory<LruCache<String, Bitmap>> {
  private final CoreModule module;

  public ImageCacheFactory(CoreModule module) {
    this.module = module;
  }

  public static ImageCacheFactory create(CoreModule module) {
    return new ImageCacheFactory(module);
  }

  public static LruCache<String, Bitmap> provideImageCache(CoreModule module) {
    // A null cache from the module makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideBitmapCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LruCache<String, Bitmap> get() {
    return provideImageCache(module);
  }
}
