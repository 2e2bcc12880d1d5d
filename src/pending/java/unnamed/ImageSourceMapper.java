package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import player.phonograph.model.coil.ImageSourceConfig;

public abstract class ImageSourceMapper {
    public static final List createImageSources(ConfigSource configSource) {
        Object obj = configSource.getExtra("image_source");
        // A missing config logs a warning and yields an empty list instead of failing.
        if (obj == null) {
            Log.w("Coil", "No ImageSourceConfig!");
            return PlayingQueue.EMPTY_LIST;
        }

        Iterable sources = ((ImageSourceConfig) obj).getSources();
        ArrayList list = new ArrayList<>();

        // Disabled items are dropped; enabled ones keep their order.
        for (Object next : sources) {
            if (((ImageSourceConfig.Item) next).getEnabled()) {
                list.add(next);
            }
        }

        // Capacity hint taken from the filtered list, with 10 as the fallback.
        ArrayList re = new ArrayList<>(
                CollectionUtils2.collectionSizeOrDefault(list, 10));

        for (Object next : list) {
            ImageSource imageSource =
                    ((ImageSourceConfig.Item) next).getImageSource();

            String name = imageSource.name;

            switch (name) {
                case "MediaMetadataRetriever":
                    // These cases share one loader class with different mode numbers.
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

            // Any unknown name stops the mapping. The null return is reached only if this call
            // returns.
            Logger2.throwIllegalArgument(
                    "Unknown ImageSource: " + imageSource.name);
            return null;
        }
        return re;
    }
}
