/*
 * Declares an AndroidInjector for GdprFragment, with a nested abstract Builder for that type.
 */
package app.di3;

import com.quaderel.app.ui.global.authorize.gdpr.GdprFragment;

import dagger.android.AndroidInjector;

public interface GdprFragmentInjector extends AndroidInjector<GdprFragment> {

    abstract class Builder extends AndroidInjector.Builder<GdprFragment> { }

}
