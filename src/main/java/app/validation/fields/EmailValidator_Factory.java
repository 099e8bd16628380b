/*
 * Dagger factory with no dependencies. get() and newInstance() each return a new EmailValidator
 * built with no arguments.
 */
package app.validation.fields;

import dagger.internal.Factory;

public final class EmailValidator_Factory implements Factory<EmailValidator> {
  public EmailValidator_Factory() {
  }

  @Override
  public EmailValidator get() {
    return new EmailValidator();
  }

  public static EmailValidator_Factory create() {
    return new EmailValidator_Factory();
  }

  public static EmailValidator newInstance() {
    return new EmailValidator();
  }
}
