/*
 * Composable lambda that draws a Material Switch for a settings row. It passes its four captured
 * values straight through, along with a modifier from PreferenceItems.withPadding that sets 8 in
 * one slot and 0 in the other three.
 */
package unnamed;

import androidx.compose.material.SwitchColors;
import androidx.compose.material.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingToggleRowContent implements Function2 {

    public final boolean enabled;

    public final Function1 colors;

    public final boolean clipContent;

    public final SwitchColors shape;

    public SettingToggleRowContent(boolean z, Function1 function1, boolean z2, SwitchColors colorSet) {
        this.enabled = z;
        this.colors = function1;
        this.clipContent = z2;
        this.shape = colorSet;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        // The switch is drawn unless the low two bits of changed equal 2 and the composer reports
        // it may skip. In that case the whole group is skipped and the previous output is kept.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            SwitchKt.Switch(this.enabled, this.colors, PreferenceItems.withPadding(Modifier.Companion, 0.0f, 0.0f, 8.0f, 0.0f), this.clipContent, null, this.shape, composer, 384, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
