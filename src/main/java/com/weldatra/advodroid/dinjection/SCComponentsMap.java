/*
 * Declares the app-wide Dagger component that joins the network, UI, data, assistant and
 * view-model modules into one graph seen as SCGraph. @Singleton bindings live once per built
 * component, so a second graph would hold its own databases and service clients.
 */
package com.weldatra.advodroid.dinjection;

import com.weldatra.advodroid.SCGraph;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.dinjection.modules.AssistantModule;
import com.weldatra.advodroid.dinjection.modules.DataModule;
import com.weldatra.advodroid.dinjection.modules.NetworkModule;
import com.weldatra.advodroid.dinjection.modules.UIModule;
import com.weldatra.advodroid.dinjection.modules.ViewModelModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Represents all applications modules
 */

@Singleton
@Component(
        modules = {
                NetworkModule.class,
                UIModule.class,
                DataModule.class,
                AssistantModule.class,
                ViewModelModule.class
        }
)
public interface SCComponentsMap extends SCGraph {
    final class Initializer {
        public static SCGraph createGraph(WeldaTraApplication app, ServiceInfo serviceInfo) {
            // The application serves as Context for the network module and as Application for the
            // data module; ServiceInfo reaches only NetworkModule.
            return DaggerSCComponentsMap.builder()
                    .setUiModule(new UIModule(app))
                    .setDataModule(new DataModule(app))
                    .setAssistantModule(new AssistantModule())
                    .setNetworkModule(new NetworkModule(app, serviceInfo))
                    .build();
        }
    }
}
