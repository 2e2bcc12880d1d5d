/*
 * Collects widget lookup and update broadcasts, playlist-reader selection, song re-resolution and
 * playlist writing, storage-permission checks, window-bounds lookup, a time-ordered queue and a
 * set of composer-driven render and color helpers in one class. The companion holds WidgetHelper
 * values that differ only in kind, plus static helpers. The four render methods share one
 * sequence: open a group with Y and a fixed key, fold per-argument bits into dirty masks, run or
 * skip the body based on those masks, then store an object built from the call's arguments in the
 * scope returned by composer.r(). scheduleAt and takeNextTimeout share a list headed by ju.l and
 * signal or await on ju.i, and scheduleAt must run first because it creates that head.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.inputmethodservice.InputMethodService
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.Display
import android.view.WindowManager
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocket
import kotlinx.coroutines.delay
import player.phonograph.model.PlayRequest.SongsRequest
import player.phonograph.model.Song
import player.phonograph.model.playlist.DatabasePlaylistLocation
import player.phonograph.model.playlist.FilePlaylistLocation
import player.phonograph.model.playlist.Playlist
import player.phonograph.model.playlist.PlaylistLocation
import player.phonograph.model.playlist.PlaylistReader
import player.phonograph.model.playlist.VirtualPlaylistLocation
import player.phonograph.service.MusicService
import player.phonograph.ui.appwidgets.AppWidgetBig
import player.phonograph.ui.appwidgets.AppWidgetCard
import player.phonograph.ui.appwidgets.AppWidgetClassic
import player.phonograph.ui.appwidgets.AppWidgetSmall

/**
 * Instances differ only in kind, and in the shown code only toString reads kind, so every
 * interface method behaves the same for all instances.
 */
class WidgetHelper(@JvmField val kind: Int) : ob0, is4, g00, yv1, v75, xl5, cs5, StoragePermissionDelegate, ColorStateSource, wq, yq {

    /**
     * Builds a border from enabled, colors, elevation and the two widths through ma1.t, then emits
     * it through p00.a together with interactionSource. The caller's widths are kept only when bit
     * 0 of changed is set and composer.x() returns false; on every other path they become 2.0 and
     * 1.0.
     */
    fun renderCard(
        enabled: Boolean,
        colors: n43,
        elevation: ps0,
        interactionSource: jn4,
        focusedWidth: Float,
        unfocusedWidth: Float,
        composer: jn1,
        changed: Int,
    ) {
        var focusedWidth = focusedWidth
        var unfocusedWidth = unfocusedWidth
        composer.Y(943754022)
        // Each tracked argument adds one of two values in its own three-bit slot: enabled 4 or 2,
        // the constant false 32 or 16, colors 256 or 128, elevation 2048 or 1024, and
        // interactionSource 16384 or 8192. 0x90000 sets fixed bits for the two width slots without
        // probing. With changed = 0 and every probe false, dirty is 0x92492.
        val dirty = changed or (if (composer.g(enabled)) 4 else 2) or (if (composer.g(false)) 32 else 16) or
            (if (composer.f(colors)) 256 else 128) or (if (composer.f(elevation)) 2048 else 1024) or
            (if (composer.f(interactionSource)) 16384 else 8192) or 0x90000
        // The second argument compares the bits under 0x492493 with 0x492492. For dirty = 0x92492
        // the masked value is 0x92492, which lacks bit 22, so the argument is true. The two can be
        // equal only when bit 0 is clear, changed supplies bit 22, and every slot has its lower
        // bit set.
        if (composer.N(dirty and 1, (0x492493 and dirty) != 4793490)) {
            composer.S()
            val flags: Int
            if ((changed and 1) != 0 && !composer.x()) {
                composer.Q()
                // Both branches clear bits 16 to 21, the two width slots, before dirty is passed
                // on as flags.
                flags = dirty and 0x3f0000.inv()
            } else {
                flags = dirty and 0x3f0000.inv()
                // These defaults replace whatever the caller passed, and they are also the widths
                // stored in the scope at the end.
                focusedWidth = 2.0f
                unfocusedWidth = 1.0f
            }
            composer.q()
            // Only bits 1 to 12 of flags (0x1ffe) reach ma1.t. The value it yields is cast to uz,
            // and its a and b fields become the width and brush passed to tz.
            val border = ma1.t(enabled, colors, elevation, focusedWidth, unfocusedWidth, composer, flags and 0x1ffe).value as uz
            val width = border.a
            val brush: ys4 = border.b
            p00.a(tz(width, brush, interactionSource), composer, 0)
        } else {
            composer.Q()
        }
        // This step runs whether or not the body was skipped. The iq4 stored in scope.d carries
        // the widths after any defaulting but the original changed value.
        val scope: l24? = composer.r()
        if (scope != null) {
            scope.d = iq4(this, enabled, colors, elevation, interactionSource, focusedWidth, unfocusedWidth, changed)
        }
    }

    /**
     * Only drawable is probed, adding 4 or 2. With changed = 0, a true probe gives dirty 4, whose
     * low two bits differ from 2, so the second argument of N is true; a false probe gives 2 and a
     * false argument.
     */
    fun renderIcon(drawable: Drawable?, composer: jn1, changed: Int) {
        composer.Y(257732500)
        val dirty = (if (composer.h(drawable)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val modifier: by2 = jp4.i(yx2.a, jk0.e)
            val drawableChanged = composer.h(drawable)
            var block = composer.K()
            // The block is rebuilt as xl4(8, drawable) and passed to g0 when the drawable probe is
            // true or when K returns the vf0.a marker. Any other value from K is reused as the
            // block.
            if (drawableChanged || block === vf0.a) {
                block = xl4(8, drawable)
                composer.g0(block)
            }
            p00.a(c00.n(modifier, block as am1), composer, 0)
        } else {
            composer.Q()
        }
        val scope: l24? = composer.r()
        if (scope != null) {
            // This is the same closing step as renderCard, storing a ww2 that captures drawable
            // and changed.
            scope.d = ww2(this, drawable, changed, 28)
        }
    }

    /**
     * Forwards to za1.a with t75.Outlined, no leading or trailing icon, and the caller's border,
     * after repacking this method's two dirty words into the two masks za1.a takes. contentPadding
     * is kept only when bit 0 of changed is set and composer.x() returns false; otherwise 16 is
     * used on every side.
     */
    fun renderButton(
        text: String,
        icon: om1,
        enabled: Boolean,
        shape: b84,
        colors: n43,
        interactionSource: jn4,
        elevation: ps0,
        contentPadding: sg3,
        border: qe0?,
        composer: jn1,
        changed: Int,
    ) {
        composer.Y(1154925202)
        // A slot is probed only when changed leaves it zero. Here (changed and 6) == 0 lets text
        // add 4 or 2, and any nonzero slot bits from changed are kept unchanged. Slots 3 and 6
        // hold probes of the constant false, and slots 7, 8 and 9 hold probes of null.
        var dirty: Int = if ((changed and 6) == 0) {
            (if (composer.f(text)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(icon)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.g(enabled)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.g(false)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.f(shape)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.f(colors)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.g(false)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.h(null)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.h(null)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.h(null)) 536870912 else 268435456)
        }
        // dirty1 holds the remaining slots: slot 0 from a null probe, slot 1 from
        // interactionSource and slot 2 from elevation. 0x400 and 0x36000 set fixed bits in slots 3
        // to 5 without probing.
        val dirty1 = 0x36000 or (if (composer.h(null)) 4 else 2) or (if (composer.f(interactionSource)) 32 else 16) or
            (if (composer.f(elevation)) 256 else 128) or 0x400
        val padding: sg3
        // The body is skipped only if both words match their patterns: dirty under 0x12492493 must
        // equal 0x12492492, and dirty1 under 0x12493 must equal 0x12492. Because 0x400 and 0x36000
        // already supply bits 10, 13 and 16, dirty1 matches exactly when the null,
        // interactionSource and elevation probes all return false.
        if (composer.N(dirty and 1, (0x12492493 and dirty) != 306783378 || (0x12493 and dirty1) != 74898)) {
            composer.S()
            val flags: Int
            if ((changed and 1) != 0 && !composer.x()) {
                composer.Q()
                // Bits 10 to 12 of dirty1 are cleared in both branches before it is used as flags.
                flags = dirty1 and 0x1c00.inv()
                padding = contentPadding
            } else {
                padding = ug3(16.0f, 16.0f, 16.0f, 16.0f)
                flags = dirty1 and 0x1c00.inv()
            }
            composer.q()
            // These shifts move slots into the positions za1.a expects. For example, (dirty shl 3)
            // and 0x70 moves text from bits 1–3 to 4–6, and the or 6 fills the lowest slot, which
            // belongs to the t75 argument. Likewise, (flags shl 21) and 0x1c00000 moves dirty1's
            // bits 1–3 to 22–24.
            val shiftedLeft = dirty shl 3
            val shiftedRight = dirty shr 9
            val flagsShifted = flags shl 6
            za1.a(
                t75.Outlined,
                text,
                icon,
                shape,
                null,
                null,
                enabled,
                colors,
                padding,
                interactionSource,
                elevation,
                border,
                composer,
                (shiftedLeft and 0x380) or ((shiftedLeft and 0x70) or 6) or ((dirty shr 3) and 0x1c00) or
                    (shiftedRight and 0xe000) or (shiftedRight and 0x70000) or (shiftedRight and 0x380000) or
                    ((flags shl 21) and 0x1c00000) or ((dirty shl 15) and 0xe000000) or ((dirty shl 21) and 0x70000000),
                0x30000 or ((flagsShifted and 0xe000) or (((dirty shr 12) and 0x70) or ((dirty shr 18) and 0xe) or (flagsShifted and 0x1c00)))
            )
        } else {
            composer.Q()
            // On the skipped path, the caller's contentPadding is the padding that gets recorded.
            padding = contentPadding
        }
        // The el0 stores padding as resolved above, so after defaulting it holds the 16-unit
        // padding rather than contentPadding.
        val scope: l24? = composer.r()
        if (scope != null) {
            scope.d = el0(this, text, icon, enabled, shape, colors, interactionSource, elevation, padding, border, changed)
        }
    }

    /**
     * Uses the same scheme as renderButton, but passes t75.Filled, the caller's leadingIcon and
     * trailingIcon, and a null border to za1.a. Slot 8 of dirty now probes leadingIcon, and
     * trailingIcon takes slot 0 of dirty1, whose fixed bits are 0x400 and 0x6000 instead of
     * 0x36000.
     */
    fun renderFilledButton(
        text: String,
        icon: om1,
        enabled: Boolean,
        shape: b84,
        colors: n43,
        leadingIcon: om1?,
        trailingIcon: om1?,
        interactionSource: jn4,
        elevation: ps0,
        contentPadding: sg3,
        composer: jn1,
        changed: Int,
    ) {
        composer.Y(2088762355)
        var dirty: Int = if ((changed and 6) == 0) {
            (if (composer.f(text)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(icon)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.g(enabled)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.g(false)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.f(shape)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.f(colors)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.g(false)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.h(null)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.h(leadingIcon)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.h(null)) 536870912 else 268435456)
        }
        val dirty1 = 0x6000 or (if (composer.h(trailingIcon)) 4 else 2) or (if (composer.f(interactionSource)) 32 else 16) or
            (if (composer.f(elevation)) 256 else 128) or 0x400
        val padding: sg3
        // dirty1 is tested under 0x2493 against 0x2492, which covers slots 0 to 4 only. With bits
        // 10 and 13 fixed, it matches when the trailingIcon, interactionSource and elevation
        // probes all return false.
        if (composer.N(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 0x2493) != 9362)) {
            composer.S()
            val flags: Int
            if ((changed and 1) != 0 && !composer.x()) {
                composer.Q()
                flags = dirty1 and 0x1c00.inv()
                padding = contentPadding
            } else {
                padding = ug3(16.0f, 16.0f, 16.0f, 16.0f)
                flags = dirty1 and 0x1c00.inv()
            }
            composer.q()
            val shiftedLeft = dirty shl 3
            val shiftedRight = dirty shr 9
            val flagsShifted = flags shl 6
            // The two mask expressions list the same terms as in renderButton, in a different
            // order, so both methods give za1.a masks with the same layout.
            za1.a(
                t75.Filled,
                text,
                icon,
                shape,
                leadingIcon,
                trailingIcon,
                enabled,
                colors,
                padding,
                interactionSource,
                elevation,
                null,
                composer,
                ((dirty shl 21) and 0x70000000) or ((shiftedLeft and 0x380) or ((shiftedLeft and 0x70) or 6) or
                    ((dirty shr 3) and 0x1c00) or (shiftedRight and 0xe000) or (shiftedRight and 0x70000) or
                    (shiftedRight and 0x380000) or ((flags shl 21) and 0x1c00000) or ((dirty shl 15) and 0xe000000)),
                ((dirty shr 12) and 0x70) or (((dirty shr 18) and 0xe) or 0x30000) or (flagsShifted and 0x1c00) or (flagsShifted and 0xe000)
            )
        } else {
            composer.Q()
            padding = contentPadding
        }
        val scope: l24? = composer.r()
        if (scope != null) {
            scope.d = h65(this, text, icon, enabled, shape, colors, leadingIcon, trailingIcon, interactionSource, elevation, padding, changed)
        }
    }

    /**
     * Only kinds 4 and 24 have a name; every other kind falls back to Any.toString. The name for
     * kind 4 fits d, which compares by identity.
     */
    override fun toString(): String {
        return when (kind) {
            4 -> "ReferentialEqualityPolicy"
            24 -> "Arrangement#SpaceBetween"
            else -> super.toString()
        }
    }

    override fun a(): Float {
        return 0.0f
    }

    /**
     * Only the socket's own runtime class name is checked, so a subclass declared in another
     * package returns false even if it extends a class from that package.
     */
    override fun c(socket: SSLSocket): Boolean {
        return socket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.", false)
    }

    /**
     * Walks up from the socket's class until it reaches a class whose simple name is
     * OpenSSLSocketImpl; any package counts, since only the simple name is compared. If the walk
     * runs past the top of the hierarchy, it throws AssertionError naming the socket's type.
     */
    @Throws(NoSuchMethodException::class)
    override fun f(socket: SSLSocket): ss4 {
        val socketClass: Class<*> = socket.javaClass
        var current: Class<*> = socketClass
        while (current.simpleName != "OpenSSLSocketImpl") {
            current = current.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
        }
        return yi(current)
    }

    /**
     * API level 33 and above requires the audio-media read permission, and lower levels require
     * the general external-storage read permission. hasReadPermission checks whichever name this
     * returns.
     */
    override fun requiredPermission(): String {
        if (Build.VERSION.SDK_INT >= 33) {
            return "android.permission.READ_MEDIA_AUDIO"
        }
        return "android.permission.READ_EXTERNAL_STORAGE"
    }

    /**
     * Creates the shared AppWidgetRegistry.instance on the first call, checking and creating it
     * under this instance's monitor, and returns that same object afterwards.
     */
    @Synchronized
    fun getRegistry(): AppWidgetRegistry {
        if (AppWidgetRegistry.instance == null) {
            AppWidgetRegistry.instance = AppWidgetRegistry()
        }
        return AppWidgetRegistry.instance!!
    }

    override fun b(): Float {
        return Float.NaN
    }

    /**
     * Runs inside a group opened by W and closed by p(false). A state wrapping the fixed color is
     * built with dc1.N and passed to g0 only when K returns the vf0.a marker; any other value from
     * K is returned as it is, cast to l53.
     */
    override fun accentColorState(context: Context, composer: jn1): l53 {
        composer.W(-1767274880)
        var state: Any? = composer.K()
        if (state === vf0.a) {
            val color = e83.d(4294930499L)
            state = dc1.N(jb0(color))
            composer.g0(state)
        }
        val result: l53 = state as l53
        composer.p(false)
        return result
    }

    override fun e(): Long {
        return jb0.j
    }

    override fun d(first: Any?, second: Any?): Boolean {
        return first === second
    }

    /**
     * Works the same way as accentColorState; only the group key and the fixed color differ.
     */
    override fun primaryColorState(context: Context, composer: jn1): l53 {
        composer.W(528629284)
        var state: Any? = composer.K()
        if (state === vf0.a) {
            val color = e83.d(4280902399L)
            state = dc1.N(jb0(color))
            composer.g0(state)
        }
        val result: l53 = state as l53
        composer.p(false)
        return result
    }

    /**
     * An attached view takes its owner from pc5.c and returns fe5.b applied to that owner's
     * lifecycle. With no owner, it calls dz1.c with a message and at0.c(), then returns null. A
     * detached view instead gets a wl5 attach-state listener that shares ref; an ni5 built from
     * the view and that listener is stored in ref.e, and a g95 wrapping ref is returned.
     */
    override fun k(view: g3): yl1? {
        if (view.isAttachedToWindow) {
            val owner: og2? = pc5.c(view)
            if (owner != null) {
                return fe5.b(view, owner.lifecycle)
            }
            dz1.c("View tree for $view has no ViewTreeLifecycleOwner")
            at0.c()
            return null
        } else {
            val ref = j44()
            val listener = wl5(view, 0, ref)
            view.addOnAttachStateChangeListener(listener)
            ref.e = ni5(1, view, listener)
            return g95(3, ref)
        }
    }

    override fun m(): y10? {
        return null
    }

    /**
     * Both lookups use the same text and offset, and ma1.r combines their two results into the
     * returned Long.
     */
    override fun q(result: di4, offset: Int): Long {
        val text: String = result.f.a.a.f
        return ma1.r(je1.C(text, offset), je1.B(text, offset))
    }

    /**
     * Returns window bounds plus density, with the branch chosen by what extractActivityContext
     * yields. An Activity takes the API-level path. An Application whose base is not a
     * ContextWrapper comes back as itself and takes the display path.
     */
    override fun o(context: Context, densityProvider: yt0): yr5? {
        val baseContext: Context = extractActivityContext(context)
        if (baseContext is Activity) {
            val sdk: Int = Build.VERSION.SDK_INT
            // Picks the object whose g yields the Rect by API level: 30 and up, 29, 28, then
            // anything lower.
            val rect: Rect = (if (sdk >= 30) l00.e else if (sdk >= 29) r20.y else if (sdk >= 28) j31.i else r20.x).g(baseContext)
            return yr5(
                i00(rect),
                densityProvider.a(baseContext)
            )
        } else if (baseContext !is InputMethodService && baseContext !is Application) {
            // A Service, for example, unwraps back to itself and lands here, returning null after
            // g.p is called.
            g.p("Must provide a UiContext or Application Context")
            return null
        } else {
            // Uses the original context, not the unwrapped one, to get the window service.
            // getRealSize fills the point with the display's full size, and the bounds start at
            // the origin.
            val display: Display =
                (context.getSystemService("window") as WindowManager).defaultDisplay
            val point = Point()
            display.getRealSize(point)
            return yr5(
                Rect(0, 0, point.x, point.y),
                densityProvider.a(context)
            )
        }
    }

    /**
     * Both branches call df.N with the same arguments, passing true for every direction other than
     * ba2.Ltr and false for Ltr.
     */
    override fun i(scope: xt0, totalSize: Int, sizes: IntArray, layoutDirection: ba2, outPositions: IntArray) {
        if (layoutDirection == ba2.Ltr) {
            df.N(totalSize, sizes, outPositions, false)
        } else {
            df.N(totalSize, sizes, outPositions, true)
        }
    }

    /**
     * Always passes false, which is the same call i makes for ba2.Ltr.
     */
    override fun n(scope: xt0, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        df.N(totalSize, sizes, outPositions, false)
    }

    /**
     * Delegates the grant check to AppUtil, using the API-level-dependent permission name from
     * requiredPermission.
     */
    override fun hasReadPermission(context: Context): Boolean {
        return AppUtil.hasPermission(context, requiredPermission())
    }

    // Unwraps to an Activity or InputMethodService; any other chain falls back to the given context.
    private fun extractActivityContext(context: Context): Context {
        var current: Context = context
        while (true) {
            // A non-wrapper returns the original argument rather than current, so a chain that
            // ends in a non-wrapper base yields the caller's own context, not that base.
            if (current !is ContextWrapper) {
                return context
            }
            if (current is Activity || current is InputMethodService) {
                return current
            }
            // A wrapper with no base is returned itself, unlike the non-wrapper case above.
            if (current.baseContext == null) {
                return current
            }
            current = current.baseContext
        }
    }

    /**
     * Reports Environment's all-files-access state for the app; the context argument is not used.
     */
    override fun hasFullStorageAccess(context: Context): Boolean {
        return Environment.isExternalStorageManager()
    }

    /**
     * Re-resolves every song and drops those that no longer resolve. Because the list is split at
     * position, the new position is the number of resolved songs before it: with five songs,
     * position 2 and one of the first two missing, the result has four songs and position 1.
     * resolveSong uses no instance state, so running it on BIG gives the same result as any
     * instance.
     */
    suspend fun resolveRequest(context: Context, request: SongsRequest): SongsRequest {
        val resolver = BIG
        val songs: List<Song> = request.songs
        val position = request.position
        // A position outside 0..songs.size makes subList throw IndexOutOfBoundsException.
        val before = songs.subList(0, position)
        val after = songs.subList(position, songs.size)
        val resolvedBefore = before.mapNotNull { resolver.resolveSong(context, it) }
        val resolvedAfter = after.mapNotNull { resolver.resolveSong(context, it) }
        // The new position points at the first surviving song at or after the original position,
        // or equals the list size if none survives.
        return SongsRequest(resolvedBefore + resolvedAfter, resolvedBefore.size)
    }

    /**
     * Opens the uri in "rwt" mode, which truncates existing content, and returns false if no
     * stream is obtained. On success it waits 250 ms after the writer closes, sends the
     * playlists_changed local broadcast through the application instance, and returns true. Any
     * Exception from the write, the wait or the broadcast is reported with the uri and yields
     * false.
     */
    suspend fun writeSongs(context: Context, uri: Uri, songs: List<Song>): Boolean {
        val stream: OutputStream = SafUtil.openOutputStream(context, uri, "rwt") ?: return false
        return stream.use {
            try {
                stream.bufferedWriter().use { writer ->
                    SongListWriter.write(writer, songs, true)
                }
                delay(250L)
                AppUtil.sendLocalBroadcast(AppInstance.get(), "player.phonograph.playlists_changed")
                true
            } catch (e: Exception) {
                ErrorReporter.reportError(context, "SAFUtil", "Failed to write $uri", e)
                false
            }
        }
    }

    suspend fun resolveSong(
        context: Context,
        song: Song,
    ): Song? {
        // The path stored in song.data is tried only when the id lookup returns null; if both
        // lookups return null, the result is null.
        val found: Song? = SongLoader.id(context, song.id)
        if (found == null) {
            return SongLoader.path(context, song.data)
        }
        return found
    }

    companion object {
        @JvmField
        var lastWidgetUpdate: Long = -1L
        @JvmField
        var widgetPendingIntent: PendingIntent? = null
        @JvmField
        var widgetsUpdating: Boolean = false
        /**
         * The instances here use kinds 0 to 6 and 8 to 17; none uses 24, the other kind that
         * toString names.
         */
        @JvmField
        val CLASSIC: WidgetHelper = WidgetHelper(0)
        @JvmField
        val CARD: WidgetHelper = WidgetHelper(1)
        @JvmField
        val SMALL: WidgetHelper = WidgetHelper(2)
        @JvmField
        val BIG: WidgetHelper = WidgetHelper(3)
        @JvmField
        val COLORED: WidgetHelper = WidgetHelper(4)
        @JvmField
        val BLACK: WidgetHelper = WidgetHelper(5)
        @JvmField
        val VIBRANT: WidgetHelper = WidgetHelper(6)
        @JvmField
        val NO_COVER: li4 = li4(0)
        @JvmField
        val BUBBLE: li4 = li4(1)
        @JvmField
        val CIRCLE: li4 = li4(2)
        @JvmField
        val ROUNDRECT: li4 = li4(3)
        @JvmField
        val LIGHT: WidgetHelper = WidgetHelper(8)
        @JvmField
        val MIDDLE: WidgetHelper = WidgetHelper(9)
        @JvmField
        val DARK: WidgetHelper = WidgetHelper(10)
        @JvmField
        val VARIANT_11: WidgetHelper = WidgetHelper(11)
        @JvmField
        val VARIANT_12: WidgetHelper = WidgetHelper(12)
        @JvmField
        val VARIANT_13: WidgetHelper = WidgetHelper(13)
        @JvmField
        val VARIANT_14: WidgetHelper = WidgetHelper(14)
        @JvmField
        val VARIANT_15: WidgetHelper = WidgetHelper(15)
        @JvmField
        val VARIANT_16: WidgetHelper = WidgetHelper(16)
        @JvmField
        val VARIANT_17: WidgetHelper = WidgetHelper(17)

        /**
         * Chooses a reader by location type. File locations get a FilePlaylistReader whose second
         * argument is 1 when forceMediaStore is true and 0 otherwise. Database locations get a
         * DatabasePlaylistReader. Virtual locations get one of five shared readers for type 2, 4,
         * 8, 16 or 32. An unknown virtual type calls g.m with the type in its message, and any
         * other location calls g.b(); both cases return null.
         */
        @JvmStatic
        fun createPlaylistReader(
            playlist: Playlist,
            forceMediaStore: Boolean,
        ): PlaylistReader? {
            val location: PlaylistLocation = playlist.location
            if (location is FilePlaylistLocation) {
                return if (forceMediaStore) FilePlaylistReader(
                    location,
                    1
                ) else FilePlaylistReader(location, 0)
            } else if (location is DatabasePlaylistLocation) {
                return DatabasePlaylistReader(location)
            } else if (location is VirtualPlaylistLocation) {
                val type: Int = location.type
                if (type == 2) {
                    return Type2PlaylistReader
                } else if (type == 4) {
                    return Type4PlaylistReader
                } else if (type == 8) {
                    return Type8PlaylistReader
                } else if (type == 16) {
                    return Type16PlaylistReader
                } else if (type == 32) {
                    return Type32PlaylistReader
                } else {
                    g.m("Unsupported playlist type: $type")
                    return null
                }
            } else {
                g.b()
                return null
            }
        }

        /**
         * Builds the 21 colors of a ps0 from the content color in ij0.a and the color set in
         * rc0.a. Mask bit 0x20 replaces focusedColor with the primary color at factor 1.0 or 0.87,
         * and bit 0x40 replaces unfocusedColor with f() at 0.38. All other colors are derived no
         * matter what mask is passed, and the background slot is always jb0.i.
         */
        @JvmStatic
        fun createColorScheme(
            focusedColor: Long,
            unfocusedColor: Long,
            composer: jn1,
            defaultMask: Int,
        ): ps0 {
            var focusedColor = focusedColor
            var unfocusedColor = unfocusedColor
            val contentLocal = ij0.a
            // The content color is ij0.a's color passed through jb0.b with the float read from
            // dj0.a.
            val contentColor = jb0.b((composer.j(contentLocal) as jb0).a, (composer.j(dj0.a) as Number).toFloat())
            val contentForDisabled = (composer.j(contentLocal) as jb0).a
            val colorsLocal = rc0.a
            if ((composer.j(colorsLocal) as qc0).k()) {
                e83.z(contentForDisabled)
            } else {
                e83.z(contentForDisabled)
            }
            // Every disabled variant below is its enabled color passed through jb0.b with 0.38.
            val disabledContentColor = jb0.b(contentColor, 0.38f)
            val transparent = jb0.i
            val primaryColor = (composer.j(colorsLocal) as qc0).g()
            val errorColor = (composer.j(colorsLocal) as qc0).c()
            if ((defaultMask and 0x20) != 0) {
                val primary = (composer.j(colorsLocal) as qc0).g()
                val content = (composer.j(contentLocal) as jb0).a
                // The factor depends on k() and e83.z(content): when k() is true, 1.0 requires a
                // value above 0.5, and when it is false, a value below 0.5; otherwise the factor
                // is 0.87. For example, k() false with 0.3 gives 1.0, while k() true with 0.3
                // gives 0.87.
                focusedColor = jb0.b(
                    primary,
                    if (if ((composer.j(colorsLocal) as qc0).k()) e83.z(content) > 0.5 else e83.z(content) < 0.5) 1.0f else 0.87f
                )
            }
            if ((defaultMask and 0x40) != 0) {
                val onSurface = (composer.j(colorsLocal) as qc0).f()
                val content = (composer.j(contentLocal) as jb0).a
                if ((composer.j(colorsLocal) as qc0).k()) {
                    e83.z(content)
                } else {
                    e83.z(content)
                }
                unfocusedColor = jb0.b(onSurface, 0.38f)
            }
            val contentForIndicator = (composer.j(contentLocal) as jb0).a
            if ((composer.j(colorsLocal) as qc0).k()) {
                e83.z(contentForIndicator)
            } else {
                e83.z(contentForIndicator)
            }
            // This uses unfocusedColor after any 0x40 replacement, so that mask bit also changes
            // the disabled indicator color.
            val disabledIndicatorColor = jb0.b(unfocusedColor, 0.38f)
            val errorIndicatorColor = (composer.j(colorsLocal) as qc0).c()
            // Leading and trailing icons both use f() at 0.54, and each disabled icon color
            // applies 0.38 on top of that.
            val leadingIconColor = jb0.b((composer.j(colorsLocal) as qc0).f(), 0.54f)
            val contentForLeading = (composer.j(contentLocal) as jb0).a
            if ((composer.j(colorsLocal) as qc0).k()) {
                e83.z(contentForLeading)
            } else {
                e83.z(contentForLeading)
            }
            val disabledLeadingIconColor = jb0.b(leadingIconColor, 0.38f)
            val trailingIconColor = jb0.b((composer.j(colorsLocal) as qc0).f(), 0.54f)
            val contentForTrailing = (composer.j(contentLocal) as jb0).a
            if ((composer.j(colorsLocal) as qc0).k()) {
                e83.z(contentForTrailing)
            } else {
                e83.z(contentForTrailing)
            }
            val disabledTrailingIconColor = jb0.b(trailingIconColor, 0.38f)
            val errorTrailingIconColor = (composer.j(colorsLocal) as qc0).c()
            val labelPrimary = (composer.j(colorsLocal) as qc0).g()
            val contentForLabel = (composer.j(contentLocal) as jb0).a
            val focusedLabelColor = jb0.b(
                labelPrimary,
                if (if ((composer.j(colorsLocal) as qc0).k()) e83.z(contentForLabel) > 0.5 else e83.z(contentForLabel) < 0.5) 1.0f else 0.87f
            )
            val labelOnSurface = (composer.j(colorsLocal) as qc0).f()
            val contentForUnfocusedLabel = (composer.j(contentLocal) as jb0).a
            // Uses the same test as the focused label but chooses between 0.74 and 0.6; the
            // placeholder color uses the same pair.
            val unfocusedLabelColor = jb0.b(
                labelOnSurface,
                if (if ((composer.j(colorsLocal) as qc0).k()) e83.z(contentForUnfocusedLabel) > 0.5 else e83.z(contentForUnfocusedLabel) < 0.5) 0.74f else 0.6f
            )
            val contentForDisabledLabel = (composer.j(contentLocal) as jb0).a
            if ((composer.j(colorsLocal) as qc0).k()) {
                e83.z(contentForDisabledLabel)
            } else {
                e83.z(contentForDisabledLabel)
            }
            val disabledLabelColor = jb0.b(unfocusedLabelColor, 0.38f)
            val errorLabelColor = (composer.j(colorsLocal) as qc0).c()
            val placeholderOnSurface = (composer.j(colorsLocal) as qc0).f()
            val contentForPlaceholder = (composer.j(contentLocal) as jb0).a
            val placeholderColor = jb0.b(
                placeholderOnSurface,
                if (if ((composer.j(colorsLocal) as qc0).k()) e83.z(contentForPlaceholder) > 0.5 else e83.z(contentForPlaceholder) < 0.5) 0.74f else 0.6f
            )
            val contentForDisabledPlaceholder = (composer.j(contentLocal) as jb0).a
            if ((composer.j(colorsLocal) as qc0).k()) {
                e83.z(contentForDisabledPlaceholder)
            } else {
                e83.z(contentForDisabledPlaceholder)
            }
            val disabledPlaceholderColor = jb0.b(placeholderColor, 0.38f)
            return ps0(
                contentColor,
                disabledContentColor,
                primaryColor,
                errorColor,
                focusedColor,
                unfocusedColor,
                errorIndicatorColor,
                disabledIndicatorColor,
                leadingIconColor,
                disabledLeadingIconColor,
                leadingIconColor,
                trailingIconColor,
                disabledTrailingIconColor,
                errorTrailingIconColor,
                transparent,
                focusedLabelColor,
                unfocusedLabelColor,
                disabledLabelColor,
                errorLabelColor,
                placeholderColor,
                disabledPlaceholderColor
            )
        }

        /**
         * Always forces the media-store flag, so file playlists get the reader built with 1.
         */
        @JvmStatic
        fun createDefaultPlaylistReader(playlist: Playlist): PlaylistReader? {
            return createPlaylistReader(playlist, true)
        }

        /**
         * Follows the same derivation as createColorScheme, with differences tied to mask bits.
         * Bit 1 replaces contentColor with the composer-derived content color, bit 4 replaces
         * backgroundColor with f() at 0.12, and bit 0x40 gives unfocusedColor a factor of 0.42
         * instead of 0.38. Without bit 1, the caller's contentColor feeds disabledContentColor.
         */
        @JvmStatic
        fun createColorSchemeWithDefaults(
            contentColor: Long,
            backgroundColor: Long,
            focusedColor: Long,
            unfocusedColor: Long,
            composer: jn1,
            defaultMask: Int,
        ): ps0 {
            var contentColor = contentColor
            var focusedColor = focusedColor
            var unfocusedColor = unfocusedColor
            if ((defaultMask and 1) != 0) {
                contentColor = jb0.b((composer.j(ij0.a) as jb0).a, (composer.j(dj0.a) as Number).toFloat())
            }
            val contentLocal = ij0.a
            val contentForDisabled = (composer.j(contentLocal) as jb0).a
            val colorsLocal = rc0.a
            if ((composer.j(colorsLocal) as qc0).k()) {
                e83.z(contentForDisabled)
            } else {
                e83.z(contentForDisabled)
            }
            val disabledContentColor = jb0.b(contentColor, 0.38f)
            val background = if ((defaultMask and 4) != 0) jb0.b((composer.j(colorsLocal) as qc0).f(), 0.12f) else backgroundColor
            val primaryColor = (composer.j(colorsLocal) as qc0).g()
            val errorColor = (composer.j(colorsLocal) as qc0).c()
            if ((defaultMask and 0x20) != 0) {
                val primary = (composer.j(colorsLocal) as qc0).g()
                val content = (composer.j(contentLocal) as jb0).a
                focusedColor = jb0.b(
                    primary,
                    if (if ((composer.j(colorsLocal) as qc0).k()) e83.z(content) > 0.5 else e83.z(content) < 0.5) 1.0f else 0.87f
                )
            }
            if ((defaultMask and 0x40) != 0) {
                unfocusedColor = jb0.b((composer.j(colorsLocal) as qc0).f(), 0.42f)
            }
            val contentForIndicator = (composer.j(contentLocal) as jb0).a
            if ((composer.j(colorsLocal) as qc0).k()) {
                e83.z(contentForIndicator)
            } else {
                e83.z(contentForIndicator)
            }
            val disabledIndicatorColor = jb0.b(unfocusedColor, 0.38f)
            val errorIndicatorColor = (composer.j(colorsLocal) as qc0).c()
            val leadingIconColor = jb0.b((composer.j(colorsLocal) as qc0).f(), 0.54f)
            val contentForLeading = (composer.j(contentLocal) as jb0).a
            if ((composer.j(colorsLocal) as qc0).k()) {
                e83.z(contentForLeading)
            } else {
                e83.z(contentForLeading)
            }
            val disabledLeadingIconColor = jb0.b(leadingIconColor, 0.38f)
            val trailingIconColor = jb0.b((composer.j(colorsLocal) as qc0).f(), 0.54f)
            val contentForTrailing = (composer.j(contentLocal) as jb0).a
            if ((composer.j(colorsLocal) as qc0).k()) {
                e83.z(contentForTrailing)
            } else {
                e83.z(contentForTrailing)
            }
            val disabledTrailingIconColor = jb0.b(trailingIconColor, 0.38f)
            val errorTrailingIconColor = (composer.j(colorsLocal) as qc0).c()
            val labelPrimary = (composer.j(colorsLocal) as qc0).g()
            val contentForLabel = (composer.j(contentLocal) as jb0).a
            val focusedLabelColor = jb0.b(
                labelPrimary,
                if (if ((composer.j(colorsLocal) as qc0).k()) e83.z(contentForLabel) > 0.5 else e83.z(contentForLabel) < 0.5) 1.0f else 0.87f
            )
            val labelOnSurface = (composer.j(colorsLocal) as qc0).f()
            val contentForUnfocusedLabel = (composer.j(contentLocal) as jb0).a
            val unfocusedLabelColor = jb0.b(
                labelOnSurface,
                if (if ((composer.j(colorsLocal) as qc0).k()) e83.z(contentForUnfocusedLabel) > 0.5 else e83.z(contentForUnfocusedLabel) < 0.5) 0.74f else 0.6f
            )
            val contentForDisabledLabel = (composer.j(contentLocal) as jb0).a
            if ((composer.j(colorsLocal) as qc0).k()) {
                e83.z(contentForDisabledLabel)
            } else {
                e83.z(contentForDisabledLabel)
            }
            val disabledLabelColor = jb0.b(unfocusedLabelColor, 0.38f)
            val errorLabelColor = (composer.j(colorsLocal) as qc0).c()
            val placeholderOnSurface = (composer.j(colorsLocal) as qc0).f()
            val contentForPlaceholder = (composer.j(contentLocal) as jb0).a
            val placeholderColor = jb0.b(
                placeholderOnSurface,
                if (if ((composer.j(colorsLocal) as qc0).k()) e83.z(contentForPlaceholder) > 0.5 else e83.z(contentForPlaceholder) < 0.5) 0.74f else 0.6f
            )
            val contentForDisabledPlaceholder = (composer.j(contentLocal) as jb0).a
            if ((composer.j(colorsLocal) as qc0).k()) {
                e83.z(contentForDisabledPlaceholder)
            } else {
                e83.z(contentForDisabledPlaceholder)
            }
            val disabledPlaceholderColor = jb0.b(placeholderColor, 0.38f)
            return ps0(
                contentColor,
                disabledContentColor,
                primaryColor,
                errorColor,
                focusedColor,
                unfocusedColor,
                errorIndicatorColor,
                disabledIndicatorColor,
                leadingIconColor,
                disabledLeadingIconColor,
                leadingIconColor,
                trailingIconColor,
                disabledTrailingIconColor,
                errorTrailingIconColor,
                background,
                focusedLabelColor,
                unfocusedLabelColor,
                disabledLabelColor,
                errorLabelColor,
                placeholderColor,
                disabledPlaceholderColor
            )
        }

        /**
         * Packs float pairs into Longs by their raw bits, with the first float in the high 32 bits
         * and the second in the low 32. start holds (0, 0), which is 0L; end holds 0 in the high
         * half and positive infinity's bits in the low half.
         */
        @JvmStatic
        fun createLayoutInfo(list: List<jb0>): hh2 {
            val start = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
            val end = (0.0f.toRawBits().toLong() shl 32) or (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
            return hh2(list, null, start, end)
        }

        /**
         * Returns a lazily created singleton for one of four fixed names, checking and creating it
         * under that widget class's own lock, so each name yields the same instance on every later
         * call. null and any other name give null.
         */
        @JvmStatic
        fun getWidgetByName(str: String?): BaseAppWidget? {
            when (str) {
                "app_widget_classic" -> {
                    synchronized(AppWidgetClassic.lock) {
                        if (AppWidgetClassic.instance == null) {
                            AppWidgetClassic.instance = AppWidgetClassic()
                        }
                        return AppWidgetClassic.instance!!
                    }
                }

                "app_widget_card" -> {
                    synchronized(AppWidgetCard.lock) {
                        if (AppWidgetCard.instance == null) {
                            AppWidgetCard.instance = AppWidgetCard()
                        }
                        return AppWidgetCard.instance!!
                    }
                }

                "app_widget_small" -> {
                    synchronized(AppWidgetSmall.lock) {
                        if (AppWidgetSmall.instance == null) {
                            AppWidgetSmall.instance = AppWidgetSmall()
                        }
                        return AppWidgetSmall.instance!!
                    }
                }

                "app_widget_big" -> {
                    synchronized(AppWidgetBig.lock) {
                        if (AppWidgetBig.instance == null) {
                            AppWidgetBig.instance = AppWidgetBig()
                        }
                        return AppWidgetBig.instance!!
                    }
                }
            }
            return null
        }

        /**
         * Inserts node into the list hung off ju.l, kept ordered by g, the absolute nanoTime value
         * computed here. The first call creates the ju.l head and starts a daemon thread named
         * "Okio Watchdog". g is now plus timeoutNanos, or the earlier of that and node.c() when
         * hasDeadline is true, or node.c() alone when timeoutNanos is 0. With neither a timeout
         * nor a deadline, b84.i() is called and nothing is inserted.
         */
        @JvmStatic
        fun scheduleAt(node: ju, timeoutNanos: Long, hasDeadline: Boolean) {
            if (ju.l == null) {
                ju.l = ju()
                val thread: Thread = gu("Okio Watchdog")
                thread.isDaemon = true
                thread.start()
            }
            val nanoTime = System.nanoTime()
            // For example, timeoutNanos 5,000 with node.c() at 3,000 past now and hasDeadline true
            // gives g = now + 3,000.
            if (timeoutNanos != 0L && hasDeadline) {
                node.g = Math.min(timeoutNanos, node.c() - nanoTime) + nanoTime
            } else if (timeoutNanos != 0L) {
                node.g = timeoutNanos + nanoTime
            } else {
                if (!hasDeadline) {
                    b84.i()
                    return
                }
                node.g = node.c()
            }
            // The walk stops before the first entry with more remaining time than this node, so
            // entries with equal remaining time stay ahead of the new node.
            val remainingNanos = node.g - nanoTime
            var previous: ju = ju.l!!
            var next: ju?
            while (true) {
                next = previous.f
                if (next == null || remainingNanos < next.g - nanoTime) {
                    break
                }
                previous = next
            }
            node.f = next
            previous.f = node
            // ju.i is signalled only when the node became the first entry after the head.
            if (previous === ju.l) {
                ju.i.signal()
            }
        }

        /**
         * Returns a due entry, or null after a wait, and requires scheduleAt to have created ju.l
         * first. With an empty list it waits up to ju.j milliseconds; it returns the head itself
         * if the list is still empty and at least ju.k nanoseconds have passed, and null
         * otherwise. If the first entry is not yet due, it waits for the remaining nanoseconds and
         * returns null without rechecking.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun takeNextTimeout(): ju? {
            val head = ju.l!!
            val first = head.f
            if (first == null) {
                val nanoTime = System.nanoTime()
                ju.i.await(ju.j, TimeUnit.MILLISECONDS)
                val headAfterWait = ju.l!!
                return if (headAfterWait.f == null && System.nanoTime() - nanoTime >= ju.k) ju.l else null
            }
            val nanoTime = System.nanoTime()
            val waitNanos = first.g - nanoTime
            if (waitNanos > 0L) {
                ju.i.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            // A due entry is unlinked from the head, its f is cleared and e set to 2 before it is
            // returned.
            val currentHead = ju.l!!
            currentHead.f = first.f
            first.f = null
            first.e = 2
            return first
        }

        /**
         * For each registered widget name and class, asks AppWidgetManager for the installed ids
         * and skips classes that have none. Each remaining class gets one broadcast limited to the
         * player.phonograph.plus package, carrying the name, the ids and isPlaying. With no
         * widgets installed, nothing is sent.
         */
        @JvmStatic
        fun notifyWidgets(service: MusicService, isPlaying: Boolean) {
            val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(service)
            for (entry in AppWidgetRegistry.widgetClasses.entries) {
                // The casts throw ClassCastException if the registry holds a non-String key or a
                // non-Class value.
                val key: String = entry.key as String
                val widgetClass: Class<*> = entry.value as Class<*>
                val appWidgetIds: IntArray = appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        service,
                        widgetClass
                    )
                )
                if (appWidgetIds.isEmpty()) {
                    continue
                }
                val intent = Intent("player.phonograph.plus.update_widgets")
                intent.setPackage("player.phonograph.plus")
                intent.putExtra("player.phonograph.plus.app_widget_name", key)
                intent.putExtra("appWidgetIds", appWidgetIds)
                intent.putExtra(
                    "player.phonograph.plus.app_widget_is_playing",
                    isPlaying
                )
                intent.addFlags(1073741824)
                service.sendBroadcast(intent)
            }
        }
    }
}
