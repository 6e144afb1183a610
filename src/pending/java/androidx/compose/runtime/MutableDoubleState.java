/*
 * A @Stable mutable state holding a double. It exposes the value as a primitive through
 * getDoubleValue and setDoubleValue, and as a boxed Double or Object through getBoxedValue,
 * getValue and the setValue overloads. The annotations name doubleValue as the preferred property
 * over the boxing accessors. DefaultImpls holds deprecated static bodies for the boxed getter and
 * setter, which delegate to p_2.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty;

@Stable
public interface MutableDoubleState extends DoubleState, MutableState {
    @Override
    double getDoubleValue();

    @Override
    @AutoboxingStateValueProperty(preferredPropertyName = "doubleValue")
    Double getBoxedValue();

    @Override
    Object getValue();

    void setDoubleValue(double value);

    @AutoboxingStateValueProperty(preferredPropertyName = "doubleValue")
    void setValue(double value);

    @Override
    void setValue(Object value);

    final class DefaultImpls {
        @Deprecated
        @AutoboxingStateValueProperty(preferredPropertyName = "doubleValue")
        public static Double getValue(MutableDoubleState state) {
            return p_2.e(state);
        }

        @Deprecated
        @AutoboxingStateValueProperty(preferredPropertyName = "doubleValue")
        public static void setValue(MutableDoubleState state, double value) {
            p_2.f(state, value);
        }
    }
}
