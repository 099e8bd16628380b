/*
 * Injector for a ResourcesCategoryFragment's members; its Builder receives the fragment before
 * building the injector.
 */
package app.di3;

import com.quaderel.app.ui.event.resources.category.ResourcesCategoryFragment;

import dagger.android.AndroidInjector;

public interface ResourcesCategoryFragmentSubcomponent extends AndroidInjector<ResourcesCategoryFragment> {
  abstract class Builder extends AndroidInjector.Builder<ResourcesCategoryFragment> {
  }
}
