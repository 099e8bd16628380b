/*
 * Declares an AndroidInjector for AgendaCheckInFragment; its nested abstract Builder targets the
 * same fragment type.
 */
package app.di3;

import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInFragment;

import dagger.android.AndroidInjector;

public interface AgendaCheckInFragmentInjector extends AndroidInjector<AgendaCheckInFragment> {

    abstract class Builder extends AndroidInjector.Builder<AgendaCheckInFragment> { }

}
