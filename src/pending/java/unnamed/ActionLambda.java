/*
 * A single NoArgAction whose kind chooses one of several settings-screen actions. Kind 0 starts a
 * coroutine job, 1 opens the storage settings, and 2 returns the SharedStore singleton, creating
 * it if needed. Kind 3 starts a directory picker seeded from a saved preference, and 4 asks for
 * confirmation before clearing all preferences. Any other kind shows a list of download links.
 * Every kind returns Unit.INSTANCE except kind 2, which returns the store itself.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import java.util.ArrayList;

import player.phonograph.plus.R;
import player.phonograph.ui.modules.setting.SettingsActivity;

public final class ActionLambda implements NoArgAction {
    public final int kind;
    public final Context context;

    public ActionLambda(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ResultLauncher launcher = null;
        int actionIndex = 0;
        Context context = this.context;
        switch (kind) {
            case 0: {
                CoroutineScope scope = MutableStateFactory.createScope(context);
                CoroutineDispatcher dispatcher = WidgetDefaults.coverPolicy;
                // Runs ActionSuspendLambda (tag 22) on a scope built from the context, using
                // DefaultScope.dispatcher, and does not wait for it to finish.
                BuildersKt.launch(scope, DefaultScope.dispatcher, new ActionSuspendLambda(context, null, 22), 2);
                return Unit.INSTANCE;
            }
            case 1:
                NavigationUtils.navigateToStorageSetting(context);
                return Unit.INSTANCE;
            case 2: {
                Context applicationContext = context.getApplicationContext();
                SharedStore result;
                // lazily create the shared singleton under its lock
                synchronized (SharedStore.LOCK) {
                    // The null check is done inside the lock, so only the first caller builds the
                    // store, from the application context, and every later caller gets that same
                    // instance.
                    if (SharedStore.instance == null) {
                        SharedStore.instance = new SharedStore(applicationContext.getApplicationContext());
                    }
                    result = SharedStore.instance;
                }
                return result;
            }
            case 3: {
                ControllerProvider provider;
                // Only a context that implements ControllerProvider can supply a launcher. For any
                // other context nothing is launched, but Unit is still returned.
                if (context instanceof ControllerProvider) {
                    provider = (ControllerProvider) context;
                } else {
                    provider = null;
                }
                if (provider != null) {
                    launcher = provider.getLauncher();
                }
                // Reads the saved "start_directory" preference. Its value seeds the picker, and
                // the preference object itself goes to the ResultCallback so the result can be
                // handled against it.
                TagEditor preference = new PreferenceStore(context).get(new ResultPair2(new PreferenceKey2("start_directory"), new DefaultValueProvider3(27)));
                if (launcher != null) {
                    launcher.launch(preference.getData(), new ResultCallback(0, preference));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                int settingsRequestCode = SettingsActivity.requestCode;
                SwitchableHolder builder = new SwitchableHolder(context);
                builder.setTitle(R.string.action_clear_all_preference);
                builder.setMessage(R.string.warning_clear_all_preference_msg);
                builder.setNegativeButton(android.R.string.cancel, new SettingsClickListener(6));
                // Only the positive button runs the clearing listener. The negative button gets a
                // separate listener (tag 6).
                builder.setPositiveButton(R.string.action_clear_all_preference, new SettingsDialogClickListener(context, 0));
                Dialog dialog = builder.build();
                dialog.setOnShowListener(new DialogShowListener(2));
                dialog.show();
                return Unit.INSTANCE;
            }
            default: {
                // The list always starts with the release-page link (tag 3). A second link (tag 4)
                // is added only while UpdateChecker.enabled is true.
                ArrayList items = CollectionsKt.arrayListOf(new PairValue[]{new PairValue(ComposerInsertion.concat(context.getString(R.string.label_github), " (Release Page)"), new LinkClickListener(context, 3))});
                if (UpdateChecker.enabled) {
                    items.add(new PairValue(context.getString(R.string.label_tg_channel), new LinkClickListener(context, 4)));
                }
                SwitchableHolder builder = new SwitchableHolder(context);
                CharSequence text = context.getText(R.string.action_download);
                ((AlertParams) builder.data).title = text;
                ValueConverter converter = new ValueConverter(8);
                builder.setPositiveButton(context.getText(android.R.string.ok), new ConvertingClickListener(0, converter));
                // split the pairs into display labels and their actions
                ArrayList labelList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
                int size = items.size();
                int labelIndex = 0;
                while (labelIndex < size) {
                    Object item = items.get(labelIndex);
                    labelIndex++;
                    labelList.add((CharSequence) ((PairValue) item).label);
                }
                CharSequence[] sequences = (CharSequence[]) labelList.toArray(new CharSequence[0]);
                ArrayList actionList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
                int count = items.size();
                while (actionIndex < count) {
                    Object item = items.get(actionIndex);
                    actionIndex++;
                    actionList.add((Function1) ((PairValue) item).action);
                }
                // A checked index of -1 leaves no item preselected. The listener receives the
                // pairs and the action list, which it can look up by the chosen index.
                builder.setSingleChoiceItems(sequences, -1, new DialogClickListener(1, items, actionList));
                builder.build().show();
                return Unit.INSTANCE;
            }
        }
    }
}
