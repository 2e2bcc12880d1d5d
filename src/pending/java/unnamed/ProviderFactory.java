/*
 * Zero-argument factory that returns a different object for each `caseIndex`. Its results include
 * default configs for notifications, pages and the now-playing style, serializers and descriptors,
 * and fresh state holders. Several branches read a composition local and return null. Case 27
 * throws `NullPointerException`, because `throw null` does so.
 */
package unnamed;

import android.graphics.PathMeasure;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import player.phonograph.model.notification.NotificationActionsConfig;
import player.phonograph.model.notification.NotificationActionsConfigDefaults;
import player.phonograph.model.pages.PagesConfig;

public final class ProviderFactory implements NoArgAction {
    /**
     * Index 28 is the highest with its own case. Any other value, negatives included, reaches the
     * default branch.
     */
    public final int caseIndex;

    public ProviderFactory(UnitObjectSerializer serializer) {
        // This constructor always selects case 4, the descriptor for `kotlin.Unit`.
        this.caseIndex = 4;
    }

    public ProviderFactory(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                NotificationActionsConfig.Companion.getClass();
                return NotificationActionsConfigDefaults.defaultConfig();
            case 1:
                return PlayerBaseStyle.Companion.serializer();
            case 2:
                return UiHelpersKt.createJsonPrinter(new JsonConfigAction(29));
            case 3: {
                NowPlayingScreenStyle.Companion.getClass();
                PlayerBaseStyle style = PlayerBaseStyle.CARD;
                IntMapParcelable.Companion.getClass();
                Map map = IntMapDefaults.defaultMap();
                // Uses the CARD base style, the default int map wrapped with 2, and a boolean pair
                // of true and true.
                return new NowPlayingScreenStyle(style, new IntMapParcelable(2, map), new BooleanPairParcelable(true, true));
            }
            case 4: {
                // descriptor of the Unit object
                DescriptorKind kind = DescriptorKind.OBJECT;
                ValueDescriptor[] typeParameters = new ValueDescriptor[0];
                // Blank serial names are refused, and CLASS kinds must use the class-descriptor
                // builder. `OBJECT` passes both checks and gets a descriptor with an empty
                // annotation list and no type parameters.
                if (!StringChecks.isBlank("kotlin.Unit")) {
                    if (kind != DescriptorKind.CLASS) {
                        DescriptorBuilder builder = new DescriptorBuilder("kotlin.Unit");
                        builder.annotations = EmptyListHolder.INSTANCE;
                        int size = builder.elementNames.size();
                        List list = CollectionUtils2.toList(typeParameters);
                        return new BuiltDescriptor("kotlin.Unit", kind, size, list, builder);
                    }
                    Preconditions.failRequirement("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                } else {
                    Preconditions.failRequirement("Blank serial names are prohibited");
                }
                // This line is reached only after `failRequirement`, on a path where a check
                // failed.
                return null;
            }
            case 5:
                return new DefaultRegistry();
            case 6: {
                ProvidableLocal local = ThemeLocals.LOCAL;
                return null;
            }
            case 7:
                return PagesConfig.defaultConfig();
            case 8:
                return new PathMeasureHolder(new PathMeasure());
            case 9: {
                ProvidableLocal local = ContentLocals.LOCAL;
                return null;
            }
            case 10: {
                CoroutineDispatcherRef dispatcher = DispatcherHolder.DEFAULT;
                return DefaultScope.INSTANCE;
            }
            case 11: {
                StaticProvidableLocal local = TextStyleLocals.LOCAL;
                return null;
            }
            case 12: {
                // enum descriptor with per-element names and annotations
                PlayerBaseStyle[] values = PlayerBaseStyle.values();
                // Serial names are matched to enum constants by position. Where `getOrNull` yields
                // no name, the constant's own `name()` is used.
                String[] strArr = {"CARD", "FLAT"};
                // Both annotation slots are null, so the inner loop is skipped for CARD and FLAT.
                Annotation[][] annotations = {null, null};
                values.getClass();
                int length = values.length;
                GeneratedClassDescriptor enumDescriptor = new EnumClassDescriptor("player.phonograph.model.ui.PlayerBaseStyle", length);
                int i = 0;
                for (PlayerBaseStyle style : values) {
                    int next = i + 1;
                    String str = (String) CollectionUtils2.getOrNull(i, strArr);
                    if (str == null) {
                        str = style.name();
                    }
                    enumDescriptor.addElement(str, false);
                    Annotation[] annotationArr = (Annotation[]) CollectionUtils2.getOrNull(i, annotations);
                    if (annotationArr != null) {
                        for (Annotation annotation : annotationArr) {
                            annotation.getClass();
                            // Annotations attach to the element just added. Its list is created on
                            // first use with room for one.
                            int current = enumDescriptor.lastAddedIndex;
                            List[] listArr = enumDescriptor.elementAnnotations;
                            List list = listArr[current];
                            if (list == null) {
                                list = new ArrayList<>(1);
                                listArr[enumDescriptor.lastAddedIndex] = list;
                            }
                            list.add(annotation);
                        }
                    }
                    i = next;
                }
                EnumValueSerializer enumSerializer = new EnumValueSerializer("player.phonograph.model.ui.PlayerBaseStyle", values);
                // The serializer reports the descriptor built above, with the custom names, in
                // place of its own default.
                enumSerializer.overriddenDescriptor = enumDescriptor;
                return enumSerializer;
            }
            case 13: {
                IntValueSerializer intSerializer = IntValueSerializer.INSTANCE;
                return new PairedMapSerializer(intSerializer, intSerializer);
            }
            case 14: {
                PlaybackPrefs prefs = PlaybackPrefs.INSTANCE;
                return PlaybackPrefs.currentState();
            }
            case 15: {
                PlaybackPrefs prefs = PlaybackPrefs.INSTANCE;
                return PlaybackPrefs.defaultState();
            }
            case 16:
                return new IntValuePair(42, 0);
            case 17: {
                ImageSourceConfigSerializer imageSourceConfigSerializer = ImageSourceConfigSerializer.INSTANCE;
                return new SortRequest(imageSourceConfigSerializer);
            }
            case 18:
                return new DefaultStateHolder();
            case 19: {
                LinkedHashMap map = new LinkedHashMap<>();
                return new MapBackedStore(map);
            }
            case 20: {
                StaticProvidableLocal local = SelectionLocals.LOCAL;
                return null;
            }
            case 21: {
                StaticProvidableLocal local = ShapeLocals.LOCAL;
                return null;
            }
            case 22:
                return new ShapeValue(0);
            case 23:
                return new LongHolder(1L);
            case 24: {
                ProvidableLocal local = ColorLocals.LOCAL;
                return null;
            }
            case 25:
                return new StateRecord();
            case 26:
                return new ShapeSet(RoundedShapes.ofRadius(4.0f), RoundedShapes.ofRadius(4.0f), RoundedShapes.ofRadius(0.0f));
            case 27:
                // `throw null` raises `NullPointerException` whenever index 27 is invoked.
                throw null;
            case 28:
                // Case 28 returns ten codes, and the default returns only the first four of them.
                return new int[]{101, 102, 103, 110, 201, 202, 203, 211, 213, 219};
            default:
                return new int[]{101, 102, 103, 110};
        }
    }
}
