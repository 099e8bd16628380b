/*
 * Declares the injector for AuthorizeActivity; its Builder takes the activity instance, then
 * builds it.
 */
package app.di3;

import com.quaderel.app.ui.global.authorize.AuthorizeActivity;
import dagger.android.AndroidInjector;

public interface AuthorizeActivitySubcomponent extends AndroidInjector<AuthorizeActivity> {
  abstract class Builder extends AndroidInjector.Builder<AuthorizeActivity> {
  }
}
