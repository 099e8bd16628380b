package reflect.capture.factory;

import im.Supplier;

/**
 * Hands out a fresh InjectableDependency on every get(). Only the factory itself is a single
 * shared instance.
 */
public final class InjectableDependencyFactory implements Supplier<InjectableDependency> {
    private static final InjectableDependencyFactory instance = new InjectableDependencyFactory();

    public static InjectableDependencyFactory getInstance() {
        return instance;
    }

    @Override
    public InjectableDependency get() {
        return new InjectableDependency();
    }
}
