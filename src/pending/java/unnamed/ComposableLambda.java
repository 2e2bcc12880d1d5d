/*
 * Packs the arguments of one composable UI call into a BinaryFunction so it can be invoked later
 * with a composer and an Integer. kind selects which view function invoke calls. first and second
 * are cast to that kind's parameter types, and flag and changed are passed through. Every branch
 * returns UnitResult.INSTANCE.
 */
package unnamed;

import android.content.Context;

import mms.musicbrainz.MusicBrainzRelease;
import mms.musicbrainz.MusicBrainzReleaseGroup;

import player.phonograph.model.version.Version;

public final class ComposableLambda implements BinaryFunction {
    /**
     * Constructors fix kind at 3, 4 or 5. Only the five-argument constructor sets an arbitrary
     * value, and invoke sends any value outside 0-4 to the default branch.
     */
    public final int kind;
    public final Object first;
    public final boolean flag;
    /**
     * Change bitmask for the target call. Every branch except kind 3 passes it with the low bit
     * forced on, so changed 6 becomes 7 before updateChanged.
     */
    public final int changed;
    public final Object second;

    public ComposableLambda(Context first, boolean flag, int changed, Action second, int unused) {
        kind = 3;
        this.first = first;
        this.flag = flag;
        this.changed = changed;
        this.second = second;
    }

    /**
     * o must be a UiComposer and o1 a non-null Integer, or a ClassCastException or
     * NullPointerException is thrown before any view function runs.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        int changed = this.changed;
        boolean flag = this.flag;
        UnitResult unit = UnitResult.INSTANCE;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                {
                    ModifierChain modifier = (ModifierChain) first;
                    Producer producer = (Producer) second;
                    UiComposer composer = (UiComposer) o;
                    ((Integer) o1).getClass();
                    RowViews.clickableRow(modifier, producer, flag, composer, ComposeFlags.updateChanged(changed | 1));
                    return unit;
                }
            case 1:
                {
                    LayoutScope scope = (LayoutScope) first;
                    MusicBrainzReleaseGroup group = (MusicBrainzReleaseGroup) second;
                    UiComposer composer = (UiComposer) o;
                    ((Integer) o1).getClass();
                    MusicBrainzViews.releaseGroupEntry(scope, group, flag, composer, ComposeFlags.updateChanged(changed | 1));
                    return unit;
                }
            case 2:
                {
                    LayoutScope scope = (LayoutScope) first;
                    MusicBrainzRelease release = (MusicBrainzRelease) second;
                    UiComposer composer = (UiComposer) o;
                    ((Integer) o1).getClass();
                    MusicBrainzViews.releaseEntry(scope, release, flag, composer, ComposeFlags.updateChanged(changed | 1));
                    return unit;
                }
            case 3:
                {
                    Context context = (Context) first;
                    Action action = (Action) second;
                    UiComposer composer = (UiComposer) o;
                    ((Integer) o1).getClass();
                    // Kind 3 uses a fixed 3073 for the update flags and passes flag and changed as
                    // ordinary arguments instead.
                    int flags = ComposeFlags.updateChanged(3073);
                    UiHelpers.contextEntry(context, this.flag, this.changed, action, composer, flags);
                    return unit;
                }
            case 4:
                {
                    ToggleState state = (ToggleState) first;
                    ToggleContent content = (ToggleContent) second;
                    UiComposer composer = (UiComposer) o;
                    ((Integer) o1).getClass();
                    ToggleViews.toggleRow(flag, state, content, composer, ComposeFlags.updateChanged(changed | 1));
                    return unit;
                }
            // Handles kind 5 and every kind not matched above.
            default:
                {
                    Version version = (Version) second;
                    ModifierChain modifier = (ModifierChain) first;
                    UiComposer composer = (UiComposer) o;
                    ((Integer) o1).getClass();
                    VersionViews.versionEntry(version, flag, modifier, composer, ComposeFlags.updateChanged(changed | 1));
                    return unit;
                }
        }
    }

    /**
     * The only constructor that can produce kinds 0-2. The caller must pair kind with matching
     * first and second types, because a mismatch surfaces only as a ClassCastException inside
     * invoke.
     */
    public ComposableLambda(Object first, Object second, boolean flag, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.changed = changed;
    }

    public ComposableLambda(Version second, boolean flag, ModifierChain first, int changed) {
        kind = 5;
        this.second = second;
        this.flag = flag;
        this.first = first;
        this.changed = changed;
    }

    public ComposableLambda(boolean flag, ToggleState first, ToggleContent second, int changed) {
        kind = 4;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }
}
