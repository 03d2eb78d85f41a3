/*
 * Routes process lifecycle events to WeldaTraApplication's annotated handlers: ON_RESUME to
 * onActivityResumed, ON_PAUSE to onActivityPaused and ON_DESTROY to onActivityDestroyed. Any other
 * event, and any onAny dispatch, does nothing. When a MethodCallsLogger is supplied, a handler
 * runs only if approveCall returns true for that handler's name with call type 1.
 */
package com.weldatra.advodroid;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class WeldaTraApplication_LifecycleAdapter implements GeneratedAdapter {

  public final WeldaTraApplication mReceiver;

  public WeldaTraApplication_LifecycleAdapter(WeldaTraApplication receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("onActivityResumed", 1)) {
          mReceiver.onActivityResumed();
      }
      return;
    } 
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("onActivityPaused", 1)) {
          mReceiver.onActivityPaused();
      }
      return;
    } 
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onActivityDestroyed", 1)) {
          mReceiver.onActivityDestroyed();
      }
      return;
    } 
  }
}
