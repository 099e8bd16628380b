/*
 * Declares the injector that fills dependencies into an existing InboxFragment, built through its
 * Builder.
 */
package app.di3;

import com.quaderel.app.ui.global.inbox.InboxFragment;
import dagger.android.AndroidInjector;

public interface InboxFragmentSubcomponent extends AndroidInjector<InboxFragment> {

  public abstract static class Builder extends AndroidInjector.Builder<InboxFragment> {}
}
