/*
 * Composes one node per annotation over an annotated text, passing each annotation's slice of the
 * text to its content lambda. Change flags are computed for both parameters so an unchanged call
 * can skip its group, and a restart lambda is registered so the function can be re-run with the
 * same arguments.
 */
package unnamed;

import java.util.List;

public abstract class AnnotatedTextRenderer {

    public static final PairValue DefaultSpanStyle;

    public static final void RenderAnnotatedSpans(AnnotatedText adjusted, List annotations, Composer er, int changed) {
        er.startRestartGroup(-1794596951);
        int dirty;
        // When neither bit of 6 is set the caller did not report the text's state, so it is
        // compared: 4 if changed, 2 if not.
        if ((changed & 6) == 0) {
            dirty = (er.changed(adjusted) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        // Same scheme for the list in bits 48: 32 if changed, 16 if not.
        if ((changed & 48) == 0) {
            dirty |= er.changedInstance(annotations) ? 32 : 16;
        }
        // The second argument is false only when bits 1, 2 and 16 read 18, i.e. both parameters
        // are known unchanged and bit 1 is clear; with changed 0 and equal inputs dirty becomes
        // 18.
        if (er.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            int size = annotations.size();
            for (int i = 0; i < size; ++i) {
                TrackRecord it = (TrackRecord) annotations.get(i);
                SuspendTriFunction content = (SuspendTriFunction) it.item;
                int start = it.start;
                int end = it.end;

                // The measure policy is remembered once: on first composition the slot is empty
                // and Block.DEFAULT is stored, later passes reuse it.
                Object remembered = er.rememberedValue();
                if (remembered == ComposerSentinels.EMPTY) {
                    remembered = Block.DEFAULT;
                    er.updateRememberedValue(remembered);
                }
                NodeAlignment linkScope = (NodeAlignment) remembered;

                int hash = Long.hashCode(er.compoundKeyHash);
                CompositionLocalMap localMap = er.getCurrentCompositionLocalMap();
                Modifier2 modifier = ModifierHelper.materialize(er, Box.MODIFIER);

                UiNodeFactory.COMPANION.getClass();
                er.startReusableNode();

                // A new node is created only while inserting; on recomposition the existing node
                // is reused.
                if (er.inserting) {
                    er.createNode(ComposableSlotFlag.CONSTRUCTOR);
                }
                else {
                    er.useNode();
                }

                ComposerUpdater.set(NodeSetters.SET_MEASURE_POLICY, er, linkScope);
                ComposerUpdater.set(NodeSetters.SET_LOCAL_MAP, er, localMap);
                Integer hashValue = hash;
                ComposerUpdater.set(NodeSetters.SET_COMPOSITE_KEY_HASH, er, hashValue);
                ComposerUpdater.applyCompositeKey(er);
                ComposerUpdater.set(NodeSetters.SET_MODIFIER, er, modifier);

                // Each annotation sees only the text from its own start to end.
                content.invoke(adjusted.subSequence(start, end).text, er, 0);
                er.end(true);
            }
        }
        else {
            er.skipToGroupEnd();
        }

        ScopeUpdate endRestartGroup = er.endRestartGroup();
        if (endRestartGroup != null) {
            // The lambda keeps the original changed flags so a restart reruns with the same
            // inputs.
            endRestartGroup.block = new RestartLambda(adjusted, annotations, changed, 1);
        }
    }

    static {
        EmptyList it;
        // Default style is a pair of two empty lists.
        DefaultSpanStyle = new PairValue(it = EmptyList.INSTANCE, it);
    }
}
