/*
 * One callback class runs several actions for a player screen fragment, chosen by the kind passed
 * to the constructor. Kinds 0 to 3 open a dialog on the fragment's child fragment manager and
 * return true. Every other kind treats its argument as a ValueAnimator carrying colors and retints
 * the toolbar title, subtitle, navigation icon, menu and overflow on each frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MenuItemAction implements Function1 {
   public final int kind;
   public final TintableView fragment;

   public MenuItemAction(TintableView f, int kind) {
      this.kind = kind;
      this.fragment = f;
   }

   @Override
   public final Object invoke(Object it) {
      TintableView fragment = this.fragment;
      switch (this.kind) {
         case 0:
            new SleepTimerDialog().show(fragment.getChildFragmentManager(), "SET_SLEEP_TIMER");
            return Boolean.TRUE;
         case 1:
            new NowPlayingScreenDialog().show(fragment.getChildFragmentManager(), "NOW_PLAYING_SCREEN");
            return Boolean.TRUE;
         case 2:
            new SpeedControlDialog().show(fragment.getChildFragmentManager(), "SPEED_CONTROL_DIALOG");
            return Boolean.TRUE;
         case 3: {
            // The lyrics dialog opens only when the view model holds a non-empty collection, but
            // true is returned either way, so the click still counts as handled.
            Collection value = (Collection) fragment.lyricsViewModel.getValue().lyricsInfo.getValue();
            if (value != null && !value.isEmpty()) {
               new LyricsDialog().show(fragment.getChildFragmentManager(), "LYRICS");
            }
            return Boolean.TRUE;
         }
         default: {
            // The argument must be a ValueAnimator whose animated value is an Integer; anything
            // else fails with a ClassCastException.
            ValueAnimator animator = (ValueAnimator) it;
            int intValue = (Integer) animator.getAnimatedValue();
            Context context = fragment.requireContext();
            // Both text colors are computed from the current animated value, so each animation
            // frame updates them.
            int primary = ComposeHelpers.primaryColorForTheme(context, intValue);
            int secondary = ComposeHelpers.secondaryColorForTheme(context, intValue);
            Toolbar toolbar = fragment.getToolbar();
            toolbar.setTitleTextColor(primary);
            toolbar.setSubtitleTextColor(secondary);
            Drawable navigationIcon = toolbar.getNavigationIcon();
            if (navigationIcon != null) {
               // The tinted drawable is set back as the icon; a toolbar with no navigation icon is
               // left alone.
               toolbar.setNavigationIcon(TintHelper.tint(navigationIcon, primary));
            }
            MenuTinter.tintMenu(primary, toolbar.getMenu());
            MenuTinter.tintOverflow(context, primary);
            return Unit.INSTANCE;
         }
      }
   }
}
