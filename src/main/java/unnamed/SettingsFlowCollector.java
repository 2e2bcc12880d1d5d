/*
 * Routes each value emitted by a flow into one of the owner view model's state flows, with the
 * target picked by kind. Each branch casts the value to the type its target holds, stores it with
 * setValue, and returns Unit.INSTANCE without suspending, so collection moves straight on to the
 * next emission.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One collector type feeds three targets chosen by kind: 0 sets toggleState, 1 sets textSize, and
 * any other kind sets textAlignment.
 */
public final class SettingsFlowCollector implements FlowCollector {
    public final int kind;
    public final LyricsViewModel owner;

    public SettingsFlowCollector(LyricsViewModel vm, int i) {
        this.kind = i;
        this.owner = vm;
    }
    
    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Each cast relies on the upstream flow emitting the matching type, so a Boolean, a Number
        // or a String; any other type throws ClassCastException here.
        switch (kind) {
            case 0: {
                final Boolean boolValue = (Boolean) value;
                // Calling getClass on the unboxed value makes a null emission throw
                // NullPointerException before the state flow is touched.
                boolValue.getClass();
                final MutableStateFlow impl = owner.getToggleState();
                impl.getClass();
                impl.setValue(boolValue);
                return Unit.INSTANCE;
            }
            case 1: {
                // Any Number is accepted and narrowed to float, so an Integer or a Double emission
                // also works.
                final float floatVal = ((Number) value).floatValue();
                final MutableStateFlow impl = owner.getTextSize();
                final Float wrapped = new Float(floatVal);
                impl.getClass();
                impl.setValue(wrapped);
                return Unit.INSTANCE;
            }
            default: {
                final String str = (String) value;
                owner.getTextAlignment().setValue(str);
                return Unit.INSTANCE;
            }
        }
    }
}
