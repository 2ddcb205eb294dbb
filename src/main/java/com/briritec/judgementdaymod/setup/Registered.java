/*
 * Final holder of one value, built only from the setup package.
 */
package com.briritec.judgementdaymod.setup;

public final class Registered<T> {
    private final T value;

    Registered(T value) {
        this.value = value;
    }

    public T get() { return this.value; }
}
