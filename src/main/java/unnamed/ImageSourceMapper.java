/*
 * Turns the image-source settings stored in a Coil request's parameters into an ordered list of
 * loader objects. Disabled items are dropped, the rest keep their configured order, and each
 * source name maps to a ThumbnailLoader with a mode number or to a FolderCoverFinder.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import coil.request.Parameters;

import kotlin.collections.CollectionsKt;

import player.phonograph.model.coil.ImageSource;
import player.phonograph.model.coil.ImageSourceConfig;

public abstract class ImageSourceMapper {
    public static final List createImageSources(Parameters configSource) {
        Object obj = configSource.value("image_source");
        // A missing config only logs a warning and yields an empty list, so the caller gets no
        // sources instead of an exception.
        if (obj == null) {
            Log.w("Coil", "No ImageSourceConfig!");
            return CollectionsKt.emptyList();
        }

        Iterable sources = ((ImageSourceConfig) obj).getSources();
        ArrayList list = new ArrayList<>();

        for (Object next : sources) {
            if (((ImageSourceConfig.Item) next).getEnabled()) {
                list.add(next);
            }
        }

        // Sized to the enabled count, since each enabled item adds exactly one loader or aborts
        // the whole call.
        ArrayList re = new ArrayList<>(
                list.size());

        for (Object next : list) {
            ImageSource imageSource =
                    ((ImageSourceConfig.Item) next).getImageSource();

            String name = imageSource.name();

            // Each known name adds its loader and continues the loop, so only an unmatched name
            // reaches the throw below.
            switch (name) {
                case "MediaMetadataRetriever":
                    re.add(new ThumbnailLoader(1));
                    continue;

                case "ExternalFile":
                    re.add(new FolderCoverFinder());
                    continue;

                case "JAudioTagger":
                    re.add(new ThumbnailLoader(0));
                    continue;

                case "MediaStore":
                    re.add(new ThumbnailLoader(2));
                    continue;

                default:
                    break;
            }

            throw new IllegalArgumentException(
                    "Unknown ImageSource: " + imageSource.name());
        }
        return re;
    }
}
