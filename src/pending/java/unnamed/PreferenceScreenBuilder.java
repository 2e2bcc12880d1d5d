/*
 * Lays out one of three groups of settings rows through a composer, with variant choosing the
 * group: legacy-behaviour switches, music tag and library-source settings, or a start-directory
 * row. Each branch passes bits of the changed flags to N and lays out its rows only when N returns
 * true; otherwise it calls Q. Context-bound callbacks are read back with K and rebuilt, then
 * handed to g0, when K returns the empty marker or h returns true for the context. Callbacks
 * without a context are rebuilt only on the empty marker.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import player.phonograph.plus.R;

public final class PreferenceScreenBuilder implements ColorScheme {
    /**
     * Fixed at construction, this value picks the branch on every invoke.
     */
    public final int variant;
    public final Context context;

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // changedArg carries flag bits. For 17, N gets 1 and true, because 17 & 0x11 is 17, which
        // is not 16. For 16, N gets 0 and false.
        int intValue = ((Integer) changedArg).intValue();
        EmptyComposableMarker empty = ComposableDefaults.INSTANCE;
        // Only 0 and 1 select their own groups. Every other value, negatives included, falls to
        // the default branch.
        switch (this.variant) {
            case 0:
                jn1 composer = (jn1) composerArg;
                // the group is skipped when the composer reports nothing to recompose
                if (composer.N(intValue & 1, (intValue & 0x11) != 16)) {
                    PreferenceItems.SwitchItem(new ResultPair2(new PreferenceKey2("always_use_media_session_to_display_cover"), new DefaultValueProvider2(4)), R.string.pref_title_always_use_media_session_to_display_cover, R.string.pref_summary_always_use_media_session_to_display_cover, null, null, false, null, null, composer, 8, 248);
                    // The key is kept in a local so that the cached callback built below can be
                    // passed with this same row.
                    ResultPair2 favoritePlaylistPref = new ResultPair2(new PreferenceKey2("use_legacy_favorite_playlist_impl"), new DefaultValueProvider2(4));
                    // the remembered callback is recreated whenever the context changes
                    boolean contextChanged = composer.h(this.context);
                    Object provideDelegate = composer.K();
                    // The check against h means a callback built for an earlier context is
                    // replaced rather than reused.
                    if (contextChanged || provideDelegate == empty) {
                        provideDelegate = new ContextBoundCallback(this.context, null, 6);
                        composer.g0(provideDelegate);
                    }
                    PreferenceItems.SwitchItem(favoritePlaylistPref, R.string.pref_title_use_legacy_favorite_playlist_impl, R.string.pref_summary_use_legacy_favorite_playlist_impl, null, null, false, null, (om1) provideDelegate, composer, 8, 120);
                    // This row passes 0 where the other rows pass a summary resource.
                    PreferenceItems.SwitchItem(new ResultPair2(new PreferenceKey2("use_legacy_list_files_impl"), new DefaultValueProvider2(4)), R.string.option_use_legacy_list_Files, 0, null, null, false, null, null, composer, 8, 252);
                    PreferenceItems.SwitchItem(new ResultPair2(new PreferenceKey2("use_legacy_status_bar_lyrics_api"), new DefaultValueProvider2(4)), R.string.pref_title_use_legacy_status_bar_lyrics_api, R.string.pref_summary_use_legacy_status_bar_lyrics_api, null, null, false, null, null, composer, 8, 248);
                    PreferenceItems.SwitchItem(new ResultPair2(new PreferenceKey2("disable_real_time_search"), new DefaultValueProvider2(4)), R.string.pref_title_disable_real_time_search, R.string.pref_summary_disable_real_time_search, null, null, false, null, null, composer, 8, 248);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            case 1:
                jn1 composer2 = (jn1) composerArg;
                if (composer2.N(intValue & 1, (intValue & 0x11) != 16)) {
                    // Each of the three rows below pairs a looked-up title and an owner class with
                    // a TagJoinFetcher. The fetcher is built only once and differs only in its
                    // last argument: 1, 2 or 3.
                    String str = FloatLerp.getString(R.string.pref_title_music_tags_artists_separators, composer2);
                    Object provideDelegate2 = composer2.K();
                    if (provideDelegate2 == empty) {
                        provideDelegate2 = new TagJoinFetcher(2, null, 1);
                        composer2.g0(provideDelegate2);
                    }
                    PreferenceItems.PreferenceRow(TagSettings.TagPrefsOwnerOne.class, 0, 0, str, false, null, (om1) provideDelegate2, composer2, 0, 118);
                    String str2 = FloatLerp.getString(R.string.pref_title_music_tags_featuring_artists_abbr, composer2);
                    Object provideDelegate3 = composer2.K();
                    if (provideDelegate3 == empty) {
                        provideDelegate3 = new TagJoinFetcher(2, null, 2);
                        composer2.g0(provideDelegate3);
                    }
                    PreferenceItems.PreferenceRow(TagSettings.TagPrefsOwnerTwo.class, 0, 0, str2, false, null, (om1) provideDelegate3, composer2, 0, 118);
                    String str3 = FloatLerp.getString(R.string.pref_title_music_tags_genres_separators, composer2);
                    Object provideDelegate4 = composer2.K();
                    if (provideDelegate4 == empty) {
                        provideDelegate4 = new TagJoinFetcher(2, null, 3);
                        composer2.g0(provideDelegate4);
                    }
                    PreferenceItems.PreferenceRow(TagSettings.TagPrefsOwnerThree.class, 0, 0, str3, false, null, (om1) provideDelegate4, composer2, 0, 118);
                    ResultPair2 sourcePref = new ResultPair2(new PreferenceKey2("music_library_source"), new DefaultValueProvider(5));
                    // sources and sourceTitles are parallel lists. Index 0 pairs mediastore with
                    // its title and index 1 pairs internal_database with its title, so the two
                    // lists must keep the same length and order.
                    List sources = Arrays.asList("mediastore", "internal_database");
                    List sourceTitles = Arrays.asList(Integer.valueOf((int) R.string.music_library_metadata_source_mediastore), Integer.valueOf((int) R.string.music_library_metadata_source_database));
                    String str4 = FloatLerp.getString(R.string.music_library_metadata_source, composer2);
                    // Unlike the fetchers above, this selector takes the context, so it is also
                    // rebuilt when h returns true.
                    boolean contextChanged2 = composer2.h(this.context);
                    Object provideDelegate5 = composer2.K();
                    if (contextChanged2 || provideDelegate5 == empty) {
                        provideDelegate5 = new ContextBoundSelector(this.context, null, 2);
                        composer2.g0(provideDelegate5);
                    }
                    PreferenceItems.SelectionDropdown(sourcePref, sources, sourceTitles, 0, 0, str4, false, null, (ColorScheme) provideDelegate5, composer2, 56, 472);
                    // The sync-mode dropdown uses a different default provider and passes null
                    // where the source dropdown passes its selector.
                    PreferenceItems.SelectionDropdown(new ResultPair2(new PreferenceKey2("music_library_sync_mode"), new DefaultValueProvider3(5)), Arrays.asList("standard", "exclude_genres"), Arrays.asList(Integer.valueOf((int) R.string.music_library_metadata_sync_mode_standard), Integer.valueOf((int) R.string.music_library_metadata_sync_mode_exclude_genres)), 0, 0, FloatLerp.getString(R.string.music_library_metadata_sync_mode, composer2), false, null, null, composer2, 56, 984);
                    PreferenceItems.SwitchItem(new ResultPair2(new PreferenceKey2("count_composer_as_artist"), new SyncFlagProvider(11)), R.string.music_library_metadata_sync_flag_regard_composers_as_artist, R.string.music_library_metadata_sync_flag_regard_composers_as_artist_description, null, null, false, null, null, composer2, 8, 248);
                    break;
                } else {
                    composer2.Q();
                    break;
                }
            // Any variant other than 0 or 1 lands here and shows a single start-directory row,
            // whose action is bound to the context.
            default:
                jn1 composer3 = (jn1) composerArg;
                if (composer3.N(intValue & 1, (intValue & 0x11) != 16)) {
                    boolean contextChanged3 = composer3.h(this.context);
                    Object provideDelegate6 = composer3.K();
                    if (contextChanged3 || provideDelegate6 == empty) {
                        provideDelegate6 = new ContextBoundAction(this.context, 3);
                        composer3.g0(provideDelegate6);
                    }
                    PreferenceItems.ProgressIndicator(R.string.pref_title_start_directory, null, false, R.string.pref_summary_start_directory, null, (ActionCallback) provideDelegate6, composer3, 0, 46);
                    break;
                } else {
                    composer3.Q();
                    break;
                }
        }
        // Every branch returns this same value, whether its rows were laid out or skipped.
        return lh5.a;
    }

    public PreferenceScreenBuilder(Context context, int i) {
        this.variant = i;
        this.context = context;
    }
}
