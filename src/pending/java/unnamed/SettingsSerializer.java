/*
 * Converts preference maps to and from a bundle of type-tagged strings, and also acts as an
 * initializer that runs its work on one short-lived background thread. serializeSettings writes
 * each value as a marker such as /I/ followed by its text. deserializeSettings reads the marker at
 * index 1 and the payload from index 3 to rebuild typed entries. Entries that cannot be read are
 * logged through DebugLog and left out.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SettingsSerializer implements Initializer {
    public final Context context;

    public SettingsSerializer(Context context, int mode) {
        // Mode 2 keeps the given context; any other mode stores its application context instead.
        switch (mode) {
            case 2:
                this.context = context;
                return;
            default:
                this.context = context.getApplicationContext();
                return;
        }
    }

    public SettingsSerializer(Context context, SerializerConfig config) {
        this.context = context;
    }

    public static SettingsBundle serializeSettings(Map map) {
        // Keys are reduced to their names first; when two keys share a name, only the later value
        // in iteration order survives.
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapFactory.capacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(((PreferenceKey2) entry.getKey()).name, entry.getValue());
        }
        String str = "/S/";
        Map result = new LinkedHashMap(MapFactory.capacity(linkedHashMap.size()));
        for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            Object key = entry2.getKey();
            Object value = entry2.getValue();
            SettingValue stringValue;
            // Example: Integer 42 becomes /I/42, true becomes /B/true and "dark" becomes /S/dark.
            if (value instanceof String) {
                stringValue = SettingValues.ofString(str + value);
            } else if (value instanceof Boolean) {
                stringValue = SettingValues.ofString("/B/" + value);
            } else if (value instanceof Integer) {
                stringValue = SettingValues.ofString("/I/" + value);
            } else if (value instanceof Long) {
                stringValue = SettingValues.ofString("/L/" + value);
            } else if (value instanceof Float) {
                stringValue = SettingValues.ofString("/F/" + value);
            } else if (value instanceof Set) {
                // Every set element is written with the string marker, whatever its type, and the
                // result is a SettingsList rather than a single string.
                Iterable iterable = (Iterable) value;
                ArrayList arrayList = new ArrayList(CollectionUtils2.mapIterable(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(SettingValues.ofString(str + it.next()));
                }
                stringValue = new SettingsList(arrayList);
            } else if (value != null) {
                // One unsupported value makes the whole call return null rather than a partial
                // bundle.
                Logger2.log(value.getClass(), "unsupported type: ");
                return null;
            } else {
                stringValue = NullSettingValue.INSTANCE;
            }
            result.put(key, stringValue);
        }
        return new SettingsBundle(result);
    }

    @Override
    public void initialize(DrawStyle callback) {
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        LinkedBlockingDeque<Runnable> linkedBlockingDeque = new LinkedBlockingDeque<>();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // With zero core threads, at most one thread and a 15-second keep-alive that also applies
        // to core threads, the thread exits once idle; further tasks wait in the unbounded deque.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, timeUnit, linkedBlockingDeque, namedThreadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The executor is handed to the task along with the callback, so the task can reach the
        // pool that runs it.
        threadPoolExecutor.execute(new InitRunnable(this, callback, threadPoolExecutor, 5));
    }

    public SettingEntry[] deserializeSettings(SettingsBundle bundle) {
        ArrayList list = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) bundle.values.entrySet()) {
            String key = (String) entry.getKey();
            SettingValue value = (SettingValue) entry.getValue();
            Context context = this.context;
            SettingEntry setting = null;
            if (value instanceof PrimitiveSetting) {
                String content = ((PrimitiveSetting) value).content();
                // A malformed string is logged and skipped rather than parsed.
                if (!SettingFormat.isWellFormed(content)) {
                    DebugLog.log(context, "SettingsSerializer", "Setting `" + key + "` is glitch: " + content, null, 24);
                } else {
                    // "/X/value": the type marker sits at index 1, the payload starts at index 3
                    char type = content.charAt(1);
                    String payload = content.substring(3);
                    // Boolean.parseBoolean yields false for any payload other than "true",
                    // ignoring case.
                    if (type == 'B') {
                        setting = new SettingEntry(new PreferenceKey2(key), Boolean.parseBoolean(payload));
                    } else if (type == 'F') {
                        setting = new SettingEntry(new PreferenceKey2(key), Float.parseFloat(payload));
                    } else if (type == 'I') {
                        setting = new SettingEntry(new PreferenceKey2(key), Integer.parseInt(payload));
                    } else if (type == 'L') {
                        setting = new SettingEntry(new PreferenceKey2(key), Long.parseLong(payload));
                    } else if (type == 'S') {
                        setting = new SettingEntry(new PreferenceKey2(key), payload);
                    } else {
                        setting = null;
                    }
                    // Null here only for a marker other than B, F, I, L or S.
                    if (setting == null) {
                        DebugLog.log(context, "SettingsSerializer",
                                "Unsupported type `" + type + "` in setting item `" + key + "`", null, 24);
                    }
                }
            } else if (value instanceof SettingsList) {
                Iterable iterable = (Iterable) value;
                ArrayList items = new ArrayList();
                for (SettingValue item : (Iterable<SettingValue>) iterable) {
                    PrimitiveSetting primitive;
                    if (item instanceof PrimitiveSetting) {
                        primitive = (PrimitiveSetting) item;
                    } else {
                        primitive = null;
                    }
                    String content;
                    String payload;
                    // List items drop their first three characters without checking the marker;
                    // non-primitive items and null content are skipped, and duplicates collapse
                    // when the list becomes a set.
                    if (primitive != null && (content = primitive.content()) != null) {
                        payload = content.substring(3);
                    } else {
                        payload = null;
                    }
                    if (payload != null) {
                        items.add(payload);
                    }
                }
                Set set = CollectionSets.toSet(items);
                setting = new SettingEntry(new PreferenceKey2(key), set);
            } else {
                // Values that are neither primitive nor list are logged and left out.
                DebugLog.log(context, "SettingsSerializer", "unexpected setting item `" + key + "`: " + value, null, 24);
            }
            if (setting != null) {
                list.add(setting);
            }
        }
        return (SettingEntry[]) list.toArray(new SettingEntry[0]);
    }
}
