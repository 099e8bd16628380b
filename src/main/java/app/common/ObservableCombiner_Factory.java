/*
 * Dagger factory for ObservableCombiner, which takes no dependencies. Both get() and newInstance()
 * construct a fresh instance on every call.
 */
package app.common;

import dagger.internal.Factory;

public final class ObservableCombiner_Factory implements Factory<ObservableCombiner> {
  public ObservableCombiner_Factory() {
  }

  @Override
  public ObservableCombiner get() {
    return new ObservableCombiner();
  }

  public static ObservableCombiner_Factory create() {
    return new ObservableCombiner_Factory();
  }

  public static ObservableCombiner newInstance() {
    return new ObservableCombiner();
  }
}
