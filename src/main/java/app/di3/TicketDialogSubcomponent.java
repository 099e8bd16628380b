/*
 * Declares the injector for TicketDialog; its Builder takes the dialog instance, then builds it.
 */
package app.di3;

import com.quaderel.app.ui.event.tickets.popup.TicketDialog;
import dagger.android.AndroidInjector;

public interface TicketDialogSubcomponent extends AndroidInjector<TicketDialog> {
  abstract class Builder extends AndroidInjector.Builder<TicketDialog> {
  }
}
