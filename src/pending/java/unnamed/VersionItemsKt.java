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

import player.phonograph.model.version.Version;
import player.phonograph.model.version.VersionCatalog;

/**
 * Composable pieces of the version screen. Each entry point follows the same pattern: the bits in
 * `changed` say, per parameter, whether the caller already knows that parameter is unchanged. At
 * the end each method registers itself for recomposition.
 */
public abstract class VersionItemsKt {

    /**
     * Draws one version as a padded box holding a column with the header, the release notes and
     * the details. Bits 1-3 of `changed` describe `version` and bits 4-6 describe `expanded`.
     */
    public static final void showVersionCard(Version version, boolean expanded, Composer2 composer, int changed) {
        int i;
        composer.startRestartGroup(-2032157018);
        // The caller gave no state for `version`, so it is compared here: 4 means changed and 2
        // means unchanged. Bit 8 chooses instance comparison.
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
            i |= composer.changedBoolean(expanded) ? 32 : 16;
        }
        // (i & 19) == 18 means both parameters are known unchanged and bit 0 is clear. Only then
        // is the body skipped.
        if (composer.shouldExecute(i & 1, (i & 19) != 18)) {
            ModifierBuilder modifier = ModifierBuilder.INSTANCE;
            Modifier2 padding = ModifierHelper.padding(modifier, 8.0f, 16.0f);
            LayoutSpec resolveSpec = SpecDefaults.resolveSpec(ModifierDefaults.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier2 materialized = ModifierHelper.materialize(composer, padding);
            ComposeNode.COMPANION.getClass();
            composer.startReusableNode();
            NodeConstructor constructor = ComposableSlotFlag.CONSTRUCTOR;
            // A node is created on first insertion and reused on later recompositions.
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            SlotSetter setPolicy = ComposerSlotKeys.SET_POLICY;
            ComposerUpdater.set(setPolicy, composer, resolveSpec);
            SlotSetter setLocals = ComposerSlotKeys.SET_LOCALS;
            ComposerUpdater.set(setLocals, composer, localMap);
            SlotSetter setHash = ComposerSlotKeys.SET_HASH;
            ComposerUpdater.set(setHash, composer, Integer.valueOf(keyHash));
            ComposerUpdater.applyPending(composer);
            SlotSetter setModifier = ComposerSlotKeys.SET_MODIFIER;
            ComposerUpdater.set(setModifier, composer, materialized);
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(MaterialDefaults.topArrangement, composer, 0);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap2 = composer.currentLocalMap();
            Modifier2 materialized2 = ModifierHelper.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            ComposerUpdater.set(setPolicy, composer, columnPolicy);
            ComposerUpdater.set(setLocals, composer, localMap2);
            NodeHelpers.setKeyHash(keyHash2, composer, setHash, composer);
            ComposerUpdater.set(setModifier, composer, materialized2);
            int stable = Version.$stable;
            // The version bits and the version's stability are passed on unchanged, so the
            // children can skip on the same grounds.
            int versionFlags = (i & 14) | stable;
            showVersionHeader(version, expanded, null, composer, (i & 112) | versionFlags);
            showReleaseNotes(version, composer, versionFlags);
            // the leading 6 marks the column scope receiver as stable
            showVersionDetails(version, composer, ((i << 3) & 112) | ((stable << 3) | 6));
            // These close the inner column first and then the outer box, in reverse order of
            // opening.
            composer.end(true);
            composer.end(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The block keeps the original arguments and the caller's `changed`, not the computed
            // bits. A self-recomposition therefore starts from the same state.
            scope.block = new CardRecompose(version, expanded, changed);
        }
    }

    /**
     * A row with an optional marker icon, the version name and channel, a spacer and the release
     * date. `resultModifier` is only handed on to the recompose block.
     */
    public static final void showVersionHeader(Version version, boolean expanded, Modifier2 resultModifier, Composer2 composer, int changed) {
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
        // 384 fills the bits for the modifier slot, so skipping depends only on `version`,
        // `expanded` and bit 0.
        int flags = ((changed & 48) == 0 ? i | (composer.changedBoolean(expanded) ? 32 : 16) : i) | 384;
        Modifier2 usedModifier;
        if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
            StateHolder stateHolder = StateHolderUtil.rememberStateHolder(MaterialDefaults.startArrangement, ModifierDefaults.verticalTop, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            ModifierBuilder modifier = ModifierBuilder.INSTANCE;
            Modifier2 materialized = ModifierHelper.materialize(composer, modifier);
            ComposeNode.COMPANION.getClass();
            composer.startReusableNode();
            NodeConstructor constructor = ComposableSlotFlag.CONSTRUCTOR;
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            SlotSetter setPolicy = ComposerSlotKeys.SET_POLICY;
            ComposerUpdater.set(setPolicy, composer, stateHolder);
            SlotSetter setLocals = ComposerSlotKeys.SET_LOCALS;
            ComposerUpdater.set(setLocals, composer, localMap);
            SlotSetter setHash = ComposerSlotKeys.SET_HASH;
            ComposerUpdater.set(setHash, composer, Integer.valueOf(keyHash));
            ComposerUpdater.applyPending(composer);
            SlotSetter setModifier = ComposerSlotKeys.SET_MODIFIER;
            ComposerUpdater.set(setModifier, composer, materialized);
            RowScopeHolder row = RowScopeHolder.INSTANCE;
            // The marker icon appears only on an expanded card. The empty group keeps the slot
            // layout the same when the card is collapsed.
            if (expanded) {
                composer.startReplaceGroup(-1683535472);
                IconViews.icon(ColorHost.markerIcon(), null, row.align(row.weight(modifier, 2.0f), ModifierDefaults.centerVertically), 0L, composer, 48, 8);
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(-1683361531);
                composer.end(false);
            }
            // The row weights are icon 2, title column 6, spacer 1 and date 6. The title gets 6/15
            // of the width when expanded and 6/13 when collapsed.
            Modifier2 padding = row.weight(ModifierHelper.paddingDefault(modifier, 8.0f, 0.0f, 2), 6.0f);
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(MaterialDefaults.topArrangement, composer, 0);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap2 = composer.currentLocalMap();
            Modifier2 materialized2 = ModifierHelper.materialize(composer, padding);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            ComposerUpdater.set(setPolicy, composer, columnPolicy);
            ComposerUpdater.set(setLocals, composer, localMap2);
            NodeHelpers.setKeyHash(keyHash2, composer, setHash, composer);
            ComposerUpdater.set(setModifier, composer, materialized2);
            String versionName = version.getVersionName();
            TextStyleDefaults textStyle = TextStyleDefaults.TITLE_WEIGHT;
            ListItemComposable.text(versionName, null, ((ContentColorProvider) composer.consume(ContentColorLocal.LOCAL)).primary(), 0L, textStyle, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034);
            String channel = version.getChannel();
            String channel2 = version.getChannel();
            // Known channels get a fixed color, and any other channel falls back to the default
            // passed to getOrDefault. The map is rebuilt on every run.
            PairValue[] pairs = new PairValue[3];
            pairs[0] = new PairValue("stable", Integer.valueOf(Color.parseColor("#448AFF")));
            pairs[1] = new PairValue("preview", Integer.valueOf(Color.parseColor("#FFAB40")));
            pairs[2] = new PairValue("lts", Integer.valueOf(Color.parseColor("#AEEA00")));
            ListItemComposable.text(channel, null, UiHelpers4.packIntColor(((Number) MapFactory.mapOf(pairs).getOrDefault(channel2, Color.parseColor("#455A64"))).intValue()), 0L, textStyle, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034);
            composer.end(true);
            Spacers.spacer(composer, row.weight(modifier, 1.0f));
            // getDate() is multiplied by 1000 below. For example, 1,700,000,000 s is formatted
            // from 1,700,000,000,000 ms.
            long date = version.getDate();
            // the release date is stored in seconds
            ListItemComposable.text(((SimpleDateFormat) Base64Tables.DATE_FORMAT.getValue()).format(Long.valueOf(date * 1000L)), row.weight(ModifierHelper.paddingDefault(modifier, 8.0f, 0.0f, 2), 6.0f), 0L, 0L, textStyle, null, 0L, new TextOption(6), 0L, 0, false, 1, 0, null, null, composer, 196608, 3072, 122332);
            composer.end(true);
            // After a full run, the recompose block receives the default modifier rather than
            // `resultModifier`.
            usedModifier = modifier;
        }
        else {
            composer.skipToGroupEnd();
            usedModifier = resultModifier;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new HeaderRecompose(version, expanded, usedModifier, changed);
        }
    }

    /**
     * Renders the release note as styled text. Empty lines are dropped, and each remaining line is
     * split into a styled key and value where possible.
     */
    public static final void showReleaseNotes(Version version, Composer2 composer, int changed) {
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
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            Context context = (Context) composer.consume(CompositionLocals.LOCAL_CONTEXT);
            Modifier2 padding = ModifierHelper.padding(ModifierBuilder.INSTANCE, 12.0f, 8.0f);
            LayoutSpec resolveSpec = SpecDefaults.resolveSpec(ModifierDefaults.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier2 materialized = ModifierHelper.materialize(composer, padding);
            ComposeNode.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposableSlotFlag.CONSTRUCTOR);
            }
            else {
                composer.useNode();
            }
            ComposerUpdater.set(ComposerSlotKeys.SET_POLICY, composer, resolveSpec);
            ComposerUpdater.set(ComposerSlotKeys.SET_LOCALS, composer, localMap);
            ComposerUpdater.set(ComposerSlotKeys.SET_HASH, composer, Integer.valueOf(keyHash));
            ComposerUpdater.applyPending(composer);
            ComposerUpdater.set(ComposerSlotKeys.SET_MODIFIER, composer, materialized);
            // The styled text is built only on first composition and then read back from the slot;
            // later recompositions reuse it.
            Object k = composer.rememberedValue();
            if(k == ComposableDefaults.EMPTY) {
                Spanned so = version.getReleaseNote().parsed(context.getResources());
                StringBuilderHolder h = new StringBuilderHolder();
                Iterable it = StringUtils.lines(so.toString());
                ArrayList ret = new ArrayList<>();
                for(Object item : it) {
                    if(((String)item).length() > 0) {
                        ret.add(item);
                    }
                }
                // Each line gets '\n' before and after it, so consecutive lines end up separated
                // by an empty line.
                for(Object item : ret) {
                    String line = (String)item;

                    StringBuilder builder = h.builder;
                    builder.append('\n');
                    // The pattern splits at the first whitespace or at ": ". "Fix: crash on start"
                    // gives "Fix" and "crash on start", and "Added a queue" gives "Added" and "a
                    // queue". "Fix:crash" has no separator and stays whole.
                    Pattern pattern = Pattern.compile("\\s|:\\s");
                    StringUtils.checkLimit(2);

                    // split into at most two parts: a key and the rest of the line
                    List ret2;
                    Matcher matcher = pattern.matcher(line);
                    if(matcher.find()) {
                        ArrayList element = new ArrayList<>(2);
                        int index = 0;
                        // The loop stops after the first match because the list already holds one
                        // element. The remainder then goes in as the second element.
                        do {
                            element.add(line.subSequence(index, matcher.start()).toString());
                            index = matcher.end();
                        } while(element.size() != 1 && matcher.find());

                        element.add(line.subSequence(index, line.length()).toString());
                        ret2 = element;
                    }
                    else {
                        // A line without a separator stays whole and is appended without a style.
                        ret2 = Collections.singletonList(line.toString());
                    }

                    if(ret2.size() == 2) {
                        SimpleStyleAnnotation ssa = new SimpleStyleAnnotation(0L, 0L, TextStyleDefaults.KEY_WEIGHT, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531);
                        // Popping in finally keeps the style stack balanced even if an append
                        // throws.
                        int index = h.pushStyle(ssa);
                        try {
                            builder.append((String)ret2.get(0));
                            // The key is followed by a tab and a space before the value.
                            builder.append("\t ");
                        }
                        finally {
                            h.pop(index);
                        }

                        ssa = new SimpleStyleAnnotation(0L, 0L, TextStyleDefaults.VALUE_WEIGHT, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531);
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
                k = h.build();
                composer.updateRememberedValue(k);
            }
            ListItemComposable.annotatedText((AnnotatedText) k, null, 0L, TextUnits.fromInt(14), 0L, 0L, 0, false, 0, 0, null, null, null, composer, 3078);
            composer.end(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new VersionRecompose(version, changed, 0);
        }
    }

    /**
     * A details icon button that opens a popup for this version. Here bits 1-3 describe the column
     * scope and bits 4-6 describe `version`, matching the shift done by the caller.
     */
    public static final void showVersionDetails(Version version, Composer2 composer, int changed) {
        int i;
        composer.startRestartGroup(312835232);
        ColumnScopeHolder column = ColumnScopeHolder.INSTANCE;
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
        if (composer.shouldExecute(i & 1, (i & 19) != 18)) {
            Modifier2 modifier = column.align(ModifierBuilder.INSTANCE, ModifierDefaults.horizontalEnd);
            StateHolder stateHolder = StateHolderUtil.rememberStateHolder(MaterialDefaults.startArrangement, ModifierDefaults.verticalTop, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier2 materialized = ModifierHelper.materialize(composer, modifier);
            ComposeNode.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposableSlotFlag.CONSTRUCTOR);
            }
            else {
                composer.useNode();
            }
            ComposerUpdater.set(ComposerSlotKeys.SET_POLICY, composer, stateHolder);
            ComposerUpdater.set(ComposerSlotKeys.SET_LOCALS, composer, localMap);
            ComposerUpdater.set(ComposerSlotKeys.SET_HASH, composer, Integer.valueOf(keyHash));
            ComposerUpdater.applyPending(composer);
            ComposerUpdater.set(ComposerSlotKeys.SET_MODIFIER, composer, materialized);

            Object k = composer.rememberedValue();
            EmptyComposableMarker empty = ComposableDefaults.EMPTY;
            if (k == empty) {
                // Popup visibility starts as false and survives recomposition because it is
                // remembered.
                k = UiHelpers3.createMutableState(Boolean.FALSE);
                composer.updateRememberedValue(k);
            }
            ObservableState running = (ObservableState)k;

            // Both actions are remembered once, so they keep the same identity across
            // recompositions.
            k = composer.rememberedValue();
            if (k == empty) {
                k = new StateAction(running, 8);
                composer.updateRememberedValue(k);
            }
            // This same action is also the popup's dismiss callback.
            NoArgAction showDetails = (NoArgAction)k;

            k = composer.rememberedValue();
            if(k == empty) {
                k = new StateAction(running, 9);
                composer.updateRememberedValue(k);
            }
            MaterialDefaults.iconButton(
                    (NoArgAction)k,
                    null,
                    false,
                    null,
                    SharedContents.DETAILS_ICON,
                    composer,
                    805306374,
                    510
            );

            // The popup is composed only while the state is true. Each branch uses its own group
            // key.
            if((Boolean)running.getValue()) {
                composer.startReplaceGroup(909173978);

                PopupLayouts.popup(
                        ModifierDefaults.topEnd,
                        showDetails,
                        null,
                        ComposableLambdas.remember(1541729380, new VersionContent(6, version, showDetails), composer),
                        composer,
                        24966
                );

                composer.end(false);
            }
            else {
                composer.startReplaceGroup(-1880256666);

                composer.end(false);
            }
            composer.end(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate rcb = composer.endRestartGroup();
        if (rcb != null) {
            rcb.block = new VersionRecompose(version, changed, 1);
        }
    }
    /**
     * Shows a version in a two-pane dialog, with `onDismissRequest` used for both of its first two
     * callbacks.
     */
    public static final void showVersionDialog(Version version, NoArgAction onDismissRequest, Composer2 composer, int changed) {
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
        if (composer.shouldExecute(i & 1, (i & 19) != 18)) {
            Context context = (Context)composer.consume(CompositionLocals.LOCAL_CONTEXT);

            // The flags pass the `onDismissRequest` bits into the first slot (shifted down by 3)
            // and into the second slot. 384 covers the content lambda.
            MediaUtils.TwoPaneLayout(onDismissRequest, onDismissRequest, ComposableLambdas.remember(-485809773, new VersionContent(7, version, context), composer), composer, (i & 112) | ((i >> 3 & 14) | 384));
        }
        else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PairRecompose(version, onDismissRequest, changed, 28);
        }
    }

    /**
     * Wraps the catalog content in the default theme. Recomposition is skipped only when both the
     * catalog and the callback are known unchanged.
     */
    public static final void showVersionCatalog(VersionCatalog catalog, NoArgAction onDismissRequest, Composer2 composer, int changed) {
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
        if (composer.shouldExecute(i & 1, (i & 19) != 18)) {
            ThemeKt.DefaultThemed(ComposableLambdas.remember(732944331, new VersionContent(5, onDismissRequest, catalog), composer), composer, 6);
        }
        else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PairRecompose(catalog, onDismissRequest, changed, 29);
        }
    }
    /**
     * Opens the address in whichever app handles ACTION_VIEW.
     */
    public static final void openUrl(Context context, String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // addresses without a scheme are opened as http
        if(!Pattern.compile("[a-zA-Z]*://.+").matcher(url).matches()) {
            url = StringHelpers.concat("http://", url);
        }
        intent.setData(Uri.parse(url));
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is required when `context` is not an
        // Activity. setFlags replaces any flags already on the intent.
        intent.setFlags(268435456);

        // This throws ActivityNotFoundException when no app can handle the address.
        context.startActivity(intent);
    }
}
