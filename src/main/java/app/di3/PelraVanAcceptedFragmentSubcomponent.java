package app.di3;

import com.quaderel.app.ui.event.pelravan.PelraVanAcceptedFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for PelraVanAcceptedFragment; its Builder is what the injector map creates.
 */
public interface PelraVanAcceptedFragmentSubcomponent extends AndroidInjector<PelraVanAcceptedFragment> {
    abstract class Builder extends AndroidInjector.Builder<PelraVanAcceptedFragment> {
    }
}
