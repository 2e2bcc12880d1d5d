/*
 * One class stands for several composable lambdas, picked by kind inside apply. Kind 0 sets up a
 * subcompose lazy layout with optional prefetching, and kind 1 shows a label that must not be
 * blank. Kind 2 emits one dropdown item per option, kinds 3 and 4 show a scrollable selection
 * dialog for two dialog-state types, and any other kind returns a modifier that draws a blinking
 * cursor. The four stored values are untyped and cast per branch, so the caller must pass the
 * types the chosen kind expects. Every branch keeps its objects across recompositions the same
 * way: read the next slot, and rebuild and store the value only when the slot is EMPTY or a key
 * changed.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.List;

import player.phonograph.plus.R;

// Compose Lambda
public final class ComposableLambdaHolder implements TernaryFunction {
   /**
    * Selects the branch in apply: 0 to 4 pick their own branch, and every other value falls
    * through to the cursor branch.
    */
   public final int kind;
   /**
    * What state, items, label and onDismiss hold depends on kind. For example, state is the
    * prefetch state for 0, the label producer for 1, the option list for 2, the dialog title for 3
    * and 4, and the brush otherwise.
    */
   public final Object state;
   public final Object items;
   public final Object label;
   public final Object onDismiss;

   /**
    * This constructor always sets kind 1, so its typed parameters match what the label branch
    * casts to.
    */
   public ComposableLambdaHolder(BinaryFunction state, ItemsDescriptor items, TernaryFunction label, NoArgAction onDismiss) {
      super();
      this.kind = 1;
      this.state = state;
      this.items = items;
      this.label = label;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object apply(Object arg0, Object arg1, Object arg2) {
      int kind = this.kind;
      int changedBit = 4;
      Modifier2 baseModifier = ModifierBuilder.DEFAULT;
      // Stays null unless the kind 0 branch finds a ListPrefetchScheduler already stored in the
      // view's tag.
      ListPrefetchScheduler existingScheduler = null;
      UnitValue unit = UnitValue.INSTANCE;
      // Marks a slot that was never written; every cache check compares the slot with it.
      SlotMarker empty = ComposableDefaults.EMPTY;
      Object onDismiss = this.onDismiss;
      Object label = this.label;
      Object items = this.items;
      Object state = this.state;
      switch (kind) {
         case 0: {
            PrefetchState prefetchState = (PrefetchState) state;
            Modifier2 modifier = (Modifier2) items;
            LayoutMeasurePolicy measurePolicy = (LayoutMeasurePolicy) label;
            ObservableState itemProviderState = (ObservableState) onDismiss;
            StateHolder stateHolder = (StateHolder) arg0;
            UiComposer composer = (UiComposer) arg1;
            ((Integer) arg2).getClass();
            // The factory wraps stateHolder and an IndexedLambda over itemProviderState. It is
            // built only when the slot is empty, so later changes to those inputs do not rebuild
            // it.
            Object cachedFactory = composer.nextSlot();
            if (cachedFactory == empty) {
               cachedFactory = new ItemContentFactory(stateHolder, new IndexedLambda(itemProviderState, 13));
               composer.updateValue(cachedFactory);
            }
            ItemContentFactory contentFactory = (ItemContentFactory) cachedFactory;
            Object cachedSubcompose = composer.nextSlot();
            if (cachedSubcompose == empty) {
               // SubcomposeState uses a ReuseSlotsPolicy over the same factory and is also created
               // only once, so both stay paired for the life of this slot.
               cachedSubcompose = new SubcomposeState(new ReuseSlotsPolicy(contentFactory));
               composer.updateValue(cachedSubcompose);
            }
            SubcomposeState subcomposeState = (SubcomposeState) cachedSubcompose;
            // Prefetching is wired only for a non-null prefetchState. The else branch still opens
            // and closes its own group, so both paths produce a group.
            if (prefetchState != null) {
               composer.startGroup(1743490539);
               composer.startGroup(887527095);
               String fingerprint = Build.FINGERPRINT;
               ListPrefetchScheduler scheduler;
               // When Build.FINGERPRINT equals "robolectric", a remembered NoopPrefetchScheduler
               // takes the place of the view-bound scheduler.
               if (fingerprint != null && fingerprint.equals("robolectric")) {
                  composer.startGroup(1345548711);
                  Object cachedScheduler = composer.nextSlot();
                  if (cachedScheduler == empty) {
                     cachedScheduler = new NoopPrefetchScheduler();
                     composer.updateValue(cachedScheduler);
                  }
                  scheduler = (NoopPrefetchScheduler) cachedScheduler;
                  composer.endGroup(false);
               } else {
                  composer.startGroup(1345729441);
                  View view = (View) composer.consume(AndroidLocals.localView);
                  boolean viewChanged = composer.changed(view);
                  Object cachedScheduler = composer.nextSlot();
                  // The scheduler is looked up again whenever the current View from
                  // AndroidLocals.localView differs from last time, or on first composition.
                  if (viewChanged || cachedScheduler == empty) {
                     // One scheduler is shared per view through its tag
                     Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                     if (tag instanceof ListPrefetchScheduler) {
                        existingScheduler = (ListPrefetchScheduler) tag;
                     }
                     // If the view has no scheduler yet, a new ViewPrefetchScheduler is created
                     // and stored in the tag, so later compositions on the same view find and
                     // reuse it.
                     if (existingScheduler == null) {
                        cachedScheduler = new ViewPrefetchScheduler(view);
                        view.setTag(R.id.compose_prefetch_scheduler, cachedScheduler);
                     } else {
                        cachedScheduler = existingScheduler;
                     }
                     composer.updateValue(cachedScheduler);
                  }
                  scheduler = (ListPrefetchScheduler) cachedScheduler;
                  composer.endGroup(false);
               }
               composer.endGroup(false);
               Object[] keys = {prefetchState, contentFactory, subcomposeState, scheduler};
               // prefetchState is compared with changed and the other three keys by instance. If
               // any differs, a fresh EffectLambda is built and stored in place of the cached one.
               boolean keysChanged = composer.changed(prefetchState) | composer.changedInstance(contentFactory) | composer.changedInstance(subcomposeState) | composer.changedInstance(scheduler);
               Object cachedEffect = composer.nextSlot();
               if (keysChanged || cachedEffect == empty) {
                  EffectLambda effect = new EffectLambda(prefetchState, contentFactory, subcomposeState, scheduler, 5);
                  composer.updateValue(effect);
                  cachedEffect = effect;
               }
               // The same four objects are the effect's keys, so the effect is tied to this exact
               // combination of state, factory, subcompose state and scheduler.
               CommonUtils.disposableEffect(keys, (UnaryFunction) cachedEffect, composer);
               composer.endGroup(false);
            } else {
               composer.startGroup(1744076749);
               composer.endGroup(false);
            }
            int layoutFlag = LazyLayoutDefaults.flag;
            if (prefetchState != null) {
               // The prefetch element is appended to the caller's modifier only when prefetching
               // is on; without prefetching the modifier passes through unchanged.
               Modifier2 withPrefetch = modifier.then(new PrefetchModifierElement(prefetchState));
               if (withPrefetch != null) {
                  modifier = withPrefetch;
               }
            }
            // The measure lambda pairs the content factory with measurePolicy and is rebuilt when
            // either of them changes.
            boolean policyChanged = composer.changed(contentFactory) | composer.changed(measurePolicy);
            Object cachedMeasure = composer.nextSlot();
            if (policyChanged || cachedMeasure == empty) {
               cachedMeasure = new PairLambda(25, contentFactory, measurePolicy);
               composer.updateValue(cachedMeasure);
            }
            // The layout runs with the shared subcompose state, the possibly extended modifier and
            // the cached measure lambda; this branch returns Unit, not a modifier.
            ComposeHelpers.subcomposeLayout(subcomposeState, modifier, (BinaryFunction) cachedMeasure, composer, 8);
            return unit;
         }
         case 1: {
            // Casts follow the four-argument constructor's parameter order: label producer,
            // descriptor, content lambda and click action.
            BinaryFunction labelText = (BinaryFunction) state;
            ItemsDescriptor descriptor = (ItemsDescriptor) items;
            TernaryFunction content = (TernaryFunction) label;
            NoArgAction onClick = (NoArgAction) onDismiss;
            LayoutScope scope = (LayoutScope) arg0;
            UiComposer composer = (UiComposer) arg1;
            int changed = (Integer) arg2;
            if ((changed & 6) == 0) {
               // If neither bit in mask 6 is set, the scope's change state is worked out here: 4
               // is ORed in when composer.changed(scope) reports a change, and 2 otherwise.
               changed |= !composer.changed(scope) ? 2 : changedBit;
            }
            // When shouldExecute says the body can be skipped, skipToGroupEnd keeps the earlier
            // output instead of recomposing it.
            if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
               // The label text comes from calling the producer with the composer and 0 as its two
               // arguments.
               String text = (String) labelText.apply(composer, 0);
               // An empty or whitespace-only label is reported through Checks.fail with the given
               // message.
               if (Strings.isBlank(text)) {
                  Checks.fail("Label must not be blank");
               }
               // descriptor is used only here; getClass on a null descriptor throws
               // NullPointerException.
               descriptor.getClass();
               // Shifting by 9 and masking with 0x1c00 moves bits 1 to 3 of changed into bits 10
               // to 12. For example, changed 4 becomes 2048, which is 0x800.
               ThemeColors.labelStyle.showLabel(text, Boolean.TRUE, scope, content, onClick, composer, changed << 9 & 0x1c00);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 2: {
            // Each option is cast to String when it is used, and it is both the item's text and
            // part of its click action.
            Iterable options = (List) state;
            BinaryFunction onSelect = (BinaryFunction) items;
            OptionSelection selection = (OptionSelection) label;
            ObservableState expanded = (ObservableState) onDismiss;
            ItemScope scope = (ItemScope) arg0;
            UiComposer composer = (UiComposer) arg1;
            int changed = (Integer) arg2;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               int index = 0;
               for (Object option : options) {
                  int nextIndex = index + 1;
                  // index turns negative only when incrementing wraps past Integer.MAX_VALUE; then
                  // throwIndexOverflow is called.
                  if (index < 0) {
                     ComposeHelpers.throwIndexOverflow();
                     throw null;
                  }
                  String text = (String) option;
                  // Each option uses one slot for its click action, rebuilt when its index, the
                  // onSelect function or its text changes.
                  boolean optionChanged = composer.changedInt(index) | composer.changed(onSelect) | composer.changed(text);
                  Object cachedAction = composer.nextSlot();
                  BinaryFunction selectAction;
                  // Both paths leave selectAction equal to onSelect, so the reassignment at the
                  // end of the loop keeps onSelect the same for every option.
                  if (!optionChanged && cachedAction != empty) {
                     selectAction = onSelect;
                  } else {
                     // The action captures the selection, the option's index and text, onSelect
                     // and the expanded state, so each item knows which option it stands for.
                     SelectOptionAction action = new SelectOptionAction(selection, index, selectAction = onSelect, text, expanded);
                     composer.updateValue(action);
                     cachedAction = action;
                  }
                  MenuItems.dropdownItem((NoArgAction) cachedAction, null, false, null, ComposableLambdas.create(-2020061586, new TextLambda(text, 3), composer), composer, 196608);
                  index = nextIndex;
                  onSelect = selectAction;
               }
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 3: {
            String title = (String) state;
            String message = (String) items;
            SelectionDialogState dialogState = (SelectionDialogState) label;
            ReadableState entries = (ReadableState) onDismiss;
            BoxConstraintsScope constraints = (BoxConstraintsScope) arg0;
            UiComposer composer = (UiComposer) arg1;
            int changed = (Integer) arg2;
            // Same change-state step as the label branch, this time for the box constraints scope.
            if ((changed & 6) == 0) {
               changed |= !composer.changed(constraints) ? 2 : changedBit;
            }
            if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
               // The dialog body gets a height bound of constraints.maxHeight() * 0.6666 plus
               // vertical scrolling with a remembered scroll state. For example, a max height of
               // 900 gives about 600.
               Modifier2 modifier = ScrollModifiers.verticalScroll(SizeModifiers.heightIn(baseModifier, constraints.maxHeight() * 0.6666F, 0.0F, 2), ScrollModifiers.rememberScrollState(composer));
               // The entries list is read from the state at composition time and passed on as the
               // dialog's items.
               List value = (List) entries.getValue();
               // Each of the seven callbacks below has its own slot and is rebuilt only when the
               // dialogState instance changes, so they always point at the current state object.
               boolean dismissKeyChanged = composer.changedInstance(dialogState);
               Object cachedDismiss = composer.nextSlot();
               if (dismissKeyChanged || cachedDismiss == empty) {
                  // The dismiss callback is a function reference bound to
                  // SelectionDialogState.dismiss on this dialogState.
                  cachedDismiss = new FunctionRefLambda(0, dialogState, SelectionDialogState.class, "dismiss", "dismiss()V", 0, 0, 20);
                  composer.updateValue(cachedDismiss);
               }
               NoArgAction dismissAction = (NoArgAction) (FunctionRef) cachedDismiss;
               boolean firstKeyChanged = composer.changedInstance(dialogState);
               Object cachedFirst = composer.nextSlot();
               if (firstKeyChanged || cachedFirst == empty) {
                  // The four SelectionDialogAction objects differ only in their index argument, 0
                  // to 3, and are passed to the dialog in that order, with the item callback
                  // between the third and the fourth.
                  cachedFirst = new SelectionDialogAction(dialogState, 0);
                  composer.updateValue(cachedFirst);
               }
               NoArgAction firstAction = (NoArgAction) cachedFirst;
               boolean secondKeyChanged = composer.changedInstance(dialogState);
               Object cachedSecond = composer.nextSlot();
               if (secondKeyChanged || cachedSecond == empty) {
                  cachedSecond = new SelectionDialogAction(dialogState, 1);
                  composer.updateValue(cachedSecond);
               }
               NoArgAction secondAction = (NoArgAction) cachedSecond;
               boolean thirdKeyChanged = composer.changedInstance(dialogState);
               Object cachedThird = composer.nextSlot();
               if (thirdKeyChanged || cachedThird == empty) {
                  cachedThird = new SelectionDialogAction(dialogState, 2);
                  composer.updateValue(cachedThird);
               }
               NoArgAction thirdAction = (NoArgAction) cachedThird;
               boolean itemKeyChanged = composer.changedInstance(dialogState);
               Object cachedItemCallback = composer.nextSlot();
               if (itemKeyChanged || cachedItemCallback == empty) {
                  cachedItemCallback = new SelectionDialogCallback(5, dialogState);
                  composer.updateValue(cachedItemCallback);
               }
               UnaryFunction itemCallback = (UnaryFunction) cachedItemCallback;
               boolean fourthKeyChanged = composer.changedInstance(dialogState);
               Object cachedFourth = composer.nextSlot();
               if (fourthKeyChanged || cachedFourth == empty) {
                  cachedFourth = new SelectionDialogAction(dialogState, 3);
                  composer.updateValue(cachedFourth);
               }
               NoArgAction fourthAction = (NoArgAction) cachedFourth;
               boolean pairKeyChanged = composer.changedInstance(dialogState);
               Object cachedPairCallback = composer.nextSlot();
               if (pairKeyChanged || cachedPairCallback == empty) {
                  cachedPairCallback = new DialogLambda(17, dialogState);
                  composer.updateValue(cachedPairCallback);
               }
               // The argument order matters: dismiss, actions 0 to 2, the item callback, action 3,
               // then the two-argument callback.
               Dialogs.selectionDialog(modifier, title, message, value, dismissAction, firstAction, secondAction, thirdAction, itemCallback, fourthAction, (BinaryFunction) cachedPairCallback, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         // Mirrors kind 3 step for step, but uses ListDialogState and its own action and callback
         // classes, and shows the same Dialogs.selectionDialog.
         case 4: {
            String title = (String) state;
            String message = (String) items;
            ListDialogState dialogState = (ListDialogState) label;
            ReadableState entries = (ReadableState) onDismiss;
            BoxConstraintsScope constraints = (BoxConstraintsScope) arg0;
            UiComposer composer = (UiComposer) arg1;
            int changed = (Integer) arg2;
            if ((changed & 6) == 0) {
               changed |= !composer.changed(constraints) ? 2 : changedBit;
            }
            if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
               Modifier2 modifier = ScrollModifiers.verticalScroll(SizeModifiers.heightIn(baseModifier, constraints.maxHeight() * 0.6666F, 0.0F, 2), ScrollModifiers.rememberScrollState(composer));
               List value = (List) entries.getValue();
               boolean dismissKeyChanged = composer.changedInstance(dialogState);
               Object cachedDismiss = composer.nextSlot();
               if (dismissKeyChanged || cachedDismiss == empty) {
                  // Function reference bound to ListDialogState.dismiss, rebuilt when the dialog
                  // state instance changes.
                  cachedDismiss = new ListDialogFunctionRef(0, dialogState, ListDialogState.class, "dismiss", "dismiss()V", 0, 0, 0);
                  composer.updateValue(cachedDismiss);
               }
               NoArgAction dismissAction = (NoArgAction) (FunctionRef) cachedDismiss;
               boolean firstKeyChanged = composer.changedInstance(dialogState);
               Object cachedFirst = composer.nextSlot();
               if (firstKeyChanged || cachedFirst == empty) {
                  cachedFirst = new ListDialogAction(dialogState, 0);
                  composer.updateValue(cachedFirst);
               }
               NoArgAction firstAction = (NoArgAction) cachedFirst;
               boolean secondKeyChanged = composer.changedInstance(dialogState);
               Object cachedSecond = composer.nextSlot();
               if (secondKeyChanged || cachedSecond == empty) {
                  cachedSecond = new ListDialogAction(dialogState, 1);
                  composer.updateValue(cachedSecond);
               }
               NoArgAction secondAction = (NoArgAction) cachedSecond;
               boolean thirdKeyChanged = composer.changedInstance(dialogState);
               Object cachedThird = composer.nextSlot();
               if (thirdKeyChanged || cachedThird == empty) {
                  cachedThird = new ListDialogAction(dialogState, 2);
                  composer.updateValue(cachedThird);
               }
               NoArgAction thirdAction = (NoArgAction) cachedThird;
               boolean itemKeyChanged = composer.changedInstance(dialogState);
               Object cachedItemCallback = composer.nextSlot();
               if (itemKeyChanged || cachedItemCallback == empty) {
                  cachedItemCallback = new ListDialogCallback(7, dialogState);
                  composer.updateValue(cachedItemCallback);
               }
               UnaryFunction itemCallback = (UnaryFunction) cachedItemCallback;
               boolean fourthKeyChanged = composer.changedInstance(dialogState);
               Object cachedFourth = composer.nextSlot();
               if (fourthKeyChanged || cachedFourth == empty) {
                  cachedFourth = new ListDialogAction(dialogState, 3);
                  composer.updateValue(cachedFourth);
               }
               NoArgAction fourthAction = (NoArgAction) cachedFourth;
               boolean pairKeyChanged = composer.changedInstance(dialogState);
               Object cachedPairCallback = composer.nextSlot();
               if (pairKeyChanged || cachedPairCallback == empty) {
                  // The two-argument callback for the list dialog, also bound to dialogState and
                  // passed last before the composer.
                  cachedPairCallback = new ListDialogLambda(2, dialogState);
                  composer.updateValue(cachedPairCallback);
               }
               Dialogs.selectionDialog(modifier, title, message, value, dismissAction, firstAction, secondAction, thirdAction, itemCallback, fourthAction, (BinaryFunction) cachedPairCallback, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            BrushSource brush = (BrushSource) state;
            FocusState focusState = (FocusState) items;
            EditorValue editorValue = (EditorValue) label;
            // Packed selection range of the editor value, used both for the collapsed check and to
            // key the blink effect.
            long selection = editorValue.selection;
            TextLayoutHolder layoutHolder = (TextLayoutHolder) onDismiss;
            Modifier2 modifier = (Modifier2) arg0;
            UiComposer composer = (UiComposer) arg1;
            ((Integer) arg2).getClass();
            composer.startGroup(-84507373);
            // The blink setting comes from a composition local, and a new CursorAnimation is
            // created whenever that boolean flips.
            boolean blinkEnabled = (Boolean) composer.consume(CompositionLocals.cursorBlinkEnabled);
            boolean blinkChanged = composer.changedBoolean(blinkEnabled);
            Object cachedAnimation = composer.nextSlot();
            if (blinkChanged || cachedAnimation == empty) {
               cachedAnimation = new CursorAnimation(blinkEnabled);
               composer.updateValue(cachedAnimation);
            }
            CursorAnimation cursorAnimation = (CursorAnimation) cachedAnimation;
            int drawCursor;
            // drawCursor is 0 only for a SolidColorSource whose value is 16L; any other brush,
            // solid or not, allows drawing.
            if (brush instanceof SolidColorSource && ((SolidColorSource) brush).value == 16L) {
               drawCursor = 0;
            } else {
               drawCursor = 1;
            }
            // The cursor is drawn only when all four hold: the window is focused, the field has
            // focus, the selection is collapsed, and drawCursor is nonzero. Otherwise an empty
            // group is emitted.
            if (((WindowStateImpl) (WindowState) composer.consume(CompositionLocals.windowState)).isWindowFocused() && focusState.hasFocus() && TextSpan.isCollapsed(selection) && drawCursor != 0) {
               composer.startGroup(-707487962);
               StyledText text = editorValue.text;
               TextSpan span = new TextSpan(selection);
               boolean animationChanged = composer.changedInstance(cursorAnimation);
               Object cachedTask = composer.nextSlot();
               if (animationChanged || cachedTask == empty) {
                  cachedTask = new CursorBlinkTask(cursorAnimation, null, 2);
                  composer.updateValue(cachedTask);
               }
               // The blink task is launched with the text and the selection span as its keys, so
               // editing or moving the caret gives it new keys.
               CommonUtils.launchedEffect(text, span, (BinaryFunction) cachedTask, composer);
               // The drawer is rebuilt when the animation, layout holder, editor value, focus
               // state or brush changes.
               boolean drawChanged = composer.changedInstance(cursorAnimation) | composer.changedInstance(layoutHolder) | composer.changed(editorValue) | composer.changedInstance(focusState) | composer.changed(brush);
               Object cachedDrawer = composer.nextSlot();
               if (drawChanged || cachedDrawer == empty) {
                  cachedDrawer = new CursorDrawer(cursorAnimation, layoutHolder, editorValue, focusState, brush);
                  composer.updateValue(cachedDrawer);
               }
               // baseModifier doubles as the return value: here it becomes the caller's modifier
               // with the cursor drawing added. On the other path it stays
               // ModifierBuilder.DEFAULT, not the modifier that was passed in.
               baseModifier = DrawModifiers.drawWithContent(modifier, (UnaryFunction) cachedDrawer);
               composer.endGroup(false);
            } else {
               composer.startGroup(-705473241);
               composer.endGroup(false);
            }
            // Closes the group opened at the start of this branch, after either inner group.
            composer.endGroup(false);
            return baseModifier;
         }
      }
   }

    /**
     * General constructor used for every kind other than the fixed kind 1 of the four-argument
     * constructor; the arguments must match the casts of the chosen branch.
     */
    public ComposableLambdaHolder(Object state, Object items, Object label, Object onDismiss, int kind) {
        super();
        this.kind = kind;
        this.state = state;
        this.items = items;
        this.label = label;
        this.onDismiss = onDismiss;
    }
}
