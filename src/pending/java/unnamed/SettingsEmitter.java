/*
 * Flow collectors that write each emitted value into one setting, picked by variant, with seven
 * shared instances for variants 0 to 6. Variants 0 and 1 turn a Boolean into 1 for true and -1 for
 * false. Variant 2 stores a String, and variants 3 to 6 store the number's int value. emit never
 * suspends and returns Unit.
 */
package unnamed;

public final class SettingsEmitter
        implements FlowCollector {
    public final static SettingsEmitter BOOL_TO_INT_TRUE = new SettingsEmitter(0);
    public final static SettingsEmitter BOOL_TO_INT_FALSE = new SettingsEmitter(1);
    public final static SettingsEmitter STRING_SINK = new SettingsEmitter(2);
    public final static SettingsEmitter INT_SINK_D = new SettingsEmitter(3);
    public final static SettingsEmitter INT_SINK_F = new SettingsEmitter(4);
    public final static SettingsEmitter INT_SINK_E = new SettingsEmitter(5);
    public final static SettingsEmitter INT_SINK_G = new SettingsEmitter(6);

    public final int variant;

    public SettingsEmitter(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object emit(
            Object obj,
            CoroutineContinuation coroutineContinuation
    ) {
        switch (variant) {
            case 0 -> Settings2.firstToggleState.updateState(null, ((Boolean) obj).booleanValue() ? 1 : -1);
            case 1 -> Settings2.secondToggleState.updateState(null, ((Boolean) obj).booleanValue() ? 1 : -1);
            case 2 -> Settings2.textSetting.set(((String) obj));
            case 3 -> Settings2.firstIntState.updateState(null, ((Number) obj).intValue());
            case 4 -> Settings2.secondIntState.updateState(null, ((Number) obj).intValue());
            case 5 -> Settings2.thirdIntState.updateState(null, ((Number) obj).intValue());
            // Any variant not matched above, including 6 and any larger or negative value, writes
            // fourthIntState.
            default -> Settings2.fourthIntState.updateState(null, ((Number) obj).intValue());
        }
        return Unit.INSTANCE;
    }


}
