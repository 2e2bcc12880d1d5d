package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The settings screen's rows and the Compose calls that its Java code makes (their Kotlin forms
 * take inline-class arguments, which Java cannot name).
 */
object PreferenceItems {

    /** A category row: the icon [iconRes] and the title [titleRes]; a tap runs [onClick]. */
    @JvmStatic
    @Composable
    fun IconLabel(titleRes: Int, iconRes: Int, onClick: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            androidx.compose.material.Icon(painterResource(iconRes), null, tint = MaterialTheme.colors.primary)
            Spacer(Modifier.width(24.dp))
            Text(stringResource(titleRes), style = MaterialTheme.typography.subtitle1)
        }
    }

    /** The settings screen's top level: the category rows, each handing its route to [navigate]. */
    @JvmStatic
    @Composable
    fun ScreenContainer(navigate: Function1<*, *>) {
        Column(Modifier.fillMaxWidth()) {
            SettingsCategoriesContent(navigate, 0, 0).invoke(currentComposer, 0)
        }
    }

    /** A row with [title] and [summary]; a tap runs [onClick]; [end] is drawn at its end. */
    @JvmStatic
    @Composable
    fun PreferenceRow(title: String, summary: String?, onClick: () -> Unit, end: @Composable () -> Unit = {}) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.subtitle1)
                if (!summary.isNullOrEmpty()) {
                    Text(
                        summary, style = MaterialTheme.typography.body2,
                        color = LocalContentColor.current.copy(alpha = ContentAlpha.medium)
                    )
                }
            }
            end()
        }
    }

    @JvmStatic
    @Composable
    fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = 0L) {
        androidx.compose.material.Icon(
            imageVector, contentDescription, modifier,
            if (tint == 0L) LocalContentColor.current else Color(tint.toULong())
        )
    }

    @JvmStatic
    fun withPadding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** [modifier] with the paddings [start], [top], [end] and [bottom] (dp). */
    @JvmStatic
    fun withPadding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** [modifier] that runs [onClick] on a tap, labelled [onClickLabel]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun withTag(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(enabled = enabled || defaults and 1 != 0, onClickLabel = onClickLabel, onClick = onClick)
}
