/*
 * Dagger factory for FirstNameValidator, which takes no constructor arguments. Each get() or
 * newInstance() call creates a separate validator.
 */
package app.validation.fields;

import dagger.internal.Factory;

public final class FirstNameValidator_Factory implements Factory<FirstNameValidator> {
  public FirstNameValidator_Factory() {
  }

  @Override
  public FirstNameValidator get() {
    return new FirstNameValidator();
  }

  public static FirstNameValidator_Factory create() {
    return new FirstNameValidator_Factory();
  }

  public static FirstNameValidator newInstance() {
    return new FirstNameValidator();
  }
}
