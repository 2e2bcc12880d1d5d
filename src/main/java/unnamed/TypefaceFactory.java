/*
 * Combines static UI helpers with an abstract typeface-creation contract. createCab finds the
 * multi-selection toolbar or inflates it from its stub, then wraps it in a ToolbarStyler.
 * applyFastScrollColors derives popup, thumb and track colors for a fast-scroll list from one
 * theme color. Subclasses supply the typeface builders and style setters. Only the list-based
 * fallback builder has a base body here, and that body throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.provider.FontsContractCompat.FontInfo;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import player.phonograph.plus.R;

public abstract class TypefaceFactory {

    public static ToolbarStyler createCab(Activity activity) {

        Toolbar toolbar;
        View multiSelectionCab = activity.findViewById(R.id.multi_selection_cab);
        View cabStub = activity.findViewById(R.id.cab_stub);
        // An already inflated cab is reused. The stub is inflated only on the first call, and the
        // inflated view takes the multi_selection_cab id, so later calls find it here instead.
        if (multiSelectionCab != null) {
            toolbar = (Toolbar) multiSelectionCab;
        } else {
            if (cabStub != null && cabStub instanceof ViewStub) {
                ViewStub stub = (ViewStub) cabStub;
                stub.setInflatedId(R.id.multi_selection_cab);
                stub.setLayoutResource(R.layout.stub_toolbar);
                toolbar = (Toolbar) stub.inflate();
            } else {
                // Thrown when neither view exists, or when the cab_stub view is not a ViewStub.
                throw new IllegalStateException("Failed to create cab: " + activity.getResources().getResourceName(R.id.cab_stub) + " is not exist or not a ViewStub");
            }
        }
        return new ToolbarStyler(toolbar);
    }

    public static void applyFastScrollColors(FastScrollRecyclerView view, Context context, int themeColor) {
        view.setPopupBgColor(themeColor);
        view.setPopupTextColor(ComposeHelpers.primaryColorForTheme(context, themeColor));
        view.setThumbColor(themeColor);

        // The track starts from the theme's colorControlNormal and falls back to the secondary
        // text color resource.
        int color = ThemeUtil.resolveColor(context,
            R.attr.colorControlNormal, R.color.default_text_color_secondary);
        // Clamping the constant 30 into 0..255 leaves it at 30.
        int alpha = Math.min(255, Math.max(0, 30));
        // Keeps the RGB in the low 24 bits and puts the alpha in the top byte. For example,
        // 0xFF757575 becomes 0x1E757575, a faint track.
        color = (color & 0xffffff) + (alpha << 24);
        view.setTrackColor(color);
    }

    /**
     * True when any bit of the mask is set, not necessarily all of them. For example, flags 0b0101
     * with mask 0b0110 gives true.
     */
    public static boolean isFlagSet(int flags, int mask) {
        return (flags & mask) != 0;
    }

    public abstract void setColor(int color);

    public abstract void setStyle(int style);

    public abstract void setWeight(int weight);

    public abstract void setItalic(boolean italic);

    public abstract void setBold(boolean bold);

    public TypefaceFactory() {
        new ConcurrentHashMap<>();
    }

    public TypefaceFactory(int ignored) {}

    public abstract Typeface createFromFamily(Context context, FontFamilyFilesResourceEntry family, Resources resources, int style);

    public abstract Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style);

    public Typeface createFromFontInfoWithFallback(Context context, List<FontInfo> fonts, int style) {
        // The base version always throws, so callers get list-based fallback only from subclasses
        // that override it.
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public abstract Typeface createFromResource(Context context, Resources resources, int id, String path);

}
