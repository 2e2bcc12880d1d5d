/*
 * Takes values from the album detail screen's flows and applies them to the activity, with caseId
 * choosing which stream this collector serves: 0 for the album, 1 for the song list, 2 for a theme
 * colour, and any other id for a boolean that drives the bottom insets. Each branch reads
 * properties the activity sets later (songAdapter, viewBinding, bottomViewWindowInsetsController)
 * and throws an uninitialized-property exception if one is still null, so collection must start
 * only after the activity has created them. Branches return Unit, except that case 0 with a valid
 * album returns whatever the suspending updateAlbum call returns, so a suspension passes through
 * to the flow.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

import player.phonograph.model.Album;
import player.phonograph.plus.R;
import player.phonograph.ui.modules.album.AlbumDetailActivity;
import player.phonograph.ui.modules.album.AlbumDetailViewModel;

/**
 * Each instance serves one flow; it holds the activity it writes to for as long as it is
 * collecting.
 */
public final class AlbumDetailCollector implements FlowCollector {
    /**
     * Picks the branch in emit: 0 album, 1 song list, 2 colour, and any other value, such as 3 or
     * -1, the insets flag.
     */
    public final int caseId;
    public final AlbumDetailActivity activity;

    public AlbumDetailCollector(AlbumDetailActivity albumDetailActivity, int i) {
        this.caseId = i;
        this.activity = albumDetailActivity;
    }

    /**
     * Called for each value the flow produces; obj is cast to the type the selected branch
     * expects, so a collector attached with the wrong caseId fails with a ClassCastException on
     * the first value.
     */
    @Override
    public final Object emit(Object obj, Continuation coroutineContinuation) {
        int i = this.caseId;
        Unit unit = Unit.INSTANCE;
        AlbumDetailActivity albumDetailActivity = this.activity;
        switch (i) {
            case 0:
                Album album = (Album) obj;
                // Albums with a negative id are dropped without touching the screen, so an id of
                // -1 leaves it as it was; ids of 0 and above go to updateAlbum.
                if (album.getId() >= 0) {
                    // The suspending call gets this collector's continuation, so the flow does not
                    // emit the next album until this update has finished.
                    return AlbumDetailActivity.updateAlbum(albumDetailActivity, album, coroutineContinuation);
                }
                return unit;
            case 1:
                List list = (List) obj;
                // The adapter must exist before the first list arrives; the emitted list is handed
                // to it as its items.
                SongAdapter songAdapter = albumDetailActivity.songAdapter;
                if (songAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
                    throw null;
                }
                songAdapter.setItems(list);
                return unit;
            case 2:
                // The emitted number is the theme colour; the primary and secondary text colours
                // are derived from it once here and reused for every view below.
                int intValue2 = ((Number) obj).intValue();
                int primaryColorForTheme = ComposeHelpers.primaryColorForTheme(albumDetailActivity, intValue2);
                int secondaryColorForTheme = ComposeHelpers.secondaryColorForTheme(albumDetailActivity, intValue2);
                AlbumDetailBinding albumDetailBinding = albumDetailActivity.viewBinding;
                if (albumDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                ToolbarHelper.applyToolbarColor(albumDetailActivity, albumDetailBinding.toolbar, intValue2);
                AlbumDetailBinding albumDetailBinding2 = albumDetailActivity.viewBinding;
                if (albumDetailBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                albumDetailBinding2.toolbar.setTitleTextColor(primaryColorForTheme);
                // applyEdgeToEdge receives the colour shifted by a factor of 0.9, plus a
                // navigation bar colour that is 0 when the view model's navigationBarState is true
                // and the raw theme colour otherwise.
                int u = ColorUtil.shiftColor(intValue2, 0.9f);
                int navigationBarColor = albumDetailActivity.viewModel().navigationBarState.getValue().booleanValue() ? 0 : intValue2;
                EdgeToEdgeHelper.applyEdgeToEdge(albumDetailActivity, u, navigationBarColor);
                AlbumDetailViewModel u2 = albumDetailActivity.viewModel();
                u2.getClass();
                // The colour is also handed to the view model, where the menu reads it.
                u2.color.setValue(intValue2);
                AlbumDetailBinding albumDetailBinding3 = albumDetailActivity.viewBinding;
                if (albumDetailBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                // The fast-scroll thumb and the header background take the raw theme colour, while
                // the text below uses the derived colours.
                albumDetailBinding3.recyclerView.setThumbColor(intValue2);
                AlbumDetailBinding albumDetailBinding4 = albumDetailActivity.viewBinding;
                if (albumDetailBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                albumDetailBinding4.header.setBackgroundColor(intValue2);
                // The four info rows (artist, song count, duration, year) repeat one pattern: an
                // icon tinted with the secondary colour as the left drawable, a text colour, and
                // 16 px of padding between icon and text. Only the artist row uses the primary
                // colour for its text.
                Drawable tintedDrawable = UiHelpers2.getTintedDrawable(albumDetailActivity, R.drawable.ic_person_white_24dp, secondaryColorForTheme, 6);
                AlbumDetailBinding albumDetailBinding5 = albumDetailActivity.viewBinding;
                if (albumDetailBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                albumDetailBinding5.artistText.setCompoundDrawablesWithIntrinsicBounds(tintedDrawable, (Drawable) null, (Drawable) null, (Drawable) null);
                AlbumDetailBinding albumDetailBinding6 = albumDetailActivity.viewBinding;
                if (albumDetailBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                albumDetailBinding6.artistText.setTextColor(primaryColorForTheme);
                AlbumDetailBinding albumDetailBinding7 = albumDetailActivity.viewBinding;
                if (albumDetailBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                albumDetailBinding7.artistText.setCompoundDrawablePadding(16);
                // Same pattern for the song count row, with the music note icon.
                Drawable tintedDrawable2 = UiHelpers2.getTintedDrawable(albumDetailActivity, R.drawable.ic_music_note_white_24dp, secondaryColorForTheme, 6);
                AlbumDetailBinding albumDetailBinding8 = albumDetailActivity.viewBinding;
                if (albumDetailBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                albumDetailBinding8.songCountText.setCompoundDrawablesWithIntrinsicBounds(tintedDrawable2, (Drawable) null, (Drawable) null, (Drawable) null);
                AlbumDetailBinding albumDetailBinding9 = albumDetailActivity.viewBinding;
                if (albumDetailBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                albumDetailBinding9.songCountText.setTextColor(secondaryColorForTheme);
                AlbumDetailBinding albumDetailBinding10 = albumDetailActivity.viewBinding;
                if (albumDetailBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                albumDetailBinding10.songCountText.setCompoundDrawablePadding(16);
                // Same pattern for the duration row, with the timer icon.
                Drawable tintedDrawable3 = UiHelpers2.getTintedDrawable(albumDetailActivity, R.drawable.ic_timer_white_24dp, secondaryColorForTheme, 6);
                AlbumDetailBinding albumDetailBinding11 = albumDetailActivity.viewBinding;
                if (albumDetailBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                albumDetailBinding11.durationText.setCompoundDrawablesWithIntrinsicBounds(tintedDrawable3, (Drawable) null, (Drawable) null, (Drawable) null);
                AlbumDetailBinding albumDetailBinding12 = albumDetailActivity.viewBinding;
                if (albumDetailBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                albumDetailBinding12.durationText.setTextColor(secondaryColorForTheme);
                AlbumDetailBinding albumDetailBinding13 = albumDetailActivity.viewBinding;
                if (albumDetailBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                albumDetailBinding13.durationText.setCompoundDrawablePadding(16);
                // Same pattern for the year row, with the event icon.
                Drawable tintedDrawable4 = UiHelpers2.getTintedDrawable(albumDetailActivity, R.drawable.ic_event_white_24dp, secondaryColorForTheme, 6);
                AlbumDetailBinding albumDetailBinding14 = albumDetailActivity.viewBinding;
                if (albumDetailBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                albumDetailBinding14.yearText.setCompoundDrawablesWithIntrinsicBounds(tintedDrawable4, (Drawable) null, (Drawable) null, (Drawable) null);
                AlbumDetailBinding albumDetailBinding15 = albumDetailActivity.viewBinding;
                if (albumDetailBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                albumDetailBinding15.yearText.setTextColor(secondaryColorForTheme);
                AlbumDetailBinding albumDetailBinding16 = albumDetailActivity.viewBinding;
                if (albumDetailBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                albumDetailBinding16.yearText.setCompoundDrawablePadding(16);
                return unit;
            default:
                // Any caseId other than 0, 1 or 2 treats the value as a Boolean and forwards it to
                // the bottom insets controller, which must already have been created.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                BottomWindowInsetsController bottomWindowInsetsController = albumDetailActivity.bottomViewWindowInsetsController;
                if (bottomWindowInsetsController != null) {
                    bottomWindowInsetsController.update(booleanValue);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("bottomViewWindowInsetsController");
                throw null;
        }
    }
}
