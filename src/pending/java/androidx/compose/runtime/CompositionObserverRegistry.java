/*
 * Static entry point that takes a recomposer's info and a composition registration observer and is
 * declared to return a CompositionObserverHandle.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.tooling.CompositionObserverHandle;
import androidx.compose.runtime.tooling.CompositionRegistrationObserver;

public abstract class CompositionObserverRegistry {
    public static CompositionObserverHandle registerObserver(
            RecomposerInfo recomposerInfo,
            CompositionRegistrationObserver observer) {
        return null;
    }
}
