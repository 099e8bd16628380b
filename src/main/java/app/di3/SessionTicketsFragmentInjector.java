/*
 * Declares an AndroidInjector for SessionTicketsFragment, with a nested abstract Builder bound to
 * that type.
 */
package app.di3;

import com.quaderel.app.ui.event.tickets.session.SessionTicketsFragment;

import dagger.android.AndroidInjector;

public interface SessionTicketsFragmentInjector extends AndroidInjector<SessionTicketsFragment> {

    abstract class Builder extends AndroidInjector.Builder<SessionTicketsFragment> { }

}
