/*
 * Declares the member injector for TicketsFragment, created through its nested Builder class.
 */
package app.di3;

import com.quaderel.app.ui.event.tickets.TicketsFragment;

import dagger.android.AndroidInjector;

public interface TicketsFragmentSubcomponent extends AndroidInjector<TicketsFragment> {

    abstract class Builder extends AndroidInjector.Builder<TicketsFragment> {
    }
}
