package com.quaderel.domain.settings.editprofile;

import inject.Supplier;

/**
 * Needs no dependencies, so one shared factory instance serves every caller.
 */
public final class EditProfileTagsHolder_Factory implements Supplier<TagValidator> {
  private static final EditProfileTagsHolder_Factory INSTANCE = new EditProfileTagsHolder_Factory();

  public static EditProfileTagsHolder_Factory getInstance() {
    return INSTANCE;
  }

  /**
   * Returns a new TagValidator on each call even though the factory is shared.
   */
  @Override
  public TagValidator get() {
    return new TagValidator();
  }
}
