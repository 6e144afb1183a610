/*
 * A @Stable mutable state holding a long. It provides primitive access through getLongValue and
 * setLongValue, and boxed access through getBoxedValue, getValue and the setValue overloads. The
 * annotations name longValue as preferred over the boxing accessors. DefaultImpls contains
 * deprecated static bodies for the boxed getter and setter, which delegate to t_2.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty;

@Stable
public interface MutableLongState extends LongState, MutableState {
    @Override
    long getLongValue();

    @Override
    @AutoboxingStateValueProperty(preferredPropertyName = "longValue")
    Long getBoxedValue();

    @Override
    Object getValue();

    void setLongValue(long value);

    @AutoboxingStateValueProperty(preferredPropertyName = "longValue")
    void setValue(long value);

    @Override
    void setValue(Object value);

    final class DefaultImpls {
        @Deprecated
        @AutoboxingStateValueProperty(preferredPropertyName = "longValue")
        public static Long getValue(MutableLongState state) {
            return t_2.e(state);
        }

        @Deprecated
        @AutoboxingStateValueProperty(preferredPropertyName = "longValue")
        public static void setValue(MutableLongState state, long value) {
            t_2.f(state, value);
        }
    }
}
