/*
 * Empty interface that BaseService implements; it declares no methods.
 */
package com.weldatra.advodroid.api.base;

public interface IBaseService {
}
