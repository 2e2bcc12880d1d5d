/*
 * View model for one album id. It exposes three color state flows, a footer state starting at 0,
 * and a state flow holding a preference's data, which is also wrapped as albumArtistsFlow. Loading
 * runs in a coroutine started from load.
 */
package unnamed;

import android.content.Context;

import player.phonograph.App;

public final class AlbumArtistViewModel extends CloseableViewModel {
    public final long albumId;

    public final StateFlow primaryColor;
    public final StateFlow secondaryColor;
    public final StateFlow tertiaryColor;

    public final StateFlow footerState;

    public final StateFlow albumArtists;
    public final Flow albumArtistsFlow;

    public AlbumArtistViewModel(long albumId) {
        this.albumId = albumId;
        primaryColor = FlowHelpers.mutableStateFlow(null);
        secondaryColor = FlowHelpers.mutableStateFlow(null);
        tertiaryColor = FlowHelpers.mutableStateFlow(null);
        footerState = FlowHelpers.mutableStateFlow(0);
        App app = ModifierHelper.app();
        // Holds what getData returns for the album_artist_colored_footers preference, defined with
        // DefaultValueProvider(11).
        albumArtists = FlowHelpers.mutableStateFlow(new PreferenceStore(app)
            .preference(new PreferenceDefinition(new PreferenceKey("album_artist_colored_footers"), new DefaultValueProvider(11)))
            .getData()
        );
        albumArtistsFlow = ComposeHelpers.wrapDeferred(albumArtists);
    }

    public final void load(Context context) {
        // Each call launches a separate coroutine in this model's scope on the combined default
        // scope and dispatcher context, handing it the model and context.
        CoroutineBuilders.launch(CompositionKeyGenerator.viewModelScope(this),
            ContextHelpers.plus(DefaultScope.INSTANCE, Dispatchers2.dispatcher()),
            new TagEditorCoroutine(this, context, null, 11), 2);
    }
}
