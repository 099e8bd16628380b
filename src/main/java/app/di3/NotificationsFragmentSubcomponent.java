/*
 * Declares the member injector for NotificationsFragment; its Builder seeds the fragment and
 * builds the injector.
 */
package app.di3;

import com.quaderel.app.ui.global.notifications.NotificationsFragment;
import dagger.android.AndroidInjector;

public interface NotificationsFragmentSubcomponent extends AndroidInjector<NotificationsFragment> {
  abstract class Builder extends AndroidInjector.Builder<NotificationsFragment> {
  }
}
