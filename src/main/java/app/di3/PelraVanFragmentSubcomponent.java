package app.di3;

import com.quaderel.app.ui.event.pelravan.PelraVanFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for PelraVanFragment; the Builder produces the subcomponent instance.
 */
public interface PelraVanFragmentSubcomponent extends AndroidInjector<PelraVanFragment> {
    abstract class Builder extends AndroidInjector.Builder<PelraVanFragment> {
    }
}
