/*
 * Hilt entry point in the fragment component; BaseBottomSheetDialogFragment casts its generated
 * component to this type to inject itself.
 */
package app.sheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = BaseBottomSheetDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(
        FragmentComponent.class
)
public interface BaseBottomSheetInjector {
    /**
     * Performs the field injection for the given fragment instance.
     */
    void injectBaseBottomSheetDialogFragment(
            BaseBottomSheetDialogFragment baseBottomSheetDialogFragment);
}
