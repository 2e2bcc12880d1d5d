/*
 * Composable functions that draw an app version entry, plus a helper that opens a web address.
 * showVersionCard puts a padded box around a column of three parts: showVersionHeader (an optional
 * star, the name, the channel and the date in a row), showReleaseNotes (the release note as styled
 * text) and showVersionDetails (an icon button that toggles a popup). showVersionDialog and
 * showVersionCatalog wrap content lambdas in a two-pane layout and a themed container. Each
 * composable follows the same steps: open a restart group, work out change bits per parameter,
 * skip when nothing changed, and register itself to run again on recomposition.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spanned;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.StarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import player.phonograph.model.version.Version;
import player.phonograph.model.version.VersionCatalog;

/**
 * Holds only static functions, and being abstract it is never instantiated.
 */
public abstract class VersionItemsKt {

    /**
     * Draws one version inside a box padded through ModifierHelper with 8 and 16. `changed`
     * carries three bits per parameter from the caller. The version uses bits 1-3, where 2 means
     * same, 4 means different and bit 3 asks for an instance comparison. expanded uses bits 4-6,
     * and bit 0 forces the body to run.
     */
    public static final void showVersionCard(Version version, boolean expanded, Composer composer, int changed) {
        int i;
        composer.startRestartGroup(-2032157018);
        // When the caller left the version slot undecided, it is compared with the remembered
        // value. Bit 3 picks changedInstance over changed, and the result writes 4 (different) or
        // 2 (same) into the slot.
        if ((changed & 6) == 0) {
            if (((changed & 8) == 0 ? composer.changed(version) : composer.changedInstance(version))) {
                i = 4;
            }
            else {
                i = 2;
            }
            i |= changed;
        }
        else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            // Same check for expanded in bits 4-6: 32 means different, 16 means same.
            i |= composer.changed(expanded) ? 32 : 16;
        }
        // Mask 19 picks bit 0 and the low bit of each slot, and 18 means both slots read same with
        // no forced run. For example, version 2 | expanded 16 gives 18, so the body is skipped if
        // the composer allows it.
        if ((i & 19) != 18 || !composer.getSkipping()) {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier padding = ModifierHelper.padding(modifier, 8.0f, 16.0f);
            MeasurePolicy resolveSpec = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padding);
            ComposeUiNode.Companion.getClass();
            // Starts the box node. A node is created only while inserting; otherwise the existing
            // one is reused, and its measure policy, locals, key hash and modifier are set again.
            composer.startReusableNode();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUpdater.set(setPolicy, composer, resolveSpec);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUpdater.set(setLocals, composer, localMap);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUpdater.set(setHash, composer, Integer.valueOf(keyHash));
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUpdater.set(setModifier, composer, materialized);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash2 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, modifier);
            // Nested column node, built the same way, so the three children stack from top to
            // bottom inside the box.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            ComposerUpdater.set(setPolicy, composer, columnPolicy);
            ComposerUpdater.set(setLocals, composer, localMap2);
            ComposerUpdater.set(setHash, composer, Integer.valueOf(keyHash2));
            ComposerUpdater.set(setModifier, composer, materialized2);
            int stable = Version.$stable;
            // Keeps only the version's bits from slot 1 and adds Version.$stable, so each child
            // can skip when the version is unchanged.
            int versionFlags = (i & 14) | stable;
            // (i & 112) forwards expanded's bits in the same position, since expanded is the
            // second parameter of showVersionHeader too.
            showVersionHeader(version, expanded, null, composer, (i & 112) | versionFlags);
            showReleaseNotes(version, composer, versionFlags);
            // the leading 6 marks the column scope receiver as stable
            showVersionDetails(version, composer, ((i << 3) & 112) | ((stable << 3) | 6));
            // Closes the column and then the box, in the reverse order of startReusableNode.
            composer.endNode();
            composer.endNode();
        }
        else {
            // Nothing changed, so the output from the last run is kept.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On recomposition the function runs again with the same arguments. changed | 1 sets
            // the force bit, so the mask test above fails and the body is not skipped.
            scope.updateScope((c, f) -> { showVersionCard(version, expanded, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Lays out a row with a star icon (weight 2) only when expanded, then a column (weight 6) with
     * the bold version name in the theme's primary color above the channel name, a spacer (weight
     * 1) and the formatted date (weight 6). resultModifier is only handed back on the skip path;
     * the drawn row always uses the plain Modifier.
     */
    public static final void showVersionHeader(Version version, boolean expanded, Modifier resultModifier, Composer composer, int changed) {
        int i;
        composer.startRestartGroup(-121061447);
        if ((changed & 6) == 0) {
            if (((changed & 8) == 0 ? composer.changed(version) : composer.changedInstance(version))) {
                i = 4;
            }
            else {
                i = 2;
            }
            i |= changed;
        }
        else {
            i = changed;
        }
        // 384 marks the modifier slot (bits 7-9) as static. With mask 147 (bits 0, 1, 4 and 7),
        // skipping then depends only on version, expanded and the force bit: 2 | 16 | 384 masked
        // by 147 gives 146.
        int flags = ((changed & 48) == 0 ? i | (composer.changed(expanded) ? 32 : 16) : i) | 384;
        Modifier usedModifier;
        if ((flags & 147) != 146 || !composer.getSkipping()) {
            MeasurePolicy stateHolder = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUpdater.set(setPolicy, composer, stateHolder);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUpdater.set(setLocals, composer, localMap);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUpdater.set(setHash, composer, Integer.valueOf(keyHash));
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUpdater.set(setModifier, composer, materialized);
            RowScopeInstance row = RowScopeInstance.INSTANCE;
            if (expanded) {
                // Separate replace groups for the icon branch and the empty branch keep their
                // slots apart, so toggling expanded swaps whole groups.
                composer.startReplaceGroup(-1683535472);
                IconViews.icon(StarKt.getStar(Icons.Filled.INSTANCE), null, row.align(row.weight(modifier, 2.0f, true), Alignment.Companion.getCenterVertically()), 0L, composer, 48, 8);
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(-1683361531);
                composer.endReplaceGroup();
            }
            Modifier padding = row.weight(ModifierHelper.paddingDefault(modifier, 8.0f, 0.0f, 2), 6.0f, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash2 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, padding);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            ComposerUpdater.set(setPolicy, composer, columnPolicy);
            ComposerUpdater.set(setLocals, composer, localMap2);
            ComposerUpdater.set(setHash, composer, Integer.valueOf(keyHash2));
            ComposerUpdater.set(setModifier, composer, materialized2);
            String versionName = version.getVersionName();
            FontWeight textStyle = FontWeight.Companion.getBold();
            ListItemComposable.text(versionName, null, ColorHost.primary(MaterialTheme.INSTANCE.getColors(composer, 6)), 0L, textStyle, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034);
            String channel = version.getChannel();
            String channel2 = version.getChannel();
            // Only the three listed channel names get fixed colors; any other channel, including
            // null, falls back to the default color through getOrDefault. The map is rebuilt each
            // time the body runs.
            Pair[] pairs = new Pair[3];
            pairs[0] = new Pair("stable", Integer.valueOf(Color.parseColor("#448AFF")));
            pairs[1] = new Pair("preview", Integer.valueOf(Color.parseColor("#FFAB40")));
            pairs[2] = new Pair("lts", Integer.valueOf(Color.parseColor("#AEEA00")));
            ListItemComposable.text(channel, null, ColorKt.Color(((Number) MapsKt.mapOf(pairs).getOrDefault(channel2, Color.parseColor("#455A64"))).intValue()), 0L, textStyle, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034);
            // Closes the name and channel column before the spacer and the date are added to the
            // row.
            composer.endNode();
            SpacerKt.Spacer(row.weight(modifier, 1.0f, true), composer, 0);
            long date = version.getDate();
            // the release date is stored in seconds
            ListItemComposable.text(SharedContents.DATE_FORMAT.getValue().format(Long.valueOf(date * 1000L)), row.weight(ModifierHelper.paddingDefault(modifier, 8.0f, 0.0f, 2), 6.0f, true), 0L, 0L, textStyle, null, 0L, 6, 0L, 0, false, 1, 0, null, null, composer, 196608, 3072, 122332);
            // Closes the row.
            composer.endNode();
            // The restart lambda receives the plain Modifier that was actually used.
            usedModifier = modifier;
        }
        else {
            composer.skipToGroupEnd();
            usedModifier = resultModifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> { showVersionHeader(version, expanded, usedModifier, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Renders the release note as 14sp annotated text inside a box padded with 12 and 8. The note
     * is parsed with the context's resources and split into lines. Each line with whitespace
     * becomes a bold key and a normal-weight rest.
     */
    public static final void showReleaseNotes(Version version, Composer composer, int changed) {
        int i;
        composer.startRestartGroup(-1005484708);
        if ((changed & 6) == 0) {
            if (((changed & 8) == 0 ? composer.changed(version) : composer.changedInstance(version))) {
                i = 4;
            }
            else {
                i = 2;
            }
            i |= changed;
        }
        else {
            i = changed;
        }
        // There is only one parameter, so mask 3 covers the force bit and the slot's low bit; 2
        // means the version is unchanged.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Modifier padding = ModifierHelper.padding(Modifier.Companion, 12.0f, 8.0f);
            MeasurePolicy resolveSpec = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padding);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            }
            else {
                composer.useNode();
            }
            ComposerUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, resolveSpec);
            ComposerUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            ComposerUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(keyHash));
            ComposerUpdater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // The built text is stored in this composition slot. It is computed only while the
            // slot still holds the Empty marker, and later recompositions reuse it.
            Object k = composer.rememberedValue();
            if(k == Composer.Companion.getEmpty()) {
                Spanned so = version.getReleaseNote().parsed(context.getResources());
                AnnotatedString.Builder h = new AnnotatedString.Builder(16);
                Iterable it = StringsKt.lines(so.toString());
                ArrayList ret = new ArrayList<>();
                for(Object item : it) {
                    // Empty lines are dropped, so blank lines in the note produce no output.
                    if(((String)item).length() > 0) {
                        ret.add(item);
                    }
                }
                for(Object item : ret) {
                    String line = (String)item;

                    AnnotatedString.Builder builder = h;
                    // Each kept line gets a newline before and after it, so the text starts with a
                    // newline and two lines end up separated by a blank line.
                    builder.append('\n');
                    Pattern pattern = Pattern.compile("\\s|:\\s");

                    // split into at most two parts: a key and the rest of the line
                    List ret2;
                    Matcher matcher = pattern.matcher(line);
                    // The loop stops once one piece is collected, so only the first match is used.
                    // 'Fix: crash' matches ': ' at index 3 and gives 'Fix' and 'crash'. 'Fix:crash
                    // now' splits at the space into 'Fix:crash' and 'now'. A line with leading
                    // whitespace yields an empty key.
                    if(matcher.find()) {
                        ArrayList element = new ArrayList<>(2);
                        int index = 0;
                        do {
                            element.add(line.subSequence(index, matcher.start()).toString());
                            index = matcher.end();
                        } while(element.size() != 1 && matcher.find());

                        element.add(line.subSequence(index, line.length()).toString());
                        ret2 = element;
                    }
                    else {
                        // A line with no whitespace stays whole and is appended without a style.
                        ret2 = Collections.singletonList(line.toString());
                    }

                    if(ret2.size() == 2) {
                        SpanStyle ssa = ListItemComposable.spanStyle(FontWeight.Companion.getBold());
                        // The style is popped in finally, so the builder's style stack stays
                        // balanced even if an append throws.
                        int index = h.pushStyle(ssa);
                        try {
                            builder.append((String)ret2.get(0));
                            // The key is followed by a tab and a space, both still in bold.
                            builder.append("\t ");
                        }
                        finally {
                            h.pop(index);
                        }

                        ssa = ListItemComposable.spanStyle(FontWeight.Companion.getNormal());
                        index = h.pushStyle(ssa);
                        try {
                            builder.append((String)ret2.get(1));
                        }
                        finally {
                            h.pop(index);
                        }
                    }
                    else {
                        builder.append(line);
                    }
                    builder.append('\n');
                }
                k = h.toAnnotatedString();
                composer.updateRememberedValue(k);
            }
            ListItemComposable.annotatedText((AnnotatedString) k, null, 0L, TextUnitKt.getSp(14), 0L, 0L, 0, false, 0, 0, null, null, null, composer, 3078, 0, 8182);
            composer.endNode();
        }
        else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> { showReleaseNotes(version, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Adds an end-aligned row with an icon button to the enclosing column. While a remembered flag
     * is true, it also shows a popup anchored at the top end whose content shows the version. The
     * column receiver sits in slot 1 (bits 1-3) and the version in slot 2 (bits 4-6), where bit 6
     * selects changedInstance.
     */
    public static final void showVersionDetails(Version version, Composer composer, int changed) {
        int i;
        composer.startRestartGroup(312835232);
        ColumnScopeInstance column = ColumnScopeInstance.INSTANCE;
        if ((changed & 6) == 0) {
            if (composer.changed(column)) {
                i = 4;
            }
            else {
                i = 2;
            }
            i |= changed;
        }
        else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= ((changed & 64) == 0 ? composer.changed(version) : composer.changedInstance(version)) ? 32 : 16;
        }
        if ((i & 19) != 18 || !composer.getSkipping()) {
            Modifier modifier = column.align(Modifier.Companion, Alignment.Companion.getEnd());
            MeasurePolicy stateHolder = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            }
            else {
                composer.useNode();
            }
            ComposerUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, stateHolder);
            ComposerUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            ComposerUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(keyHash));
            ComposerUpdater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);

            Object k = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (k == empty) {
                // The flag starts false and is remembered across recompositions. Reading it below
                // subscribes this scope, so a change to it reruns the body.
                k = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(k);
            }
            MutableState running = (MutableState)k;

            k = composer.rememberedValue();
            if (k == empty) {
                // Both StateAction objects wrap the same flag and are remembered, so the same
                // instances are used on every recomposition. Kind 8 goes to the popup and its
                // content, and kind 9 is the button's click handler.
                k = new StateAction(running, 8);
                composer.updateRememberedValue(k);
            }
            Function0 showDetails = (Function0)k;

            k = composer.rememberedValue();
            if(k == empty) {
                k = new StateAction(running, 9);
                composer.updateRememberedValue(k);
            }
            IconButtonKt.IconButton(
                    (Function0)k,
                    null,
                    false,
                    null,
                    SharedContents.DETAILS_ICON,
                    composer,
                    6,
                    14
            );

            if((Boolean)running.getValue()) {
                // Different replace-group keys for the shown and hidden popup keep their slots
                // apart.
                composer.startReplaceGroup(909173978);

                PopupLayouts.popup(
                        Alignment.Companion.getTopEnd(),
                        showDetails,
                        null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(1541729380, true, new VersionContent(6, version, showDetails), composer, 54),
                        composer,
                        24966
                );

                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(-1880256666);

                composer.endReplaceGroup();
            }
            composer.endNode();
        }
        else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope rcb = composer.endRestartGroup();
        if (rcb != null) {
            rcb.updateScope((c, f) -> { showVersionDetails(version, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }
    /**
     * Shows the version in a two-pane layout. onDismissRequest fills both of the layout's first
     * two parameters, and the content lambda captures the version and the current context.
     */
    public static final void showVersionDialog(Version version, Function0 onDismissRequest, Composer composer, int changed) {
        int i;
        composer.startRestartGroup(-651247773);
        if ((changed & 6) == 0) {
            if (((changed & 8) == 0 ? composer.changed(version) : composer.changedInstance(version))) {
                i = 4;
            }
            else {
                i = 2;
            }
            i |= changed;
        }
        else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= composer.changedInstance(onDismissRequest) ? 32 : 16;
        }
        if ((i & 19) != 18 || !composer.getSkipping()) {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());

            // (i >> 3 & 14) copies the callback's bits from slot 2 into slot 1, and (i & 112)
            // keeps them in slot 2, so 16 (same) becomes 2 | 16. 384 marks the content lambda as
            // static, and the lambda is remembered under a fixed key so the same instance is
            // passed on each recomposition.
            SharedContents.TwoPaneLayout(onDismissRequest, onDismissRequest, (Function2) ComposableLambdaKt.rememberComposableLambda(-485809773, true, new VersionContent(7, version, context), composer, 54), composer, (i & 112) | ((i >> 3 & 14) | 384));
        }
        else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> { showVersionDialog(version, onDismissRequest, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Wraps the catalog content in the default theme. The content lambda captures the dismiss
     * callback and the catalog, and 6 marks that lambda as static.
     */
    public static final void showVersionCatalog(VersionCatalog catalog, Function0 onDismissRequest, Composer composer, int changed) {
        int i;
        composer.startRestartGroup(-101064653);
        if ((changed & 6) == 0) {
            if (((changed & 8) == 0 ? composer.changed(catalog) : composer.changedInstance(catalog))) {
                i = 4;
            }
            else {
                i = 2;
            }
            i |= changed;
        }
        else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= composer.changedInstance(onDismissRequest) ? 32 : 16;
        }
        if ((i & 19) != 18 || !composer.getSkipping()) {
            ComposableBaseKt.DefaultThemed((Function2) ComposableLambdaKt.rememberComposableLambda(732944331, true, new VersionContent(5, onDismissRequest, catalog), composer, 54), composer, 6);
        }
        else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> { showVersionCatalog(catalog, onDismissRequest, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }
    /**
     * Opens an address with whatever app handles ACTION_VIEW for it. startActivity is not guarded
     * here, so an ActivityNotFoundException reaches the caller.
     */
    public static final void openUrl(Context context, String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // addresses without a scheme are opened as http
        if(!Pattern.compile("[a-zA-Z]*://.+").matcher(url).matches()) {
            url = "http://" + url;
        }
        intent.setData(Uri.parse(url));
        // A new task is required when `context` is not an Activity. setFlags replaces any flags
        // already on the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }
}
