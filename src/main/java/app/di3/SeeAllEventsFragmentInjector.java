/*
 * Declares an AndroidInjector for SeeAllEventsFragment; its nested abstract Builder is bound to
 * that fragment.
 */
package app.di3;

import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsFragment;

import dagger.android.AndroidInjector;

public interface SeeAllEventsFragmentInjector extends AndroidInjector<SeeAllEventsFragment> {

    abstract class Builder extends AndroidInjector.Builder<SeeAllEventsFragment> { }

}
