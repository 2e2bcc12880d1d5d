package unnamed;

import android.app.LocaleManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Locale;

/**
 * The mode chooses both the action and the target's type: 0 changelog, 1 lambda, 2 language, 3
 * scoped launch, otherwise dismiss two dialogs.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public DialogClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        Object target = this.target;
        switch(mode) {
            case 0: {
                Context context = ((ChangelogDialog)target).requireContext();
                // The bridge is created lazily from the application context and reused afterwards.
                if(PlayerBridge.instance == null) {
                    PlayerBridge.instance = new PlayerBridge(context.getApplicationContext());
                }

                PlayerBridge bridge = PlayerBridge.instance;
                int versionCode = VersionUtils.getVersionCode(context);
                ((SharedPreferences)bridge.target).edit().putInt("last_changelog_version", versionCode).apply();
                return;
            }
            case 1: {
                ((MultiActionLambda)target).invoke(dialog);
                return;
            }
            case 2: {
                androidx.fragment.app.q fragment = (LanguageDialog)target;
                dialog.dismiss();
                io.applyOption(DisplayOption.DEFAULT);
                Locale systemLocale = LocaleState.systemLocale;
                Context context = fragment.requireContext();
                // Below API 33 the stored system locale is the only source, so a set updated flag
                // ends in an error instead.
                if(LocaleState.updated && Build.VERSION.SDK_INT < 33) {
                    SwitchedDispatcher.throwIllegalState("SystemLocale is unavailable since application is not initialized!");
                }
                else {
                    Locale locale;
                    if(Build.VERSION.SDK_INT >= 33) {
                        // From API 33 the first system locale is taken from LocaleManager, falling
                        // back to the stored one when it is null.
                        locale = ((LocaleManager)context.getSystemService("locale")).getSystemLocales().get(0);
                        if(locale == null) {
                            locale = LocaleState.systemLocale;
                        }
                    }
                    else {
                        locale = LocaleState.systemLocale;
                    }

                    Context appContext = fragment.requireContext();
                    LocalePreferences preferences = LocalePreferences.instance;
                    if(preferences == null) {
                        // Creates the preferences singleton on first use and caches it for later
                        // calls.
                        preferences = new LocalePreferences(appContext);
                        LocalePreferences.instance = preferences;
                    }

                    preferences.locale = locale;
                    SharedPreferences.Editor editor = ((SharedPreferences)preferences.sharedPreferences).edit();
                    // Language and region are saved as separate keys so the locale can be rebuilt
                    // from both.
                    editor.putString("language", locale.getLanguage());
                    editor.putString("region", locale.getCountry());
                    editor.apply();
                }

                return;
            }
            case 3: {
                ScopedDialog owner = (ScopedDialog)target;
                // The task is launched in the owner's scope before the dialog is dismissed.
                CoroutineLaunchers.launch(ScopeProvider.scopeOf(owner), null, new SuspendTaskCoroutine(owner, null, 24), 3);
                dialog.dismiss();
                return;
            }
            default: {
                DialogInterface parentDialog = (DialogInterface)target;
                // Dismisses this dialog first, then the parent dialog.
                dialog.dismiss();
                parentDialog.dismiss();
                return;
            }
        }
    }
}
