/*
 * A two-argument function object that wraps a one-argument block and passes it, with both
 * arguments, to one of two Updater bodies. Kind 0 picks one body and any other value picks the
 * other, and the second argument is cast to xi.t_2.
 */
package androidx.compose.runtime;

import mj.c_2;
import mj.e_2;
import xi.t_2;

public final class UpdaterSetter implements e_2 {
    public final int kind;
    public final c_2 block;

    public UpdaterSetter(c_2 block, int kind) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (kind) {
            case 0: {
                return Updater.a(block, firstArg, (t_2) secondArg);
            }
            default: {
                return Updater.b(block, firstArg, (t_2) secondArg);
            }
        }
    }
}
