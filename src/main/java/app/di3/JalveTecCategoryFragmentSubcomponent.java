package app.di3;

import com.quaderel.app.ui.event.jalvetec.category.JalveTecCategoryFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for JalveTecCategoryFragment; members are injected into an existing fragment
 * instance.
 */
public interface JalveTecCategoryFragmentSubcomponent extends AndroidInjector<JalveTecCategoryFragment> {

  /**
   * Builder that binds the fragment instance and creates this subcomponent.
   */
  public abstract static class Builder extends AndroidInjector.Builder<JalveTecCategoryFragment> {}
}
