/*
 * create always returns the one shared factory object, while each get() call constructs a new
 * ContentPickerFactory.
 */
package com.weldatra.advodroid.submitcontent.contentPicker;

import dagger.internal.Factory;

public final class ContentPickerFactory_Factory implements Factory<ContentPickerFactory> {
  public static final ContentPickerFactory_Factory INSTANCE = new ContentPickerFactory_Factory();

  @Override
  public ContentPickerFactory get() {
    return new ContentPickerFactory();
  }

  public static ContentPickerFactory_Factory create() {
    return INSTANCE;
  }
}
