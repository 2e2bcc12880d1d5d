/*
 * Bundles several two-argument callbacks into one Function2, where kind picks the branch in invoke
 * and the shared fields are read differently for each kind. Kind 0, from the first constructor,
 * renders ToggleComposables.ToggleItem with the first argument as composer. Kinds 1 to 3, from the
 * PlaybackWidget constructor, refresh a card, classic or small widget's buttons, click actions and
 * views. Any other kind, as the last constructor sets, renders a shaped button. Every branch
 * returns Unit.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import player.phonograph.ui.appwidgets.AppWidgetCard;
import player.phonograph.ui.appwidgets.AppWidgetClassic;
import player.phonograph.ui.appwidgets.AppWidgetSmall;

public final class WidgetUpdateLambda implements Function2 {
    public final int kind;
    public final Object owner;
    public final Object context;
    public final boolean flag;
    public final Object views;
    public final Object extra;
    public final int mask;

    /**
     * Always kind 0; views and extra hold the toggle state and the border.
     */
    public WidgetUpdateLambda(NoArgAction action, Modifier2 modifier, boolean flag, ToggleState state, BorderStroke border, int mask) {
        kind = 0;
        owner = action;
        context = modifier;
        this.flag = flag;
        views = state;
        extra = border;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        boolean flag = this.flag;
        Unit unit = Unit.INSTANCE;
        int mask = this.mask;
        Object extra = this.extra;
        Object context = this.context;
        Object owner = this.owner;
        Object views = this.views;
        switch (kind) {
            case 0:
                NoArgAction toggleAction = (NoArgAction) owner;
                Modifier2 toggleModifier = (Modifier2) context;
                ToggleState toggleState = (ToggleState) views;
                BorderStroke toggleBorder = (BorderStroke) extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The second argument must be a non-null Integer, or the cast and getClass throw.
                // mask | 1 forces the lowest bit on before FloatLerp.updateFlags, so a mask of 6
                // becomes 7.
                int i = FloatLerp.updateFlags(mask | 1);
                ToggleComposables.ToggleItem(toggleAction, toggleModifier, flag, toggleState, toggleBorder, composer, i);
                return unit;
            case 1: {
                AppWidgetCard card = (AppWidgetCard) owner;
                Context context1 = (Context) context;
                RemoteViews remoteViews = (RemoteViews) views;
                int[] iArr = (int[]) extra;
                Drawable img = (Drawable) obj;
                ((Integer) obj2).getClass();

                WidgetRef cover = AppWidgetCard.shared;
                // Buttons are updated and click actions attached before pushUpdate sends the
                // finished RemoteViews.
                PlaybackWidget.updateButtons(context1, remoteViews, flag, mask);
                card.setupClickActions(context1, remoteViews, null);
                card.pushUpdate(context1, iArr, remoteViews);
                return unit;
            }
            case 2: {
                AppWidgetClassic classic = (AppWidgetClassic) owner;
                Context context2 = (Context) context;
                RemoteViews remoteViews2 = (RemoteViews) views;
                int[] iArr2 = (int[]) extra;
                Drawable img = (Drawable) obj;
                ((Integer) obj2).getClass();
                WidgetHelper helper2 = AppWidgetClassic.shared;
                PlaybackWidget.updateButtons(context2, remoteViews2, flag, mask);
                classic.setupClickActions(context2, remoteViews2, null);
                classic.pushUpdate(context2, iArr2, remoteViews2);
                return unit;
            }
            case 3: {
                AppWidgetSmall small = (AppWidgetSmall) owner;
                Context context3 = (Context) context;
                RemoteViews remoteViews3 = (RemoteViews) views;
                int[] iArr3 = (int[]) extra;
                Drawable playPauseBuilder2 = (Drawable) obj;

                ((Integer) obj2).getClass();
                WidgetRef cover = AppWidgetSmall.shared;
                PlaybackWidget.updateButtons(context3, remoteViews3, flag, mask);
                small.setupClickActions(context3, remoteViews3, null);
                small.pushUpdate(context3, iArr3, remoteViews3);
                return unit;
            }
            default: {
                ShapeType shape = (ShapeType) views;
                NoArgAction action = (NoArgAction) owner;
                Modifier2 modifier2 = (Modifier2) context;
                StyleSpec style = (StyleSpec) extra;
                Composer composer2 = (Composer) obj;

                ((Integer) obj2).getClass();
                // As in kind 0, the lowest bit is forced on before the flags reach ShapedButton.
                int i5 = FloatLerp.updateFlags(mask | 1);
                CompositionKeyGenerator.ShapedButton(shape, action, modifier2, flag, style, composer2, i5);
                return unit;
            }
        }
    }

    /**
     * kind must be 1, 2 or 3 and match the widget's concrete class, because invoke casts owner to
     * that class. views holds the RemoteViews and extra the int array handed to pushUpdate.
     */
    public WidgetUpdateLambda(PlaybackWidget playbackWidget, Context context, RemoteViews remoteViews, boolean z, int i, int[] iArr, int kind) {
        this.kind = kind;
        owner = playbackWidget;
        this.context = context;
        views = remoteViews;
        flag = z;
        mask = i;
        extra = iArr;
    }

    /**
     * Always kind 4; the shape goes in views and the style in extra, and the default branch casts
     * both back.
     */
    public WidgetUpdateLambda(ShapeType shape, NoArgAction action, Modifier2 modifier2, boolean z, StyleSpec style, int i) {
        kind = 4;
        views = shape;
        owner = action;
        context = modifier2;
        flag = z;
        extra = style;
        mask = i;
    }
}
