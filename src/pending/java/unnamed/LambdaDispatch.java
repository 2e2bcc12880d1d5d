/*
 * A zero-argument callback whose kind, fixed at construction, selects one of many unrelated
 * actions on the single captured target. Method invoke casts target to the type that kind expects,
 * so a mismatched pairing fails with ClassCastException. The actions include returning a
 * fragment's activity, reading an id extra, building an audio-focus request, starting a backup,
 * decoding a bitmap with EXIF orientation and sampling, and measuring the window size. Any
 * throwable raised inside, checked or not, leaves invoke unchanged through rethrowUnchecked.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.InputMethodService;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.media.AudioAttributesCompat;
import androidx.media.AudioAttributesImplApi21;
import androidx.media.AudioAttributesImplApi26;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import player.phonograph.plus.R;
import player.phonograph.ui.modules.album.AlbumDetailActivity;
import player.phonograph.ui.modules.artist.ArtistDetailActivity;

public final class LambdaDispatch implements ActionCallback {
    public final int kind;
    public final Object target;

    public LambdaDispatch(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            // Cases run only for their side effect return lh5.a rather than null.
            switch(kind) {
                case 0:
                    return ((BaseFragment)target).requireActivity();
                case 1:
                    return ((FileExplorerFragment)target).requireActivity();
                case 2:
                    return ((ColorHost)target).requireActivity();
                case 3: {
                    // This packs the current settings and the activity's panel state into a
                    // two-element holder, in that order.
                    Object[] values = new Object[2];
                    SlidingPanelActivity activity = (SlidingPanelActivity)target;
                    values[0] = Settings2.current();
                    values[1] = ActivityExtensions.panelStateOf(activity);
                    return ParameterHolders.of(values);
                }
                case 4:
                    return (Set)target;
                case 5: {
                    int marker = AlbumDetailActivity.STABLE_MARKER;
                    Bundle arguments = ((AlbumDetailActivity)target).getIntent().getExtras();
                    // The value is -1 only when the intent has no extras at all. A bundle that
                    // lacks extra_album_id yields getLong's default of 0 instead.
                    return ParameterHolders.of(arguments != null ? arguments.getLong("extra_album_id") : -1L);
                }
                case 6:
                    // This cancels the owner's job with no cancellation cause.
                    CommonUtils.cancel(((JobOwner)target).job, null);
                    return lh5.a;
                case 7:
                    return ((ValueSource)target).provide();
                case 8:
                    return lh5.a;
                case 9:
                    return new ArrayWrapper((Object[])target);
                case 10: {
                    int marker = ArtistDetailActivity.STABLE_MARKER;
                    Bundle arguments1 = ((ArtistDetailActivity)target).getIntent().getExtras();
                    // This follows the same rule as the album case: -1 with no extras, 0 when
                    // extra_artist_id is missing.
                    return ParameterHolders.of(arguments1 != null ? arguments1.getLong("extra_artist_id") : -1L);
                }
                case 11:
                    return (HeldValue)((LazyValueHolder)target).lazyValue.getValue();
                case 12: {
                    AudioFocusOwner owner = (AudioFocusOwner)target;
                    int mode = FocusRequestEntry.MODE;
                    FocusHandler handler = owner.session.focusHandler;
                    // This dereferences the handler, so a session without a focus handler fails
                    // here with NullPointerException before any attributes are built.
                    handler.getClass();
                    int compatFlag = AudioAttributesCompat.b;
                    AudioAttributes.Builder builder = new AudioAttributes.Builder();
                    // Content type 2 and usage 1 are the platform's CONTENT_TYPE_MUSIC and
                    // USAGE_MEDIA constants.
                    builder.setContentType(2);
                    builder.setUsage(1);
                    AudioAttributes attributes = builder.build();
                    // The platform attributes are wrapped by hand in the API 26 compat
                    // implementation, with its b field set to -1, before going into
                    // AudioAttributesCompat.
                    AudioAttributesImplApi21 impl = new AudioAttributesImplApi26(0);
                    impl.a = attributes;
                    impl.b = -1;
                    AudioAttributesCompat compat = new AudioAttributesCompat();
                    compat.a = impl;
                    return new FocusRequestEntry(owner, handler, compat);
                }
                case 13: {
                    BackupOptionsState state = ((ThemeFragment)target).binding;
                    // Nothing happens when the binding is null or no item is checked.
                    List colorsDirs = state == null ? null : state.checkedItems();
                    if(colorsDirs != null && !colorsDirs.isEmpty()) {
                        ThemeFragment fragment = (ThemeFragment)target;
                        FragmentActivity activity = fragment.requireActivity();
                        // Only an activity that implements ArtworkTarget can create the file; for
                        // any other activity the action does nothing. The file is named
                        // phonograph_plus_backup_, then the current time in the shared file-date
                        // format, then .zip. The chosen location is handed to ArtworkCallback with
                        // the checked items.
                        if(activity instanceof ArtworkTarget) {
                            ((ArtworkTarget)activity).documentCreator().create(("phonograph_plus_backup_" + ((SimpleDateFormat)TimeFormats.fileDateFormat.getValue()).format(TimeFormats.now())) + ".zip", new ArtworkCallback(fragment, activity, colorsDirs, 1));
                        }
                    }
                    return lh5.a;
                }
                case 14: {
                    BackupFragment fragment = (BackupFragment)target;
                    BackupOptionsState state = fragment.binding;
                    ArrayList dirs = null;
                    if(state != null) {
                        dirs = state.checkedItems();
                    }
                    // The backup starts only when at least one item is checked.
                    if(dirs != null && !((Collection)dirs).isEmpty()) {
                        FragmentActivity activity = fragment.requireActivity();
                        String title = fragment.getString(R.string.label_backup);
                        // A progress dialog, titled with the label_backup string and tagged
                        // ProgressDialog, is shown before the task starts. The same dialog
                        // instance is passed to BackupTask.
                        TitleDialogFragment dialog = new TitleDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
                        dialog.setArguments(bundle);
                        dialog.show(activity.getSupportFragmentManager(), "ProgressDialog");
                        ScopeHandle scope = FocusUtils.lifecycleScopeOf(activity.getLifecycle());
                        TaskDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
                        // The task runs in the activity's lifecycle scope on the IO dispatcher.
                        MiscUtils.launch(scope, IoDispatcherHolder.io, new BackupTask(activity, fragment, dirs, dialog, null), 2);
                    }
                    return lh5.a;
                }
                case 15:
                    return (ProvidedValue)target;
                case 16: {
                    // This decodes the runner's image source into a BitmapDrawable in three passes
                    // over one buffered stream: bounds, then EXIF orientation, then the real
                    // decode. Only the last pass consumes the main stream.
                    LockedRunner runner = (LockedRunner)target;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    DecodeOptions decodeOptions = runner.options;
                    ImageSourceHandle imageSource = runner.source;
                    ByteSource rawSource = imageSource.openSource();
                    // Read failures are kept in catchingSource.exception rather than thrown by
                    // BitmapFactory. That field is checked and thrown after each pass.
                    CatchingSource catchingSource = new CatchingSource(rawSource);
                    BufferedByteSource bufferedSource = new BufferedByteSource(catchingSource);
                    // A bounds-only decode fills outWidth, outHeight, outMimeType and outConfig
                    // without allocating pixels.
                    options.inJustDecodeBounds = true;
                    // Bounds are read from a peeked copy so the main source stays unconsumed.
                    BitmapFactory.decodeStream(new SourceInputStream(new BufferedByteSource(new PeekingSource(bufferedSource))), null, options);
                    Exception boundsError = (Exception)catchingSource.exception;
                    if(boundsError != null) {
                        throw boundsError;
                    }
                    options.inJustDecodeBounds = false;
                    Paint paint = PaintHolder.paint;
                    String outMimeType = options.outMimeType;
                    OrientationPolicy policy = runner.orientationPolicy;
                    Set supportedTypes = ExifMimeTypes.SUPPORTED;
                    // Policy ordinal 0 skips EXIF. Ordinal 1 reads it only for MIME types in
                    // ExifMimeTypes.SUPPORTED, ordinal 2 reads it for any type, and any other
                    // ordinal is unreachable.
                    int ordinal = policy.ordinal();
                    OrientationInfo orientation;
                    resolveOrientation: {
                        if(ordinal != 0) {
                            if(ordinal != 1) {
                                if(ordinal != 2) {
                                    SwitchedDispatcher.throwUnreachable();
                                    return null;
                                }
                            }
                            else if(outMimeType == null || !ExifMimeTypes.SUPPORTED.contains(outMimeType)) {
                                orientation = OrientationInfo.NONE;
                                break resolveOrientation;
                            }
                            boolean loggingEnabled = ExifReader.loggingEnabled;
                            // EXIF is parsed from a second peeked copy, so the main stream still
                            // starts at its first byte for the real decode.
                            ExifReader exif = new ExifReader(new ExifStream(new SourceInputStream(new BufferedByteSource(new PeekingSource(bufferedSource)))));
                            ExifAttributeValue flipAttribute = exif.getAttribute("Orientation");
                            int flipValue;
                            if(flipAttribute != null) {
                                try {
                                    // A tag that cannot be read as a number counts as 1, the same
                                    // as a missing tag.
                                    flipValue = flipAttribute.intValue(exif.byteOrder);
                                }
                                catch(NumberFormatException ignored) {
                                    flipValue = 1;
                                }
                            }
                            else {
                                flipValue = 1;
                            }
                            // Orientation values 2, 4, 5 and 7 are the mirrored variants in the
                            // EXIF standard.
                            boolean flipped = flipValue == 2 || flipValue == 7 || flipValue == 4 || flipValue == 5;
                            ExifAttributeValue rotationAttribute = exif.getAttribute("Orientation");
                            int rotationValue;
                            if(rotationAttribute != null) {
                                try {
                                    rotationValue = rotationAttribute.intValue(exif.byteOrder);
                                }
                                catch(NumberFormatException ignored) {
                                    rotationValue = 1;
                                }
                            }
                            else {
                                rotationValue = 1;
                            }
                            int rotation;
                            // This maps orientation to degrees: 3 or 4 give 180, 6 or 7 give 90, 5
                            // or 8 give 270, and anything else gives 0. For example, value 7 gives
                            // a flipped image rotated 90.
                            switch(rotationValue) {
                                case 3:
                                case 4:
                                    rotation = 180;
                                    break;
                                case 5:
                                case 8:
                                    rotation = 270;
                                    break;
                                case 6:
                                case 7:
                                    rotation = 90;
                                    break;
                                default:
                                    rotation = 0;
                                    break;
                            }
                            orientation = new OrientationInfo(rotation, flipped);
                        }
                        else {
                            orientation = OrientationInfo.NONE;
                        }
                    }
                    int rotation = orientation.rotation;
                    boolean flipped = orientation.flipped;
                    // A read error raised while parsing EXIF surfaces here, after orientation is
                    // resolved and before the real decode.
                    Exception exifError = (Exception)catchingSource.exception;
                    if(exifError != null) {
                        throw exifError;
                    }
                    options.inMutable = false;
                    ColorSpace colorSpace = decodeOptions.colorSpace;
                    Context context = decodeOptions.context;
                    TargetSize size = decodeOptions.size;
                    if(colorSpace != null) {
                        options.inPreferredColorSpace = colorSpace;
                    }
                    options.inPremultiplied = decodeOptions.premultiplied;
                    Bitmap.Config config = decodeOptions.config;
                    // A flipped or rotated bitmap is later redrawn through a Canvas, so a null or
                    // HARDWARE config is replaced by ARGB_8888.
                    if((flipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    // JPEG carries no alpha, so when allowRgb565 is set an ARGB_8888 request drops
                    // to RGB_565.
                    if(decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && CommonUtils.areEqual(options.outMimeType, "image/jpeg")) {
                        config = Bitmap.Config.RGB_565;
                    }
                    Bitmap.Config outConfig = options.outConfig;
                    Bitmap.Config highPrecision = Bitmap.Config.RGBA_F16;
                    // A source whose native config is RGBA_F16 keeps that precision unless a
                    // hardware bitmap was requested.
                    options.inPreferredConfig = (outConfig == highPrecision && config != Bitmap.Config.HARDWARE ? highPrecision : config);
                    SourceInfo info = imageSource.info();
                    // Resource images at original size skip sampling and let BitmapFactory scale
                    // from the resource density to the screen density.
                    if((info instanceof ResourceSourceInfo) && CommonUtils.areEqual(size, TargetSize.ORIGINAL)) {
                        options.inSampleSize = 1;
                        options.inScaled = true;
                        options.inDensity = ((ResourceSourceInfo)info).density;
                        options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
                    }
                    else {
                        int outWidth = options.outWidth;
                        if(outWidth > 0) {
                            int outHeight = options.outHeight;
                            if(outHeight > 0) {
                                // For 90 or 270 degrees width and height swap, so the target is
                                // matched against the upright image. For example, a 4000x3000
                                // frame rotated 90 is treated as 3000x4000.
                                int srcWidth = rotation != 90 && rotation != 270 ? outWidth : outHeight;
                                int srcHeight = rotation != 90 && rotation != 270 ? outHeight : outWidth;
                                ScaleMode scale = decodeOptions.scale;
                                TargetSize original = TargetSize.ORIGINAL;
                                int dstWidth = CommonUtils.areEqual(size, original) ? srcWidth : SizeUtils.toPixels(size.width, scale);
                                int dstHeight = CommonUtils.areEqual(size, original) ? srcHeight : SizeUtils.toPixels(size.height, scale);
                                // Integer.highestOneBit keeps each ratio a power of two. For
                                // example, 4000/900 = 4 gives 4, while 3000/1000 = 3 gives 2.
                                int widthRatio = Integer.highestOneBit(srcWidth / dstWidth);
                                int heightRatio = Integer.highestOneBit(srcHeight / dstHeight);
                                int[] scaleMapping = ScaleWhenMappings.$EnumSwitchMapping$0;
                                int sampleSize;
                                // Mapping 1 takes the smaller ratio, so after sampling both sides
                                // stay at least as large as the target. Mapping 2 takes the larger
                                // ratio.
                                switch(scaleMapping[scale.ordinal()]) {
                                    case 1: {
                                        sampleSize = Math.min(widthRatio, heightRatio);
                                        break;
                                    }
                                    case 2: {
                                        sampleSize = Math.max(widthRatio, heightRatio);
                                        break;
                                    }
                                    default: {
                                        SwitchedDispatcher.throwUnreachable();
                                        return null;
                                    }
                                }
                                // A ratio of 0, which occurs when the target is bigger than the
                                // source, is raised to 1.
                                if(sampleSize < 1) {
                                    sampleSize = 1;
                                }
                                options.inSampleSize = sampleSize;
                                double sample = (double)sampleSize;
                                // This is the scale still needed after sampling. For example, a
                                // 4000-wide source, a 900-wide target and sample 4 give 900 / 1000
                                // = 0.9.
                                double widthScale = ((double)dstWidth) / (((double)srcWidth) / sample);
                                double heightScale = ((double)dstHeight) / (((double)srcHeight) / sample);
                                double scaleFactor;
                                // Mapping 1 keeps the larger scale, so both sides reach the
                                // target. Mapping 2 keeps the smaller scale, so both stay within
                                // it.
                                switch(scaleMapping[scale.ordinal()]) {
                                    case 1: {
                                        scaleFactor = Math.max(widthScale, heightScale);
                                        break;
                                    }
                                    case 2: {
                                        scaleFactor = Math.min(widthScale, heightScale);
                                        break;
                                    }
                                    default: {
                                        SwitchedDispatcher.throwUnreachable();
                                        return null;
                                    }
                                }
                                // With allowInexactSize, upscaling is capped at 1.0, so an image
                                // smaller than the target keeps its sampled size.
                                if(decodeOptions.allowInexactSize && scaleFactor > 1.0) {
                                    scaleFactor = 1.0;
                                }
                                boolean exact = scaleFactor == 1.0;
                                // Scaling is skipped only when the factor is exactly 1.0.
                                options.inScaled = !exact;
                                if(!exact) {
                                    if(scaleFactor > 1.0) {
                                        // The factor is encoded as a density ratio against
                                        // Integer.MAX_VALUE for precision. For example, 0.9 gives
                                        // inDensity 2147483647 and inTargetDensity 1932735282.
                                        options.inDensity = MathUtils.roundToInt(2147483647.0 / scaleFactor);
                                        options.inTargetDensity = 0x7FFFFFFF;
                                    }
                                    else {
                                        options.inDensity = 0x7FFFFFFF;
                                        options.inTargetDensity = MathUtils.roundToInt(2147483647.0 * scaleFactor);
                                    }
                                }
                            }
                            else {
                                // Unknown or zero bounds from the first pass fall back to an
                                // unsampled, unscaled decode.
                                options.inSampleSize = 1;
                                options.inScaled = false;
                            }
                        }
                        else {
                            options.inSampleSize = 1;
                            options.inScaled = false;
                        }
                    }
                    Bitmap bitmap1;
                    try {
                        // Only this pass reads the main buffered stream. On failure the stream is
                        // closed through closeFinally with the failure before it propagates; on
                        // success it is closed just below.
                        bitmap1 = BitmapFactory.decodeStream(new SourceInputStream(bufferedSource), null, options);
                    }
                    catch(Throwable failure) {
                        try {
                            throw failure;
                        }
                        finally {
                            CloseableUtils.closeFinally(bufferedSource, failure);
                        }
                    }
                    bufferedSource.close();
                    Exception decodeError = (Exception)catchingSource.exception;
                    if(decodeError != null) {
                        throw decodeError;
                    }
                    if(bitmap1 != null) {
                        // The bitmap's density is set to the display density so that
                        // BitmapDrawable does not rescale it for this screen.
                        bitmap1.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                        if(flipped || rotation > 0) {
                            Matrix matrix = new Matrix();
                            float centerX = ((float)bitmap1.getWidth()) / 2.0f;
                            float centerY = ((float)bitmap1.getHeight()) / 2.0f;
                            if(flipped) {
                                // The flip mirrors horizontally about the centre; the rotation
                                // below also turns about the centre.
                                matrix.postScale(-1.0f, 1.0f, centerX, centerY);
                            }
                            if(rotation > 0) {
                                matrix.postRotate(((float)rotation), centerX, centerY);
                            }
                            float width = (float)bitmap1.getWidth();
                            float height = (float)bitmap1.getHeight();
                            RectF bounds = new RectF(0.0f, 0.0f, width, height);
                            // Turning about the centre can move the bounds off the origin. Mapping
                            // the full rect finds the offset so the translate brings it back to
                            // 0,0. For example, a 400x300 bitmap rotated 90 maps to left 50 and
                            // top -50.
                            matrix.mapRect(bounds);
                            float left = bounds.left;
                            if(left != 0.0f || bounds.top != 0.0f) {
                                matrix.postTranslate(-left, -bounds.top);
                            }
                            // A 90 or 270 degree turn swaps the output dimensions, and a null
                            // config falls back to ARGB_8888.
                            Bitmap bitmap2 = rotation != 90 && rotation != 270 ? Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), bitmap1.getConfig() == null ? Bitmap.Config.ARGB_8888 : bitmap1.getConfig()) : Bitmap.createBitmap(bitmap1.getHeight(), bitmap1.getWidth(), bitmap1.getConfig() == null ? Bitmap.Config.ARGB_8888 : bitmap1.getConfig());
                            new Canvas(bitmap2).drawBitmap(bitmap1, matrix, PaintHolder.paint);
                            // The source bitmap is recycled once it is drawn, so only the
                            // transformed copy remains.
                            bitmap1.recycle();
                            bitmap1 = bitmap2;
                        }
                        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap1);
                        // The flag is true when inSampleSize is above 1 or inScaled was set.
                        return new DecodeOutcome(drawable, (options.inSampleSize > 1 || options.inScaled));
                    }
                    // A null bitmap with no recorded read error means the data could not be
                    // decoded, and this is reported as an illegal-state error.
                    SwitchedDispatcher.throwIllegalState("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it\'s not encoded as a valid image format.");
                    return null;
                }
                case 17: {
                    RegisteredObserver observer = (RegisteredObserver)target;
                    // The observer removes itself from its own registry.
                    observer.registry.unregister(observer);
                    return lh5.a;
                }
                case 18:
                    return (FloatQuad)target;
                case 19:
                    ((DismissibleDialog)target).dismissInternal(false, false, false);
                    return lh5.a;
                case 20:
                    ((IntParcelable)target).setIntValue(-1);
                    return lh5.a;
                case 21: {
                    ActionCallback callback = ((ActionNode)target).onAction;
                    if(callback != null) {
                        // The node's action runs only if one is set, and the result is true either
                        // way.
                        callback.invoke();
                    }
                    return Boolean.TRUE;
                }
                case 22: {
                    ViewHost viewHost = (ViewHost)target;
                    boolean unspecified = LongUtils.equalValues(0L, 0L);
                    View view = viewHost.view;
                    if(unspecified) {
                        Context viewContext = view.getContext();
                        Context hostContext = null;
                        // This unwraps ContextWrapper layers until it finds an Activity,
                        // InputMethodService or Application, and stops early when a base context
                        // is null.
                        for(Context current = viewContext; current instanceof ContextWrapper; current = ((ContextWrapper)current).getBaseContext()) {
                            if((current instanceof Activity) || (current instanceof InputMethodService) || (current instanceof Application)) {
                                hostContext = current;
                                break;
                            }
                            if(((ContextWrapper)current).getBaseContext() == null) {
                                break;
                            }
                        }
                        if(hostContext != null) {
                            MetricsCalculatorHolder calculator = MetricsCalculatorHolder.instance;
                            MetricsConfig metricsConfig = MetricsCalculatorHolder.config;
                            int sdk = Build.VERSION.SDK_INT;
                            // Window bounds come from the API 34, API 30 or legacy implementation,
                            // chosen by SDK level.
                            WindowBoundsResult result = (sdk >= 34 ? BoundsApi34.instance : sdk >= 30 ? BoundsApi30.instance : BoundsLegacy.instance).compute(hostContext, metricsConfig.settings);
                            int width = result.bounds().width();
                            // The width goes in the high 32 bits and the height in the low 32. For
                            // example, 1080x2400 becomes (1080L << 32) | 2400.
                            long pixelSize = result.bounds().height() & 0xffffffffL | (long)width << 32;
                            long scaledSize = UiHelpers4.densityOf(hostContext).A(SizeConversions.toFloatSize(pixelSize));
                            return new SizeSpec(pixelSize, scaledSize);
                        }
                        // Without a host context, the size comes from the configuration's
                        // screenWidthDp and screenHeightDp, converted to pixels through the view's
                        // density.
                        Configuration configuration = viewContext.getResources().getConfiguration();
                        xt0 density = UiHelpers4.densityOf(viewContext);
                        long dpSize = MiscUtils.packSize(configuration.screenWidthDp, configuration.screenHeightDp);
                        long pxSize = density.e0(dpSize);
                        // pxSize holds two float bit patterns, width high and height low. Each is
                        // truncated to int and repacked in the same layout.
                        int widthPx = (int)Float.intBitsToFloat((int)(pxSize >> 32));
                        long intSize = (int)Float.intBitsToFloat((int)(pxSize & 0xffffffffL)) & 0xffffffffL | (long)widthPx << 32;
                        return new SizeSpec(intSize, dpSize);
                    }
                    long emptySize = UiHelpers4.densityOf(view.getContext()).A(SizeConversions.toFloatSize(0L));
                    return new SizeSpec(0L, emptySize);
                }
                case 23: {
                    MultiRoleHolder holder = (MultiRoleHolder)target;
                    // The name ":memory:" is SQLite's name for a database held only in memory.
                    return holder.openDatabase(":memory:");
                }
                case 24:
                    return ((DeferredSupplier)target).resolve();
                case 25:
                    return new Arranger(((of3)target), 0.0f);
                case 26:
                    // This returns the list's third element cast to Integer, so a list shorter
                    // than three throws IndexOutOfBoundsException.
                    return (Integer)((List)target).get(2);
                case 27:
                    ((ReleasableHandle)target).close();
                    return lh5.a;
                case 28: {
                    xt0 density = ((DrawerStateHolder)target).getDensity();
                    ThemeKey key = ThemedContent.key;
                    return density.B(400.0f);
                }
                default:
                    ((ExternalPlayRequestPrompt)target).dismissInternal(false, false, false);
                    return lh5.a;
            }
        }
        catch(Throwable thrown) {
            // Every failure, including the checked exceptions the decode passes rethrow, leaves
            // through rethrowUnchecked without wrapping.
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions from the decode path pass through invoke() unchanged.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets the caller write a throw expression.
        throw (T)thrown;
    }
}
