/*
 * Dagger factory that returns a new TermsValidator, built with no arguments, on each get() or
 * newInstance() call.
 */
package app.validation.fields;

import dagger.internal.Factory;

public final class TermsValidator_Factory implements Factory<TermsValidator> {
  public TermsValidator_Factory() {
  }

  @Override
  public TermsValidator get() {
    return new TermsValidator();
  }

  public static TermsValidator_Factory create() {
    return new TermsValidator_Factory();
  }

  public static TermsValidator newInstance() {
    return new TermsValidator();
  }
}
