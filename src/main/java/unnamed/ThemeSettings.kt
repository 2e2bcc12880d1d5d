package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.darkColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import player.phonograph.plus.R

/** A screen whose view is the Compose [Content]; back closes it. */
abstract class ComposeFragment : Fragment() {

    @Composable
    abstract fun Content()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { this@ComposeFragment.Content() } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { parentFragmentManager.popBackStack() }
    }
}

/** [ThemeFragment]'s view binding: its view. */
typealias ThemeBinding = View

/** Which dynamic (Monet) palette a [MonetPaletteSheet] chooses, in the order of its settings. */
enum class PaletteMode { PrimaryColor, AccentColor, PrimaryColorForNight, AccentColorForNight }

/** Bumped when a theme color is stored, so that themed content shows it at once. */
private val themeColorsVersion = mutableIntStateOf(0)

/** Stores [color] as the theme color setting [key] ("primary_color" or "accent_color"). */
fun storeThemeColor(context: Context, key: String, color: Int) {
    PreferenceStore.preferences(context).edit().putInt(key, color).apply()
    themeColorsVersion.intValue++
}

/** [content] in the theme [name] ("light", "dark", "black" or an "auto_…" one) with the chosen colors. */
@Composable
fun NamedThemed(name: String, content: @Composable () -> Unit) {
    val context = LocalContext.current
    @Suppress("UNUSED_VARIABLE") val version = themeColorsVersion.intValue
    val primary = Color(ThemeUtil.themeColor(context))
    val accent = Color(ThemeUtil.accentColor(context))
    val dark = when (name) {
        "light" -> false
        "dark", "black" -> true
        else -> ThemeUtil.isNightMode(context.resources)
    }
    val colors = if (dark) {
        darkColors(primary = primary, secondary = accent, background = if (name.endsWith("black")) Color.Black else Color(0xFF121212))
    } else {
        lightColors(primary = primary, primaryVariant = primary, secondary = accent)
    }
    MaterialTheme(colors = colors, content = content)
}

/** [content] on a surface of the theme of the "theme" setting, with the chosen colors. */
@Composable
fun ThemedContainer(content: @Composable () -> Unit) = NamedThemed(ThemeUtil.themeSetting(LocalContext.current)) { Surface { content() } }

/** The theme settings: the primary and accent colors and, from Android 12, the dynamic palettes. */
@Composable
fun ThemeScreen(fragment: ThemeFragment) {
    val context = LocalContext.current
    @Suppress("UNUSED_VARIABLE") val version = themeColorsVersion.intValue
    val colorRow = @Composable { titleRes: Int, key: String, color: Int ->
        PreferenceItems.PreferenceRow(stringResource(titleRes), null, {
            ColorModeFragment().apply { arguments = bundleOf("mode" to key, "color" to color) }
                .show(fragment.childFragmentManager, key)
        }) { Box(Modifier.size(32.dp).background(Color(color))) }
    }
    Surface(Modifier.fillMaxSize()) {
        Column {
            Text(stringResource(R.string.pref_header_colors), Modifier.padding(16.dp), style = MaterialTheme.typography.h6)
            colorRow(R.string.pref_title_primary_color, "primary_color", ThemeUtil.themeColor(context))
            colorRow(R.string.pref_title_accent_color, "accent_color", ThemeUtil.accentColor(context))
            if (Build.VERSION.SDK_INT >= 31) {
                val titles = listOf(
                    R.string.pref_title_primary_color, R.string.pref_title_accent_color,
                    R.string.pref_title_primary_color_night, R.string.pref_title_accent_color_night
                )
                for (mode in PaletteMode.entries) {
                    PreferenceItems.PreferenceRow(stringResource(R.string.dynamic_colors), stringResource(titles[mode.ordinal]), {
                        MonetPaletteSheet().apply { arguments = bundleOf("mode" to mode.name) }
                            .show(fragment.childFragmentManager, mode.name)
                    })
                }
            }
        }
    }
}

/** Material colors offered for the theme's primary and accent colors. */
private val MATERIAL_COLORS = listOf(
    0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3949AB, 0xFF2196F3, 0xFF2979FF, 0xFF03A9F4,
    0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A, 0xFFCDDC39, 0xFFFFC107, 0xFFEF6C00, 0xFF795548,
).map { it.toInt() }

/** A square of [color], named by its hex code; a tap runs [onClick]. */
@Composable
private fun ColorSwatch(color: Color, description: String, onClick: () -> Unit) {
    Box(Modifier.padding(4.dp).size(40.dp).background(color).clickable(onClick = onClick).semantics { contentDescription = description })
}

/** [ColorModeFragment]'s dialog: the theme color [mode] (its setting's key), now [color]; Select stores the chosen one. */
@Composable
fun ColorModeFragment.SettingsDialogContent(mode: String, color: Int) {
    val context = LocalContext.current
    var chosen by remember { mutableIntStateOf(color) }
    val select = PreferencePageAction(Icons.Filled.Check, R.string.action_select, {
        storeThemeColor(context, mode, chosen)
        dismiss()
    }, 22)
    PreferencePage(stringResource(R.string.pref_header_colors), listOf(select), false, false) {
        Box(Modifier.fillMaxWidth().height(24.dp).background(Color(chosen)))
        for (row in MATERIAL_COLORS.chunked(4)) {
            Row {
                for (value in row) ColorSwatch(Color(value), String.format("#%06X", value and 0xFFFFFF)) { chosen = value }
            }
        }
    }
}

/** [MonetPaletteSheet]'s dialog: the dynamic palette of its [preference]; Select stores the chosen one. */
@Composable
fun MonetPaletteSheet.DynamicColorsDialogContent(preference: () -> ResultPair2<Any>) {
    val context = LocalContext.current
    val setting = remember { preference() }
    var palette by remember { mutableStateOf(MonetColorPalette(PreferenceStore(context).get(setting).data as Int)) }
    val select = PreferencePageAction(Icons.Filled.Check, R.string.action_select, {
        PreferenceStore(context).set(setting, palette.value)
        dismiss()
    }, 22)
    PreferencePage(stringResource(R.string.dynamic_colors), listOf(select), false, false) {
        if (Build.VERSION.SDK_INT >= 31) showPalette(palette) { palette = it }
    }
}

/** The palette codes that [MonetColorPalette] resolves (accent 1 to 3, neutral 1 and 2) and their tones. */
private val PALETTES = intArrayOf(2, 4, 8, 16, 32)
private val TONES = intArrayOf(0, 10, 50, 100, 200, 300, 400, 500, 600, 700, 800, 900, 1000)

/** The colors of each dynamic palette, one row per palette, one column per tone. */
fun paletteColors(context: Context): List<List<Int>> =
    PALETTES.map { palette -> TONES.map { MonetColorPalette.resolveMonetColor(context, palette shl 16 or it) } }

/** Hands the tone [column] of the palette [row] that the picker chose on to [onSelected], encoded as a [MonetColorPalette]. */
class ColorSelectionHandler(@Suppress("unused") val kind: Int, val onSelected: (MonetColorPalette) -> Unit) : (Int, Int) -> Unit {
    override fun invoke(row: Int, column: Int) = onSelected(MonetColorPalette(PALETTES[row] shl 16 or TONES[column]))
}

/** The dynamic palettes: their key colors [palette], then the tones of the one picked; the chosen tone goes to [onColorSelected]. */
@Composable
fun ColorPalettePicker(palette: List<Color>, allPaletteColors: List<List<Color>>, showingColor: Color, onColorSelected: (Int, Int) -> Unit) {
    var row by remember { mutableIntStateOf(0) }
    Column {
        Box(Modifier.fillMaxWidth().height(24.dp).background(showingColor))
        Row { palette.forEachIndexed { index, color -> ColorSwatch(color, "palette $index") { row = index } } }
        for (tones in allPaletteColors[row].withIndex().chunked(7)) {
            Row { for ((column, color) in tones) ColorSwatch(color, "tone ${TONES[column]}") { onColorSelected(row, column) } }
        }
    }
}
