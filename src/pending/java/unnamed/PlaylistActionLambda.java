/*
 * No-arg action whose kind picks one of three jobs, with first, second and index holding its
 * captures. Kind 0 launches AddToPlaylistTask for the playlist at index. Kind 1 builds one serial
 * descriptor per enum element and returns the array. Any other kind inserts a song into the
 * playback queue at index and posts a change notification. What index means depends on the kind.
 */
package unnamed;

import android.content.Context;

import player.phonograph.model.Song;
import player.phonograph.model.playlist.Playlist;
import player.phonograph.ui.modules.playlist.dialogs.AddToPlaylistDialogActivity;
import player.phonograph.ui.modules.playlist.dialogs.AddToPlaylistTask;

public final class PlaylistActionLambda implements NoArgAction {
    public final int kind;
    public final int index;
    public final Object first;
    public final Object second;

    /**
     * This constructor always makes kind 1, with i as the count of enum elements to describe.
     */
    public PlaylistActionLambda(int i, String str, EnumTypeDescriptor enumTypeDescriptor) {
        this.kind = 1;
        this.index = i;
        this.first = str;
        this.second = enumTypeDescriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AddToPlaylistDialogActivity addToPlaylistDialogActivity = (AddToPlaylistDialogActivity) this.first;
                Context context = (Context) this.second;
                int i = AddToPlaylistDialogActivity.stability;
                AddToPlaylistDialogActivity.DialogViewModel viewModel = addToPlaylistDialogActivity.getViewModel();
                context.getClass();
                // index picks the playlist from the view model's list, and an index out of range
                // throws.
                Playlist playlist = (Playlist) viewModel.getParameter().playlists.get(this.index);
                // The option flag is read once, when the action runs.
                boolean booleanValue = ((Boolean) ComposeHelpers.wrapDeferred(viewModel.optionFlow).state.getValue()).booleanValue();
                ScopedResource scope = CompositionKeyGenerator.scopeOf(viewModel);
                TaskDispatcher taskDispatcher = WidgetDefaults.dispatcher;
                DefaultScope defaultScope = DefaultScope.INSTANCE;
                JobHandle job = Dispatchers2.newJob();
                defaultScope.getClass();
                // Launches on the view model's scope, with the default context plus a fresh job.
                RuntimeHelpers.launch(scope, MaterialDefaults.plus(defaultScope, job), new AddToPlaylistTask(playlist, booleanValue, context, viewModel, null), 2);
                return UnitValue.INSTANCE;
            case 1:
                String str = (String) this.first;
                EnumTypeDescriptor enumTypeDescriptor = (EnumTypeDescriptor) this.second;
                // Builds index descriptors, so elementNames must hold at least that many entries.
                // Each name is str + "." + elementName: "Mode" and "A" give "Mode.A".
                TypeDescriptor[] typeDescriptorArr = new TypeDescriptor[this.index];
                for (int i3 = 0; i3 < this.index; i3++) {
                    typeDescriptorArr[i3] = UiHelpersKt.buildSerialDescriptorSimple(str + "." + enumTypeDescriptor.elementNames[i3], DescriptorKinds.defaultKind, new TypeDescriptor[0]);
                }
                return typeDescriptorArr;
            default:
                ApplicationSetup applicationSetup = (ApplicationSetup) this.first;
                Song song = (Song) this.second;
                PlaybackQueue playbackQueue = applicationSetup.queue;
                // The queue position is recorded before the edit and passed to the notifier.
                int i4 = playbackQueue.position;
                LazyValue2 lazyValue2 = QueueDefaults.sharedValue;
                song.getClass();
                // Applies the edit at index for the song.
                playbackQueue.update(new SongQueueEdit(this.index, song, 5));
                // The change notification goes through the handler and is not run inline.
                applicationSetup.handler.post(new QueueChangeNotifier(playbackQueue, applicationSetup, i4, false));
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Takes the two captures, then index, then kind.
     */
    public PlaylistActionLambda(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.index = i;
    }
}
