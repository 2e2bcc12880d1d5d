/*
 * A single Function2 serves many unrelated two-argument callbacks: kind, fixed at construction,
 * selects a branch in invoke, and target holds the object that branch casts and works on. Most
 * branches recompose a piece of Compose UI by passing the Composer and a changed-flags value to
 * target's content function, then return Unit. Others size or order layout items, or feed snapshot
 * apply notifications into locked state. Others check a coroutine context for emission from the
 * wrong job, launch coroutines or documents, or search for characters. Both fields are final, so
 * no branch changes this object; any changing state lives in target.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import player.phonograph.model.PlayRequest;
import player.phonograph.plus.R;
import player.phonograph.ui.modules.playlist.PlaylistDetailActivity;
import player.phonograph.ui.modules.tag.MultiTagBrowserActivity;

public final class TaggedLambda implements Function2 {
   /**
    * Branch selector read on every invoke; 0 to 28 pick named cases, and any other value falls
    * through to the character search.
    */
   public final int kind;
   /**
    * Object cast to a different type in each branch; a kind that does not match target's type
    * fails with ClassCastException.
    */
   public final Object target;

   public TaggedLambda(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * The middle int is ignored; only kind and target are kept.
    */
   public TaggedLambda(Object target, int unused, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * owner is not stored; kind is fixed to 5, the four-column grid sizing branch.
    */
   public TaggedLambda(GridOwner owner, GridCells cells) {
      this.kind = 5;
      this.target = cells;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int kind = this.kind;
      PopupState popupState = null;
      Callback callback = null;
      Object result = null;
      switch (kind) {
         case 0: {
            ExternalPlayRequestPrompt prompt = (ExternalPlayRequestPrompt) this.target;
            Composer composer = (Composer) first;
            ((Integer) second).getClass();
            // getClass on the boxed second argument only enforces non-null; updateChangedFlags(1)
            // is passed in place of its value.
            prompt.Content(FloatLerp.updateChangedFlags(1), composer);
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) first;
            int changed = (Integer) second;
            // Whether to run is decided from the low bit of changed and whether its low two bits
            // differ from 2; with changed 2 that second argument is false.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               throw null;
            }
            // When the composer does not execute, the group's content is skipped as a whole.
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 2: {
            AnimationStateHolder holder = (AnimationStateHolder) this.target;
            Composer composer = (Composer) first;
            ((Integer) second).getClass();
            holder.renderContent(FloatLerp.updateChangedFlags(1), composer);
            return Unit.INSTANCE;
         }
         case 3: {
            HeaderContent header = (HeaderContent) this.target;
            Composer composer = (Composer) first;
            ((Integer) second).getClass();
            header.Content(FloatLerp.updateChangedFlags(1), composer);
            return Unit.INSTANCE;
         }
         case 4: {
            WebSearchFragment fragment = (WebSearchFragment) this.target;
            Composer composer = (Composer) first;
            ((Integer) second).getClass();
            fragment.Content(FloatLerp.updateChangedFlags(1), composer);
            return Unit.INSTANCE;
         }
         case 5: {
            GridCells cells = (GridCells) this.target;
            Density density = (Density) first;
            Constraints constraints = (Constraints) second;
            // An unbounded maximum width cannot be split into columns, so it is reported before
            // any arithmetic.
            if (Constraints.maxWidth(constraints.value) == Integer.MAX_VALUE) {
               LayoutChecks.fail("LazyVerticalGrid's width should be bound by parent.");
            }

            int width = Constraints.maxWidth(constraints.value);
            // Three spacings separate four columns. For example, width 1000 with spacing 8px
            // leaves 976, giving cellWidth 244 and remainder 0.
            int available = width - density.roundToPx(cells.getSpacing()) * 3;
            int cellWidth = available / 4;
            int remainder = available % 4;
            // four columns; the leftover pixels go to the first ones
            ArrayList<Integer> list = new ArrayList<>(4);
            for (int i = 0; i < 4; i++) {
               // With available 1003, the widths become 251, 251, 251, 250.
               list.add(Integer.valueOf((i < remainder ? 1 : 0) + cellWidth));
            }

            int[] sizes = CollectionUtils.toIntArray(list);
            int[] positions = new int[sizes.length];
            // positions starts zeroed and goes to arrange together with sizes; both arrays end up
            // in the result.
            cells.arrange(density, width, sizes, LayoutDirection.Ltr, positions);
            return new TaskHost(25, sizes, positions);
         }
         case 6: {
            SelectionHandler handler = (SelectionHandler) this.target;
            SelectableItem item = (SelectableItem) first;
            // Only the packed long of the pair reaches the handler.
            handler.update(((LongPair) second).packed);
            return Unit.INSTANCE;
         }
         case 7: {
            androidx.fragment.app.Fragment fragment = (LyricsHost) this.target;
            ViewScope scope = (ViewScope) first;
            ((Integer) second).getClass();
            scope.getClass();
            androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
            FileLauncherHost host;
            // A document is opened through the activity's launcher only when the activity
            // implements FileLauncherHost, accepting any MIME type; any other activity gets a
            // crash dialog that names it.
            if (activity instanceof FileLauncherHost) {
               host = (FileLauncherHost) activity;
            } else {
               host = null;
            }

            if (host != null) {
               host.getLauncher().launch(new OpenDocumentRequest(new String[]{"*/*"}, null, 6), new ResultCallback(activity, 1));
            } else {
               QueueSongHelper.showCrashDialog(activity, "Lyrics", "Can not open file from " + activity, null, 24);
            }

            return Unit.INSTANCE;
         }
         case 8: {
            AnchorMode mode = (AnchorMode) this.target;
            AnchorState state = (AnchorState) first;
            ((Boolean) second).getClass();
            // The whole text is selected either way; reversed swaps the ends, giving (length, 0)
            // instead of (0, length).
            return mode.reversed
                  ? state.select(state.layout.input.text.content.length(), 0)
                  : state.select(0, state.layout.input.text.content.length());
         }
         case 9: {
            SetCache cache = (SetCache) this.target;
            Set set = (Set) first;
            AppliedSnapshot snapshot = (AppliedSnapshot) second;
            // found is handed to action and read afterwards as a list of callbacks.
            CacheState found = new CacheState();
            synchronized (cache.lock) {
               SlotTable table = cache.entries;
               ActionDispatcher2 action = new ActionDispatcher2(set, cache, found, 18);
               AppUtils2.checkFunctionArity(1, action);
               Object[] keys = table.keys;
               long[] metadata = table.metadata;
               int last = metadata.length - 2;
               // visits every occupied slot; a metadata byte below 0x80 marks a full slot
               if (last >= 0) {
                  int group = 0;
                  while (true) {
                     long word = metadata[group];
                     if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // The last group has 7 usable slots and the others 8. For group == last,
                        // ~0 >>> 31 is 1; any earlier group gives a non-negative ~(group - last)
                        // and so 0.
                        int slots = 8 - (~(group - last) >>> 31);
                        for (int slot = 0; slot < slots; slot++) {
                           if ((word & 0xffL) < 128L) {
                              // Each slot's key sits at index group * 8 + slot, one metadata byte
                              // per slot.
                              action.invoke(keys[(group << 3) + slot]);
                           }

                           // Shifts the next slot's metadata byte into the low 8 bits.
                           word >>= 8;
                        }

                        if (slots != 8) {
                           break;
                        }
                     }

                     // Stops after the last group even when its word failed the group test.
                     if (group == last) {
                        break;
                     }

                     group++;
                  }
               }

               // The callbacks run while cache.lock is still held, after the scan ends.
               List callbacks = (List) found.value;
               if (callbacks != null) {
                  int size = callbacks.size();
                  for (int i = 0; i < size; i++) {
                     ((Callback) callbacks.get(i)).invoke(Unit.INSTANCE);
                  }
               }
            }

            return Unit.INSTANCE;
         }
         case 10: {
            MultiTagBrowserActivity activity = (MultiTagBrowserActivity) this.target;
            Composer composer = (Composer) first;
            int changed = (Integer) second;
            int stable = MultiTagBrowserActivity.stable;
            // Renders the tag browser screen from the activity's current editor state, back
            // dispatcher and preferences, with 520 as the changed value.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               MultiTagScreen.render((EditorState) activity.editorState.getValue(), activity.getOnBackPressedDispatcher(), activity.preferences, composer, 520);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 11: {
            StateReader reader = (StateReader) this.target;
            Composer composer = (Composer) first;
            int changed = (Integer) second;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // The label follows the reader's boolean: true shows action_tag_editor, false shows
               // label_details.
               TextViews.text(FloatLerp.stringResource(((Boolean) reader.getValue()).booleanValue() ? R.string.action_tag_editor
                     : R.string.label_details, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                     null, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 12: {
            Set items = (Set) this.target;
            Composer composer = (Composer) first;
            ((Integer) second).getClass();
            AppHelpersKt.ItemsContent(items, composer, FloatLerp.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 13: {
            SectionContent section = (SectionContent) this.target;
            Composer composer = (Composer) first;
            ((Integer) second).getClass();
            section.Content(FloatLerp.updateChangedFlags(1), composer);
            return Unit.INSTANCE;
         }
         case 14: {
            ListContent list = (ListContent) this.target;
            Composer composer = (Composer) first;
            ((Integer) second).getClass();
            list.Content(FloatLerp.updateChangedFlags(1), composer);
            return Unit.INSTANCE;
         }
         case 15: {
            PlayRequest request = (PlayRequest) this.target;
            Composer composer = (Composer) first;
            ((Integer) second).getClass();
            Dispatchers2.PlayRequestContent(request, composer, FloatLerp.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 16: {
            SearchShortcut shortcut = (SearchShortcut) this.target;
            Composer composer = (Composer) first;
            ((Integer) second).getClass();
            // This branch passes updateChangedFlags(9), where the other content branches pass 1.
            UiHelpersKt.ShortcutContent(shortcut, composer, FloatLerp.updateChangedFlags(9));
            return Unit.INSTANCE;
         }
         case 17: {
            ViewHost host = (ViewHost) this.target;
            String text = (String) first;
            String text1 = (String) second;
            // Both strings must be non-null; a null fails here before the model is touched.
            text.getClass();
            text1.getClass();
            HostViewModel model = host.getModel();
            androidx.fragment.app.FragmentActivity activity = host.requireActivity();
            model.getClass();
            CoroutineScope scope = CompositionKeyGenerator.viewModelScope(model);
            BackgroundDispatcher dispatcher = Dispatchers.background;
            // The work runs in a coroutine on the view model's scope with DefaultScope.dispatcher
            // and captures the activity and both strings; invoke returns without waiting for it.
            BuildersKt.launch(scope, DefaultScope.dispatcher, new SuspendTaskLambda(model, activity, text, text1, null, 14), 2);
            return Unit.INSTANCE;
         }
         case 18: {
            PlaylistDetailActivity activity = (PlaylistDetailActivity) this.target;
            Context context = (Context) first;
            Intent intent = (Intent) second;
            int stable = PlaylistDetailActivity.stable;
            context.getClass();
            intent.getClass();
            // The coroutine is tied to the activity's lifecycle scope; context and intent are only
            // null-checked.
            LifecycleJob scope = FocusUtils.getOrCreateScope(activity.getLifecycle());
            BackgroundDispatcher dispatcher = Dispatchers.background;
            BuildersKt.launch(scope, DefaultScope.dispatcher, new PlaylistEmptyCheckCoroutine(activity, null, 1), 2);
            return Unit.INSTANCE;
         }
         case 19: {
            DialogHost host = (DialogHost) this.target;
            Context context = (Context) first;
            Intent intent = (Intent) second;
            context.getClass();
            intent.getClass();
            // Reloads using the host's own context rather than the context argument.
            host.getViewModel().loadDataset(host.requireContext());
            return Unit.INSTANCE;
         }
         case 20: {
            SectionHost host = (SectionHost) this.target;
            Composer composer = (Composer) first;
            ((Integer) second).getClass();
            host.renderContent(FloatLerp.updateChangedFlags(1), composer);
            return Unit.INSTANCE;
         }
         case 21: {
            FlowState state = (FlowState) this.target;
            Composer composer = (Composer) first;
            ((Integer) second).getClass();
            StateViews.StateContent(state, composer, FloatLerp.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 22: {
            SnapshotHolder holder = (SnapshotHolder) this.target;
            Set set = (Set) first;
            AppliedSnapshot snapshot = (AppliedSnapshot) second;
            synchronized (holder.lock) {
               // Changes are recorded only when the state compares at or above Idle; otherwise the
               // set is dropped and no awaiter is resumed.
               if (((WorkerState) holder.stateFlow.getValue()).compareTo(WorkerState.Idle) >= 0) {
                  ObjectSet changes = holder.changes;
                  // A SetWrapper is scanned through its backing table directly; any other set is
                  // iterated.
                  if (set instanceof SetWrapper) {
                     ObjectSet wrapped = ((SetWrapper) set).set;
                     Object[] elements = wrapped.elements;
                     long[] metadata = wrapped.metadata;
                     int last = metadata.length - 2;
                     // visits every occupied slot; a metadata byte below 0x80 marks a full slot
                     if (last >= 0) {
                        int group = 0;
                        while (true) {
                           long word = metadata[group];
                           if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                              int slots = 8 - (~(group - last) >>> 31);
                              for (int slot = 0; slot < slots; slot++) {
                                 if ((word & 0xffL) < 128L) {
                                    Object element = elements[(group << 3) + slot];
                                    // Non-Filterable elements are always kept; Filterable ones are
                                    // kept only when accepts(1) is true.
                                    if (!(element instanceof Filterable) || ((Filterable) element).accepts(1)) {
                                       changes.add(element);
                                    }
                                 }

                                 word >>= 8;
                              }

                              if (slots != 8) {
                                 break;
                              }
                           }

                           if (group == last) {
                              break;
                           }

                           group++;
                        }
                     }
                  } else {
                     for (Object element : set) {
                        if (element instanceof Filterable && !((Filterable) element).accepts(1)) {
                           continue;
                        }

                        changes.add(element);
                     }
                  }

                  // The awaiter is taken under the lock but resumed only after the lock is
                  // released.
                  result = holder.nextAwaiter();
               }
            }

            if (result != null) {
               Unit unit = Unit.INSTANCE;
               ((PendingContinuation) result).resumeWith(unit);
            }

            return Unit.INSTANCE;
         }
         case 23: {
            ContextHolder holder = (ContextHolder) this.target;
            int count = (Integer) first;
            ContextElement element = (ContextElement) second;
            ContextKey key = element.getKey();
            ContextElement collectElement = holder.context.get(key);
            // For the job key, the emitting job's parent chain must reach the collector's job; for
            // any other key, both contexts must hold the same element.
            if (key == ComposerSlotKeys.jobKey) {
               Job2 collectJob = (Job2) collectElement;
               Job2 job = (Job2) element;
               // climbs the parents until the collector's job or a non-child job is met
               while (job != null) {
                  // The climb ends at a job that is not a ChildJob, or at a missing parent handle,
                  // which leaves result null.
                  if (job == collectJob || !(job instanceof ChildJob)) {
                     result = job;
                     break;
                  }

                  ParentHandle handle = ((ChildJob) job).getParentHandle();
                  if (handle != null) {
                     job = handle.getParent();
                     continue;
                  }

                  job = null;
               }

               // Emitting from a child of the collector's job climbs to collectJob and passes,
               // while an unrelated job ends elsewhere and throws. When collectJob is null, only a
               // walk that ends in null passes.
               if (result != collectJob) {
                  throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                        + result + ", expected child of " + collectJob
                        + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                        .toString());
               }

               // The count grows only when the collector has a job, so a null job on both sides
               // leaves it unchanged.
               if (collectJob != null) {
                  count++;
               }
            } else if (element != collectElement) {
               // MIN_VALUE flags a differing element; any later increment of this value keeps it
               // negative.
               count = Integer.MIN_VALUE;
            } else {
               count++;
            }

            return count;
         }
         case 24: {
            LongHolder holder = (LongHolder) this.target;
            SelectableItem item = (SelectableItem) first;
            LongPair pair = (LongPair) second;
            // The item is cleared before the new packed value is stored.
            item.clear();
            holder.value = pair.packed;
            return Unit.INSTANCE;
         }
         case 25: {
            PopupHost host = (PopupHost) this.target;
            PopupOwner owner = (PopupOwner) first;
            Context context = (Context) second;
            PairValue content = host.getPopupContent();
            // Without popup content, both the placeholder and the popup state stay null when the
            // popup is shown.
            Placeholder placeholder = content != null ? (Placeholder) content.first : null;
            if (content != null) {
               popupState = (PopupState) content.second;
               result = popupState;
            }

            PopupDriver.show(owner, context, false, placeholder, popupState, host.config, new AnchorCallback(4, host, context));
            return Unit.INSTANCE;
         }
         case 26: {
            BoundsMeasurer measurer = (BoundsMeasurer) this.target;
            BoundsProvider left = (BoundsProvider) first;
            BoundsProvider right = (BoundsProvider) second;
            BoundsMeasurer leftBounds = left.getMeasurer();
            BoundsMeasurer rightBounds = right.getMeasurer();
            long rightOrigin = 0L;
            long leftEnd;
            long leftOrigin;
            if (leftBounds != null) {
               leftOrigin = measurer.measurePoint(leftBounds, 0L);
               // Each origin packs x in the high and y in the low 32 float bits. Adding the
               // integer width and height from getSize gives the far corner, packed the same way.
               float x = Float.intBitsToFloat((int) (leftOrigin >> 32)) + (int) (leftBounds.getSize() >> 32);
               float y = Float.intBitsToFloat((int) (leftOrigin & 0xffffffffL)) + (int) (leftBounds.getSize() & 0xffffffffL);
               leftEnd = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
            } else {
               // A missing measurer counts as a zero-size box at 0, 0.
               leftEnd = 0L;
               leftOrigin = 0L;
            }

            long rightEnd;
            if (rightBounds != null) {
               rightOrigin = measurer.measurePoint(rightBounds, 0L);
               float x = Float.intBitsToFloat((int) (rightOrigin >> 32)) + (int) (rightBounds.getSize() >> 32);
               float y = Float.intBitsToFloat((int) (rightOrigin & 0xffffffffL)) + (int) (rightBounds.getSize() & 0xffffffffL);
               long xBits = Float.floatToRawIntBits(x);
               rightEnd = Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
            } else {
               rightEnd = 0L;
            }

            int leftEndYBits = (int) (leftEnd & 0xffffffffL);
            float leftEndY = Float.intBitsToFloat(leftEndYBits);
            int leftYBits = (int) (leftOrigin & 0xffffffffL);
            float leftHeight = leftEndY - Float.intBitsToFloat(leftYBits);
            int leftEndXBits = (int) (leftEnd >> 32);
            float leftEndX = Float.intBitsToFloat(leftEndXBits);
            int leftXBits = (int) (leftOrigin >> 32);
            float leftWidth = leftEndX - Float.intBitsToFloat(leftXBits);
            int rightEndYBits = (int) (rightEnd & 0xffffffffL);
            float rightEndY = Float.intBitsToFloat(rightEndYBits);
            int rightYBits = (int) (rightOrigin & 0xffffffffL);
            float rightHeight = rightEndY - Float.intBitsToFloat(rightYBits);
            int rightEndXBits = (int) (rightEnd >> 32);
            float rightEndX = Float.intBitsToFloat(rightEndXBits);
            int rightXBits = (int) (rightOrigin >> 32);
            float rightWidth = rightEndX - Float.intBitsToFloat(rightXBits);
            // Overlaps are clamped at 0, so boxes that are apart on an axis overlap by 0 there.
            float top = Math.max(Float.intBitsToFloat(leftYBits), Float.intBitsToFloat(rightYBits));
            float verticalOverlap = Math.max(0.0F, Math.min(Float.intBitsToFloat(leftEndYBits), Float.intBitsToFloat(rightEndYBits)) - top);
            float start = Math.max(Float.intBitsToFloat(leftXBits), Float.intBitsToFloat(rightXBits));
            // Say left is at (0,0) and right at (120,10), both 100x50. They overlap 40 vertically,
            // at least 25, and 0 horizontally, under 50, so x decides: 0 versus 120 gives -1.
            float horizontalOverlap = Math.max(0.0F, Math.min(Float.intBitsToFloat(leftEndXBits), Float.intBitsToFloat(rightEndXBits)) - start);
            // items sharing a row are ordered by x, all others by y
            return (verticalOverlap >= leftHeight * 0.5F || verticalOverlap >= rightHeight * 0.5F)
                  && (horizontalOverlap < leftWidth * 0.5F && horizontalOverlap < rightWidth * 0.5F)
                  ? Float.valueOf(Float.intBitsToFloat(leftXBits)).compareTo(Float.valueOf(Float.intBitsToFloat(rightXBits)))
                  : Float.valueOf(Float.intBitsToFloat(leftYBits)).compareTo(Float.valueOf(Float.intBitsToFloat(rightYBits)));
         }
         case 27: {
            ConverterGate gate = (ConverterGate) this.target;
            Set set = (Set) first;
            AppliedSnapshot snapshot = (AppliedSnapshot) second;
            synchronized (gate.lock) {
               ObjectSet observed = gate.observed;
               if (observed == null) {
                  // Without an observed set, the callback fires only when the changed set contains
                  // watched.
                  if (CollectionUtils.contains((Iterable) set, gate.watched)) {
                     callback = gate.callback;
                     result = callback;
                  }
               } else {
                  Object[] elements = observed.elements;
                  long[] metadata = observed.metadata;
                  int last = metadata.length - 2;
                  // looks for any occupied slot whose element is in the changed set
                  if (last >= 0) {
                     int group = 0;
                     search: while (true) {
                        long word = metadata[group];
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                           int slots = 8 - (~(group - last) >>> 31);
                           for (int slot = 0; slot < slots; slot++) {
                              // The scan stops at the first observed element that is in the
                              // changed set.
                              if ((word & 0xffL) < 128L && set.contains(elements[(group << 3) + slot])) {
                                 callback = gate.callback;
                                 result = callback;
                                 break search;
                              }

                              word >>= 8;
                           }

                           if (slots != 8) {
                              break;
                           }
                        }

                        if (group == last) {
                           break;
                        }

                        group++;
                     }
                  }
               }
            }

            if (result != null) {
               // The callback runs outside gate.lock.
               callback.invoke(Unit.INSTANCE);
            }

            return Unit.INSTANCE;
         }
         case 28: {
            ListenerHolder holder = (ListenerHolder) this.target;
            Set set = (Set) first;
            AppliedSnapshot snapshot = (AppliedSnapshot) second;
            AtomicReference pending = holder.pendingChanges;
            retry: while (true) {
               Object current = pending.get();
               Collection collection;
               // Pending changes grow from nothing to the set itself, then to a list of two sets,
               // then to a longer list with each new set appended.
               if (current == null) {
                  collection = (Collection) set;
               } else if (current instanceof Set) {
                  collection = Arrays.asList(new Set[]{(Set) current, set});
               } else {
                  if (!(current instanceof List)) {
                     DebugLog.error("Unexpected notification");
                     WindowInsetsListener.throwUnreachable();
                     // Any other pending value is logged and passed to throwUnreachable; if that
                     // returns, null is returned.
                     return result;
                  }

                  collection = CollectionUtils.plus((Collection) current, Collections.singletonList(set));
               }

               // A failed swap is retried with the same collection while the value is unchanged,
               // and rebuilt from the new value once another thread has replaced it.
               while (!pending.compareAndSet(current, collection)) {
                  if (pending.get() != current) {
                     continue retry;
                  }
               }

               // A DispatchTask is queued on the executor only when shouldSchedule agrees, after
               // the changes are published.
               if (holder.shouldSchedule()) {
                  holder.executor.execute(new DispatchTask(20, holder));
               }

               result = Unit.INSTANCE;
               return result;
            }
         }
         default: {
            char[] chars = (char[]) this.target;
            CharSequence sequence = (CharSequence) first;
            int startIndex = (Integer) second;
            sequence.getClass();
            // Finds the first of the target chars at or after startIndex, case-sensitively; a hit
            // yields (index, 1) and a miss yields null.
            int index = StringUtils.indexOfAny(sequence, chars, startIndex, false);
            if (index >= 0) {
               Integer position = index;
               Integer length = 1;
               result = new PairValue(position, length);
            }

            return result;
         }
      }
   }
}
