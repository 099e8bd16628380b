/*
 * Dagger factory with no dependencies. Each get() or newInstance() call constructs a new
 * PasswordValidator.
 */
package app.validation.fields;

import dagger.internal.Factory;

public final class PasswordValidator_Factory implements Factory<PasswordValidator> {
  public PasswordValidator_Factory() {
  }

  @Override
  public PasswordValidator get() {
    return new PasswordValidator();
  }

  public static PasswordValidator_Factory create() {
    return new PasswordValidator_Factory();
  }

  public static PasswordValidator newInstance() {
    return new PasswordValidator();
  }
}
