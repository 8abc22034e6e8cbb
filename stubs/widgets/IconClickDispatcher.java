package widgets;

import android.view.View;
import android.widget.EditText;

/**
 * Stand-in for Material's end-icon click listener: kind 0 clears the text of the delegate's field.
 */
public final class IconClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IconClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        EditText editText = ((ClearTextEndIconDelegate) target).editText;
        if (editText != null && editText.getText() != null) {
            editText.getText().clear();
        }
    }
}
