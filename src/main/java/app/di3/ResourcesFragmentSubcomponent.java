/*
 * Injector that fills a ResourcesFragment's members; its Builder is seeded with that fragment.
 */
package app.di3;

import com.quaderel.app.ui.event.resources.ResourcesFragment;

import dagger.android.AndroidInjector;

public interface ResourcesFragmentSubcomponent extends AndroidInjector<ResourcesFragment> {
  abstract class Builder extends AndroidInjector.Builder<ResourcesFragment> {
  }
}
