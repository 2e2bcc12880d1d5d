/*
 * Holds alignment helpers for composition. Two maps, built while the class loads, each hold one
 * SpecEntry for every one of nine BoxAlignment constants; one map has the flag true and the other
 * false. resolveSpec reads from these maps and builds a fresh entry for any alignment they lack.
 * ThemedContainer emits a single layout node that uses defaultShape as its measure policy, and
 * registers a restart block for itself. applyScrollOffset places a node using the spec found in
 * its parent data, or a fallback.
 */
package unnamed;

public abstract class SpecDefaults {
    public static final SpecMap enabledSpecs = buildDefaultSpecs(true);
    public static final SpecMap disabledSpecs = buildDefaultSpecs(false);
    public static final SpecEntry defaultSpec = new SpecEntry(ModifierDefaults.topStart, false);
    public static final SpecShape defaultShape = SpecShape.DEFAULT;

    /**
     * Sets dirty to 4 when the modifier changed since the last composition, otherwise 2, then ORs
     * in the caller's flags. Example: an unchanged modifier with changed = 0 gives dirty = 2, so
     * (dirty & 3) != 2 is false.
     */
    public static final void ThemedContainer(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-211209833);
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Long.hashCode folds the 64-bit compound key into an int, because the key-hash setter
            // stores an Integer.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            Modifier materialized = ModifierHelper.materializeModifier(composer, modifier);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            // A new node is created while the composer is inserting; otherwise the existing node
            // is reused. The setters then write the measure policy and the composition locals,
            // prepareNode runs, and only after that are the modifier and key hash set.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(NodeSetters.setMeasurePolicy, composer, defaultShape);
            Updater.set(NodeSetters.setCompositionLocals, composer, localMap);
            Updater.prepareNode(composer);
            Updater.set(NodeSetters.setModifier, composer, materialized);
            Integer hash = hashCode;
            Updater.set(NodeSetters.setCompositeKeyHash, composer, hash);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When the group can restart, a mode 5 LambdaDispatcher3 is stored as the restart block,
        // so the container runs again with the same modifier.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LambdaDispatcher3(modifier, changed, 5);
        }
    }

    /**
     * Uses the ScrollSpec from the measurable's parent data when that data is a SpecHolder with a
     * non-null spec, otherwise fallbackSpec. The spec aligns the node size within width and
     * height, and the result goes to DrawCanvas.place. Example: width 100 and height 40 pack to
     * 100 << 32 | 40. Masking with 0xffffffffL stops a negative height from filling the high half
     * with ones.
     */
    public static final void applyScrollOffset(DrawCanvas canvas, LayoutNode node, Measurable measurable,
            LayoutDirection layoutDirection, int width, int height, ScrollSpec fallbackSpec) {
        Object parentData = measurable.getParentData();
        SpecHolder holder;
        if (parentData instanceof SpecHolder) {
            holder = (SpecHolder) parentData;
        } else {
            holder = null;
        }
        ScrollSpec spec;
        if (holder == null || (spec = holder.spec) == null) {
            spec = fallbackSpec;
        }
        // sizes are packed as (first << 32) | second
        DrawCanvas.place(canvas, node, spec.align((long) node.width << 32 | node.height & 0xffffffffL,
                (long) width << 32 | height & 0xffffffffL, layoutDirection));
    }

    /**
     * Creates a SpecMap(9) and adds one SpecEntry for each of the nine top, center and bottom
     * alignments with start, center and end. Each entry is keyed by the alignment it wraps and
     * carries isEnabled.
     */
    public static final SpecMap buildDefaultSpecs(boolean isEnabled) {
        SpecMap specs = new SpecMap(9);
        BoxAlignment topStart = ModifierDefaults.topStart;
        specs.put(topStart, new SpecEntry(topStart, isEnabled));
        BoxAlignment topCenter = ModifierDefaults.topCenter;
        specs.put(topCenter, new SpecEntry(topCenter, isEnabled));
        BoxAlignment topEnd = ModifierDefaults.topEnd;
        specs.put(topEnd, new SpecEntry(topEnd, isEnabled));
        BoxAlignment centerStart = ModifierDefaults.centerStart;
        specs.put(centerStart, new SpecEntry(centerStart, isEnabled));
        BoxAlignment center = ModifierDefaults.center;
        specs.put(center, new SpecEntry(center, isEnabled));
        BoxAlignment centerEnd = ModifierDefaults.centerEnd;
        specs.put(centerEnd, new SpecEntry(centerEnd, isEnabled));
        BoxAlignment bottomStart = ModifierDefaults.bottomStart;
        specs.put(bottomStart, new SpecEntry(bottomStart, isEnabled));
        BoxAlignment bottomCenter = ModifierDefaults.bottomCenter;
        specs.put(bottomCenter, new SpecEntry(bottomCenter, isEnabled));
        BoxAlignment bottomEnd = ModifierDefaults.bottomEnd;
        specs.put(bottomEnd, new SpecEntry(bottomEnd, isEnabled));
        return specs;
    }

    /**
     * Chooses the map by isEnabled. An alignment outside the nine defaults gets a newly built
     * SpecEntry on every call; that entry is never put into the map.
     */
    public static final NodeAlignment resolveSpec(BoxAlignment alignment, boolean isEnabled) {
        NodeAlignment spec = (NodeAlignment) (isEnabled ? enabledSpecs : disabledSpecs).get(alignment);
        return spec == null ? new SpecEntry(alignment, isEnabled) : spec;
    }
}
