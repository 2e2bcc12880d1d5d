/*
 * Converts one input object into another, with the conversion picked by the kind given to the
 * constructor. Albums, artists and songs become image request models, and raw bytes become a
 * ByteBuffer. URIs and resource ids become files or android.resource URIs, and a list of images is
 * reduced to one chosen image. map is the only entry point and reads no state except kind, so one
 * instance serves one input type. Any throwable from a branch, checked or not, leaves map
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.stream.Collectors;

import mms.lastfm.LastFmImage;

import player.phonograph.model.Album;
import player.phonograph.model.Artist;
import player.phonograph.model.Song;
import player.phonograph.model.file.FileItem;
import player.phonograph.model.file.FileItem$Content;
import player.phonograph.model.file.FileItem$SongContent;

public final class CoverSourceMapper {

    /**
     * Selects the branch of map: 0 to 9 each have their own conversion, and any other value parses
     * the input as a String into a Uri. The input must be of the type that branch casts to, or map
     * throws ClassCastException.
     */
    public final int kind;

    public CoverSourceMapper(int kind) {
        this.kind = kind;
    }

    public final Object map(Object input, ef3 options) {
        try {
            return switch (this.kind) {
                case 0 -> new AlbumImage$Model(((Album) input).getTitle(), ((Album) input).getId());
                case 1 -> new ArtistImageRequest(((Artist) input).getName(), ((Artist) input).getId());
                case 2 -> {
                    // Yields a request only when the song's data path names an existing file, so a
                    // song whose file is gone maps to null.
                    Song song = (Song) input;
                    Object exists;
                    try {
                        exists = new File(song.data).exists();
                    } catch (Throwable e) {
                        // The throwable is kept as a value instead of escaping, so a failing check
                        // cannot abort the whole map call.
                        exists = new j74(e);
                    }
                    // A failed existence check counts as a missing file
                    yield (Boolean) (k74.a(exists) != null ? Boolean.FALSE : exists)
                            ? new SongImageRequest(song.data, song.id, song.albumId)
                            : null;
                }
                case 3 -> ByteBuffer.wrap((byte[]) input);
                case 4 -> {
                    // Only a file item that holds song content gives a request; any other content
                    // yields null.
                    FileItem$Content content = ((FileItem) input).content;
                    if (content instanceof FileItem$SongContent) {
                        Song song = ((FileItem$SongContent) content).song;
                        yield new SongImageRequest(song.data, song.id, song.albumId);
                    }
                    yield null;
                }
                case 5 -> {
                    Uri uri = (Uri) input;
                    File file = null;
                    if (!k.d(uri)) {
                        String scheme = uri.getScheme();
                        if (scheme == null || scheme.equals("file")) {
                            String path = uri.getPath();
                            if (kx4.C0(path != null ? path : "") && db0.K0(uri.getPathSegments()) != null) {
                                if (z12.k(uri.getScheme(), "file")) {
                                    String filePath = uri.getPath();
                                    if (filePath != null) {
                                        file = new File(filePath);
                                    }
                                } else {
                                    file = new File(uri.toString());
                                }
                            }
                        }
                    }
                    yield file;
                }
                case 6 -> {
                    zt1 retVal = (zt1) input;
                    yield retVal.i;
                }
                case 7 -> {
                    LastFmImageSource info = (LastFmImageSource) input;

                    List<LastFmImage> images = info.images;
                    ImageSize maxSize = info.maxSize;
                    // Images are first limited to sizes whose ordinal is at most maxSize's, so a
                    // cap at the third size keeps only the first three sizes before the largest is
                    // picked. A null cap considers every image.
                    yield (maxSize != null) ?
                            MediaUtils.getLargestImageText(
                                    images.stream().filter(it -> it.getSize().ordinal() <= maxSize.ordinal()).collect(Collectors.toList())) :
                            MediaUtils.getLargestImageText(images);
                }
                case 8 -> {
                    int resId = ((Number) input).intValue();
                    Context mContext = options.a;
                    try {
                        Resources res = mContext.getResources();
                        // Looking up the entry name checks that the id exists in this app's
                        // resources. An unknown id throws NotFoundException and maps to null.
                        String name = res.getResourceEntryName(resId);
                        if (name == null) {
                            yield null;
                        }
                    } catch (Resources.NotFoundException ignored) {
                        yield null;
                    }
                    yield Uri.parse("android.resource://" + mContext.getPackageName() + '/' + resId);
                }
                case 9 -> {
                    Uri uri = (Uri) input;
                    Uri result = null;
                    if (z12.k(uri.getScheme(), "android.resource")) {
                        String authority = uri.getAuthority();
                        if (authority != null && !kx4.o0(authority) && uri.getPathSegments().size() == 2) {
                            String packageName = uri.getAuthority();
                            if (packageName == null) {
                                packageName = "";
                            }
                            // getResourcesForApplication throws the checked NameNotFoundException
                            // for an unknown package, and that exception leaves map through
                            // sneakyThrow.
                            Resources res = options.a.getPackageManager().getResourcesForApplication(packageName);
                            List<String> segments = uri.getPathSegments();
                            String resType = segments.get(0);
                            int id = res.getIdentifier(segments.get(1), resType, packageName);
                            // getIdentifier returns 0 when no resource has that type and name, so
                            // result stays null after at0.v is called with the URI.
                            if (id != 0) {
                                result = Uri.parse("android.resource://" + packageName + '/' + id);
                            } else {
                                at0.v(uri, "Invalid android.resource URI: ");
                            }
                        }
                    }
                    yield result;
                }
                default -> Uri.parse((String) input);
            };
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from getResourcesForApplication) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is and the
        // declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}
