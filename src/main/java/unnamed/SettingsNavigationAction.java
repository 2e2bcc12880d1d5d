/*
 * A zero-argument callback whose index selects what it does with the wrapped function. Index 0
 * builds a closed Compose DrawerState and uses the function as its state-change confirmation.
 * Indices 1 to 9 call the function with a fixed settings route and return Unit, and any other
 * index calls it with an empty string.
 */
package unnamed;

import androidx.compose.material.DrawerState;
import androidx.compose.material.DrawerValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsNavigationAction implements Function0 {
    public final int index;
    public final Function1 navigator;

    /**
     * This constructor fixes index 0, so such an instance only ever creates a drawer state.
     */
    public SettingsNavigationAction(Function1 function1) {
        this.index = 0;
        this.navigator = function1;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.navigator;
        switch (i) {
            case 0:
                // Here the function is handed to DrawerState as its confirmStateChange callback,
                // so it must accept a DrawerValue and return a Boolean.
                return new DrawerState(DrawerValue.Closed, function1);
            case 1:
                function1.invoke("appearance");
                return unit;
            case 2:
                function1.invoke("content");
                return unit;
            case 3:
                function1.invoke("behaviours");
                return unit;
            case 4:
                function1.invoke("notification");
                return unit;
            case 5:
                function1.invoke("lyrics");
                return unit;
            case 6:
                function1.invoke("advanced");
                return unit;
            case 7:
                function1.invoke("updates");
                return unit;
            case 8:
                // Routes 8 and 9 come from MetadataSource constants rather than string literals.
                function1.invoke(MetadataSource.MUSIC_BRAINZ);
                return unit;
            case 9:
                function1.invoke(MetadataSource.LAST_FM);
                return unit;
            default:
                function1.invoke("");
                return unit;
        }
    }

    public SettingsNavigationAction(int i, Function1 function1) {
        this.index = i;
        this.navigator = function1;
    }
}
