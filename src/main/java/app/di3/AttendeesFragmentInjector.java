/*
 * Declares an AndroidInjector for AttendeesFragment, with a nested abstract Builder for that type.
 */
package app.di3;

import com.quaderel.app.ui.event.attendees.AttendeesFragment;

import dagger.android.AndroidInjector;

public interface AttendeesFragmentInjector extends AndroidInjector<AttendeesFragment> {

    abstract class Builder extends AndroidInjector.Builder<AttendeesFragment> { }

}
