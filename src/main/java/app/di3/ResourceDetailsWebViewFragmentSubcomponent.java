/*
 * Declares the injector for a ResourceDetailsWebViewFragment; the nested Builder takes the
 * fragment instance and builds the injector.
 */
package app.di3;

import com.quaderel.app.ui.event.resources.detail.ResourceDetailsWebViewFragment;

import dagger.android.AndroidInjector;

public interface ResourceDetailsWebViewFragmentSubcomponent extends AndroidInjector<ResourceDetailsWebViewFragment> {
  abstract class Builder extends AndroidInjector.Builder<ResourceDetailsWebViewFragment> {
  }
}
