package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Colors
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import player.phonograph.model.version.Version
import player.phonograph.model.version.VersionCatalog
import player.phonograph.plus.R
import java.text.SimpleDateFormat
import java.util.Locale

// What VersionItemsKt (the release sheet's composables) calls under these names. Dp, Color,
// TextUnit and TextAlign are value classes: the library functions taking them have JVM names that
// Java cannot write, so these take their packed values (a Color's or TextUnit's Long, a TextAlign's
// Int) and hand them on.

private fun color(packed: Long) = if (packed == 0L) Color.Unspecified else Color(packed.toULong())

private fun textUnit(packed: Long): TextUnit = when (packed ushr 32) {
    1L -> Float.fromBits(packed.toInt()).sp
    2L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

object ModifierHelper {
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** padding(horizontal, vertical) with default bits: bit 2 leaves [vertical] at 0. */
    @JvmStatic
    fun paddingDefault(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)
}

object ComposerUpdater {
    /** A layout node's update (Updater.set): [block] sets [value] on the node when it is new or changed. */
    @JvmStatic
    fun set(block: Any, composer: Composer, value: Any?) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            @Suppress("UNCHECKED_CAST")
            composer.apply(value, block as Any?.(Any?) -> Unit)
        }
    }
}

object ColorHost {
    @JvmStatic
    fun primary(colors: Colors): Long = colors.primary.value.toLong()
}

object IconViews {
    @Composable
    @JvmStatic
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier? = Modifier, tint: Long = 0L) =
        Icon(
            imageVector, contentDescription, modifier ?: Modifier,
            if (tint == 0L) LocalContentColor.current.copy(alpha = LocalContentAlpha.current) else color(tint)
        )
}

object ListItemComposable {
    @Composable
    @JvmStatic
    fun text(
        text: String, modifier: Modifier? = Modifier, color: Long = 0L, fontSize: Long = 0L,
        fontWeight: FontWeight? = null, fontFamily: FontFamily? = null, letterSpacing: Long = 0L,
        textAlign: Int? = null, lineHeight: Long = 0L, overflow: Int = 1, softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle? = null,
    ) = Text(
        text, modifier ?: Modifier, color(color), fontSize = textUnit(fontSize), fontWeight = fontWeight, fontFamily = fontFamily,
        letterSpacing = textUnit(letterSpacing), lineHeight = textUnit(lineHeight),
        // TextAlign's values are 1 (Left) to 6 (End), in the order of TextAlign.values()
        textAlign = textAlign?.let { TextAlign.values()[it - 1] },
        overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
        softWrap = softWrap, maxLines = maxLines, minLines = minLines, onTextLayout = onTextLayout ?: {},
        style = style ?: LocalTextStyle.current,
    )

    /** Styled text; [fontSize] is a packed sp size (such as 14.sp), 0 for the style's. */
    @Composable
    @JvmStatic
    fun annotatedText(
        text: AnnotatedString, modifier: Modifier? = Modifier, color: Long = 0L, fontSize: Long = 0L,
        letterSpacing: Long = 0L, lineHeight: Long = 0L, overflow: Int = 1, softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, inlineContent: Any? = null,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: TextStyle? = null,
    ) = Text(
        text, modifier ?: Modifier, color(color),
        fontSize = if (fontSize == 0L) TextUnit.Unspecified else Float.fromBits(fontSize.toInt()).sp,
        softWrap = softWrap, maxLines = maxLines, minLines = minLines, onTextLayout = onTextLayout ?: {},
        style = style ?: LocalTextStyle.current,
    )

    @JvmStatic
    fun spanStyle(fontWeight: FontWeight): SpanStyle = SpanStyle(fontWeight = fontWeight)
}

object PopupLayouts {
    @Composable
    @JvmStatic
    fun popup(alignment: Alignment, onDismissRequest: (() -> Unit)?, properties: PopupProperties?, content: @Composable () -> Unit) =
        Popup(alignment, onDismissRequest = onDismissRequest, properties = properties ?: PopupProperties(), content = content)
}

/** A remembered action on the release sheet's details popup state: 8 hides the popup, 9 shows it. */
class StateAction(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = kind == 9
    }
}

object SharedContents {
    /** The release date's format. */
    @JvmField
    val DATE_FORMAT = lazy { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) }

    /** The version card's details button. */
    @JvmField
    val DETAILS_ICON: @Composable () -> Unit = { Icon(Icons.Filled.Info, stringResource(R.string.label_details)) }

    /** A dialog with [content] and an OK button: outside taps and back call [onDismissRequest], OK [onConfirm]. */
    @Composable
    @JvmStatic
    fun TwoPaneLayout(onDismissRequest: () -> Unit, onConfirm: () -> Unit, content: @Composable () -> Unit) =
        AlertDialog(
            onDismissRequest,
            confirmButton = { TextButton(onConfirm) { Text(stringResource(android.R.string.ok)) } },
            text = content,
        )
}

/**
 * The release sheet's body (ComposeContentLambda2 case 5 in src/pending, whose sheet body
 * CatalogSheetContent and header ValueContent no file holds): the header, one card per version of
 * [catalog] (marked for the stable channel, as ComposeContentLambda2 case 8), Ignore (the version
 * is not notified again, [UpdateChecker.ignoreUpgrade]) and OK; both close the sheet.
 */
object CatalogSheetContent {
    @Composable
    @JvmStatic
    fun Content(catalog: VersionCatalog, onDismissRequest: () -> Unit) {
        Column(Modifier.verticalScroll(rememberScrollState()).padding(8.dp)) {
            Text(stringResource(R.string.new_release_available), Modifier.padding(8.dp), style = MaterialTheme.typography.h6)
            for (version in catalog.versions) {
                VersionItemsKt.showVersionCard(version, version.channel == "stable", currentComposer, 0)
            }
            Row(Modifier.align(Alignment.End)) {
                TextButton({ UpdateChecker.ignoreUpgrade(catalog); onDismissRequest() }) { Text(stringResource(R.string.action_ignore)) }
                TextButton(onDismissRequest) { Text(stringResource(android.R.string.ok)) }
            }
        }
    }

    /** A version's links (ComposeContentLambda2 case 7): one button each, opening its address. */
    @Composable
    @JvmStatic
    fun Links(version: Version, context: Context) {
        Column {
            for (link in version.link) {
                TextButton({ VersionItemsKt.openUrl(context, link.url) }) { Text(link.name) }
            }
        }
    }
}
