/*
 * Displays the album art of the one song passed in the fragment arguments under "song". onCreate
 * reads the song, onCreateView inflates and keeps the binding, onViewCreated starts an image load
 * into that binding, and onDestroyView cancels the load before dropping the binding.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import coil.imageLoader
import coil.request.Disposable
import player.phonograph.model.Song
import player.phonograph.plus.R

class AlbumCoverFragment : Fragment() {

    private lateinit var song: Song
    private var binding: AlbumCoverBinding? = null
    /**
     * Handle of the running cover load, kept so onDestroyView can dispose it once the view is
     * gone.
     */
    private var imageRequest: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws when there are no arguments or no song under "song", so the fragment must be
        // created with that key.
        song = requireArguments().parcelable("song")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return AlbumCoverBinding.inflate(LayoutInflater.from(requireContext())).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        imageRequest?.dispose()
        // Set to null so the fragment holds no view references between onDestroyView and a later
        // onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.playerImage.scaleType = ImageView.ScaleType.CENTER_CROP
        val context = view.context
        imageRequest = context.imageLoader.enqueue(
            ImageRequest(context) {
                data(song)
                palette(true)
                quickCache(true)
                // Shown while the cover is loading; the error line below shows the same art if the
                // load fails.
                placeholder(R.drawable.default_album_art)
                error(R.drawable.default_album_art)
                target(binding!!.playerImage)
            }
        )
    }
}
