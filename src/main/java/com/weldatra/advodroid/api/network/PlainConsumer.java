package com.weldatra.advodroid.api.network;

import io.reactivex.functions.Consumer;

/**
 * A {@link Consumer} whose accept does not throw checked exceptions
 */
public interface PlainConsumer<T> extends Consumer<T> {
    /**
     * Redeclared without a throws clause, so callers of accept need no try/catch.
     */
    @Override
    void accept(T t);
}
