/*
 * Lazily builds lookup tables that map small integer codes to human-readable descriptions for tag
 * fields such as picture type, channel, content type and synch events. Each static accessor checks
 * its cache field. On the first call it fills a fresh table's insertion-ordered idToValue map,
 * calls rebuildIndex once the map is complete, and only then stores the table in the field. Later
 * calls return that same instance.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class TagDescriptionTables extends NameIndex {

    /**
     * Cache fields, null until the matching accessor first runs. Each accessor fills and then
     * returns its own field.
     */
    public static TagDescriptionTables pictureTypes;
    public static TagDescriptionTables timeUnits;
    public static TagDescriptionTables contentTypes;
    public static TagDescriptionTables mediaTypes;
    public static TagDescriptionTables channelTypes;
    public static TagDescriptionTables synchTypes;
    public static TagDescriptionTables bandModes;

    /**
     * Codes 0 to 8, from Other through Subwoofer.
     */
    public static TagDescriptionTables channelTypes() {
        if (TagDescriptionTables.channelTypes == null) {
            TagDescriptionTables table = new TagDescriptionTables();
            // idToValue is a LinkedHashMap, so iteration follows insertion order, which here is
            // ascending code order.
            LinkedHashMap map = table.idToValue;
            MiscUtils.putPair(0, map, "Other", 1, "Master volume");
            MiscUtils.putPair(2, map, "Front right", 3, "Front left");
            MiscUtils.putPair(4, map, "Back right", 5, "Back left");
            MiscUtils.putPair(6, map, "Front centre", 7, "Back centre");
            // Each putPair call takes two codes with their texts, so the odd final code goes in
            // through a direct put.
            map.put(8, "Subwoofer");
            // rebuildIndex runs only after every entry is in the map, so whatever it derives from
            // idToValue covers the whole table.
            table.rebuildIndex();
            // The field is set only after the table is complete, so the null check above hands
            // later calls a finished table.
            TagDescriptionTables.channelTypes = table;
        }
        // Later calls skip the build and return the cached table.
        return TagDescriptionTables.channelTypes;
    }

    /**
     * Holds codes 1 and 2 only; there is no entry for 0.
     */
    public static TagDescriptionTables timeUnits() {
        if (TagDescriptionTables.timeUnits == null) {
            TagDescriptionTables table = new TagDescriptionTables();
            MiscUtils.putPair(1, table.idToValue, "Absolute time using MPEG [MPEG] frames as unit", 2,
                    "Absolute time using milliseconds as unit");
            // Built the same way as the other tables: fill, rebuild the index, then store.
            table.rebuildIndex();
            TagDescriptionTables.timeUnits = table;
        }
        return TagDescriptionTables.timeUnits;
    }

    /**
     * Codes 0 to 20, with 0 as the catch-all Other.
     */
    public static TagDescriptionTables pictureTypes() {
        if (TagDescriptionTables.pictureTypes == null) {
            TagDescriptionTables table = new TagDescriptionTables();
            LinkedHashMap map = table.idToValue;
            MiscUtils.putPair(0, map, "Other", 1, "32x32 pixels \'file icon\' (PNG only)");
            MiscUtils.putPair(2, map, "Other file icon", 3, "Cover (front)");
            MiscUtils.putPair(4, map, "Cover (back)", 5, "Leaflet page");
            MiscUtils.putPair(6, map, "Media (e.g. label side of CD)", 7, "Lead artist/lead performer/soloist");
            MiscUtils.putPair(8, map, "Artist/performer", 9, "Conductor");
            MiscUtils.putPair(10, map, "Band/Orchestra", 11, "Composer");
            MiscUtils.putPair(12, map, "Lyricist/text writer", 13, "Recording Location");
            MiscUtils.putPair(14, map, "During recording", 15, "During performance");
            MiscUtils.putPair(16, map, "Movie/video screen capture", 17, "A bright coloured fish");
            MiscUtils.putPair(18, map, "Illustration", 19, "Band/artist logotype");
            map.put(20, "Publisher/Studio logotype");
            table.rebuildIndex();
            TagDescriptionTables.pictureTypes = table;
        }
        return TagDescriptionTables.pictureTypes;
    }

    /**
     * Codes 0 to 8, starting with other and lyrics.
     */
    public static TagDescriptionTables contentTypes() {
        if (TagDescriptionTables.contentTypes == null) {
            TagDescriptionTables table = new TagDescriptionTables();
            LinkedHashMap map = table.idToValue;
            MiscUtils.putPair(0, map, "other", 1, "lyrics");
            MiscUtils.putPair(2, map, "text transcription", 3, "movement/part name");
            MiscUtils.putPair(4, map, "events", 5, "chord");
            MiscUtils.putPair(6, map, "trivia", 7, "URLs to webpages");
            map.put(8, "URLs to images");

            table.rebuildIndex();
            TagDescriptionTables.contentTypes = table;
        }
        return TagDescriptionTables.contentTypes;
    }

    /**
     * Codes are not contiguous: 0 to 22, then 224 to 239 for sixteen entries labelled 0 through F,
     * then 253 and 254. Codes such as 23 or 100 have no entry in the map.
     */
    public static TagDescriptionTables synchTypes() {
        if (TagDescriptionTables.synchTypes == null) {
            TagDescriptionTables table = new TagDescriptionTables();
            LinkedHashMap map = table.idToValue;
            MiscUtils.putPair(0, map, "Padding (has no meaning)", 1, "End of initial silence");
            MiscUtils.putPair(2, map, "Intro start", 3, "Main part start");
            MiscUtils.putPair(4, map, "Outro start", 5, "Outro end");
            MiscUtils.putPair(6, map, "Verse start", 7, "Refrain start");
            MiscUtils.putPair(8, map, "Interlude start", 9, "Theme start");
            MiscUtils.putPair(10, map, "Variation start", 11, "Key change");
            MiscUtils.putPair(12, map, "Time change", 13, "Momentary unwanted noise (Snap, Crackle & Pop)");
            MiscUtils.putPair(14, map, "Sustained noise", 15, "Sustained noise end");
            MiscUtils.putPair(16, map, "Intro end", 17, "Main part end");
            MiscUtils.putPair(18, map, "Verse end", 19, "Refrain end");
            MiscUtils.putPair(20, map, "Theme end", 21, "Profanity");
            // 224 opens the numbered block and is paired in the same call with the last code of
            // the contiguous run.
            MiscUtils.putPair(22, map, "Profanity end", 224, "Not predefined synch 0");
            MiscUtils.putPair(225, map, "Not predefined synch 1", 226, "Not predefined synch 2");
            MiscUtils.putPair(227, map, "Not predefined synch 3", 228, "Not predefined synch 4");
            MiscUtils.putPair(229, map, "Not predefined synch 5", 230, "Not predefined synch 6");
            MiscUtils.putPair(231, map, "Not predefined synch 7", 232, "Not predefined synch 8");
            MiscUtils.putPair(233, map, "Not predefined synch 9", 234, "Not predefined synch A");
            MiscUtils.putPair(235, map, "Not predefined synch B", 236, "Not predefined synch C");
            MiscUtils.putPair(237, map, "Not predefined synch D", 238, "Not predefined synch E");
            // 239 closes the numbered block and 253 follows directly, leaving 240 to 252 unmapped.
            MiscUtils.putPair(239, map, "Not predefined synch F", 253, "Audio end (start of silence)");
            map.put(254, "Audio file ends");
            table.rebuildIndex();
            TagDescriptionTables.synchTypes = table;
        }
        return TagDescriptionTables.synchTypes;
    }

    /**
     * Codes 0 to 8, with 0 as Other.
     */
    public static TagDescriptionTables mediaTypes() {
        if (TagDescriptionTables.mediaTypes == null) {
            TagDescriptionTables table = new TagDescriptionTables();
            LinkedHashMap map = table.idToValue;
            MiscUtils.putPair(0, map, "Other", 1, "Standard CD album with other songs");
            MiscUtils.putPair(2, map, "Compressed audio on CD", 3, "File over the Internet");
            MiscUtils.putPair(4, map, "Stream over the Internet", 5, "As note sheets");
            MiscUtils.putPair(6, map, "As note sheets in a book with other sheets", 7, "Music on other media");
            map.put(8, "Non-musical merchandise");
            table.rebuildIndex();
            TagDescriptionTables.mediaTypes = table;
        }
        return TagDescriptionTables.mediaTypes;
    }

    /**
     * The smallest table: codes 0 and 1.
     */
    public static TagDescriptionTables bandModes() {
        if (TagDescriptionTables.bandModes == null) {
            TagDescriptionTables table = new TagDescriptionTables();
            MiscUtils.putPair(0, table.idToValue, "Band", 1, "Linear");
            table.rebuildIndex();
            TagDescriptionTables.bandModes = table;
        }
        return TagDescriptionTables.bandModes;
    }
}
