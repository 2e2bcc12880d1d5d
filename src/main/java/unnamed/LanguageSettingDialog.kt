/*
 * Shows the languages from SettingsActivity.LANGUAGES as a single-choice list, each name in its
 * own language. One shared holder carries the chosen locale from the list's listener to the OK
 * button's listener.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import player.phonograph.plus.R
import player.phonograph.ui.modules.setting.SettingsActivity
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * The app's language: a tapped language is chosen ([DialogClickListener] kind 4), OK applies it
 * (kind 2) and "System language" goes back to the device's (mode 2).
 */
class LanguageSettingDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val locales = ArrayList<Any>(SettingsActivity.LANGUAGES)
        // Null when no language has been stored; indexOf then gives -1, so no row starts checked.
        val current = LocalePreferences.instance?.locale
        // Starts at the stored locale, else the device default, so OK without a tap keeps that
        // choice.
        val chosen = Ref.ObjectRef<Any>().apply { element = current ?: Locale.getDefault() }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.pref_title_language)
            .setSingleChoiceItems(
                locales.map { (it as Locale).getDisplayName(it) }.toTypedArray(), locales.indexOf<Any?>(current),
                DialogClickListener(4, chosen, locales)
            )
            .setPositiveButton(android.R.string.ok, DialogClickListener(2, chosen, this))
            .setNeutralButton(R.string.language_system, DialogClickListener(2, this))
            .create()
    }
}
