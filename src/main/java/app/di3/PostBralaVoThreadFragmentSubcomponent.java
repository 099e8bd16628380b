package app.di3;

import com.quaderel.app.ui.event.bralavo.post.PostBralaVoThreadFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for PostBralaVoThreadFragment; Builder receives the fragment instance.
 */
public interface PostBralaVoThreadFragmentSubcomponent extends AndroidInjector<PostBralaVoThreadFragment> {
  abstract class Builder extends AndroidInjector.Builder<PostBralaVoThreadFragment> {
  }
}
