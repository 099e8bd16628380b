package app.di3;

import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for PelraVanChoosePersonFragment; the Builder produces the subcomponent
 * instance.
 */
public interface PelraVanChoosePersonFragmentSubcomponent extends AndroidInjector<PelraVanChoosePersonFragment> {
    abstract class Builder extends AndroidInjector.Builder<PelraVanChoosePersonFragment> {
    }
}
