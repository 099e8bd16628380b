/*
 * Declares an AndroidInjector for GeneralScheduleFragment; its nested abstract Builder is bound to
 * that same fragment.
 */
package app.di3;

import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment;

import dagger.android.AndroidInjector;

public interface GeneralScheduleFragmentInjector extends AndroidInjector<GeneralScheduleFragment> {

    abstract class Builder extends AndroidInjector.Builder<GeneralScheduleFragment> { }

}
