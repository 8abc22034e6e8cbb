/*
 * A Kotlin function adapter that forwards each picked PlayerColorEnum to
 * AddPlayerBottomSheet.applyColorTheme and returns Unit, as ColorAdapter's onColorSelected
 * callback expects.
 */
package app.gamesetup;

import com.norvovel.palavrasecreta.models.PlayerColorEnum;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ColorPickedHandler extends Lambda implements Function1 {

    public final AddPlayerBottomSheet owner;

    public ColorPickedHandler(AddPlayerBottomSheet owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object color) {
        this.owner.applyColorTheme((PlayerColorEnum) color);
        return Unit.INSTANCE;
    }
}
