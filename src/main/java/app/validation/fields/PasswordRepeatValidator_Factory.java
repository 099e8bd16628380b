/*
 * Dagger factory for PasswordRepeatValidator, built with no arguments. Neither get() nor
 * newInstance() caches, so each call gives a distinct validator.
 */
package app.validation.fields;

import dagger.internal.Factory;

public final class PasswordRepeatValidator_Factory implements Factory<PasswordRepeatValidator> {
  public PasswordRepeatValidator_Factory() {
  }

  @Override
  public PasswordRepeatValidator get() {
    return new PasswordRepeatValidator();
  }

  public static PasswordRepeatValidator_Factory create() {
    return new PasswordRepeatValidator_Factory();
  }

  public static PasswordRepeatValidator newInstance() {
    return new PasswordRepeatValidator();
  }
}
