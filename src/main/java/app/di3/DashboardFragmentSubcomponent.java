/*
 * Declares the member injector for DashboardFragment and an abstract Builder base that is seeded
 * with the fragment instance.
 */
package app.di3;

import com.quaderel.app.ui.global.dashboard.DashboardFragment;
import dagger.android.AndroidInjector;

public interface DashboardFragmentSubcomponent extends AndroidInjector<DashboardFragment> {
  abstract class BaseBuilder extends AndroidInjector.Builder<DashboardFragment> {
  }
}
