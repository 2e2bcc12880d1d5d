/*
 * Shows a Compose settings screen in which a route string picks either the category list or one
 * category's page. Each page is built from rows that read the default preferences file when first
 * composed and write back on change. The route survives recreation through rememberSaveable, while
 * the reset flag and a generation counter live only in the composition. Clearing everything goes
 * through one confirmation dialog, then resetPreferences, then a generation bump that rebuilds the
 * shown rows so they read their values again. The library tabs and the cover sources share
 * OrderedChoiceDialog and are stored through save, which drops values their serializer rejects.
 */
package player.phonograph.ui.modules.setting

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.darkColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import player.phonograph.model.coil.ImageSource
import player.phonograph.model.coil.ImageSourceConfig
import player.phonograph.model.pages.PagesConfig
import player.phonograph.plus.R
import unnamed.BackupExportDialog
import unnamed.BackupRestoreFragment
import unnamed.HomeTabConfigSerializer
import unnamed.ImageSourceConfigSerializer
import unnamed.LanguageSettingDialog
import unnamed.LastAddedDialog
import unnamed.SettingToggleRowContent
import unnamed.LocalePreferences
import unnamed.MusicLibrarySettings
import unnamed.NotificationActionsFragment
import unnamed.ControllerProvider
import unnamed.PathFilterEditor
import unnamed.PreferenceItems
import unnamed.QueueSongHelper
import unnamed.ResultLauncher
import unnamed.SerializedSetting
import unnamed.PreferenceStore
import unnamed.SettingsCategoriesContent
import unnamed.ThemeActivity
import unnamed.ThemeFragment
import unnamed.NamedThemed
import unnamed.ThemeUtil
import unnamed.launchStartDirectorySelector
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.RoomLoader

/**
 * The settings screen: the categories (appearance, content, behaviours, notification, lyrics,
 * advanced, updates) that [SettingsCategoriesContent] lists, and the page of the chosen one, over
 * the default preferences file that the rest of the program reads.
 */
class SettingsActivity : ThemeActivity(), ControllerProvider {

    /** Opens the path selector for the start directory row. */
    override val launcher = ResultLauncher(this)

    /**
     * The theme setting is read once, when the content is set, and the whole screen is themed from
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            NamedThemed(ThemeUtil.themeSetting(this)) {
                SettingsScreen()
            }
        }
    }

    @Composable
    private fun SettingsScreen() {
        // An empty route means the category list; any other value is a page name, taken from
        // ScreenContainer's callback. rememberSaveable keeps it across rotation, so an open page
        // stays open.
        var route by rememberSaveable { mutableStateOf("") }
        // Both the toolbar action and the Advanced page's clear-all row set this flag; while it is
        // true, the confirmation dialog below is shown.
        var confirmReset by remember { mutableStateOf(false) }
        // Bumped by a reset, so that every row reads its setting again.
        var generation by remember { mutableIntStateOf(0) }
        // Back is only intercepted while a page is open; on the list it falls through to the
        // activity's default handling.
        BackHandler(route != "") { route = "" }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(PAGE_TITLES[route]?.let { stringResource(it) } ?: route) },
                    navigationIcon = {
                        IconButton(onClick = { if (route == "") finish() else route = "" }) {
                            // The same arrow leaves a page for the list, or closes the activity
                            // when the list is already shown.
                            PreferenceItems.Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                        }
                    },
                    actions = {
                        SettingsCategoriesContent({ _: Any? -> confirmReset = true }, 2, 0).invoke(currentComposer, 0)
                    }
                )
            }
        ) { padding ->
            Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
                // Keying on both route and generation drops every row's remembered state when the
                // page changes or after a reset, so rows such as SwitchRow read their initial
                // value from preferences again. Example: a reset bumps generation from 0 to 1, the
                // key changes, and an image_cache switch that was on reads its default false.
                key(route, generation) {
                    if (route == "") {
                        // The chosen category arrives as Any; its string form becomes the route.
                        PreferenceItems.ScreenContainer({ it: Any? -> route = it.toString() })
                    } else {
                        // The page's clear-all row opens the same dialog as the toolbar action,
                        // rather than clearing directly.
                        SettingsPage(route) { confirmReset = true }
                    }
                }
            }
        }
        // On confirm, clearing runs before generation is bumped, so the rebuilt rows read the
        // already cleared preferences.
        if (confirmReset) {
            AlertDialog(
                onDismissRequest = { confirmReset = false },
                title = { Text(stringResource(R.string.action_clear_all_preference)) },
                text = { Text(stringResource(R.string.warning_clear_all_preference_msg)) },
                confirmButton = {
                    TextButton(onClick = {
                        confirmReset = false
                        resetPreferences(this)
                        generation++
                    }) { Text(stringResource(R.string.action_reset)) }
                },
                dismissButton = { TextButton(onClick = { confirmReset = false }) { Text(stringResource(android.R.string.cancel)) } }
            )
        }
    }

    companion object {

        /**
         * The first value of THEMES, also exposed on its own as a constant.
         */
        const val THEME_AUTO_LIGHT_BLACK = "auto_lightblack"

        /** The values of the "theme" setting, with their titles. */
        @JvmField
        val THEMES = listOf(
            THEME_AUTO_LIGHT_BLACK to R.string.theme_auto_light_black,
            "auto_lightdark" to R.string.theme_auto_light_dark,
            "light" to R.string.theme_light,
            "dark" to R.string.theme_dark,
            "black" to R.string.theme_black,
        )

        /** Stores [theme] as the "theme" setting and applies it as the night mode. */
        @JvmStatic
        fun setTheme(context: Context, theme: String) {
            // commit() writes synchronously, so the new value is stored before applyThemeSetting
            // runs.
            PreferenceStore.preferences(context).edit().putString(ThemeUtil.KEY_THEME, theme).commit()
            ThemeUtil.applyThemeSetting(context)
        }

        /** Clears every setting of the default preferences file, so each reads as its default again. */
        @JvmStatic
        fun resetPreferences(context: Context) {
            // Clearing also removes the theme key, so the night mode is applied again from what
            // the theme setting now resolves to.
            PreferenceStore.preferences(context).edit().clear().commit()
            ThemeUtil.applyThemeSetting(context)
        }

        /** The languages offered besides the system's. */
        @JvmField
        val LANGUAGES: List<Locale> = listOf(Locale.ENGLISH, Locale.GERMAN, Locale.FRENCH, Locale.JAPANESE, Locale.SIMPLIFIED_CHINESE)
    }
}

/** The top bar's title of each page (route), as [SettingsCategoriesContent] names the categories. */
private val PAGE_TITLES = mapOf(
    "" to R.string.action_settings, "appearance" to R.string.pref_category_appearance, "content" to R.string.pref_category_content,
    "behaviours" to R.string.pref_category_behaviour, "notification" to R.string.pref_category_notification,
    "lyrics" to R.string.label_lyrics, "advanced" to R.string.pref_category_advanced, "updates" to R.string.pref_category_updates,
)

/** The page of category [route]; [onClearAll] asks to clear all preferences. */
@Composable
private fun SettingsPage(route: String, onClearAll: () -> Unit) {
    // Several rows cast this context to SettingsActivity to reach its fragment manager, so these
    // pages only work inside that activity.
    val context = LocalContext.current
    // The Advanced switches are composed before the when, so they appear above the clear-all and
    // backup rows of that page.
    if (route == "advanced") AdvancedSwitches()
    when (route) {
        "appearance" -> {
            // The summary shows the title of the stored theme; choosing one stores it and applies
            // it at once through setTheme.
            SelectionRow(stringResource(R.string.pref_title_general_theme), ThemeUtil.themeSetting(context), SettingsActivity.THEMES) {
                SettingsActivity.setTheme(context, it)
            }
            LanguageRow()
            PagesConfigRow()
            // The colors page is a fragment added over the whole content view and put on the back
            // stack, so back removes it again.
            PreferenceItems.PreferenceRow(stringResource(R.string.pref_header_colors), null, {
                (context as SettingsActivity).supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, ThemeFragment()).addToBackStack(null).commit()
            })
        }
        "content" -> {
            // The current value comes from PreferenceStore's SOURCE setting, and setSource stores
            // the chosen one.
            SelectionRow(
                stringResource(R.string.music_library_metadata_source),
                PreferenceStore(context).get(MusicLibrarySettings.SOURCE).data,
                listOf(
                    MusicLibrarySettings.SOURCE_MEDIASTORE to R.string.music_library_metadata_source_mediastore,
                    MusicLibrarySettings.SOURCE_DATABASE to R.string.music_library_metadata_source_database,
                )
            ) { MusicLibrarySettings.setSource(context, it) }
            // The blacklist editor is launched as its own screen from this context.
            PreferenceItems.PreferenceRow(stringResource(R.string.label_blacklist), null, { PathFilterEditor.launch(context) })
            // The start directory is picked through launchStartDirectorySelector, which uses this
            // context.
            PreferenceItems.PreferenceRow(
                stringResource(R.string.pref_title_start_directory), stringResource(R.string.pref_summary_start_directory),
                { launchStartDirectorySelector(context) }
            )
        }
        "behaviours" -> {
            PreferenceItems.PreferenceRow(stringResource(R.string.pref_title_external_play_request), null, {
                // The prompt is shown as a dialog fragment under its own tag.
                unnamed.ExternalPlayRequestPrompt().show((context as SettingsActivity).supportFragmentManager, "external_play_request")
            })
            ImageSourceConfigRow()
            // The same dialog class serves the last-added interval here and, through
            // forUpdateCheck, the update check interval; each is shown under its own tag.
            PreferenceItems.PreferenceRow(stringResource(R.string.pref_title_last_added_interval), null, {
                LastAddedDialog().show((context as SettingsActivity).supportFragmentManager, "LAST_ADDED")
            })
        }
        "updates" -> PreferenceItems.PreferenceRow(stringResource(R.string.pref_title_check_for_updates_interval), null, {
            LastAddedDialog.forUpdateCheck().show((context as SettingsActivity).supportFragmentManager, "update_check_interval")
        })
        "notification" -> NotificationActionsRow()
        "lyrics" -> {
            // Keys are passed as raw strings; the Boolean given with each key is what the switch
            // shows while the key is unset.
            SwitchRow("enable_lyrics", true, R.string.pref_title_load_lyrics, R.string.pref_summary_load_lyrics)
            SwitchRow(
                "use_legacy_status_bar_lyrics_api", false,
                R.string.pref_title_use_legacy_status_bar_lyrics_api, R.string.pref_summary_use_legacy_status_bar_lyrics_api
            )
        }
        "advanced" -> {
            // onClearAll only raises the confirmation dialog in SettingsScreen; nothing is cleared
            // here.
            PreferenceItems.PreferenceRow(
                stringResource(R.string.action_clear_all_preference), stringResource(R.string.warning_clear_all_preference_msg), onClearAll
            )
            BackupRows()
        }
        else -> Text(stringResource(R.string.msg_empty), Modifier.padding(16.dp))
    }
}


/**
 * The switches of PreferenceScreenBuilder's first group that the program reads (the Advanced page),
 * and the cover cache's setting (DefaultValueProvider's image_cache) and clearing (SwitchAction 6's delete).
 */
@Composable
private fun AdvancedSwitches() {
    // Like the other rows, this one assumes the composition is hosted by SettingsActivity.
    val activity = LocalContext.current as SettingsActivity
    SwitchRow("image_cache", false, R.string.pref_title_image_cache, R.string.pref_summary_image_cache)
    PreferenceItems.PreferenceRow(stringResource(R.string.action_clear_image_cache), null, {
        // The database call runs in the activity's lifecycle scope, so it is cancelled if the
        // activity is destroyed first.
        activity.lifecycleScope.launch { RoomLoader.database().songDao().clearImageCache() }
    })
    SwitchRow(
        "use_legacy_favorite_playlist_impl", false,
        R.string.pref_title_use_legacy_favorite_playlist_impl, R.string.pref_summary_use_legacy_favorite_playlist_impl
    )
    SwitchRow("disable_real_time_search", false, R.string.pref_title_disable_real_time_search, R.string.pref_summary_disable_real_time_search)
}

/** A boolean setting [key] of the default preferences file ([default] while unset). */
@Composable
private fun SwitchRow(key: String, default: Boolean, titleRes: Int, summaryRes: Int) {
    val preferences = PreferenceStore.preferences(LocalContext.current)
    // The stored value is read once for each composition key; SettingsScreen's key(route,
    // generation) forces a new read after a reset.
    var checked by remember { mutableStateOf(preferences.getBoolean(key, default)) }
    // The local state flips first, and then the new value is written with apply(), which writes to
    // disk asynchronously but updates the in-memory preferences at once.
    val toggle = {
        checked = !checked
        preferences.edit().putBoolean(key, checked).apply()
    }
    // Tapping the row and tapping the switch both run the same toggle.
    PreferenceItems.PreferenceRow(stringResource(titleRes), stringResource(summaryRes), toggle) {
        // the first commit's switch of a settings row
        SettingToggleRowContent(checked, { _: Boolean -> toggle() }, true, SwitchDefaults.colors()).invoke(currentComposer, 0)
    }
}

/** A setting whose [current] value is one of [options] (value to title); [onSelect] stores the chosen one. */
@Composable
private fun SelectionRow(title: String, current: String, options: List<Pair<String, Int>>, onSelect: (String) -> Unit) {
    // The selection is kept in local state, so the summary follows a choice without reading the
    // preferences again.
    var selected by remember { mutableStateOf(current) }
    var open by remember { mutableStateOf(false) }
    // A stored value that is missing from options is shown as it is. Example: a stored "dark"
    // shows the dark theme's title, while an unknown "x" shows "x".
    val summary = options.firstOrNull { it.first == selected }?.let { stringResource(it.second) } ?: selected
    PreferenceItems.PreferenceRow(title, summary, { open = true })
    if (open) {
        AlertDialog(
            onDismissRequest = { open = false },
            title = { Text(title) },
            text = {
                Column {
                    // Each option is a row with a radio button; the button itself has no click
                    // handler, so the row takes the tap.
                    for ((value, titleRes) in options) {
                        PreferenceItems.PreferenceRow(stringResource(titleRes), null, {
                            // The local state is updated and the dialog closed before onSelect
                            // stores the value.
                            selected = value
                            open = false
                            onSelect(value)
                        }) { RadioButton(value == selected, null) }
                    }
                }
            },
            confirmButton = { TextButton(onClick = { open = false }) { Text(stringResource(android.R.string.cancel)) } }
        )
    }
}

/** The app's language: the system's or one of [SettingsActivity.LANGUAGES], chosen in [LanguageSettingDialog]. */
@Composable
private fun LanguageRow() {
    // Only the fragment manager is needed here, so a FragmentActivity is enough.
    val activity = LocalContext.current as FragmentActivity
    // Both a null instance and a null locale make the row show the system language label.
    val current = LocalePreferences.instance?.locale
    PreferenceItems.PreferenceRow(stringResource(R.string.pref_title_language), current?.displayName ?: stringResource(R.string.language_system), {
        LanguageSettingDialog().show(activity.supportFragmentManager, "LANGUAGE")
    })
}

/** The library categories (home tabs): which pages show, in which order. */
@Composable
private fun PagesConfigRow() {
    val context = LocalContext.current
    var open by remember { mutableStateOf(false) }
    PreferenceItems.PreferenceRow(stringResource(R.string.label_library_categories), null, { open = true })
    if (open) {
        // The stored config is read on each composition while the dialog is open, but
        // OrderedChoiceDialog keeps only the items it received first.
        val config = HomeTabConfigSerializer.HOME_TAB_CONFIG.read(context) as PagesConfig
        val all = PagesConfig.DEFAULT_CONFIG.tabs
        // The stored tabs come first, in stored order, followed by the default tabs they lack.
        // Example: stored [B, A] with defaults [A, B, C] gives the rows [B, A, C], with B and A
        // checked; Reset checks all of the defaults.
        OrderedChoiceDialog(
            stringResource(R.string.label_library_categories), config.tabs + all.filter { it !in config.tabs }, config.tabs.toSet(),
            { QueueSongHelper.getCategoryLabel(context.resources, it) }, { PagesConfig.DEFAULT_CONFIG.tabs },
            onDismiss = { open = false }
        ) { chosen -> save(context, HomeTabConfigSerializer.HOME_TAB_CONFIG, PagesConfig(chosen)) }
    }
}

/**
 * The cover sources ([ImageSourceConfigSerializer], `image_source_config`): which are tried, in
 * which order; the dialog's Reset goes back to the default config, as SettingsAction case 5
 * (src/pending) resets the setting.
 */
@Composable
private fun ImageSourceConfigRow() {
    val context = LocalContext.current
    var open by remember { mutableStateOf(false) }
    PreferenceItems.PreferenceRow(stringResource(R.string.image_source_config), null, { open = true })
    if (open) {
        // Only enabled items count as chosen; disabled ones still fix their place in the order.
        val sources = (ImageSourceConfigSerializer.INSTANCE.read(context) as ImageSourceConfig).sources
        // Every ImageSource appears in the list: the stored ones in stored order, then any enum
        // entry that the config lacks.
        val all = sources.map { it.imageSource }.let { order -> order + ImageSource.entries.filter { it !in order } }
        fun enabled(items: List<ImageSourceConfig.Item>) = items.filter { it.enabled }.map { it.imageSource }
        // Reset checks the enabled sources of a freshly created default config.
        OrderedChoiceDialog(
            stringResource(R.string.image_source_config), all, enabled(sources).toSet(),
            { it.name }, { enabled(ImageSourceConfig.createDefault().sources) },
            onDismiss = { open = false }
        ) { chosen ->
            val off = all.filter { it !in chosen }.map { ImageSourceConfig.Item(it, false) }
            // The chosen sources are stored as enabled, in the dialog's order, followed by every
            // other listed source as disabled. Example: with all = [A, B, C] and chosen = [C, A],
            // the result is [C on, A on, B off].
            save(context, ImageSourceConfigSerializer.INSTANCE, ImageSourceConfig(chosen.map { ImageSourceConfig.Item(it, true) } + off))
        }
    }
}

/** Backup to a zip ([BackupExportDialog]) and restore from a picked one ([BackupRestoreFragment]). */
@Composable
private fun BackupRows() {
    val activity = LocalContext.current as SettingsActivity
    // A cancelled pick gives a null uri, and then nothing is opened.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) BackupRestoreFragment.create(uri).show(activity.supportFragmentManager, "backup_restore")
    }
    PreferenceItems.PreferenceRow(stringResource(R.string.label_backup), null, {
        // Export runs in its own dialog fragment; this row only shows it.
        BackupExportDialog().show(activity.supportFragmentManager, "backup_export")
    })
    // The document picker is asked for zip documents only.
    PreferenceItems.PreferenceRow(stringResource(R.string.action_import), null, { picker.launch(arrayOf("application/zip")) })
}

/** The playback notification's buttons: which show, in which order ([NotificationActionsFragment]). */
@Composable
private fun NotificationActionsRow() {
    val activity = LocalContext.current as SettingsActivity
    PreferenceItems.PreferenceRow(stringResource(R.string.pref_title_notification_actions), null, {
        // The actions are edited in a fragment dialog shown under its own tag.
        NotificationActionsFragment().show(activity.supportFragmentManager, "notification_actions")
    })
}

/** Stores [value] under [setting] when it is valid. */
private fun save(context: Context, setting: SerializedSetting, value: Any) {
    // A value that the setting rejects is dropped without notice, and the stored one stays.
    if (setting.isValid(value)) setting.write(context, value)
}

/**
 * A dialog to choose and order [items] ([checked] are chosen, [label] names each): a tap toggles
 * one, the arrow moves it up, reset goes back to [defaults]; OK hands the chosen ones in order to
 * [onConfirm] (a setting that takes no empty choice, as the library categories, keeps its value).
 */
@Composable
private fun <T> OrderedChoiceDialog(
    title: String, items: List<T>, checked: Set<T>, label: (T) -> String, defaults: () -> List<T>,
    onDismiss: () -> Unit, onConfirm: (List<T>) -> Unit,
) {
    // Both lists are remembered from the first composition, so later changes to items or checked
    // while the dialog is open are ignored; the dialog works on its own copies until OK.
    val order = remember { mutableStateListOf<T>().apply { addAll(items) } }
    val chosen = remember { mutableStateListOf<T>().apply { addAll(checked) } }
    // OK closes the dialog first and then hands over the checked items in their shown order. Reset
    // rebuilds the order as the defaults followed by the remaining items, checks exactly the
    // defaults, and leaves the dialog open.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            Column {
                // The index of each row is captured for the move-up button of that row.
                order.forEachIndexed { index, item ->
                    Row {
                        PreferenceItems.PreferenceRow(label(item), null, {
                            // The row's tap toggles membership in chosen; the Checkbox has no
                            // handler of its own.
                            if (item in chosen) chosen.remove(item) else chosen.add(item)
                        }) {
                            Checkbox(item in chosen, null)
                            // Moving up removes the item and inserts it one place earlier; on the
                            // first row nothing happens. Example: with [A, B, C], the arrow on C
                            // (index 2) gives [A, C, B].
                            IconButton(onClick = { if (index > 0) order.add(index - 1, order.removeAt(index)) }) {
                                PreferenceItems.Icon(Icons.Filled.KeyboardArrowUp, null)
                            }
                        }
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                onConfirm(order.filter { it in chosen })
            }) { Text(stringResource(android.R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = {
                val reset = defaults()
                order.clear(); order.addAll(reset + items.filter { it !in reset })
                chosen.clear(); chosen.addAll(reset)
            }) { Text(stringResource(R.string.action_reset)) }
        }
    )
}
