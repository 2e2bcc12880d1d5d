package unnamed;

import player.phonograph.model.ui.PlayerBaseStyle;

/**
 * Maps PlayerBaseStyle ordinals to switch cases: CARD to 1 and FLAT to 2. Every other style stays 0.
 */
public abstract class NowPlayingStyleMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PlayerBaseStyle.values().length];
        mapping[PlayerBaseStyle.CARD.ordinal()] = 1;
        mapping[PlayerBaseStyle.FLAT.ordinal()] = 2;
        $EnumSwitchMapping$0 = mapping;
    }
}
