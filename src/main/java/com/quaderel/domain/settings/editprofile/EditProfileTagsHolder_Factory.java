/*
 * Exposes one shared INSTANCE with no state. Each get() returns a new TagValidationUseCase, built
 * with no arguments and so needing no providers.
 */
package com.quaderel.domain.settings.editprofile;

import dagger.internal.Factory;

public final class EditProfileTagsHolder_Factory implements Factory<TagValidationUseCase> {
  private static final EditProfileTagsHolder_Factory INSTANCE = new EditProfileTagsHolder_Factory();

  public static EditProfileTagsHolder_Factory getInstance() {
    return INSTANCE;
  }

  @Override
  public TagValidationUseCase get() {
    return new TagValidationUseCase();
  }
}
