/*
 * Builds playback widget RemoteViews and pushes them to AppWidgetManager. performUpdate wires the
 * previous, play/pause and next buttons to MusicService foreground-service intents, then fills in
 * song text and art through subclass hooks. Subclasses supply the layout, the clickable view ids
 * and how text, art and details are drawn. albumArt and pendingArtRequest are instance state:
 * requestArtwork cancels any Coil request still in flight before enqueueing a new one, and
 * performUpdate uses whatever albumArt holds at the time it runs.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.DrawableKt;

import org.koin.java.KoinJavaComponent;

import coil.Coil;
import coil.ImageLoader;
import coil.request.Disposable;
import coil.request.ImageRequest;
import coil.target.Target;

import player.phonograph.model.Song;
import player.phonograph.plus.R;
import player.phonograph.service.MusicService;
import player.phonograph.ui.modules.auxiliary.LauncherActivity;

public abstract class PlaybackWidget extends AppWidgetProvider {
    /**
     * When null, performUpdate shows default_album_art instead of calling setAlbumArt.
     */
    public Bitmap albumArt;
    /**
     * Handle of the Coil request in flight. It is disposed before a new request is enqueued, so
     * only the latest song's art reaches a target.
     */
    public Disposable pendingArtRequest;
    /**
     * Decides what tapping the getWidgetIds views does: true opens LauncherActivity, false sends
     * connect_widgets to MusicService.
     */
    public boolean useLauncherIntent;

    /**
     * These are view ids inside the layout that receive the whole-widget tap intent, not app
     * widget ids.
     */
    public abstract int[] getWidgetIds();

    public abstract int getLayoutId();

    /**
     * Called only when the song is non-null, after the first push, with the same views;
     * performUpdate passes reset as circularCoverCenter.
     */
    public abstract void updateSongDetails(Context context, int[] appWidgetIds, RemoteViews views, Song request, boolean circularCoverCenter);

    public abstract void setSongText(Context context, RemoteViews views, Song song);

    public abstract void setAlbumArt(Context context, RemoteViews views, Bitmap bitmap);

    /**
     * Tints the icon, rasterizes it at its intrinsic width and height, and sends the resulting
     * bitmap to the view.
     */
    public static void setImageFromResource(RemoteViews views, Context context, int viewId, int resId, int selectedColourTint) {
        Drawable drawable = ThemeUtil.tintedDrawable(context, resId, selectedColourTint);
        Bitmap bitmap = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
        views.setImageViewBitmap(viewId, bitmap);
    }

    /**
     * Request code 0 is shared by every command, but Android compares intents by action, so each
     * command still gets its own PendingIntent.
     */
    public static PendingIntent createActionIntent(Context context, String command) {
        Intent action = new Intent(context, MusicService.class);
        action.setAction(command);
        PendingIntent pendingIntent = PendingIntent.getForegroundService(context, 0, action, PendingIntent.FLAG_IMMUTABLE);
        pendingIntent.getClass();
        return pendingIntent;
    }

    /**
     * Draws the drawable into an i by i2 bitmap, then repaints it through a BitmapShader clipped
     * to a path. The path rounds the top-left corner by f and the bottom-left by f2. For example,
     * 100x100 with f=12 and f2=0 curves only the top-left corner, over 12px. A null drawable
     * returns null.
     */
    public static Bitmap createRoundedBitmap(Drawable drawable, int i, int i2, float f, float f2) {
        if (drawable == null) {
            return null;
        }
        Bitmap createBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        Canvas canvas3 = new Canvas(createBitmap);
        drawable.setBounds(0, 0, i, i2);
        drawable.draw(canvas3);
        // The output starts fully transparent, so pixels outside the path stay clear.
        Bitmap createBitmap2 = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap2);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(createBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rect = new RectF(0.0f, 0.0f, i, i2);
        Path path = new Path();
        // Negative radii are clamped to 0, so the path never bends outside the rectangle.
        float max = Math.max(f, 0.0f);
        float max2 = Math.max(f2, 0.0f);
        path.moveTo(rect.left + max, rect.top);
        // The right-side corners use an offset of 0, so their quadTo calls collapse into square
        // corners.
        path.lineTo(rect.right - 0.0f, rect.top);
        float f6 = rect.right;
        path.quadTo(f6, rect.top, f6, rect.top + 0.0f);
        path.lineTo(rect.right, rect.bottom - 0.0f);
        float f7 = rect.right;
        float f8 = rect.bottom;
        path.quadTo(f7, f8, f7 - 0.0f, f8);
        path.lineTo(rect.left + max2, rect.bottom);
        float f9 = rect.left;
        float f10 = rect.bottom;
        path.quadTo(f9, f10, f9, f10 - max2);
        path.lineTo(rect.left, rect.top + max);
        float f11 = rect.left;
        float f12 = rect.top;
        path.quadTo(f11, f12, f11 + max, f12);
        path.close();
        canvas.drawPath(path, paint);
        return createBitmap2;
    }

    public static Drawable getAlbumArtDrawable(Resources resources, Bitmap bitmap) {
        if (bitmap != null) {
            return new BitmapDrawable(resources, bitmap);
        }
        // A null bitmap falls back to the bundled default art, loaded with no theme.
        return resources.getDrawable(R.drawable.default_album_art, null);
    }

    /**
     * Caps a bitmap at 3 MiB by scaling both sides by sqrt(limit/bytes). For example, a 2000x2000
     * ARGB_8888 bitmap is 16,000,000 bytes, giving a factor of about 0.443 and a result of
     * 886x886, about 3.14 MB.
     */
    public static Bitmap downscaleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int byteCount = bitmap.getByteCount();
        int recommendedBytes = 3 * 1024 * 1024;
        if (byteCount > recommendedBytes) {
            double sqrt = Math.sqrt((double) recommendedBytes / (double) byteCount);
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * sqrt), (int) (bitmap.getHeight() * sqrt), true);
        }
        return bitmap;
    }

    public boolean isNightMode(Resources resources) {
        // A null from ThemeUtil counts as day mode.
        Boolean nightMode = ThemeUtil.isNightMode(resources);
        if (nightMode != null) {
            return nightMode;
        }
        return false;
    }

    /**
     * A true toggleButton shows the pause icon and false shows play; all three icons share the
     * tint i.
     */
    public static void updateButtons(Context context, RemoteViews remoteViews, boolean toggleButton, int i) {
        context.getClass();
        remoteViews.getClass();
        int iconId = R.id.button_next;
        setImageFromResource(remoteViews, context, iconId, R.drawable.ic_skip_next_white_24dp, i);
        int id = R.id.button_prev;
        setImageFromResource(remoteViews, context, id, R.drawable.ic_skip_previous_white_24dp, i);
        int id2 = R.id.button_toggle_play_pause;
        setImageFromResource(remoteViews, context, id2, toggleButton ? R.drawable.ic_pause_white_24dp : R.drawable.ic_play_arrow_white_24dp, i);
    }

    /**
     * Resolves ApplicationSetup from Koin on every call, so Koin must be started before any widget
     * update runs.
     */
    public static ApplicationSetup getKoinDependency() {
        return KoinJavaComponent.get(ApplicationSetup.class);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        context.getClass();
        appWidgetManager.getClass();
        iArr.getClass();
        // Updates the ids the system asked for. reset is false, so the toggle shows the play icon.
        performUpdate(context, iArr, false, getKoinDependency().currentSong());
    }

    /**
     * Loads art for the song at i by i pixels with the palette parameter set and delivers it to
     * imageTarget. Any earlier request from this provider is disposed first, so art for an older
     * song cannot arrive late.
     */
    public final void requestArtwork(Context context, Song song, int i, Target imageTarget) {
        song.getClass();
        ImageLoader imageLoader = Coil.imageLoader(context);
        Disposable imageRequestDisposable = this.pendingArtRequest;
        if (imageRequestDisposable != null) {
            imageRequestDisposable.dispose();
        }
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data(song);
        builder.size(i, i);
        Boolean bool = Boolean.TRUE;
        builder.setParameter("palette", bool, bool.toString());
        builder.target(imageTarget);
        this.pendingArtRequest = imageLoader.enqueue(builder.build());
    }

    /**
     * When ids are null, every instance of this provider's runtime class is updated, because
     * getClass() resolves to the concrete subclass.
     */
    public final void pushWidgetUpdate(Context context, int[] appWidgetIds, RemoteViews views) {
        context.getClass();
        views.getClass();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        if (appWidgetIds != null) {
            appWidgetManager.updateAppWidget(appWidgetIds, views);
            return;
        }
        appWidgetManager.updateAppWidget(new ComponentName(context, getClass()), views);
    }

    public final void performUpdate(Context context, int[] appWidgetIds, boolean reset, Song song) {
        String packageName = context.getPackageName();
        int layoutId = getLayoutId();

        // A fresh RemoteViews is built on each call, so every update resends all state: intents,
        // icons, text and art.
        RemoteViews views = new RemoteViews(packageName, layoutId);
        Resources resources = context.getResources();

        boolean isNightMode = isNightMode(resources);
        int colourTint = ThemeUtil.secondaryTextColor(context, isNightMode);

        views.setOnClickPendingIntent(R.id.button_prev, createActionIntent(context, "player.phonograph.plus.skip_to_previous"));
        views.setOnClickPendingIntent(R.id.button_toggle_play_pause, createActionIntent(context, "player.phonograph.plus.togglepause"));
        views.setOnClickPendingIntent(R.id.button_next, createActionIntent(context, "player.phonograph.plus.skip_to_next"));

        // Every listed view gets the same tap intent. In launcher mode, NEW_TASK|CLEAR_TOP clears
        // any activities above an existing LauncherActivity.
        int[] widgetIds = getWidgetIds();
        for (int id : widgetIds) {
            PendingIntent intent;
            if (useLauncherIntent) {
                Intent launch = new Intent(context, LauncherActivity.class);
                launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent = PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE);
            } else {
                intent = createActionIntent(context, "player.phonograph.plus.connect_widgets");
            }
            views.setOnClickPendingIntent(id, intent);
        }

        // reset doubles as the play/pause state here.
        updateButtons(context, views, reset, colourTint);

        // A null song keeps the layout's own text and also skips updateSongDetails below.
        if (song != null) {
            setSongText(context, views, song);
        }

        // The art is downscaled to at most 3 MiB before it goes into the RemoteViews.
        if (albumArt != null) {
            Bitmap art = downscaleBitmap(albumArt);
            setAlbumArt(context, views, art);
        } else {
            int resId = R.drawable.default_album_art;
            views.setImageViewResource(R.id.image, resId);
        }

        // This push happens before updateSongDetails, which receives the same views object after
        // they have been sent.
        pushWidgetUpdate(context, appWidgetIds, views);

        if (song != null) {
            updateSongDetails(context, appWidgetIds, views, song, reset);
        }
    }
}
