package app.di3;

import com.quaderel.app.ui.event.jalvetec.JalveTecFragment;
import dagger.android.AndroidInjector;

/**
 * Injector that fills JalveTecFragment fields on an existing instance.
 */
public interface JalveTecFragmentSubcomponent extends AndroidInjector<JalveTecFragment> {

  /**
   * Builder that takes the fragment instance and creates this subcomponent.
   */
  public abstract static class Builder extends AndroidInjector.Builder<JalveTecFragment> {}
}
