package unnamed;

/**
 * One collector type feeds three targets chosen by kind: 0 sets isEditing, 1 sets fontSize, and
 * any other kind sets textAlign.
 */
public final class SettingsFlowCollector implements FlowCollector2 {
    public final int kind;
    public final LyricsViewModel owner;

    public SettingsFlowCollector(LyricsViewModel vm, int i) {
        this.kind = i;
        this.owner = vm;
    }
    
    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (kind) {
            case 0: {
                final Boolean boolValue = (Boolean) value;
                // A null value throws here instead of being stored as state.
                boolValue.getClass();
                final StateFlowImpl impl = owner.isEditing;
                impl.getClass();
                impl.updateState(null, boolValue);
                return Unit.INSTANCE;
            }
            case 1: {
                // Any Number is accepted, so an Integer 14 is stored as 14.0f.
                final float floatVal = ((Number) value).floatValue();
                final StateFlowImpl impl = owner.fontSize;
                final Float wrapped = new Float(floatVal);
                impl.getClass();
                impl.updateState(null, wrapped);
                return Unit.INSTANCE;
            }
            default: {
                final String str = (String) value;
                owner.textAlign.setValue(str);
                return Unit.INSTANCE;
            }
        }
    }
}
