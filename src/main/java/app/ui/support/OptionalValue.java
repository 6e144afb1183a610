/*
 * An immutable holder that is either empty, through the no-argument constructor, or holds a
 * non-null value.
 */
package app.ui.support;

import java.util.NoSuchElementException;

/**
 * A wrapper for a value that may be absent.
 */
public final class OptionalValue<T> {
    public final T value;

    public OptionalValue() {
        this.value = null;
    }

    public OptionalValue(T value) {
        if (value == null) {
            throw new NullPointerException("value for optional is empty.");
        }
        this.value = value;
    }

    /**
     * Reads the field once, then throws NoSuchElementException when it is empty, so check
     * isPresent first.
     */
    public T get() {
        final T localValue = value;
        if (localValue == null) {
            throw new NoSuchElementException("No value present");
        }
        return localValue;
    }

    public boolean isPresent() {
        return value != null;
    }
}
