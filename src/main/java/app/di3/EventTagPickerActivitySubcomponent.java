/*
 * Declares the injector for EventTagPickerActivity; its Builder takes the activity instance, then
 * builds it.
 */
package app.di3;

import com.quaderel.app.ui.event.tag.EventTagPickerActivity;
import dagger.android.AndroidInjector;

public interface EventTagPickerActivitySubcomponent extends AndroidInjector<EventTagPickerActivity> {
  abstract class Builder extends AndroidInjector.Builder<EventTagPickerActivity> {
  }
}
