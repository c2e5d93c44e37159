/*
 * Chain of object-to-object functions that starts as identity. then appends a step, set replaces
 * the whole chain, and pipe runs every step in order.
 */
package com.seldeto.core;

import java.util.function.Function;

public class Pipeline<T> {
    private Function<T, T> pipeline;
    
    public Pipeline() {
        pipeline = Function.identity();
    }

    public Pipeline<T> set(Function<T, T> f) {
        pipeline = f;
        return this;
    }
    
    public Pipeline<T> then(Function<T, T> f) {
        pipeline = pipeline.andThen(f);
        return this;
    }

    /**
     * Each call reruns the full chain on the object passed in.
     */
    public T pipe(T obj) {
        return pipeline.apply(obj);
    }
}
