package app.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Entry point in the fragment component for BaseFragment, the Hilt base of AnalyticsFragment. */
@OriginatingElement(
        topLevelClass = BaseFragment.class
)
@GeneratedEntryPoint
@InstallIn(
        FragmentComponent.class
)
public interface BaseFragmentInjector {
    void injectBaseFragmentHilt(BaseFragment fragment);
}
