/*
 * Injector that fills a JoinEventActivity's members; its Builder is seeded with the activity.
 */
package app.di3;

import com.quaderel.app.ui.global.joinevent.JoinEventActivity;

import dagger.android.AndroidInjector;

public interface JoinEventActivitySubcomponent extends AndroidInjector<JoinEventActivity> {
  abstract class Builder extends AndroidInjector.Builder<JoinEventActivity> {
  }
}
