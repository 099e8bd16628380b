/*
 * Dagger factory that builds CheckedValidator through its no-argument constructor, giving a new
 * instance on every get() or newInstance() call.
 */
package app.validation.fields;

import dagger.internal.Factory;

public final class CheckedValidator_Factory implements Factory<CheckedValidator> {
  public CheckedValidator_Factory() {
  }

  @Override
  public CheckedValidator get() {
    return new CheckedValidator();
  }

  public static CheckedValidator_Factory create() {
    return new CheckedValidator_Factory();
  }

  public static CheckedValidator newInstance() {
    return new CheckedValidator();
  }
}
