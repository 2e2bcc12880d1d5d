package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale

/**
 * The app's chosen locale: kept in [sharedPreferences] under "language" and "region", with the
 * resolved [locale] cached. One shared [instance], created on first use by its callers.
 */
class LocalePreferences(context: Context) {

    @JvmField
    val sharedPreferences: SharedPreferences =
        (context.applicationContext ?: context).getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** The cached locale, or null until it is first resolved or set. */
    @JvmField
    var locale: Locale? = null

    companion object {
        const val FILE_NAME = "locale_preferences"

        @JvmField
        var instance: LocalePreferences? = null
    }
}
