/*
 * Turns one artist menu choice into its effect: the action number fixed at construction picks a
 * branch in invoke, which ignores its argument. Most branches launch an ArtistCoroutine in the
 * activity's lifecycle scope, each with its own mode number, so that work is tied to the
 * activity's lifecycle. One branch opens the image picker of an ArtistDetailActivity. Another
 * shows a LastFmDialog that carries the artist in its arguments.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import player.phonograph.model.Artist;
import player.phonograph.ui.modules.artist.ArtistDetailActivity;

public final class ArtistMenuListener
		implements Function1 {

	/**
	 * Selects the branch in invoke. Values 0 to 7 have their own cases and any other value falls
	 * to the default.
	 */
	public final int action;
	public final ComponentActivity context;
	public final Artist artist;

	public ArtistMenuListener(ComponentActivity context, Artist artist, int action) {
		this.action = action;
		this.context = context;
		this.artist = artist;
	}

	@Override
	public final Object invoke(Object item) {
		Artist artist = this.artist;
		ComponentActivity context = this.context;
		// Action numbers and coroutine modes do not match: 0 launches mode 2, 2 launches 4, 3
		// launches 6, 5 launches 1, 6 launches 3, 7 launches 0 and the default launches 5.
		switch (this.action) {
			case 0:
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ArtistCoroutine(artist, context, null, 2));
				break;
			case 1:
				// Only an ArtistDetailActivity supplies imagePicker. From any other activity this
				// branch returns false, and it is the only branch that can.
				if (context instanceof ArtistDetailActivity) {
					((ArtistDetailActivity) context).imagePicker.pick("image/*", new ArtistImageCallback(0, context, artist));
					return true;
				}
				return false;
			case 2:
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ArtistCoroutine(artist, context, null, 4));
				break;
			case 3:
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ArtistCoroutine(artist, context, null, 6));
				break;
			case 4:
				// The dialog needs a FragmentActivity's support fragment manager. Without one
				// nothing is shown, but true is still returned.
				if (context instanceof androidx.fragment.app.FragmentActivity) {
					LastFmDialog dialog = new LastFmDialog();
					Bundle bundle = new Bundle();
					// The artist travels as a Parcelable under "data", and "type" is set to
					// "artist" alongside it.
					bundle.putString("type", "artist");
					bundle.putParcelable("data", artist);
					dialog.setArguments(bundle);
					dialog.show(((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager(), "LastFmDialog");
				}
				return Boolean.TRUE;
			case 5:
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ArtistCoroutine(artist, context, null, 1));
				break;
			case 6:
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ArtistCoroutine(artist, context, null, 3));
				break;
			case 7:
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ArtistCoroutine(artist, context, null, 0));
				break;
			default:
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ArtistCoroutine(artist, context, null, 5));
				break;
		}
		return Boolean.TRUE;
	}
}
