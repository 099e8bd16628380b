/*
 * Dagger factory for RequiredFieldValidator, which needs no constructor arguments. A new validator
 * is made on every get() or newInstance() call.
 */
package app.validation.fields;

import dagger.internal.Factory;

public final class RequiredFieldValidator_Factory implements Factory<RequiredFieldValidator> {
  public RequiredFieldValidator_Factory() {
  }

  @Override
  public RequiredFieldValidator get() {
    return new RequiredFieldValidator();
  }

  public static RequiredFieldValidator_Factory create() {
    return new RequiredFieldValidator_Factory();
  }

  public static RequiredFieldValidator newInstance() {
    return new RequiredFieldValidator();
  }
}
