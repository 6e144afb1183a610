/*
 * Runnable that resizes the fragment's bottom sheet dialog. Kind 0 makes the sheet fill its parent
 * and peek at 90% of the screen height. Any other kind wraps the content height and expands the
 * sheet. When the dialog or its sheet view is missing, nothing changes.
 */
package app.sheet;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.ralrimex.android.flyone.R;

public final class SheetSizer implements Runnable {

    public final BindingBottomSheetFragment fragment;
    public final int kind;

    public SheetSizer(BindingBottomSheetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        BottomSheetBehavior bottomSheetBehavior;
        switch (kind) {
            case 0:
                BindingBottomSheetFragment bindingBottomSheetFragment = this.fragment;
                // Screen height in pixels; for example 2000 gives a peek of 1800, and 1999 gives
                // 1799.1, which is truncated to 1799 by the int cast.
                int height = bindingBottomSheetFragment.getResources().getDisplayMetrics().heightPixels;
                Dialog dialog = bindingBottomSheetFragment.getDialog();
                View bottomSheet = null;
                if (dialog != null) {
                    // The sheet view is found by the material library's bottom sheet id; it is
                    // null when the dialog holds no such view.
                    bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                }
                if (bottomSheet != null) {
                    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                    final ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    bottomSheetBehavior.setPeekHeight((int) (height * 0.9));
                }
                break;

            default:
                dialog = fragment.getDialog();
                bottomSheet = null;
                if (dialog != null) {
                    bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                }
                if (bottomSheet != null) {
                    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                    final ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // With wrapped height, expanding shows the whole content rather than a peek.
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
        }
    }
}
