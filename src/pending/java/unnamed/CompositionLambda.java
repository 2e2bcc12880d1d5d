/*
 * Packs five different one-argument callbacks into one class, picked by kind, which each
 * constructor sets. Every constructor stores three objects and one int in capturedA, capturedB,
 * capturedC and capturedInt, and invoke casts them back for its kind. A constructor and its switch
 * branch must therefore agree on which slot holds what. Kinds 3 and 4 configure a menu item
 * through an ActionBuilder, kind 0 places rows of items right-aligned, kind 1 records state reads
 * during a derived-state calculation, and kind 2 places a horizontally scrolled child at the
 * scroll offset.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import player.phonograph.plus.R;

public final class CompositionLambda implements Function1 {
    public final int kind, capturedInt;
    public final Object capturedA, capturedB, capturedC;

    public CompositionLambda(ComposeHost optionMenuComposeHost, ShuffleMode shuffleMode, int contentColor, ProviderFactory callbackOfShuffle) {
        this.kind = 3;
        this.capturedA = optionMenuComposeHost;
        this.capturedB = shuffleMode;
        this.capturedC = callbackOfShuffle;
        this.capturedInt = contentColor;
    }

    public CompositionLambda(ActionResource context, int contentColor, ActionResource it, IntervalSetting callbackOfTier) {
        this.kind = 4;
        this.capturedA = context;
        this.capturedB = it;
        this.capturedC = callbackOfTier;
        this.capturedInt = contentColor;
    }
    
    public CompositionLambda(DerivedState result, IntRef validationCount, StateObserverTable observation, int startBit) {
        this.kind = 1;
        this.capturedA = result;
        this.capturedB = validationCount;
        this.capturedC = observation;
        this.capturedInt = startBit;
    }

    /**
     * Against the parameter order, scope goes to capturedC and placeable to capturedB.
     */
    public CompositionLambda(HorizontalScrollLayoutModifier modifier, MeasureScope scope, LayoutNode placeable, int startBit) {
        this.kind = 2;
        this.capturedA = modifier;
        this.capturedC = scope;
        this.capturedB = placeable;
        this.capturedInt = startBit;
    }

    /**
     * rows goes to capturedA, rowYPositions to capturedB and measureScope to capturedC.
     */
    public CompositionLambda(ArrayList rows, MeasureScope measureScope, int containerWidth, ArrayList rowYPositions) {
        this.kind = 0;
        this.capturedA = rows;
        this.capturedC = measureScope;
        this.capturedInt = containerWidth;
        this.capturedB = rowYPositions;
    }

    @Override
    public final Object invoke(Object invoke) {

        switch (kind) {
            case 3 -> {
                ComposeHost context = (ComposeHost) capturedA;
                ShuffleMode shuffleMode = (ShuffleMode) capturedB;
                ProviderFactory callbackOfShuffle = (ProviderFactory) capturedC;
                int contentColor = capturedInt;

                ActionBuilder it = (ActionBuilder) invoke;

                // Ordinal 0 gets the disabled shuffle icon and ordinal 1 the normal one, while any
                // other ordinal throws through throwNoWhenBranchMatched.
                int ordinal = shuffleMode.ordinal();
                int icon;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        SwitchedDispatcher.throwNoWhenBranchMatched();
                        return null;
                    }
                    icon = R.drawable.ic_shuffle_white_24dp;
                } else {
                    icon = R.drawable.ic_shuffle_disabled_white_24dp;
                }
                it.setIcon(UiHelpers2.getFragmentTintedDrawable(icon, contentColor, context));

                it.setShowAsAction(2);
                CallbackWrapper callback = new CallbackWrapper(8, callbackOfShuffle);
                it.setOnClick(new ClickAction(14, callback));
                return Unit.INSTANCE;
            }
            case 0 -> {
                ArrayList rows = (ArrayList) capturedA;
                MeasureScope measureScope = (MeasureScope) capturedC;
                int containerWidth = capturedInt;
                ArrayList rowYPositions = (ArrayList) capturedB;

                DrawCanvas drawScope = (DrawCanvas) invoke;
                // 逐行放置每一项
                for (int rowIdx = 0; rowIdx < rows.size(); rowIdx++) {
                    List rowItems = (List) rows.get(rowIdx);
                    // 1. 计算每项实际宽度（包含 spacing）
                    int[] itemWidths = new int[rowItems.size()];
                    // Every item except the last gets an extra 8 dp gap, which the measure scope
                    // rounds to pixels.
                    for (int i = 0; i < itemWidths.length; i++) {
                        itemWidths[i] = ((LayoutNode) rowItems.get(i)).width +
                                (i < rowItems.size() - 1 ? measureScope.roundToPx(8.0f) : 0);
                    }
                    // 2. 计算整行起始 x 坐标，使整行靠右对齐
                    int totalWidth = 0;
                    for (int w : itemWidths) totalWidth += w;
                    // Example at 1 px per dp: with containerWidth 300, items of 50 and 70 give
                    // widths 58 and 70, a total of 128, so the row starts at 172 and the items sit
                    // at x 172 and 230. A row wider than the container gets a negative start.
                    int offsetX = containerWidth - totalWidth;

                    // 3. 逐项放置
                    for (int itemIdx = 0; itemIdx < rowItems.size(); itemIdx++) {
                        LayoutNode placeable = (LayoutNode) rowItems.get(itemIdx);
                        // Each row takes its y from rowYPositions at the same index, so that list
                        // needs at least one entry per row.
                        DrawCanvas.place(drawScope, placeable, offsetX, ((Number) rowYPositions.get(rowIdx)).intValue());
                        offsetX += itemWidths[itemIdx];
                    }
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                DerivedState result = (DerivedState) capturedA;
                IntRef validationCount = (IntRef) capturedB;
                StateObserverTable observation = (StateObserverTable) capturedC;
                int startBit = capturedInt;

                Object readObservation = invoke;
                Object outcome = null;

                // A calculation that reads its own derived state is rejected.
                if (readObservation != result) {
                    if (readObservation instanceof ObservedState) {
                        // readObservation is a state object being observed
                        int objectBit = validationCount.element;
                        int previousScopeBit = startBit;
                        // The table keeps the smallest difference seen for each object. With
                        // validationCount.element 5 and startBit 3 the difference is 2, so an
                        // existing entry of 4 becomes 2. An absent object counts as
                        // Integer.MAX_VALUE and so always takes the difference.
                        int differenceBit = objectBit - previousScopeBit;
                        int currentAtObject = observation.indexOf(readObservation);
                        int currentAtObjectBit = currentAtObject >= 0 ?
                                observation.values[currentAtObject] :
                                Integer.MAX_VALUE;
                        int minBit = Math.min(differenceBit, currentAtObjectBit);
                        observation.set(minBit, readObservation);
                    }
                    // Reads of anything other than an ObservedState are accepted without being
                    // recorded.
                    outcome = Unit.INSTANCE;
                } else {
                    SwitchedDispatcher.throwIllegalState("A derived state calculation cannot read itself");
                }
                return outcome;
            }
            case 2 -> {
                HorizontalScrollLayoutModifier modifier = (HorizontalScrollLayoutModifier) capturedA;
                MeasureScope scope = (MeasureScope) capturedC;
                LayoutNode placeable = (LayoutNode) capturedB;
                int textFieldWidth = capturedInt;

                DrawCanvas drawScope = (DrawCanvas) invoke;
                int cursorOffset = modifier.cursorOffset;
                Arranger scrollerPosition = modifier.scrollerPosition;
                TextStyle offsetMapping = modifier.transformedText;
                LayoutResultHolder layoutResultHolder = (LayoutResultHolder) modifier.textLayoutResultProvider.invoke();
                LayoutResult layoutResult = null;
                // The layout result provider may return null, and then the cursor rectangle is
                // computed without a layout result.
                if (layoutResultHolder != null) {
                    layoutResult = layoutResultHolder.value;
                }

                CursorRect cursorRect = AppUtils.getCursorRect(
                        drawScope,
                        cursorOffset,
                        offsetMapping,
                        layoutResult,
                        scope.getLayoutDirection() == LayoutDirection.Rtl,
                        placeable.width);
                // The scroller is updated with the cursor rectangle, the visible width from
                // capturedInt and the child's full width before its offset is read.
                scrollerPosition.update(Orientation.Horizontal, cursorRect, textFieldWidth, placeable.width);
                // The child shifts left by the rounded offset, so an offset of 12.6 places it at x
                // -13.
                DrawCanvas.placeRelative(drawScope, placeable, Math.round(-scrollerPosition.offset.getFloatValue()), 0);
                return Unit.INSTANCE;
            }
            default -> {
                // capturedA is an ActionResource that serves as the Context for the title string
                // and the tinted icon, while capturedB goes to the click callback.
                Context context = (ActionResource) capturedA;
                ActionResource resource = (ActionResource) capturedB;
                IntervalSetting callbackOfTier = (IntervalSetting) capturedC;
                int contentColor = capturedInt;

                ActionBuilder it = (ActionBuilder) invoke;
                it.setItemId(R.id.action_setting_last_added_interval);
                it.setTitle(context.getString(R.string.pref_title_last_added_interval));
                it.setIcon(UiHelpers2.getTintedDrawable(context, R.drawable.ic_timer_white_24dp, contentColor, 6));
                IntervalSettingCallback callback = new IntervalSettingCallback(resource, callbackOfTier, 0);
                it.setOnClick(new ClickAction(15, callback));
                return Unit.INSTANCE;
            }
        }
    }
}
