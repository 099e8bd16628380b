/*
 * Declares an AndroidInjector for BrileTiaFragment; the nested abstract Builder targets that same
 * fragment.
 */
package app.di3;

import com.quaderel.app.ui.event.agenda.session.rating.BrileTiaFragment;

import dagger.android.AndroidInjector;

public interface BrileTiaFragmentInjector extends AndroidInjector<BrileTiaFragment> {

    abstract class Builder extends AndroidInjector.Builder<BrileTiaFragment> { }

}
