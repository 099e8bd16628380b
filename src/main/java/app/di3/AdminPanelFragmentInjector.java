/*
 * Declares an AndroidInjector for AdminPanelFragment, with a nested abstract Builder bound to the
 * same type.
 */
package app.di3;

import com.quaderel.app.ui.event.admin.AdminPanelFragment;

import dagger.android.AndroidInjector;

public interface AdminPanelFragmentInjector extends AndroidInjector<AdminPanelFragment> {

    abstract class Builder extends AndroidInjector.Builder<AdminPanelFragment> { }

}
