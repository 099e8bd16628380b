/*
 * Declares the member injector for NotificationDetailsFragment; the nested Builder receives the
 * fragment instance and builds that injector.
 */
package app.di3;

import com.quaderel.app.ui.global.notifications.details.NotificationDetailsFragment;
import dagger.android.AndroidInjector;

public interface NotificationDetailsFragmentSubcomponent extends AndroidInjector<NotificationDetailsFragment> {
  abstract class Builder extends AndroidInjector.Builder<NotificationDetailsFragment> {
  }
}
