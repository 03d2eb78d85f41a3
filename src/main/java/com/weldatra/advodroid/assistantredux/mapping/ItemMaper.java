package com.weldatra.advodroid.assistantredux.mapping;

public interface ItemMaper<O, I, T> {
    // Defines a simple interface for mapping different model types to
    // item models.
}
