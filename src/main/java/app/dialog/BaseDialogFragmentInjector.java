package app.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Entry point in the fragment component for BaseDialogFragment, which nothing injects into. */
@OriginatingElement(
        topLevelClass = BaseDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(
        FragmentComponent.class
)
public interface BaseDialogFragmentInjector {
    void injectBaseDialogFragmentHilt(BaseDialogFragment fragment);
}
