/*
 * Maps an animation phase to a size, an offset or a combined alignment offset, selected by mode
 * and starting from startOffset. Modes 0 and 1 read the phase through PhaseMappings, where mapped
 * values 1, 2 and 3 stand for the unchanged, start-side and end-side cases. Mode 0 runs
 * startOffset through the side's size function, and mode 1 uses the side's slide function. Any
 * other mode compares two bounds from the owner and, only when they differ, combines the offsets
 * they produce. A phase outside the handled cases ends in throwUnreachable.
 */
package unnamed;

public final class OffsetTransformFunction extends Lambda implements Function1 {

    public final OffsetOwner owner;
    public final long startOffset;
    public final int mode;

    public OffsetTransformFunction(OffsetOwner offsetOwner, long startOffset,
            int index) {
        super(1);
        this.mode = index;
        this.owner = offsetOwner;
        this.startOffset = startOffset;
    }

    @Override
    public Object invoke(Object p1) {
        switch (mode) {
        case 0: {
            Phase p = (Phase) p1;
            p.getClass();
            // The switch uses the mapped value, not the raw ordinal, so it relies on PhaseMappings
            // covering every Phase.
            switch (PhaseMappings.$EnumSwitchMapping$0[p.ordinal()]) {
            case 1:
                return new LongUtils(startOffset);
            case 2: {
                ChangeSizeSpec spec = owner.startSide.bounds.spec;
                // A missing spec or size function leaves startOffset unchanged.
                return new LongUtils(
                        spec != null && spec.size != null
                                ? ((LongUtils) spec.size.invoke(
                                new LongUtils(startOffset))).value : startOffset);
            }
            case 3: {
                ChangeSizeSpec spec = owner.endSide.bounds.spec;
                return new LongUtils(
                        spec != null && spec.size != null
                                ? ((LongUtils) spec.size.invoke(
                                new LongUtils(startOffset))).value : startOffset);
            }
            }
            Logger2.throwUnreachable();
            return null;
        }
        case 1: {
            long a;
            long a2;
            long a3;
            Phase phase = (Phase) p1;
            phase.getClass();
            // PostExit without an end-side slide returns the owner's end value directly and skips
            // both slide functions.
            if (phase == Phase.PostExit && owner.endSide.bounds.slide == null) {
                a3 = owner.end.packedValue;
            } else {
                // Both slide offsets are computed before the phase is checked, and a missing slide
                // or apply function counts as 0.
                if (owner.startSide.bounds.slide != null) {
                    Function1 function1 = owner.startSide.bounds.slide.apply;
                    if (function1 == null) {
                        a = 0;
                    } else {
                        a = ((IntPair2) function1.invoke(new LongUtils(startOffset)))
                                .value;
                    }
                } else {
                    a = 0;
                }
                if (owner.endSide.bounds.slide != null) {
                    Function1 function1 = owner.endSide.bounds.slide.apply;
                    if (function1 == null) {
                        a2 = 0;
                    } else {
                        a2 = ((IntPair2) function1.invoke(new LongUtils(startOffset)))
                                .value;
                    }
                } else {
                    a2 = 0;
                }
                // Mapped 1 gives 0, 2 gives the start-side slide and 3 gives the end-side slide.
                switch (PhaseMappings.$EnumSwitchMapping$0[phase.ordinal()]) {
                case 1:
                    a3 = 0;
                    break;
                case 2:
                    a3 = a;
                    break;
                case 3:
                    a3 = a2;
                    break;
                default:
                    Logger2.throwUnreachable();
                    return null;
                }
            }
            return new IntPair2(a3);
        }
        default: {
            long a;
            Phase p = (Phase) p1;
            p.getClass();
            // resolveBounds is called again on each use. Both bounds must be non-null and differ,
            // or the result is 0.
            if (owner.primary != null && owner.resolveBounds() != null && !ArrayUtils.areEqual(
                    owner.primary, owner.resolveBounds())) {
                Phase phase = p;
                // This mode switches on the raw ordinal: ordinals 0 and 1 give 0 and ordinal 2
                // uses the end side.
                switch (phase.ordinal()) {
                case 0:
                case 1:
                    a = 0;
                    break;
                case 2:
                    ChangeSizeSpec spec = owner.endSide.bounds.spec;
                    if (spec == null) {
                        a = 0;
                    } else {
                        long a2 = ((LongUtils) spec.size.invoke(new LongUtils(startOffset)))
                                .value;
                        FillModifier resolved = owner.resolveBounds();
                        resolved.getClass();
                        LayoutDirection direction = LayoutDirection.Ltr;
                        // Both bounds are applied to the same startOffset and size with
                        // left-to-right direction, so their results differ only because the bounds
                        // differ.
                        long a3 = resolved.apply(startOffset, a2, direction);
                        FillModifier primary = owner.primary;
                        primary.getClass();
                        // The resolved result comes first and the primary result second in the
                        // combine call.
                        a = IntPair2.combine(a3,
                                primary.apply(startOffset, a2, direction));
                    }
                    break;
                default:
                    Logger2.throwUnreachable();
                    return null;
                }
            } else {
                a = 0;
            }
            return new IntPair2(a);
        }
        }
    }

}
