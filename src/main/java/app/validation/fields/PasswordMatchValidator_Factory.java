/*
 * Dagger factory for PasswordMatchValidator. It holds no state, and every get() or newInstance()
 * call returns a newly constructed validator.
 */
package app.validation.fields;

import dagger.internal.Factory;

public final class PasswordMatchValidator_Factory implements Factory<PasswordMatchValidator> {
  public PasswordMatchValidator_Factory() {
  }

  @Override
  public PasswordMatchValidator get() {
    return new PasswordMatchValidator();
  }

  public static PasswordMatchValidator_Factory create() {
    return new PasswordMatchValidator_Factory();
  }

  public static PasswordMatchValidator newInstance() {
    return new PasswordMatchValidator();
  }
}
