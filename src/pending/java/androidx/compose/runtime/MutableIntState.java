/*
 * A @Stable mutable state holding an int. It is read and written as a primitive through
 * getIntValue and setIntValue, or boxed through getBoxedValue, getValue and the setValue
 * overloads. The annotations point to intValue as the preferred property instead of the boxing
 * accessors. DefaultImpls gives deprecated static boxed getter and setter bodies, which delegate
 * to s_2.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty;

@Stable
public interface MutableIntState extends IntState, MutableState {
    @Override
    int getIntValue();

    @Override
    @AutoboxingStateValueProperty(preferredPropertyName = "intValue")
    Integer getBoxedValue();

    @Override
    Object getValue();

    void setIntValue(int value);

    @AutoboxingStateValueProperty(preferredPropertyName = "intValue")
    void setValue(int value);

    @Override
    void setValue(Object value);

    final class DefaultImpls {
        @Deprecated
        @AutoboxingStateValueProperty(preferredPropertyName = "intValue")
        public static Integer getValue(MutableIntState state) {
            return s_2.e(state);
        }

        @Deprecated
        @AutoboxingStateValueProperty(preferredPropertyName = "intValue")
        public static void setValue(MutableIntState state, int value) {
            s_2.f(state, value);
        }
    }
}
