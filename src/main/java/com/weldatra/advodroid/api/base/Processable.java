/*
 * Declares a single no-argument process action for implementers.
 */
package com.weldatra.advodroid.api.base;

public interface Processable {
    void process();
}
