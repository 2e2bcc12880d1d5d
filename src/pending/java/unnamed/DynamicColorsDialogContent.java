/*
 * Renders parts of a dynamic-colors dialog, picking one of three behaviours by caseIndex. Case 0
 * wraps the dialog in a MaterialDefaults.g surface and passes a nested instance with index 2 as
 * its content. Case 1 forwards to owner.Content. Every other index builds the dialog body: the
 * stored preference value, the title, a select action and a dismiss action go to
 * MaterialDefaults.a. Callbacks and state are cached in the composer. K() returns the cached
 * value, g0 stores a new one, and vf0.a marks an empty slot. A value is rebuilt only when that
 * slot is empty or when h(dialog) reports that the dialog changed.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import player.phonograph.plus.R;

public final class DynamicColorsDialogContent implements om1 {
    /**
     * Dialog whose dismiss, Content and preference methods every branch calls.
     */
    public final DynamicColorsDialog owner;
    /**
     * Selects the branch in e: 0, 1, or anything else for the dialog body.
     */
    public final int caseIndex;

    /**
     * The int argument is ignored; instances built this way always take case 1.
     */
    public DynamicColorsDialogContent(final DynamicColorsDialog owner, final int n) {
        this.caseIndex = 1;
        this.owner = owner;
    }

    /**
     * The byte argument only tells this overload apart; index is stored as given.
     */
    public DynamicColorsDialogContent(final DynamicColorsDialog owner, final int index, final byte marker) {
        this.caseIndex = index;
        this.owner = owner;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        r40 empty = vf0.a;
        lh5 unit = lh5.a;
        switch (caseIndex) {
            case 0: {
                final jn1 composer = (jn1) obj;
                final int intValue = (Integer) obj2;
                // N gets bit 0 of the flags and whether the low two bits differ from 2; for
                // intValue 2 both are off, so the else branch calls Q() instead of emitting.
                if (composer.N(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    final DynamicColorsDialog dialog = this.owner;
                    final boolean changed = composer.h(dialog);
                    Object event = composer.K();
                    // The dismiss callback is built once and reused until the dialog object
                    // changes, so it is not recreated on every pass.
                    if (changed || event == empty) {
                        final ActionCallback dismiss = new ActionCallback(0, dialog, DynamicColorsDialog.class, "dismiss", "dismiss()V", 0, 0, 17);
                        composer.g0(dismiss);
                        event = dismiss;
                    }
                    // The nested instance has index 2, so its e runs the default branch and
                    // supplies the dialog body inside this surface.
                    MaterialDefaults.g(0.0f, 0L, null, (yl1) (zm1) event, uj3.m0(1636160750, new DynamicColorsDialogContent(dialog, 2, (byte) 0), composer), composer, 24576);
                }
                else {
                    composer.Q();
                }
                return unit;
            }
            case 1: {
                final jn1 composer = (jn1) obj;
                final int s = p81.S(1);
                this.owner.Content(s, composer);
                return unit;
            }
            default: {
                final jn1 composer2 = (jn1) obj;
                final int intValue2 = (Integer) obj2;
                if (composer2.N(intValue2 & 0x1, (intValue2 & 0x3) != 0x2)) {
                    Object event2 = composer2.K();
                    final DynamicColorsDialog dialog = this.owner;
                    // Storage is read only when the slot is empty, so later passes keep the same
                    // state object and do not read the preference again.
                    if (event2 == empty) {
                        // Stored data is cast to Number and narrowed with intValue before it is
                        // wrapped in OptionState.
                        final int intValue3 = ((Number) new PreferenceStore(dialog.requireContext()).preference(dialog.preferenceKey()).getData()).intValue();
                        event2 = dc1.N(new OptionState(intValue3));
                        composer2.g0(event2);
                    }
                    final l53 observableState = (l53) event2;
                    final String title = p81.K(R.string.dynamic_colors, composer2);
                    final bk5 dialogState = ed5.c(cq0.v(), composer2);
                    final boolean h = composer2.h(dialog);
                    Object dismissEvent = composer2.K();
                    // Same caching rule as case 0; only the last constructor argument differs.
                    if (h || dismissEvent == empty) {
                        final ActionCallback dismiss = new ActionCallback(0, dialog, DynamicColorsDialog.class, "dismiss", "dismiss()V", 0, 0, 18);
                        composer2.g0(dismiss);
                        dismissEvent = dismiss;
                    }
                    final zm1 onDismiss = (zm1) dismissEvent;
                    final ix1 icon = zp2.w();
                    final boolean changed = composer2.h(dialog);
                    Object selectEvent = composer2.K();
                    // The select action captures the dialog and the shared state, so it acts on
                    // whatever value the state holds when it runs.
                    if (changed || selectEvent == empty) {
                        selectEvent = new DispatchedAction(1, dialog, observableState);
                        composer2.g0(selectEvent);
                    }
                    final yl1 onSelect = (yl1) selectEvent;
                    // The dialog gets exactly one action item, which is why it is wrapped with
                    // singletonList.
                    final PreferenceItem preferenceItem = new PreferenceItem(icon, R.string.action_select, onSelect, 22);
                    final List singletonList = Collections.singletonList(preferenceItem);
                    final yl1 dismissAction = (yl1) onDismiss;
                    // The body content receives the same observableState as the select action, so
                    // both work on one value.
                    final qe0 m0 = uj3.m0(1765628879, new ComposeContentTestTagsKt(9, dialog, observableState), composer2);
                    MaterialDefaults.a(yx2.a, title, dismissAction, dialogState, singletonList, null, m0, composer2, 12587014, 96);
                }
                else {
                    composer2.Q();
                }
                return unit;
            }
        }
    }
}
