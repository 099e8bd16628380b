/*
 * A Dagger factory with no dependencies: every get() builds a new SortViewModel, while create()
 * and getInstance() both return the single factory kept in InstanceHolder, which is created on
 * first use.
 */
package reflect.capture.factory;

import dagger.internal.Factory;

public final class TypeCaptureFactory implements Factory<SortViewModel> {
  @Override
  public SortViewModel get() {
    return newInstance();
  }

  public static TypeCaptureFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TypeCaptureFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static SortViewModel newInstance() {
    return new SortViewModel();
  }

  private static final class InstanceHolder {
    private static final TypeCaptureFactory INSTANCE = new TypeCaptureFactory();
  }
}
