/*
 * Creates ViewModels from an injected map of providers keyed by class, so each create call asks
 * the matching provider for an instance.
 */
package com.weldatra.advodroid.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class ViewModelFactory implements ViewModelProvider.Factory {

    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders;

    @Inject
    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
        this.viewModelProviders = viewModelProviders;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Lookup is by exact class; a subclass or unregistered class throws
        // IllegalArgumentException.
        Provider<ViewModel> viewModelProvider = viewModelProviders.get(modelClass);
        if (viewModelProvider == null) {
            throw new IllegalArgumentException("model class " + modelClass + " not found");
        }

        // Unchecked cast that holds while each key maps to a provider of that class.
        return (T) viewModelProvider.get();
    }
}
