package unnamed

import android.content.res.Resources
import java.util.Locale

/** The device's own locale (not the app's), which "System language" stores below Android 13. */
object LocaleState {
    @JvmField
    var systemLocale: Locale = Resources.getSystem().configuration.locales[0]
}
