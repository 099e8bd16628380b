/*
 * Injector that fills a LinkedInActivity's members; its Builder is seeded with the activity.
 */
package app.di3;

import com.quaderel.app.ui.global.authorize.LinkedInActivity;

import dagger.android.AndroidInjector;

public interface LinkedInActivitySubcomponent extends AndroidInjector<LinkedInActivity> {
  abstract class Builder extends AndroidInjector.Builder<LinkedInActivity> {
  }
}
