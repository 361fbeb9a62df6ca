package delegates;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/** A property delegate that must be given its value before it is read (Kotlin's Delegates.notNull). */
public final class NotNullValue<T> implements ReadWriteProperty<Object, T> {
    /**
     * Null means unset. Setting null again makes the next read throw, just as before the first
     * set.
     */
    public T value;

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        if (value == null) {
            throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
        }
        return value;
    }

    /**
     * This is for reads with no receiver; the same unset check applies.
     */
    public T getValue(KProperty<?> property) {
        return getValue(null, property);
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        this.value = value;
    }
}
