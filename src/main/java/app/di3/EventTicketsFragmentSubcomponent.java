/*
 * Declares the injector for EventTicketsFragment; its Builder takes the fragment instance, then
 * builds it.
 */
package app.di3;

import com.quaderel.app.ui.event.tickets.event.EventTicketsFragment;
import dagger.android.AndroidInjector;

public interface EventTicketsFragmentSubcomponent extends AndroidInjector<EventTicketsFragment> {
  abstract class Builder extends AndroidInjector.Builder<EventTicketsFragment> {
  }
}
