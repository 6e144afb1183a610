/*
 * Click listener that sends each click to one of three actions on a BindingBottomSheetFragment,
 * chosen by a fixed kind code.
 */
package app.sheet;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {

    public final BindingBottomSheetFragment fragment;
    public final int kind;

    public DialogClickListener(BindingBottomSheetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 dismisses and kind 1 clears; any other value, including negative ones, runs the
        // done action.
        switch (kind) {
            case 0:
                this.fragment.dismissDialogFragment();
                break;
            case 1:
                this.fragment.onClearButtonClicked();
                break;
            default:
                this.fragment.onDoneButtonClick();
        }
    }
}
