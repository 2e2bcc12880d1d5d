/*
 * Compose sheet for choosing a Monet palette for one of four theme color preferences, picked by
 * the "mode" argument. onCreate turns that argument into mode. Content shows the dynamic colors
 * dialog, fed by preferenceSetting, which maps mode to a preference key and a default. showPalette
 * builds the picker from five system swatches, the full palette grid and the given palette
 * resolved to a color.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

class MonetPaletteSheet : ComposableBase() {

    lateinit var mode: PaletteMode

    @Composable
    override fun Content() {
        DefaultThemed {
            DynamicColorsDialogContent(::preferenceSetting)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // A missing "mode" argument fails on !!, and a name that matches no PaletteMode constant
        // makes valueOf throw, so either mode is set or creation fails.
        val strMode = requireArguments().getString("mode")!!
        mode = PaletteMode.valueOf(strMode)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    @Composable
    fun showPalette(monetPalette: MonetColorPalette, onSelected: (MonetColorPalette) -> Unit) {
        val context = LocalContext.current
        val palette = remember {
            intArrayOf(
                context.getColor(android.R.color.system_accent1_400),
                context.getColor(android.R.color.system_accent2_400),
                context.getColor(android.R.color.system_accent3_400),
                context.getColor(android.R.color.system_neutral1_500),
                context.getColor(android.R.color.system_neutral2_500),
            ).map {
                Color(it)
            }
        }
        val allPaletteColors = remember {
            paletteColors(context)
                .map { row -> row.map { Color(it) } }
        }

        val showingColor = remember(monetPalette) {
            Color(MonetColorPalette.resolveMonetColor(context, monetPalette.value))
        }
        val onColorSelected = remember { ColorSelectionHandler(2, onSelected) }
        ColorPalettePicker(
            palette,
            allPaletteColors,
            showingColor,
            onColorSelected
        )
    }

    /**
     * Branches on ordinal, so reordering PaletteMode changes which key a mode uses; e.g. ordinal 2
     * yields the night primary key with default 1.
     */
    fun preferenceSetting(): ResultPair2<Any> = when (mode.ordinal) {
        0 -> ResultPair2(PreferenceKey2("primary_color_monet_palette"), DefaultValueProvider3(4))
        1 -> ResultPair2(PreferenceKey2("accent_color_monet_palette"), DefaultValueProvider3(3))
        2 -> ResultPair2(PreferenceKey2("primary_color_monet_palette_for_night"), DefaultValueProvider3(1))
        3 -> ResultPair2(PreferenceKey2("accent_color_monet_palette_for_night"), DefaultValueProvider3(11))
        else -> throw NoWhenBranchMatchedException()
    }
}
