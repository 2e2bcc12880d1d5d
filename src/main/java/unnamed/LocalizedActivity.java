/*
 * Keeps the app's chosen locale in step between the platform per-app locale service and a shared
 * LocalePreferences holder backed by SharedPreferences. On Android 13 and later, onPostCreate
 * reads the first app locale from LocaleManager and stores its language and region in preferences.
 * On older versions, attachBaseContext rebuilds a locale from the holder or from preferences and
 * applies it through AppCompatDelegate. Both paths create LocalePreferences.instance on first use
 * and store the resolved locale in it, so later activities reuse it without reading preferences
 * again.
 */
package unnamed;

import android.app.LocaleManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import java.util.Locale;

public abstract class LocalizedActivity extends AppCompatActivity {
    
    @Override
    public final void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // LocaleManager only exists from API 33, so older devices skip this and are handled in
        // attachBaseContext instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return;
        final LocaleList locales = ((LocaleManager) getSystemService(Context.LOCALE_SERVICE)).getApplicationLocales();
        // An empty list means no per-app locale is set, so the stored language and region stay as
        // they were.
        if (locales.isEmpty()) return;
        final Locale locale = locales.get(0);
        LocalePreferences settings = LocalePreferences.instance;
        if (settings == null) {
            settings = new LocalePreferences(this);
            LocalePreferences.instance = settings;
        }
        settings.locale = locale;
        final SharedPreferences.Editor editor = settings.sharedPreferences.edit();
        editor.putString("language", locale.getLanguage());
        editor.putString("region", locale.getCountry());
        editor.apply();
    }
    
    @Override
    public final void attachBaseContext(final Context newBase) {
        super.attachBaseContext(newBase);
        // From API 33 this method does nothing beyond the super call, since onPostCreate handles
        // that case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return;
        // newBase may be null, and then the activity itself serves as the context for creating the
        // preferences holder.
        final Context context = (newBase != null) ? newBase : this;
        LocalePreferences settings = LocalePreferences.instance;
        if (settings == null) {
            settings = new LocalePreferences(context);
            LocalePreferences.instance = settings;
        }
        final SharedPreferences preferences = settings.sharedPreferences;
        Locale locale = settings.locale;
        // Fallback order is the cached locale, then the stored language with optional region ("en"
        // and "GB" give en_GB, "en" alone gives en), then the device default; a stored region
        // without a language is ignored.
        if (locale == null) {
            final String language = preferences.getString("language", null);
            final String region = preferences.getString("region", null);
            if (language != null) {
                if (region != null) {
                    locale = new Locale(language, region);
                } else {
                    locale = new Locale(language);
                }
            }
            if (locale == null) {
                locale = Locale.getDefault();
            }
            settings.locale = locale;
        }
        // The single resolved locale becomes a one-entry list for AppCompatDelegate.
        final Locale[] locales = {locale};
        final LocaleListCompat empty = LocaleListCompat.getEmptyLocaleList();
        final LocaleList list = new LocaleList(locales);
        AppCompatDelegate.setApplicationLocales(
                LocaleListCompat.wrap(
                                list
                )
        );
    }
}
