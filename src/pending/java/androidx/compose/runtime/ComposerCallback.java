/*
 * A no-argument callback that captures one receiver and a kind code, and picks from kind which
 * static body invoke runs.
 */
package androidx.compose.runtime;

import mj.a_2;

public final class ComposerCallback implements a_2 {
    /**
     * Kinds 0 and 1 call into ComposerImpl and any other value calls into Recomposer, so receiver
     * must have the matching type or invoke throws ClassCastException.
     */
    public final int kind;
    public final Object receiver;

    public ComposerCallback(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return ComposerImpl.d((ComposerImpl) receiver);
            }
            case 1: {
                return ComposerImpl.b((ComposerImpl) receiver);
            }
            default: {
                return Recomposer.e((Recomposer) receiver);
            }
        }
    }
}
