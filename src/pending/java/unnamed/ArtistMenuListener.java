package unnamed;

import android.os.Bundle;

import player.phonograph.model.Artist;
import player.phonograph.ui.modules.artist.ArtistDetailActivity;

/**
 * Runs one artist menu action, chosen by the action code given at construction.
 */
public final class ArtistMenuListener
		implements Function1 {

	public final int action;
	public final ActionResource context;
	public final Artist artist;

	public ArtistMenuListener(ActionResource context, Artist artist, int action) {
		this.action = action;
		this.context = context;
		this.artist = artist;
	}

	@Override
	public final Object invoke(Object item) {
		Artist artist = this.artist;
		ActionResource context = this.context;
		// Most codes launch ArtistCoroutine in the context's lifecycle scope with a mode: 0→2,
		// 2→4, 3→6, 5→1, 6→3, 7→0. Any other code, including negative ones, uses mode 5.
		switch (this.action) {
			case 0:
				BuildersKt.e0(Dispatchers2.lifecycleScope(context), null, new ArtistCoroutine(artist, context, null, 2), 3);
				break;
			case 1:
				// Only an ArtistDetailActivity can pick an image. This is the only case that can
				// return false.
				if (context instanceof ArtistDetailActivity) {
					((ArtistDetailActivity) context).imagePicker.pick("image/*", new ArtworkCallback(0, context, artist));
					return true;
				}
				return false;
			case 2:
				BuildersKt.e0(Dispatchers2.lifecycleScope(context), null, new ArtistCoroutine(artist, context, null, 4), 3);
				break;
			case 3:
				BuildersKt.e0(Dispatchers2.lifecycleScope(context), null, new ArtistCoroutine(artist, context, null, 6), 3);
				break;
			case 4:
				// The dialog is shown only from a FragmentActivity, but true is returned either
				// way. Its arguments use the keys "type" and "data", and it is shown with the tag
				// "LastFmDialog".
				if (context instanceof androidx.fragment.app.FragmentActivity) {
					ArtistDetailFragment9 dialog = new ArtistDetailFragment9();
					Bundle bundle = new Bundle();
					bundle.putString("type", "artist");
					bundle.putParcelable("data", artist);
					dialog.setArguments(bundle);
					dialog.o(((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager(), "LastFmDialog");
				}
				return Boolean.TRUE;
			case 5:
				BuildersKt.e0(Dispatchers2.lifecycleScope(context), null, new ArtistCoroutine(artist, context, null, 1), 3);
				break;
			case 6:
				BuildersKt.e0(Dispatchers2.lifecycleScope(context), null, new ArtistCoroutine(artist, context, null, 3), 3);
				break;
			case 7:
				BuildersKt.e0(Dispatchers2.lifecycleScope(context), null, new ArtistCoroutine(artist, context, null, 0), 3);
				break;
			default:
				BuildersKt.e0(Dispatchers2.lifecycleScope(context), null, new ArtistCoroutine(artist, context, null, 5), 3);
				break;
		}
		return Boolean.TRUE;
	}
}
