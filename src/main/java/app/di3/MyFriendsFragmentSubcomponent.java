/*
 * Declares the member injector for MyFriendsFragment; the framework creates it through the nested
 * Builder.
 */
package app.di3;

import com.quaderel.app.ui.global.friends.myfriends.MyFriendsFragment;

import dagger.android.AndroidInjector;

public interface MyFriendsFragmentSubcomponent extends AndroidInjector<MyFriendsFragment> {

    abstract class Builder extends AndroidInjector.Builder<MyFriendsFragment> {
    }
}
