/*
 * Dagger factory whose single shared instance builds a new SortViewModel, with no dependencies, on
 * every call to get.
 */
package reflect.capture.factory;

import dagger.internal.Factory;

public final class InjectableDependencyFactory implements Factory<SortViewModel> {
    private static final InjectableDependencyFactory instance = new InjectableDependencyFactory();

    public static InjectableDependencyFactory getInstance() {
        return instance;
    }

    @Override
    public SortViewModel get() {
        return new SortViewModel();
    }
}
