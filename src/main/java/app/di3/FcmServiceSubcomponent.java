/*
 * Declares the member injector for FCMService, created through its nested Builder.
 */
package app.di3;

import com.quaderel.app.firebase.FCMService;

import dagger.android.AndroidInjector;

public interface FcmServiceSubcomponent extends AndroidInjector<FCMService> {
    public abstract class Builder extends AndroidInjector.Builder<FCMService> {
    }
}
