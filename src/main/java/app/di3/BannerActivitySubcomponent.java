/*
 * Declares the injector for BannerActivity; its Builder takes the activity instance, then builds
 * it.
 */
package app.di3;

import com.quaderel.app.ui.event.banner.BannerActivity;
import dagger.android.AndroidInjector;

public interface BannerActivitySubcomponent extends AndroidInjector<BannerActivity> {
  abstract class Builder extends AndroidInjector.Builder<BannerActivity> {
  }
}
