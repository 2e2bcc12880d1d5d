/*
 * Turns a comment block's field map into an ordered map of metadata entries, one per key, each
 * wrapping all of that key's values as a multiple field. String items become textual fields
 * holding their own text, except under the image keys, where a fixed placeholder replaces it.
 * Other item kinds go through UiHelpers3.toRawTextualField.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import player.phonograph.model.metadata.Metadata$MultipleField;
import player.phonograph.model.metadata.Metadata$TextualField;

abstract public class MetadataMapper2
{
    // Fields whose values are embedded images; their data is replaced by a placeholder
    public final static List IMAGE_KEYS = Arrays.asList(new String[]{CommentKey.METADATA_BLOCK_PICTURE.key, CommentKey.COVERART.key});

    public static LinkedHashMap toMultipleFieldMap(CommentBlock metadata)
    {
        LinkedHashMap fields = metadata.fields;
        // A linked map keeps the source field order, and its capacity is derived from the number
        // of source fields.
        LinkedHashMap result = new LinkedHashMap<>(MapFactory.capacityFor(fields.size()));
        for (Map.Entry entry : (Set<Map.Entry>) fields.entrySet())
        {
            Object rawKey = entry.getKey();
            String key = (String) entry.getKey();
            Iterable mul_field_entry_list = (List) entry.getValue();
            ArrayList serialized_values = new ArrayList<>(CollectionUtils.sizeOrDefault(mul_field_entry_list, 10));
            for (TagItem raw_field_data : (Iterable<TagItem>) mul_field_entry_list)
            {
                // For example, two string items under COVERART yield two "<BASE64_IMAGES>" fields,
                // while a non-string item goes to UiHelpers3 even under an image key.
                serialized_values.add(raw_field_data instanceof StringTagItem
                        ? IMAGE_KEYS.contains(key) ? new Metadata$TextualField("<BASE64_IMAGES>")
                        : new Metadata$TextualField(((StringTagItem) raw_field_data).text)
                        : UiHelpers3.toRawTextualField(raw_field_data));
            }
            Metadata$MultipleField multi_field_value = new Metadata$MultipleField(serialized_values);
            // The source key object stays the map key, and the string key fills both name slots of
            // the entry.
            result.put(rawKey, new MetadataEntry(key, key, multi_field_value, null));
        }
        return result;
    }
}
