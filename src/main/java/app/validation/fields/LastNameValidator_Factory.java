/*
 * Dagger factory with no providers. Both get() and newInstance() construct a new LastNameValidator
 * with its no-argument constructor.
 */
package app.validation.fields;

import dagger.internal.Factory;

public final class LastNameValidator_Factory implements Factory<LastNameValidator> {
  public LastNameValidator_Factory() {
  }

  @Override
  public LastNameValidator get() {
    return new LastNameValidator();
  }

  public static LastNameValidator_Factory create() {
    return new LastNameValidator_Factory();
  }

  public static LastNameValidator newInstance() {
    return new LastNameValidator();
  }
}
