/*
 * A @Stable mutable state holding a float. It offers primitive access through getFloatValue and
 * setFloatValue, and boxed access through getBoxedValue, getValue and the setValue overloads. The
 * annotations mark floatValue as the preferred property over the boxing ones. DefaultImpls
 * supplies deprecated static versions of the boxed getter and setter, which delegate to q.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty;

@Stable
public interface MutableFloatState extends FloatState, MutableState {
    @Override
    float getFloatValue();

    @Override
    @AutoboxingStateValueProperty(preferredPropertyName = "floatValue")
    Float getBoxedValue();

    @Override
    Object getValue();

    void setFloatValue(float value);

    @AutoboxingStateValueProperty(preferredPropertyName = "floatValue")
    void setValue(float value);

    @Override
    void setValue(Object value);

    final class DefaultImpls {
        @Deprecated
        @AutoboxingStateValueProperty(preferredPropertyName = "floatValue")
        public static Float getValue(MutableFloatState state) {
            return q.e(state);
        }

        @Deprecated
        @AutoboxingStateValueProperty(preferredPropertyName = "floatValue")
        public static void setValue(MutableFloatState state, float value) {
            q.f(state, value);
        }
    }
}
