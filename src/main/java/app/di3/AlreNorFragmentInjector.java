/*
 * Declares an AndroidInjector for AlreNorFragment, with a nested abstract Builder bound to that
 * same type.
 */
package app.di3;

import com.quaderel.app.ui.event.agenda.session.discussion.AlreNorFragment;

import dagger.android.AndroidInjector;

public interface AlreNorFragmentInjector extends AndroidInjector<AlreNorFragment> {

    abstract class Builder extends AndroidInjector.Builder<AlreNorFragment> { }

}
