/*
 * Declares an AndroidInjector for GamificationFriendDialogFragment; its nested abstract Builder is
 * bound to the same dialog fragment type.
 */
package app.di3;

import com.quaderel.app.ui.event.gamification.friend.GamificationFriendDialogFragment;

import dagger.android.AndroidInjector;

public interface GamificationFriendDialogInjector extends AndroidInjector<GamificationFriendDialogFragment> {

    abstract class Builder extends AndroidInjector.Builder<GamificationFriendDialogFragment> { }

}
