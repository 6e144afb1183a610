/*
 * Bottom sheet dialog fragment that takes part in Hilt field injection. It wraps its host context
 * through the fragment component manager and hands that wrapper out from getContext and from the
 * inflater's context. The component manager is created lazily and thread-safely, and
 * generatedComponent delegates to it. Both onAttach overloads build the wrapped context and then
 * inject the fragment through BaseBottomSheetInjector, at most once per instance.
 */
package app.sheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    /**
     * Set before injecting, so that a second onAttach call, or both overloads running, does not
     * inject twice.
     */
    public boolean injected = false;
    /**
     * Built once by initContext and then kept; it is never reset here.
     */
    public ContextWrapper baseContext;
    /**
     * Holds the context-fix flag read when the wrapper was built; getContext uses it to decide
     * whether to answer null before attachment.
     */
    public boolean contextInjected;
    public final Object componentLock = new Object();
    /**
     * Volatile so that the double-checked locking in componentManager publishes a fully built
     * instance to other threads.
     */
    public volatile FragmentComponentManager componentManagerInstance;

    /**
     * Only the first call, while baseContext is still null, builds the wrapper; later calls do
     * nothing.
     */
    public final void initContext() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Unlocked check first for speed, then a second check under componentLock, so at most one
        // manager is ever created.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance =
                            new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public final Context getContext() {
        // Before attachment the super context is null, and null is returned unless the flag was
        // set.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return baseContext;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt's view model factory is used for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = baseContext;
        // Fails if the fragment was already wrapped for a different activity, which rules out
        // reusing a retained fragment across activity instances.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        initContext();
        if (!injected) {
            injected = true;
            ((BaseBottomSheetInjector) generatedComponent())
                    .injectBaseBottomSheetDialogFragment(
                            (BaseBottomSheetDialogFragment) UnsafeCasts.unsafeCast(this)
                    );
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ((BaseBottomSheetInjector) generatedComponent())
                    .injectBaseBottomSheetDialogFragment(
                            (BaseBottomSheetDialogFragment) UnsafeCasts.unsafeCast(this)
                    );
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over the wrapped context so that inflated views see the
        // component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
