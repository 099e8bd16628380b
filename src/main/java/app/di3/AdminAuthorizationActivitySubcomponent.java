package app.di3;

import com.quaderel.app.ui.event.admin.auth.AdminAuthorizationActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects an AdminAuthorizationActivity through AndroidInjector.
 */
public interface AdminAuthorizationActivitySubcomponent extends AndroidInjector<AdminAuthorizationActivity> {
  /**
   * AndroidInjector builder for one AdminAuthorizationActivity instance.
   */
  abstract class Builder extends AndroidInjector.Builder<AdminAuthorizationActivity> {
  }
}
