/*
 * Declares the injector that fills dependencies into an existing InboxThreadFragment instance,
 * created via its Builder.
 */
package app.di3;

import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment;
import dagger.android.AndroidInjector;

public interface InboxThreadFragmentSubcomponent extends AndroidInjector<InboxThreadFragment> {

  public abstract static class Builder extends AndroidInjector.Builder<InboxThreadFragment> {}
}
