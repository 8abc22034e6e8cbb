package widgets;

import android.widget.AutoCompleteTextView;

/**
 * Stand-in for Material's dropdown end-icon delegate, as the copied code in widgets/ uses it: its
 * field, whether its popup shows, and when that last changed.
 */
public final class DropdownMenuEndIconDelegate {
    public AutoCompleteTextView autoCompleteView;
    public com.google.android.material.internal.CheckableImageButton endIconView;
    public boolean popupShowing;
    public long lastPopupToggleTime = Long.MAX_VALUE;

    public DropdownMenuEndIconDelegate(AutoCompleteTextView autoCompleteView, com.google.android.material.internal.CheckableImageButton endIconView) {
        this.autoCompleteView = autoCompleteView;
        this.endIconView = endIconView;
    }

    public void setIconChecked(boolean checked) {
        endIconView.setChecked(checked);
    }

    public void togglePopup() {
        if (popupShowing) {
            autoCompleteView.dismissDropDown();
        } else {
            autoCompleteView.showDropDown();
        }
        setIconChecked(!popupShowing);
    }
}
