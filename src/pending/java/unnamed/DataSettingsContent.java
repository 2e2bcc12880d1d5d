/*
 * Composable body for a data settings screen. It draws a title row, then a node holding a menu of
 * items and a centered confirm button, then optional confirm dialogs for clear and reset. The menu
 * height, the item dispatcher and the dialog actions are kept in remembered slots and rebuilt only
 * when their inputs change. Each of the two ObservableState flags decides whether its dialog is
 * composed, and each dialog's dismiss action is built from its own flag.
 */
package unnamed;

import java.util.List;

import player.phonograph.plus.R;

public final class DataSettingsContent implements ColorScheme {
   public final Function2 content;
   public final String title;
   public final NoArgAction onClear;
   public final NoArgAction onReset;
   public final List items;
   public final Function1 dataSource;
   public final NoArgAction onConfirm;
   public final ObservableState showClearDialog;
   public final ObservableState showResetDialog;

   public DataSettingsContent(
      String title,
      NoArgAction onClear,
      NoArgAction onReset,
      List items,
      Function1 dataSource,
      Function2 content,
      NoArgAction onConfirm,
      ObservableState showClearDialog,
      ObservableState showResetDialog
   ) {
      super();
      this.title = title;
      this.onClear = onClear;
      this.onReset = onReset;
      this.items = items;
      this.dataSource = dataSource;
      this.content = content;
      this.onConfirm = onConfirm;
      this.showClearDialog = showClearDialog;
      this.showResetDialog = showResetDialog;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      LayoutModifiers2 scope = (LayoutModifiers2) scopeArg;
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      scope.getClass();
      // If the caller has not settled the scope bits, this records 4 when the scope changed and 2
      // when it did not.
      if ((changed & 6) == 0) {
         changed |= composer.changed(scope) ? 4 : 2;
      }

      // The body is composed only when this call returns true. It receives the low bit of changed
      // and whether the bits under 19 differ from 18; otherwise the else branch skips to the group
      // end.
      if (composer.shouldSkip(changed & 1, (changed & 19) != 18)) {
         ModifierBuilder modifierBuilder = ModifierBuilder.INSTANCE;
         // Title modifier: full width, then the vertical padding helper, a clip with the default
         // shape, and finally a padding call with 12, 4, 12 and 0.
         Modifier2 titleModifier = ModifierHelper.padding(
            scope.clipToShape(
               LayoutModifiers.paddingVerticalOptional(LayoutModifiers.fillWidthFraction(modifierBuilder, 1.0F), 56.0F, 0.0F, 2),
               ModifierDefaults.DEFAULT_CLIP
            ),
            12.0F,
            4.0F,
            12.0F,
            0.0F,
            8
         );
         LayoutInput textStyle = ((ThemeData) composer.consume(ThemeLocals.LOCAL_THEME)).layoutInput;
         SpacingSpec spacing = new SpacingSpec(3);
         ListItemComposable.ComposeListItem(
            this.title,
            titleModifier,
            0L,
            0L,
            null,
            null,
            0L,
            spacing,
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            composer,
            0,
            0,
            65020
         );
         // The list area takes weight 8 in the scope at full width, with horizontal padding of 8.
         Modifier2 listModifier = ModifierHelper.paddingHorizontal(
            LayoutModifiers2.weight(
               scope,
               LayoutModifiers.fillWidthFraction(modifierBuilder, 1.0F),
               8.0F
            ),
            8.0F,
            0.0F,
            2
         );
         LayoutPolicy boxPolicy = SpecDefaults.resolveSpec(ModifierDefaults.topStart, false);
         int compoundHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap localMap = composer.currentCompositionLocalMap();
         Modifier2 boxModifier = ModifierHelper.rememberModifier(composer, listModifier);
         CompositionLocalProvider.Companion.getClass();
         // A node is created on first insertion and reused on recomposition. The sets below write
         // the policy, locals, hash and modifier into it, and composer.end(true) after the button
         // closes it, so the menu and the button are its children.
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(ComposableSlotFlag.ROOT);
         } else {
            composer.useNode();
         }

         ComposerUpdater.set(ComposerSlotKeys.setModifierKey, composer, boxPolicy);
         ComposerUpdater.set(ComposerSlotKeys.setDensityKey, composer, localMap);
         Integer hashValue = compoundHash;
         ComposerUpdater.set(ComposerSlotKeys.setHashKey, composer, hashValue);
         ComposerUpdater.end(composer);
         ComposerUpdater.set(ComposerSlotKeys.setLayoutKey, composer, boxModifier);

         // List height: 48 per item, capped at 384, plus 96, remembered once.
         Object rememberedHeight = composer.rememberedValue();
         List items = this.items;
         EmptyMarker empty = ComposerDefaults.EMPTY;
         if (rememberedHeight == empty) {
            // For 3 items this gives min(384, 144) + 96 = 240, and for 10 items min(384, 480) + 96
            // = 480. Later changes to items keep the first height.
            float height = Math.min(384, items.size() * 48) + 96;
            FloatWrapper heightWrapper = new FloatWrapper(height);
            composer.updateRememberedValue(heightWrapper);
            rememberedHeight = heightWrapper;
         }

         float listHeight = ((FloatWrapper) rememberedHeight).value;
         Modifier2 menuModifier = LayoutModifiers.paddingVerticalOptional(LayoutModifiers.fillWidthFraction(modifierBuilder, 1.0F), listHeight, 0.0F, 2);
         ListSpec listSpec = new ListSpec(8.0F, true, new SwitchedDispatcher(6));
         // The dispatcher that builds menu entries is rebuilt when items (compared by instance),
         // dataSource or content changes, or when its slot is empty.
         boolean itemsChanged = composer.changedInstance(items);
         Function1 dataSource = this.dataSource;
         boolean inputsChanged = itemsChanged | composer.changed(dataSource);
         Function2 content = this.content;
         boolean anyChanged = inputsChanged | composer.changed(content);
         // Remembered slots are read in call order, so the order of rememberedValue calls in this
         // body must stay the same across recompositions.
         Object dispatcher = composer.rememberedValue();
         if (anyChanged || dispatcher == empty) {
            dispatcher = new ActionDispatcher2(items, dataSource, content, 27);
            composer.updateRememberedValue(dispatcher);
         }

         UiHelpers5.MenuItemRow(24582, 494, null, listSpec, null, null, (Function1) dispatcher, composer, null, menuModifier, null, false);
         // The button color comes from the content color local, and the button is centered after
         // 16 padding on all sides.
         long buttonColor = ((ContentColorProvider) composer.consume(ContentColorLocal.INSTANCE)).color();
         Modifier2 buttonPadding = ModifierHelper.paddingAll(modifierBuilder, 16.0F);
         BoxAlignment centerAlignment = ModifierDefaults.centerAlignment;
         Modifier2 buttonModifier = Alignments.INSTANCE.align(buttonPadding, centerAlignment);
         CoroutineResults.Button(this.onConfirm, buttonModifier, null, buttonColor, 0L, null, composer, 12582912);
         composer.end(true);

         ObservableState showClearDialog = this.showClearDialog;
         // Each branch opens its own replaceable group with a distinct key and closes it, so
         // showing or hiding the dialog does not shift the slots of what follows.
         if ((Boolean) showClearDialog.getValue()) {
            composer.startReplaceableGroup(1390841813);
            String clearTitle = FloatLerp.stringResource(R.string.action_clear, composer);
            String clearMessage = FloatLerp.stringResource(R.string.tips_are_you_sure, composer);
            NoArgAction onClear = this.onClear;
            boolean onClearChanged = composer.changed(onClear);
            Object confirmAction = composer.rememberedValue();
            // The confirm action wraps onClear and is rebuilt only when onClear changes; the
            // dismiss action below wraps showClearDialog and is built once.
            if (onClearChanged || confirmAction == empty) {
               confirmAction = new SingleActionLambda(9, onClear);
               composer.updateRememberedValue(confirmAction);
            }

            NoArgAction onConfirmClear = (NoArgAction) confirmAction;
            Object dismissAction = composer.rememberedValue();
            if (dismissAction == empty) {
               dismissAction = new ShowDialogLambda(showClearDialog, 4);
               composer.updateRememberedValue(dismissAction);
            }

            AppHelpersKt.confirmDialog(clearTitle, clearMessage, onConfirmClear, (NoArgAction) dismissAction, null, null, composer, 3072);
            composer.end(false);
         } else {
            composer.startReplaceableGroup(1391094556);
            composer.end(false);
         }

         ObservableState showResetDialog = this.showResetDialog;
         if ((Boolean) showResetDialog.getValue()) {
            composer.startReplaceableGroup(1391144373);
            String resetTitle = FloatLerp.stringResource(R.string.action_reset, composer);
            String resetMessage = FloatLerp.stringResource(R.string.tips_are_you_sure, composer);
            NoArgAction onReset = this.onReset;
            boolean onResetChanged = composer.changed(onReset);
            Object confirmAction = composer.rememberedValue();
            // Same pattern as the clear dialog, with onReset and showResetDialog; both dialogs use
            // the same confirmation message resource.
            if (onResetChanged || confirmAction == empty) {
               confirmAction = new SingleActionLambda(10, onReset);
               composer.updateRememberedValue(confirmAction);
            }

            NoArgAction onConfirmReset = (NoArgAction) confirmAction;
            Object dismissAction = composer.rememberedValue();
            if (dismissAction == empty) {
               dismissAction = new ShowDialogLambda(showResetDialog, 5);
               composer.updateRememberedValue(dismissAction);
            }

            AppHelpersKt.confirmDialog(resetTitle, resetMessage, onConfirmReset, (NoArgAction) dismissAction, null, null, composer, 3072);
            composer.end(false);
         } else {
            composer.startReplaceableGroup(1391397116);
            composer.end(false);
         }
      } else {
         // Skipping leaves the previously composed title, list, button and dialogs in place.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
