/*
 * One function class whose kind field picks among eighteen numbered behaviours plus a default, all
 * built around the wrapped next function. Most kinds null-check and cast the argument, then pass
 * it to next unchanged or wrapped in a StringAction, a DispatchFunction or an album, artist or
 * track result task, and return UnitValue. The rest return a value: kind 0 wraps a flow, kind 1
 * evaluates a gesture node's callback, kind 16 records a new snapshot as open, kind 17 rewrites a
 * metadata key map, and the default forwards a Long and returns next's result.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import mms.lastfm.AlbumResult;
import mms.lastfm.AlbumResultTask;
import mms.lastfm.ArtistResult;
import mms.lastfm.ArtistResultTask;
import mms.lastfm.TrackResult;
import mms.lastfm.TrackResultTask;

import player.phonograph.model.metadata.ConventionalMusicMetadataKey;
import player.phonograph.model.metadata.MusicMetadata;

public final class MetadataMapper implements UnaryFunction {
    public final UnaryFunction next;

    /**
     * Values outside 0 to 17 fall to the default branch, which expects a Long argument.
     */
    public final int kind;

    public MetadataMapper(int kind, UnaryFunction next) {
        this.kind = kind;
        this.next = next;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object result = null;
        UnaryFunction next = this.next;
        switch(kind) {
            case 0: {
                SourceFlow source = (SourceFlow) value;
                // next is not called here; it is handed to the MappedFlow together with the
                // source.
                return new MappedFlow(source, next);
            }
            case 1: {
                TreeNode node = (TreeNode) value;
                // For a GestureNode with a null callback the result is true without calling next;
                // otherwise next gets the callback and its Boolean is returned. Any other node
                // goes to Checks.fail, and result stays null if that call returns.
                if (node instanceof GestureNode) {
                    GestureCallback callback = ((GestureNode) node).callback;
                    if (callback != null) {
                        result = callback;
                    }
                    result = result == null ? true : ((Boolean) next.invoke(result)).booleanValue();
                } else {
                    Checks.fail("Node is not a GestureNode instance");
                }
                return result;
            }
            case 2: {
                Boolean flag = (Boolean) value;
                // Unboxing throws NullPointerException on null, so a null flag never reaches next.
                flag.booleanValue();
                next.invoke(flag);
                return UnitValue.INSTANCE;
            }
            case 3: {
                EntryModel entry = (EntryModel) value;
                entry.getClass();
                // Kinds 3 and 7 differ only in the wrapped value and the fixed code given to
                // DispatchFunction: 24 here, 25 for kind 7.
                next.invoke(new DispatchFunction(24, entry));
                return UnitValue.INSTANCE;
            }
            case 4: {
                String text = (String) value;
                text.getClass();
                // Kinds 4, 5, 6 and 8 differ only in the code given to StringAction: 8, 7, 6 and 9
                // respectively.
                next.invoke(new StringAction(text, 8));
                return UnitValue.INSTANCE;
            }
            case 5: {
                String text = (String) value;
                text.getClass();
                next.invoke(new StringAction(text, 7));
                return UnitValue.INSTANCE;
            }
            case 6: {
                String text = (String) value;
                text.getClass();
                next.invoke(new StringAction(text, 6));
                return UnitValue.INSTANCE;
            }
            case 7: {
                EntryOption option = (EntryOption) value;
                option.getClass();
                next.invoke(new DispatchFunction(25, option));
                return UnitValue.INSTANCE;
            }
            case 8: {
                String text = (String) value;
                text.getClass();
                next.invoke(new StringAction(text, 9));
                return UnitValue.INSTANCE;
            }
            case 9: {
                AlbumResult.Album album = (AlbumResult.Album) value;
                album.getClass();
                // Kinds 9, 10 and 11 each build their result task with a null second argument.
                next.invoke(new AlbumResultTask(album, null));
                return UnitValue.INSTANCE;
            }
            case 10: {
                ArtistResult.Artist artist = (ArtistResult.Artist) value;
                artist.getClass();
                next.invoke(new ArtistResultTask(artist, null));
                return UnitValue.INSTANCE;
            }
            case 11: {
                TrackResult.Track track = (TrackResult.Track) value;
                track.getClass();
                next.invoke(new TrackResultTask(track, null));
                return UnitValue.INSTANCE;
            }
            case 12: {
                // Kinds 12 to 15 are identical: null-check the UiEvent and forward it unchanged.
                UiEvent event = (UiEvent) value;
                event.getClass();
                next.invoke(event);
                return UnitValue.INSTANCE;
            }
            case 13: {
                UiEvent event = (UiEvent) value;
                event.getClass();
                next.invoke(event);
                return UnitValue.INSTANCE;
            }
            case 14: {
                UiEvent event = (UiEvent) value;
                event.getClass();
                next.invoke(event);
                return UnitValue.INSTANCE;
            }
            case 15: {
                UiEvent event = (UiEvent) value;
                event.getClass();
                next.invoke(event);
                return UnitValue.INSTANCE;
            }
            case 16: {
                // next turns the SnapshotSource into a StateSnapshot; its id is then added to
                // openSnapshots under SnapshotRegistry.lock by replacing the field with the result
                // of plus.
                StateSnapshot snapshot = (StateSnapshot) next.invoke((SnapshotSource) value);
                synchronized (SnapshotRegistry.lock) {
                    SnapshotRegistry.openSnapshots = SnapshotRegistry.openSnapshots.plus(snapshot.getId());
                }
                return snapshot;
            }
            case 17: {
                MusicMetadata metadata = (MusicMetadata) value;
                metadata.getClass();
                // next runs for every metadata, but its map is used only for MappedMusicMetadata;
                // any other type is returned unchanged.
                Map map = (Map) next.invoke(metadata);
                if (metadata instanceof MappedMusicMetadata) {
                    MappedMusicMetadata mapped = (MappedMusicMetadata) metadata;
                    // Sized from the source map so all entries fit, and as a LinkedHashMap it
                    // keeps the iteration order of next's result.
                    Map converted = new LinkedHashMap<>(CollectionSizes.mapCapacity(map.size()));
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        ConventionalMusicMetadataKey key = (ConventionalMusicMetadataKey) entry.getKey();
                        key.getClass();
                        // Each ConventionalMusicMetadataKey is replaced by the MetadataKey at its
                        // ordinal in MetadataKeyTable.keys, e.g. a key with ordinal 3 becomes
                        // keys.get(3); if two keys map to the same MetadataKey, the later entry
                        // overwrites the earlier.
                        converted.put((MetadataKey) MetadataKeyTable.keys.get(key.ordinal()), entry.getValue());
                    }
                    Map extras = mapped.extras;
                    // A new instance carries the converted map and the original extras; the input
                    // metadata object is left as it was.
                    metadata = new MappedMusicMetadata(converted, extras);
                }
                return metadata;
            }
            default: {
                Long number = (Long) value;
                number.getClass();
                return next.invoke(number);
            }
        }
    }
}
