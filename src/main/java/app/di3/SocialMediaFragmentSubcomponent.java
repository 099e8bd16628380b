/*
 * Declares the injector that supplies dependencies to an existing SocialMediaFragment, created
 * through the nested Builder.
 */
package app.di3;

import com.quaderel.app.ui.event.socialmedia.SocialMediaFragment;
import dagger.android.AndroidInjector;

public interface SocialMediaFragmentSubcomponent extends AndroidInjector<SocialMediaFragment> {

  public abstract static class Builder extends AndroidInjector.Builder<SocialMediaFragment> {}
}
