/*
 * Supplies ErrorHandler objects through Dagger's Factory interface. create() always returns the
 * one shared factory, and each get() builds a new ErrorHandler.
 */
package com.weldatra.advodroid.api.network;

import dagger.internal.Factory;

/**
 * Factory for creating error handler instances
 */
public final class ErrorHandler_Factory implements Factory<ErrorHandler> {
  public static final ErrorHandler_Factory INSTANCE = new ErrorHandler_Factory();

  public static ErrorHandler_Factory create() {
    return INSTANCE;
  }

  @Override
  public ErrorHandler get() {
    return new ErrorHandler();
  }
}
