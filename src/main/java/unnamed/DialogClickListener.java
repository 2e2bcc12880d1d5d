/*
 * Turns a press in one of several app dialogs into an action, choosing the branch from an int set
 * by the constructor. The one-object branches save the changelog version, call a function, reset
 * the language to the system locale, clean up favorites or close two dialogs. The two-object
 * branches switch volume, run an indexed menu action, apply a chosen locale, run resolved options
 * in a coroutine, record a choice or confirm a blacklist entry. Each branch casts its stored
 * objects, so a listener built with the wrong pairing fails with ClassCastException at click time.
 */
package unnamed;

import android.app.Dialog;
import android.app.LocaleManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.LocaleList;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import player.phonograph.mechanism.explorer.MediaPaths;
import player.phonograph.plus.R;
import player.phonograph.ui.modules.auxiliary.MigrationActivity;

/**
 * The mode chooses both the action and the target's type: 0 changelog, 1 lambda, 2 language, 3
 * scoped launch, otherwise dismiss two dialogs.
 * Made with a second object, one listener serves several other dialogs. The kind selects the
 * branch, and the types of first and second depend on the kind.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Read only by listeners from the one-object constructor, which also sets kind to -1.
     */
    public final int mode;
    public final Object target;

    /**
     * A value of 0 or more sends every click to onClickWithSecond; the one-object constructor sets
     * -1 so that the mode switch runs instead.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * Builds a one-object listener; target must have the type its mode's branch casts to, such as
     * a ChangelogDialog for mode 0 or a FragmentActivity for mode 3.
     */
    public DialogClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.kind = -1;
        this.first = null;
        this.second = null;
    }

    /**
     * Builds a two-object listener; kind must be 0 or more, and both objects must have the types
     * that the branch chosen by kind casts to.
     */
    public DialogClickListener(int kind, Object firstObj, Object secondObj) {
        this.mode = -1;
        this.target = null;
        this.kind = kind;
        this.first = firstObj;
        this.second = secondObj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.kind >= 0) {
            onClickWithSecond(dialog, which);
            return;
        }
        int mode = this.mode;
        Object target = this.target;
        switch(mode) {
            case 0: {
                Context context = ((ChangelogDialog)target).requireContext();
                // The app's settings file, reached from the application context.
                SharedPreferences preferences = PreferenceStore.preferences(context);
                // Stores the current version code under last_changelog_version; apply() updates
                // the in-memory preferences at once and writes to disk in the background.
                int versionCode = MigrationActivity.Companion.currentVersion(context);
                preferences.edit().putInt("last_changelog_version", versionCode).apply();
                return;
            }
            // Passes the clicked dialog to the wrapped function and leaves dismissing it to that
            // function.
            case 1: {
                ((Function1)target).invoke(dialog);
                return;
            }
            case 2: {
                LanguageSettingDialog fragment = (LanguageSettingDialog)target;
                // Dismisses first, then sets an empty per-app locale list so that the app follows
                // the system language again.
                dialog.dismiss();
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
                Locale systemLocale = LocaleState.systemLocale;
                Context context = fragment.requireContext();
                // Below API 33 the stored system locale is the only source, so a missing one
                // ends in an error instead.
                if(systemLocale == null && Build.VERSION.SDK_INT < 33) {
                    throw new IllegalStateException("SystemLocale is unavailable since application is not initialized!");
                }
                else {
                    Locale locale;
                    // On API 33 and later the first system locale from LocaleManager is used, and
                    // the stored LocaleState value is only a fallback for a null entry.
                    if(Build.VERSION.SDK_INT >= 33) {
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
                    // Creates the shared LocalePreferences on first use and stores it in the
                    // static field, so later clicks reuse the same instance.
                    if(preferences == null) {
                        preferences = new LocalePreferences(appContext);
                        LocalePreferences.instance = preferences;
                    }

                    // Keeps the locale in memory and saves its parts, e.g. the locale pt-BR is
                    // saved as language pt and region BR.
                    preferences.locale = locale;
                    SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
                    editor.putString("language", locale.getLanguage());
                    editor.putString("region", locale.getCountry());
                    editor.apply();
                }

                return;
            }
            case 3: {
                FragmentActivity owner = (FragmentActivity)target;
                // Runs the favorites cleanup in the activity's lifecycleScope, so it is cancelled
                // when that lifecycle is destroyed; the dialog closes at once without waiting for
                // the cleanup.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FavoriteTracksDelegate.INSTANCE.cleanMissing(owner, continuation));
                dialog.dismiss();
                return;
            }
            default: {
                // Closes the clicked dialog, then the one given as target; the Cancel button of
                // the blacklist confirmation below uses this to close both.
                DialogInterface parentDialog = (DialogInterface)target;
                dialog.dismiss();
                parentDialog.dismiss();
                return;
            }
        }
    }

    /**
     * The branches of the listeners made with a second object.
     */
    private void onClickWithSecond(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        int index = 0;
        Object secondObject = this.second;
        Object firstObject = this.first;
        switch (kind) {
            case 0: {
                // The tapped row indexes builder.paths; a null entry shows a short not-available
                // toast instead of calling onSwitch. The dialog is dismissed first in either case.
                VolumeChoices builder = (VolumeChoices) firstObject;
                FileExplorerFragment fragment = (FileExplorerFragment) secondObject;
                dialogInterface.dismiss();
                MediaPaths.ActualMediaPath path = (MediaPaths.ActualMediaPath) builder.paths.get(which);
                if (path != null) {
                    fragment.onSwitch(path);
                } else {
                    Toast.makeText(fragment.getContext(), R.string.tips_not_available_now, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1: {
                ArrayList items = (ArrayList) firstObject;
                ArrayList actions = (ArrayList) secondObject;
                // items and actions are parallel lists, but the range check uses items only, so
                // actions must be at least as long. Button presses arrive with negative which
                // values such as -1 and only log, e.g. "-1 outbound".
                if (which >= 0 && which < items.size()) {
                    Function1 action = (Function1) actions.get(which);
                    action.invoke(dialogInterface);
                } else {
                    Log.v("Dialog", which + " outbound");
                }
                // Dismissed whether or not an action ran.
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                Ref.ObjectRef holder = (Ref.ObjectRef) firstObject;
                LanguageSettingDialog fragment = (LanguageSettingDialog) secondObject;
                dialogInterface.dismiss();
                // holder.element is read at click time, so whatever was last stored in it before
                // the press is applied as a one-entry locale list.
                Locale[] locales = {(Locale) holder.element};
                LocaleListCompat empty = LocaleListCompat.getEmptyLocaleList();
                LocaleList list = new LocaleList(locales);
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.wrap(list));
                Context context = fragment.requireContext();
                Locale locale = (Locale) holder.element;
                // Same lazy singleton and saving steps as the mode 2 branch, but with the chosen
                // locale in place of the system one.
                LocalePreferences settings = LocalePreferences.instance;
                if (settings == null) {
                    settings = new LocalePreferences(context);
                    LocalePreferences.instance = settings;
                }
                settings.locale = locale;
                SharedPreferences.Editor editor = settings.sharedPreferences.edit();
                editor.putString("language", locale.getLanguage());
                editor.putString("region", locale.getCountry());
                editor.apply();
                return;
            }
            case 3: {
                DialogOption[] options = (DialogOption[]) firstObject;
                Context context = (Context) secondObject;
                // Every option is resolved into a task on the click thread before any task runs;
                // the tasks then run in array order inside one coroutine.
                ArrayList list = new ArrayList<>(options.length);
                int length = options.length;
                for (; index < length; index++) {
                    DialogOption option = options[index];
                    list.add(new OptionResolver(context).resolve(option));
                }
                // context must also be a LifecycleOwner, such as an activity, or the cast fails;
                // the coroutine is tied to that lifecycle.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
                    for (Object task : list) ((Function0) task).invoke();
                    return Unit.INSTANCE;
                });
                return;
            }
            // Records the tapped entry without dismissing, e.g. which 2 stores the third item of
            // the list in the holder.
            case 4:
                ((Ref.ObjectRef) firstObject).element = ((ArrayList) secondObject).get(which);
                return;
            default: {
                Ref.ObjectRef holder = (Ref.ObjectRef) firstObject;
                Context context = (Context) secondObject;
                // Text that is empty or only whitespace shows nothing; any other text becomes the
                // message of a confirmation dialog.
                if (!StringsKt.isBlank((CharSequence) holder.element)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.tips_add_to_blacklist);
                    CharSequence message = (CharSequence) holder.element;
                    builder.setMessage(message);
                    // OK hands the first dialog, the context and the holder to
                    // BlacklistConfirmListener; Cancel uses a one-object listener in its default
                    // mode to dismiss both dialogs.
                    builder.setPositiveButton(android.R.string.ok, new BlacklistConfirmListener(dialogInterface, context, holder));
                    builder.setNegativeButton(android.R.string.cancel, new DialogClickListener(4, dialogInterface));
                    Dialog dialog = builder.create();
                    dialog.setOnShowListener(new DialogShowListener(0));
                    dialog.show();
                }
                return;
            }
        }
    }
}
