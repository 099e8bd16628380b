/*
 * Declares an AndroidInjector for SessionDescriptionFragment; its nested abstract Builder targets
 * that same fragment type.
 */
package app.di3;

import com.quaderel.app.ui.event.agenda.session.SessionDescriptionFragment;

import dagger.android.AndroidInjector;

public interface SessionDescriptionFragmentInjector extends AndroidInjector<SessionDescriptionFragment> {

    abstract class Builder extends AndroidInjector.Builder<SessionDescriptionFragment> { }

}
