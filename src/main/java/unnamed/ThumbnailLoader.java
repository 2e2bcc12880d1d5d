/*
 * Supplies cover art to Coil as a CoverFinder, choosing one of three sources by the mode fixed at
 * construction. Mode 0 reads embedded artwork through EmbeddedArtReader, mode 1 through a
 * MediaMetadataRetriever, and any other mode looks up the MediaStore album thumbnail by id via
 * loadAlbumThumbnail. Embedded bytes are decoded either at full size or through
 * BitmapDecoding.decodeSampled with the requested Coil size, and wrapped as a DrawableResult,
 * while the pre-Q album path hands Coil an undecoded SourceResult. Every result is tagged
 * DataSource.DISK, and a missing picture yields null rather than an exception.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Size;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import coil.decode.DataSource;
import coil.decode.ImageSources;
import coil.fetch.DrawableResult;
import coil.fetch.FetchResult;
import coil.fetch.SourceResult;
import coil.size.Dimension;
import kotlin.Lazy;
import kotlin.Result;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import player.phonograph.foundation.mediastore.MediastoreUrisKt;

public final class ThumbnailLoader implements CoverFinder {
    /**
     * Selects the artwork source in loadArtwork and the value getId reports; values other than 0
     * and 1 share the album-thumbnail behaviour.
     */
    public final int mode;

    public ThumbnailLoader(int mode) {
        this.mode = mode;
    }

    /**
     * Returns null when the album has no art. On Q and later a FileNotFoundException becomes null,
     * while before Q one thrown by openInputStream propagates to the caller.
     */
    public static FetchResult loadAlbumThumbnail(long albumId, Context context, coil.size.Size options) throws FileNotFoundException {
        ContentResolver resolver = context.getContentResolver();
        int sdkInt = Build.VERSION.SDK_INT;
        DataSource source = DataSource.DISK;

        // From Android Q the resolver builds a scaled thumbnail directly from the album's content
        // URI, so the legacy album-art URI is used only on older releases.
        if (sdkInt >= Build.VERSION_CODES.Q) {
            Lazy albumArtUris = MediastoreUrisKt.albumArtUri;
            Uri albumCoverUri = ContentUris.withAppendedId(MediaStore.Audio.Albums.getContentUri("external"), albumId);
            Dimension widthDimension = options.getWidth();
            // Only pixel dimensions carry a size; any other dimension becomes -1, so a request
            // fixing only the width at 300 passes Size(300, -1).
            int width = widthDimension instanceof Dimension.Pixels ? ((Dimension.Pixels) widthDimension).px : -1;
            Dimension heightDimension = options.getHeight();
            int height = heightDimension instanceof Dimension.Pixels ? ((Dimension.Pixels) heightDimension).px : -1;
            try {
                Bitmap albumArt = resolver.loadThumbnail(albumCoverUri, new Size(width, height), null);
                Resources resources = context.getResources();
                BitmapDrawable drawable = new BitmapDrawable(resources, albumArt);
                return new DrawableResult(drawable, false, source);
            } catch (IOException e) {
                // an album without a thumbnail yields no artwork
                if (e instanceof FileNotFoundException) {
                    return null;
                }
                // Other I/O failures are logged with the class and method name before yielding
                // null.
                QueueSongHelper.logError(context, "ThumbnailLoader", "loadThumbnail", e);
                return null;
            }
        }

        // Before Q the art is read as a stream from the album-art URI with the id appended, so
        // album 42 is read from that URI plus /42.
        Uri albumArtUri = ContentUris.withAppendedId(MediastoreUrisKt.albumArtUri.getValue(), albumId);
        InputStream stream = resolver.openInputStream(albumArtUri);
        BufferedSource input;
        // A null stream leaves input null, which ends in a null result instead of an exception.
        if (stream != null) {
            Source inputSource = Okio.source(stream);
            input = Okio.buffer(inputSource);
        } else {
            input = null;
        }

        if (input != null) {
            // The bytes are left for Coil to decode, labelled with the MIME type the resolver
            // reports, which may be null.
            coil.decode.ImageSource imageSource = ImageSources.create(input, context);
            String type = resolver.getType(albumArtUri);
            return new SourceResult(imageSource, type, source);
        }
        return null;
    }

    @Override
    public final int getId() {
        // Mode 0 reports 4, mode 1 reports 1, and every other mode reports 0.
        switch (mode) {
            case 0:
                return 4;
            case 1:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Returns null when the chosen source has no usable picture; any Throwable escaping a branch
     * leaves through sneakyThrow as the same object, without wrapping.
     */
    @Override
    public final FetchResult loadArtwork(String path, long id, Context context, coil.size.Size options, boolean fullSize) throws Exception {
        try {
            int mode = this.mode;
            DataSource source = DataSource.DISK;
            FetchResult result = null;
            switch (mode) {
                case 0: {
                    ArrayList collected = new ArrayList<>();
                    byte[] data = EmbeddedArtReader.read(path, new CollectingCallback(0, collected));
                    Bitmap bitmap;
                    // A null byte array means no embedded picture and leads straight to a null
                    // result.
                    if (data != null) {
                        // fullSize decodes the whole image; otherwise decoding goes through
                        // BitmapDecoding.decodeSampled with Coil's requested size.
                        if (fullSize) {
                            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        } else {
                            bitmap = BitmapDecoding.decodeSampled(data, options);
                        }
                    } else {
                        bitmap = null;
                    }
                    // A decode that yields no bitmap also returns null.
                    return bitmap != null
                            ? new DrawableResult(new BitmapDrawable(context.getResources(), bitmap), false, source)
                            : result;
                }
                case 1: {
                    TimeUnit unit = TimeUnit.DAYS;
                    boolean interrupted = false;
                    // The retriever must be released on both the normal and the failure path;
                    // breaking out of readArtwork skips the success return and reaches the
                    // release-then-throw code below the block.
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    Throwable failure;
                    readArtwork: {
                        Object embeddedPicture;
                        try {
                            // Errors from setDataSource or getEmbeddedPicture are wrapped in
                            // Result.Failure rather than thrown, so an unreadable file ends as no
                            // picture, not as an exception.
                            retriever.setDataSource(path);
                            embeddedPicture = retriever.getEmbeddedPicture();
                        } catch (Throwable readError) {
                            try {
                                embeddedPicture = new Result.Failure(readError);
                            } catch (Throwable wrapError) {
                                failure = wrapError;
                                break readArtwork;
                            }
                        }
                        try {
                            // A Failure and a null picture both become null here.
                            byte[] picture = (byte[]) (embeddedPicture instanceof Result.Failure ? null : embeddedPicture);
                            Bitmap bitmap;
                            // Same full-size versus sampled decode choice as mode 0.
                            if (fullSize) {
                                if (picture != null) {
                                    bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
                                } else {
                                    bitmap = null;
                                }
                            } else if (picture != null) {
                                bitmap = BitmapDecoding.decodeSampled(picture, options);
                            } else {
                                bitmap = null;
                            }
                            // result stays null when nothing decoded, and that null is returned
                            // after the retriever is released.
                            if (bitmap != null) {
                                result = new DrawableResult(new BitmapDrawable(context.getResources(), bitmap), false, source);
                            }
                        } catch (Throwable decodeError) {
                            // Decoding errors are held in failure until the retriever is released,
                            // then rethrown.
                            failure = decodeError;
                            break readArtwork;
                        }
                        // release the retriever on success
                        if (retriever instanceof AutoCloseable) {
                            ((AutoCloseable) retriever).close();
                        } else if (retriever instanceof ExecutorService) {
                            ExecutorService service = (ExecutorService) retriever;
                            if (service != ForkJoinPool.commonPool()) {
                                boolean terminated = service.isTerminated();
                                if (!terminated) {
                                    service.shutdown();
                                    while (!terminated) {
                                        try {
                                            terminated = service.awaitTermination(1L, unit);
                                        } catch (InterruptedException e) {
                                            if (!interrupted) {
                                                service.shutdownNow();
                                                interrupted = true;
                                            }
                                        }
                                    }
                                    if (interrupted) {
                                        Thread.currentThread().interrupt();
                                    }
                                }
                            }
                        } else {
                            // MediaMetadataRetriever is AutoCloseable from Android Q, where close
                            // is used; on earlier releases release frees it.
                            retriever.release();
                        }
                        return result;
                    }
                    // release the retriever before rethrowing the failure
                    if (retriever instanceof AutoCloseable) {
                        ((AutoCloseable) retriever).close();
                    } else if (retriever instanceof ExecutorService) {
                        ExecutorService service = (ExecutorService) retriever;
                        if (service != ForkJoinPool.commonPool()) {
                            boolean terminated = service.isTerminated();
                            if (!terminated) {
                                service.shutdown();
                                while (!terminated) {
                                    try {
                                        terminated = service.awaitTermination(1L, unit);
                                    } catch (InterruptedException e) {
                                        if (!interrupted) {
                                            service.shutdownNow();
                                            interrupted = true;
                                        }
                                    }
                                }
                                if (interrupted) {
                                    Thread.currentThread().interrupt();
                                }
                            }
                        }
                    } else {
                        // Same release choice as the success path, so the retriever is freed
                        // before the failure propagates.
                        retriever.release();
                    }
                    // failure is always assigned here, because the block ends with a return and
                    // only the two break statements lead past it.
                    throw failure;
                }
                default: {
                    try {
                        // Any Exception from the thumbnail lookup, including a pre-Q
                        // FileNotFoundException, is swallowed and leaves result null.
                        result = loadAlbumThumbnail(id, context, options);
                    } catch (Exception e) {
                        // a failed thumbnail lookup yields no artwork
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; it only satisfies the
            // compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so checked throwables pass through without being
     * declared; the RuntimeException return type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
