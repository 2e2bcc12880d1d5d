/*
 * Collects the fields of a media item and turns them into a MediaDescriptionCompat.
 */
package unnamed;

import android.net.Uri;
import android.support.v4.media.MediaDescriptionCompat;

public final class MediaDescriptionBuilder {
    public String mediaId;
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence description;
    public Uri iconUri;

    /**
     * Any field left unset is passed on as null.
     */
    public final MediaDescriptionCompat build() {
        return new MediaDescriptionCompat.Builder().setMediaId(this.mediaId).setTitle(this.title).setSubtitle(this.subtitle).setDescription(this.description).setIconUri(this.iconUri).build();
    }
}
