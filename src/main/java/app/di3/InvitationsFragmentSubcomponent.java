/*
 * Declares the member injector for InvitationsFragment; its nested Builder is how the framework
 * creates it.
 */
package app.di3;

import com.quaderel.app.ui.global.friends.invitations.InvitationsFragment;

import dagger.android.AndroidInjector;

public interface InvitationsFragmentSubcomponent extends AndroidInjector<InvitationsFragment> {
    abstract class Builder extends AndroidInjector.Builder<InvitationsFragment> {
    }
}
