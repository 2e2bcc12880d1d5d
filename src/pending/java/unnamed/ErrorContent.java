/*
 * Compose functions that render internal-error content, plus plain-text error formatting. ItemList
 * and MapContent each draw a divider and an ErrorScaffold around their input, then remember a
 * suspend task keyed on the context and input and pass it to rememberScopeCallback. ErrorScaffold
 * titles its content with the localized internal-error string in a fixed red. ErrorDetails caches
 * an exception's summary and stack trace in composer slots and shows both. Every composable
 * follows the same sequence: start a group, build a dirty mask, run the body or call Q, and
 * register a restart block with the original arguments.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;

import player.phonograph.model.Song;
import player.phonograph.plus.R;

public abstract class ErrorContent {

    /**
     * Packed from red 222, green 56, blue 56. It colors the error title drawn by ErrorScaffold.
     */
    public static final long errorColor = UiHelpers4.packRgb(222, 56, 56);

    public static final void ItemList(List songs, jn1 composer, int changed) {
        songs.getClass();
        composer.Y(-847805803);
        // dirty is 4 when composer.f reports the list as changed, otherwise 2, OR'd with the
        // caller's flags. With changed 0 and an unchanged list, dirty is 2, so the second argument
        // to N is false.
        int dirty = (composer.f(songs) ? 4 : 2) | changed;
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            MediaUtils.renderDivider(composer, LayoutModifiers.paddingVertical(ModifierBuilder.companion, 16.0f));
            ErrorScaffold(null, uj3.m0(1855725049, new ListLambda(songs, 5), composer), composer, 48);
            Context context = (Context) composer.j(ef.b);
            Integer count = songs.size();
            // The task is rebuilt if the context changed or if dirty & 0xe equals 4. For example,
            // changed 0 with a changed list gives dirty 4, so the task is rebuilt.
            boolean invalid = composer.h(context) | (dirty & 0xe) == 4;
            Object task = composer.K();
            // A task is also created on first composition, when the slot is still empty. g0 stores
            // it so later recompositions reuse it.
            if (invalid || task == ComposableDefaults.Empty) {
                task = new SuspendLambdaTask(songs, context, null, 8);
                composer.g0(task);
            }
            // Keyed on the song count rather than on the list itself.
            UiHelpers2.rememberScopeCallback((om1) task, composer, count);
        } else {
            composer.Q();
        }
        ScopeUpdate scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            // The restart block re-invokes this content with the same songs and the original
            // changed flags.
            scopeUpdate.block = new ListLambda(changed, 6, songs);
        }
    }

    public static final void MapContent(Map map, jn1 composer, int changed) {
        map.getClass();
        composer.Y(-2049498643);
        int dirty = (composer.f(map) ? 4 : 2) | changed;
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            MediaUtils.renderDivider(composer, LayoutModifiers.paddingVertical(ModifierBuilder.companion, 16.0f));
            ErrorScaffold(null, uj3.m0(1639942665, new MapLambda(map), composer), composer, 48);
            Context context = (Context) composer.j(ef.b);
            // Same rebuild rule as ItemList: a changed context, or the map reported changed
            // through the 4 bit.
            boolean invalid = composer.h(context) | (dirty & 0xe) == 4;
            Object task = composer.K();
            if (invalid || task == ComposableDefaults.Empty) {
                task = new SuspendLambdaTask(map, context, null, 7);
                composer.g0(task);
            }
            // Unlike ItemList, this is keyed on the map object itself.
            UiHelpers2.rememberScopeCallback((om1) task, composer, map);
        } else {
            composer.Q();
        }
        ScopeUpdate scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            scopeUpdate.block = new MapLambda(changed, map);
        }
    }

    public static final void ErrorScaffold(Modifier2 modifier, qe0 stack, jn1 composer, int changed) {
        composer.Y(-369988852);
        // the modifier argument is not used; the default modifier is always applied
        int dirty = changed | 6;
        // With changed 0, dirty is 6, and 6 & 0x13 is 2, which differs from 18, so the body runs.
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            String title = p81.K(R.string.title_internal_error, composer);
            qe0 content = uj3.m0(-556450159, new ScaffoldLambda(stack, 2), composer);
            ModifierBuilder defaultModifier = ModifierBuilder.companion;
            RoomCoroutines.Text(title, defaultModifier, errorColor, null, null, false, true, content, composer, 14156208, 56);
            // Reassigned so that the restart block below receives the default modifier.
            modifier = defaultModifier;
        } else {
            composer.Q();
        }
        ScopeUpdate scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ScaffoldUpdate(modifier, stack, changed, 1);
        }
    }

    public static final void ErrorDetails(Throwable exception, jn1 composer, int changed) {
        composer.Y(1548011318);
        int dirty = (composer.h(exception) ? 4 : 2) | changed;
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            Object summary = composer.K();
            EmptyComposableMarker empty = ComposableDefaults.Empty;
            // The summary is computed only while the slot is empty, then stored with g0 for reuse
            // on later recompositions.
            if (summary == empty) {
                summary = describeWithCause(exception);
                composer.g0(summary);
            }
            String summaryText = (String) summary;
            Object detail = composer.K();
            if (detail == empty) {
                // A second slot caches the full stack trace text in the same way.
                detail = AppUtils2.stackTraceToString(exception);
                composer.g0(detail);
            }
            String detailText = (String) detail;
            ListConverter.setContent(null, uj3.m0(543762329, new TextLambda(summaryText, 7), composer), composer, 48, 1);
            ListConverter.setContent(null, uj3.m0(836694736, new TextLambda(detailText, 6), composer), composer, 48, 1);
            MediaUtils.renderDivider(composer, LayoutModifiers.paddingVertical(ModifierBuilder.companion, 4.0f));
        } else {
            composer.Q();
        }
        ScopeUpdate scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            scopeUpdate.block = new LambdaDispatcher3(exception, changed, 29);
        }
    }

    public static final void SongDetails(Song song, jn1 composer, int changed) {
        composer.Y(2964775);
        int dirty = (composer.f(song) ? 4 : 2) | changed;
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            ListConverter.setContent(null, uj3.m0(447018980, new SongLambda(song, 1), composer), composer, 48, 1);
            ListConverter.setContent(null, uj3.m0(2100445005, new SongLambda(song, 2), composer), composer, 48, 1);
        } else {
            composer.Q();
        }
        ScopeUpdate scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            scopeUpdate.block = new SongLambda(song, changed, 3);
        }
    }

    public static final String formatExceptions(List exceptions) {
        StringBuilder builder = new StringBuilder();
        // The header counts the entries. Two throwables give "2 exceptions: \n", and an empty list
        // gives "0 exceptions: \n" with nothing after it.
        builder.append(exceptions.size() + " exceptions: \n");
        for (Throwable throwable : (List<Throwable>) exceptions) {
            builder.append("- ");
            // Each entry is the summary with its direct cause, a newline, then the stack trace,
            // followed by another newline.
            String string = describeWithCause(throwable) + "\n" + AppUtils2.stackTraceToString(throwable);
            builder.append(string);
            builder.append('\n');
        }
        return builder.toString();
    }

    public static final String describeWithCause(Throwable throwable) {
        Throwable throwable2 = throwable.getCause();
        // Only one level of cause is included, joined by " \n". A deeper chain shows just the
        // outer throwable and its immediate cause.
        return throwable2 != null ? MaterialPalette.concat3(describeThrowable(throwable), " \n", describeThrowable(throwable2)) : describeThrowable(throwable);
    }

    public static final String describeThrowable(Throwable throwable) {
        String string = throwable.getClass().getName();
        String string2 = throwable.getMessage();
        // A null message yields the class name alone, such as "java.lang.NullPointerException";
        // otherwise the result is "name: message".
        if (string2 == null) return string;
        return MaterialPalette.concat3(string, ": ", string2);
    }
}
