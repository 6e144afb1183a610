/*
 * A Composer-and-Integer callback holding three captured objects and a mask. Kind 0 forwards them
 * to ComposableLambdaImpl.l, and any other kind treats them as two strings and a thunk for
 * selectorItemComposable.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

import com.ralrimex.android.flyone.ui.settings.SettingsScreenKt;

import functions.BinaryFunction;
import functions.Thunk;

// Merged lambda; field a selects which body runs.
public final class m_2 implements BinaryFunction {

    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final int b;

    /**
     * Unlike its sibling classes, this constructor takes changed and kind first and the captured
     * objects after.
     */
    public m_2(int changed, int kind, Object first, Object second, Object third) {
        this.a = kind;
        this.c = first;
        this.d = second;
        this.e = third;
        this.b = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return ComposableLambdaImpl.l((ComposableLambdaImpl) this.c, this.d, this.e, this.b, (Composer) obj, ((Integer) obj2).intValue());
            default:
                String first = (String) this.c;
                String second = (String) this.d;
                Thunk third = (Thunk) this.e;
                // The incoming Integer is passed through unchanged, and the result of
                // selectorItemComposable is returned as is, with no Unit substitution.
                return SettingsScreenKt.selectorItemComposable(first, second, third, this.b, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
