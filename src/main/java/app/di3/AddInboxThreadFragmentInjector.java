/*
 * Declares an AndroidInjector for AddInboxThreadFragment; the nested abstract Builder fixes the
 * builder's target to that same fragment.
 */
package app.di3;

import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadFragment;

import dagger.android.AndroidInjector;

public interface AddInboxThreadFragmentInjector extends AndroidInjector<AddInboxThreadFragment> {

    abstract class Builder extends AndroidInjector.Builder<AddInboxThreadFragment> { }

}
