package widgets;

import com.google.android.material.internal.CheckableImageButton;

public final class PasswordEndIconDelegate extends EndIconDelegateBase {


    public PasswordEndIconDelegate(com.google.android.material.textfield.a_2 endLayout) {
        super(endLayout);
    }

    @Override
    public final void setUp() {
        // Clears F and removes the long-click handling on button x, both directly and through
        // IconHelper, so the button keeps no long-click handler.
        com.google.android.material.textfield.a_2 editText = this.endLayout;
        editText.F = null;
        CheckableImageButton checkableImageButton = editText.x;
        checkableImageButton.setOnLongClickListener(null);
        IconHelper.applyLongClickListener(checkableImageButton, null);
    }
}
