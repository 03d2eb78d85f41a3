/*
 * Base for API services; it stores the ServiceInfo passed to setServiceInfo.
 */
package com.weldatra.advodroid.api.base;

public class BaseService implements IBaseService {
    public ServiceInfo mServiceInfo;
    public void setServiceInfo(ServiceInfo serviceInfo) {
        mServiceInfo = serviceInfo;
    }
}
