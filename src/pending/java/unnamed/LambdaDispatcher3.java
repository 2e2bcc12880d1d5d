/*
 * Packs many two-argument callbacks into one class. mode picks a branch, target holds the captured
 * object, and each branch reads invoke's arguments in its own way. Most branches treat first as a
 * Composer and call a composable again with fixed changed flags; SpecDefaults.ThemedContainer
 * stores a mode 5 instance as its restart block. Other branches launch coroutines, compare
 * rectangles, filter ids, fold modifiers or release composition state. Every branch casts without
 * checking, so each caller must pair a mode with the matching target and argument types.
 */
package unnamed;

import android.graphics.RectF;

import mms.lastfm.LastFmAlbum;
import mms.lastfm.LastFmArtist;
import mms.lastfm.LastFmTrack;
import mms.lastfm.Tags;
import mms.musicbrainz.MusicBrainzArtist;
import mms.musicbrainz.MusicBrainzTrack;

public final class LambdaDispatcher3 implements Function2 {
    // selects which of the bundled lambdas this instance runs
    public final int mode;
    public final Object target;

    public LambdaDispatcher3(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Most branches return Unit. The exceptions are mode 2 (Boolean.TRUE), mode 3 (a boolean),
     * mode 4 (the id or null), mode 11 (the combined Modifier) and mode 15 (a String).
     */
    @Override
    public final Object invoke(Object first, Object second) {
        int mode = this.mode;
        // Mode 4 returns this null when the id does not match.
        Long noResult = null;
        // This is always false, so in mode 20 the ternary reduces to (changed & 3) != 2.
        boolean executeDefault = false;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (mode) {
            // Launches a LifecycleTask on the coroutine scope tied to the owner's lifecycle. Both
            // invoke arguments are ignored.
            case 0:
                {
                    LifecycleHolder owner = (LifecycleComponent) target;
                    Coroutines.launch(LifecycleScopes.getCoroutineScope(owner.getLifecycle()), null,
                            new LifecycleTask(owner, null, 2), 3);
                    return unit;
                }
            // Gates rendering through composer.shouldExecute, which receives bit 0 of changed and
            // whether the low two bits differ from 2. For example, changed = 2 passes 0 and false,
            // while changed = 3 passes 1 and true. When shouldExecute says no, the composer skips
            // to the end of the current group instead of rendering.
            case 1:
                {
                    ContentBlock block = (ContentBlock) target;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        block.render(0, composer);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Reads both arguments as Float offsets and launches an OffsetUpdateTask with them on
            // the holder's scope. It returns TRUE without waiting for the task.
            case 2:
                {
                    OffsetHolder holder = (OffsetHolder) target;
                    float x = (Float) first;
                    float y = (Float) second;
                    Coroutines.launch(holder.coroutineScope(), null, new OffsetUpdateTask(holder, x, y, null), 3);
                    return Boolean.TRUE;
                }
            // Converts both RectF values to FloatQuad. When assertions.mode is 5 the result is
            // whether the two rectangles intersect; for any other mode it is whether the second
            // contains the first one's center. Example: a first rect from 0,0 to 10,10 has center
            // 5,5, so a much smaller second rect from 4,4 to 6,6 still passes the default test.
            case 3:
                {
                    Assertions assertions = (Assertions) target;
                    RectF firstRect = (RectF) first;
                    RectF secondRect = (RectF) second;
                    FloatQuad firstQuad = AppHelpersKt.fromAndroidRectF(firstRect);
                    FloatQuad secondQuad = AppHelpersKt.fromAndroidRectF(secondRect);
                    boolean result;
                    switch (assertions.mode) {
                        case 5:
                            result = firstQuad.intersects(secondQuad);
                            break;
                        default:
                            result = secondQuad.contains(firstQuad.center());
                            break;
                    }
                    return result;
                }
            // Ignores first. It returns the Long id from second when ValueSlotMatcher matches it
            // against the slot, otherwise null.
            case 4:
                {
                    ValueSlot slot = (ValueSlot) target;
                    Long id = (Long) second;
                    return ValueSlotMatcher.matches(slot, id.longValue()) ? id : noResult;
                }
            // Restart block for SpecDefaults.ThemedContainer: calls it again with the captured
            // modifier and updateChangedFlags(1), ignoring second.
            case 5:
                {
                    Modifier modifier = (Modifier) target;
                    Composer composer = (Composer) first;
                    SpecDefaults.ThemedContainer(modifier, composer, RecomposeFlags.updateChangedFlags(1));
                    return unit;
                }
            // Modes 6 to 9, 13, 14, 16 to 19, 21 to 28 and the default branch all follow one
            // pattern. Each calls a composable with the captured target, the Composer from first
            // and a fixed constant passed through updateChangedFlags; second is not read. The
            // constant is 9 here and in mode 24, 7 in modes 18, 25 and 26, and 1 elsewhere.
            case 6:
                {
                    ColorMode colorMode = (ColorMode) target;
                    Composer composer = (Composer) first;
                    ColorPickers.ColorPicker(colorMode, composer, RecomposeFlags.updateChangedFlags(9));
                    return unit;
                }
            case 7:
                {
                    ContentLambdaA content = (ContentLambdaA) target;
                    Composer composer = (Composer) first;
                    content.Content(RecomposeFlags.updateChangedFlags(1), composer);
                    return unit;
                }
            case 8:
                {
                    ContentLambdaB content = (ContentLambdaB) target;
                    Composer composer = (Composer) first;
                    content.Content(RecomposeFlags.updateChangedFlags(1), composer);
                    return unit;
                }
            case 9:
                {
                    ContentLambdaC content = (ContentLambdaC) target;
                    Composer composer = (Composer) first;
                    content.render(RecomposeFlags.updateChangedFlags(1), composer);
                    return unit;
                }
            // Uses the same shouldExecute gating as mode 1, but renders content.Content with flags
            // 0.
            case 10:
                {
                    ContentLambdaD content = (ContentLambdaD) target;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        content.Content(0, composer);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Fold step for building a modifier chain. target is the Composer, first is the chain
            // built so far and second is the next element. Each step appends with then, so
            // elements keep their left-to-right order.
            case 11:
                {
                    Composer composer = (Composer) target;
                    Modifier accumulated = (Modifier) first;
                    Modifier element = (ModifierElement) second;
                    // composed elements are materialized before being chained
                    if (element instanceof ComposedModifier) {
                        // The factory is called with ModifierBuilder.INSTANCE, the composer and 0.
                        // Its output passes through ModifierHelper.materialize before it is
                        // appended.
                        ComposableFactory factory = ((ComposedModifier) element).factory;
                        element = ModifierHelper.materialize(composer,
                                (Modifier) factory.invoke(ModifierBuilder.INSTANCE, composer, 0));
                    }
                    return accumulated.then(element);
                }
            // Handles whatever object arrives in second, using independent type checks, so an
            // object of several of these types goes through each matching branch. An Observation
            // is added to the holder's pending set and removed from the collector. A
            // TypedIndexPair releases its group. A ScopeUpdateScope is released.
            case 12:
                {
                    ObserverHolder holder = (ObserverHolder) target;
                    if (second instanceof Observation) {
                        Observation observation = (Observation) second;
                        ObservationSet pending = (ObservationSet) holder.pendingObservations;
                        // The pending set is created on the first Observation and stored on the
                        // holder, so later calls add to that same set.
                        if (pending == null) {
                            ObservationSet empty = ObservationSetHolder.EMPTY;
                            pending = new ObservationSet();
                            holder.pendingObservations = pending;
                        }
                        pending.add(observation);
                        ((ObservationCollector) holder.collector).remove(observation);
                    }
                    if (second instanceof TypedIndexPair) {
                        holder.releaseGroup((TypedIndexPair) second);
                    }
                    if (second instanceof ScopeUpdateScope) {
                        ((ScopeUpdateScope) second).release();
                    }
                    return unit;
                }
            case 13:
                {
                    ItemContent item = (ItemContent) target;
                    Composer composer = (Composer) first;
                    RoomCoroutines.ItemRow(item, composer, RecomposeFlags.updateChangedFlags(1));
                    return unit;
                }
            case 14:
                {
                    ContentLambdaE content = (ContentLambdaE) target;
                    Composer composer = (Composer) first;
                    content.Content(RecomposeFlags.updateChangedFlags(1), composer);
                    return unit;
                }
            // Reads holder.label between a startReplaceGroup and an end call, which keeps the
            // composer's groups balanced. The label itself is returned rather than Unit.
            case 15:
                {
                    LabelHolder holder = (LabelHolder) target;
                    Composer composer = (Composer) first;
                    composer.startReplaceGroup(666084174);
                    String label = holder.label;
                    composer.end(false);
                    return label;
                }
            case 16:
                {
                    SongsBottomSheet sheet = (SongsBottomSheet) target;
                    Composer composer = (Composer) first;
                    sheet.Content(RecomposeFlags.updateChangedFlags(1), composer);
                    return unit;
                }
            case 17:
                {
                    Tags tags = (Tags) target;
                    Composer composer = (Composer) first;
                    MusicInfoContent.TagsSection(tags, composer, RecomposeFlags.updateChangedFlags(1));
                    return unit;
                }
            case 18:
                {
                    LastFmAlbum.Tracks tracks = (LastFmAlbum.Tracks) target;
                    Composer composer = (Composer) first;
                    MusicInfoContent.TracksSection(tracks, composer, RecomposeFlags.updateChangedFlags(7));
                    return unit;
                }
            case 19:
                {
                    InfoItem item = (InfoItem) target;
                    Composer composer = (Composer) first;
                    MusicInfoContent.InfoItemSection(item, composer, RecomposeFlags.updateChangedFlags(1));
                    return unit;
                }
            // Uses the same gating as mode 1, then renders tag.getName() through
            // ListItemComposable.Text with ModifierBuilder.INSTANCE as the modifier.
            case 20:
                {
                    Tags.Tag tag = (Tags.Tag) target;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : executeDefault)) {
                        ListItemComposable.Text(tag.getName(), ModifierBuilder.INSTANCE, 0L, 0L, null, null, 0L, null,
                                0L, 2, false, 0, 0, null, null, composer, 48, 432, 124924);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 21:
                {
                    LastFmAlbum album = (LastFmAlbum) target;
                    Composer composer = (Composer) first;
                    MusicInfoContent.AlbumSection(album, composer, RecomposeFlags.updateChangedFlags(1));
                    return unit;
                }
            case 22:
                {
                    LastFmArtist artist = (LastFmArtist) target;
                    Composer composer = (Composer) first;
                    MusicInfoContent.ArtistSection(artist, composer, RecomposeFlags.updateChangedFlags(1));
                    return unit;
                }
            case 23:
                {
                    LastFmTrack track = (LastFmTrack) target;
                    Composer composer = (Composer) first;
                    MusicInfoContent.TrackSection(track, composer, RecomposeFlags.updateChangedFlags(1));
                    return unit;
                }
            case 24:
                {
                    InfoHolder holder = (InfoHolder) target;
                    Composer composer = (Composer) first;
                    MusicInfoContent.InfoHolderSection(holder, composer, RecomposeFlags.updateChangedFlags(9));
                    return unit;
                }
            case 25:
                {
                    MusicBrainzTrack track = (MusicBrainzTrack) target;
                    Composer composer = (Composer) first;
                    MusicBrainzContent.TrackSection(track, composer, RecomposeFlags.updateChangedFlags(7));
                    return unit;
                }
            case 26:
                {
                    MusicBrainzArtist artist = (MusicBrainzArtist) target;
                    Composer composer = (Composer) first;
                    MusicBrainzContent.ArtistSection(artist, composer, RecomposeFlags.updateChangedFlags(7));
                    return unit;
                }
            case 27:
                {
                    MusicBrainzArtist.LifeSpan span = (MusicBrainzArtist.LifeSpan) target;
                    Composer composer = (Composer) first;
                    MusicBrainzContent.LifeSpanSection(span, composer, RecomposeFlags.updateChangedFlags(1));
                    return unit;
                }
            case 28:
                {
                    ContentLambdaF content = (ContentLambdaF) target;
                    Composer composer = (Composer) first;
                    content.render(RecomposeFlags.updateChangedFlags(1), composer);
                    return unit;
                }
            // Any mode not listed above, including negative values, ends up here. target is
            // treated as a Throwable and shown through ErrorContent.ErrorDetails.
            default:
                {
                    Throwable error = (Throwable) target;
                    Composer composer = (Composer) first;
                    ErrorContent.ErrorDetails(error, composer, RecomposeFlags.updateChangedFlags(1));
                    return unit;
                }
        }
    }

    /**
     * Constructor used at restart-block sites. changed is accepted but not stored; each branch
     * supplies its own constant to updateChangedFlags.
     */
    public LambdaDispatcher3(Object target, int changed, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
