/*
 * Supplies ContentPickerManager with its ContentPickerFactory: injectMembers asks the provider for
 * a factory on each call and writes it into the manager's public field.
 */
package com.weldatra.advodroid.submitcontent.process;

import com.weldatra.advodroid.submitcontent.contentPicker.ContentPickerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentPickerManager_MembersInjector implements MembersInjector<ContentPickerManager> {
  private final Provider<ContentPickerFactory> contentPickerFactoryProvider;

  public ContentPickerManager_MembersInjector(
      Provider<ContentPickerFactory> contentPickerFactoryProvider) {
    this.contentPickerFactoryProvider = contentPickerFactoryProvider;
  }

  public static MembersInjector<ContentPickerManager> create(
      Provider<ContentPickerFactory> contentPickerFactoryProvider) {
    return new ContentPickerManager_MembersInjector(contentPickerFactoryProvider);
  }

  @Override
  public void injectMembers(ContentPickerManager instance) {
    injectContentPickerFactory(instance, contentPickerFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so contentPickerFactory must stay non-final and visible to this
   * class.
   */
  public static void injectContentPickerFactory(ContentPickerManager instance,
      ContentPickerFactory contentPickerFactory) {
    instance.contentPickerFactory = contentPickerFactory;
  }
}
