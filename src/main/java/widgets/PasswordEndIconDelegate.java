package widgets;

import com.google.android.material.textfield.EndCompoundLayout;

public final class PasswordEndIconDelegate extends EndIconDelegateBase {


    public PasswordEndIconDelegate(EndCompoundLayout endLayout) {
        super(endLayout);
    }

    @Override
    public final void setUp() {
        // Clears endIconOnLongClickListener and removes the long-click handling on endIconView, both
        // directly and through IconHelper, so the button keeps no long-click handler.
        this.endLayout.endIconOnLongClickListener = null;
        this.endLayout.endIconView.setOnLongClickListener(null);
        IconHelper.applyLongClickListener(this.endLayout.endIconView, null);
    }
}
