package widgets;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.EndCompoundLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Stand-in for Material's package-private end-icon delegate base, which the copied delegates in
 * widgets/ extend: the end-icon row, its text field and icon, and the hooks a delegate fills.
 */
public abstract class EndIconDelegateBase {
    public final EndCompoundLayout endLayout;
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton endIconView;

    public EndIconDelegateBase(EndCompoundLayout endLayout) {
        this.endLayout = endLayout;
        this.textInputLayout = (TextInputLayout) endLayout.getParent();
        this.endIconView = endLayout.endIconView;
    }

    public abstract void setUp();

    public int getContentDescriptionRes() {
        return 0;
    }

    public int getIconDrawableRes() {
        return 0;
    }

    public View.OnFocusChangeListener getEndIconFocusListener() {
        return null;
    }

    public View.OnFocusChangeListener getEditTextFocusListener() {
        return null;
    }

    public View.OnClickListener getEndIconClickListener() {
        return null;
    }

    public void onAttached() {
    }

    public void onPopupChanged(boolean visible) {
    }

    public void setEditText(EditText editText) {
    }

    public void postEndIconUpdate() {
    }
}
