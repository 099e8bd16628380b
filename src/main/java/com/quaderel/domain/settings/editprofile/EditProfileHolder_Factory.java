/*
 * Exposes one shared INSTANCE, which holds no state. Each get() returns a new CountryValidator,
 * since that type takes no constructor arguments.
 */
package com.quaderel.domain.settings.editprofile;

import dagger.internal.Factory;

public final class EditProfileHolder_Factory implements Factory<CountryValidator> {
  private static final EditProfileHolder_Factory INSTANCE = new EditProfileHolder_Factory();

  public static EditProfileHolder_Factory getInstance() {
    return INSTANCE;
  }

  @Override
  public CountryValidator get() {
    return new CountryValidator();
  }
}
