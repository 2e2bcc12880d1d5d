/*
 * Builds a new generic tag map for a MusicMetadata value from one edit. Kind 0 adds an empty text
 * field under the AddNewTag key, kind 1 puts the UpdateTag key's new text, and any other kind
 * removes the RemoveTag key. The edit must be the subtype its kind expects, or the cast throws
 * ClassCastException. Each branch returns a new map rather than the metadata's own map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import player.phonograph.model.metadata.ConventionalMusicMetadataKey;
import player.phonograph.model.metadata.InteractiveAction;
import player.phonograph.model.metadata.Metadata;
import player.phonograph.model.metadata.MusicMetadata;

public final class TagEditAction implements Function1 {
    public final int kind;

    public final InteractiveAction.Edit edit;

    public TagEditAction(final InteractiveAction.Edit edit, final int kind) {
        this.kind = kind;
        this.edit = edit;
    }

    @Override
    public final Object invoke(final Object p1) {
        switch (this.kind) {
            case 0:
                final ConventionalMusicMetadataKey key = ((InteractiveAction.Edit.AddNewTag) this.edit).getKey();
                Metadata.TextualField field = new Metadata.TextualField("");
                Map map = ((MusicMetadata) p1).getGenericTagFields();
                // getClass() throws NullPointerException here if the metadata returns no map,
                // before anything else is done.
                map.getClass();
                // With no existing tags the result is an immutable one-entry map. Otherwise a
                // LinkedHashMap copy keeps the existing order and either appends the key or, if
                // the key is already present, replaces its value in place.
                if (map.isEmpty()) {
                    return Collections.singletonMap(key, field);
                }
                AbstractMap map1 = new LinkedHashMap(map);
                map1.put(key, field);
                return map1;
            case 1:
                final InteractiveAction.Edit.UpdateTag update = (InteractiveAction.Edit.UpdateTag) this.edit;
                Map map2 = ((MusicMetadata) p1).getGenericTagFields();
                Map map3 = MapsKt.toMutableMap(map2);
                // The new text replaces any field already stored under the update's key.
                map3.put(update.getKey(), new Metadata.TextualField(update.getNewValue()));
                return map3;
            default:
                Map map4 = ((MusicMetadata) p1).getGenericTagFields();
                Map map5 = MapsKt.toMutableMap(map4);
                // Removing a key that is not present returns a copy equal to the original.
                map5.remove(((InteractiveAction.Edit.RemoveTag) this.edit).getKey());
                return map5;
        }
    }
}
