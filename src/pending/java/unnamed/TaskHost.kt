/*
 * TaskHost serves many unrelated roles, chosen by the integer kind fixed at construction, and
 * every role keeps its state in the two untyped slots primary and secondary. Each constructor sets
 * kind and fills the slots. Methods cast those slots to whatever their role stored, and collect,
 * execute, valid and toString also branch on kind. A method called on a host built for another
 * role fails at its first cast. The companion adds a grid row counter and an artwork file name
 * builder.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.util.Log
import android.util.SparseIntArray
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import android.view.inputmethod.InputMethodManager
import android.widget.AbsSeekBar
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.regex.Pattern
import kotlin.coroutines.coroutineContext
import player.phonograph.mechanism.lyrics.ActualLrcLyrics
import player.phonograph.model.Song
import player.phonograph.model.lyrics.LyricsInfo
import player.phonograph.model.metadata.ConventionalMusicMetadataKey
import player.phonograph.model.metadata.EditAction
import player.phonograph.model.metadata.EditAction.Executor.ValidResult.Valid

open class TaskHost : RootViewProvider, ActionModeCallback, EmojiSpanCallback, ResponseCallback, TaskControl,
        ValueFlow, InstantParseResult, EditAction.Executor, PendingResult {

    /**
     * Chooses the role and so the branch that collect, execute, valid and toString take; it never
     * changes after construction.
     */
    @JvmField
    val kind: Int

    /**
     * First untyped slot; what it holds depends on kind, for example a view, a lock path, an audio
     * file or the latest editor value.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second untyped slot, paired with primary; some roles fill it lazily, such as the clipboard
     * cache or the lock channel.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Kind 19 gets two SparseIntArrays and kind 26 gets a float MotionState starting at 0f with
     * primary left null; every other kind gets two empty ArrayLists.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            19 -> {
                this.primary = SparseIntArray()
                this.secondary = SparseIntArray()
            }

            26 -> {
                val converter = VectorConverters.FLOAT
                val initial = 0f
                // The MotionState gets the float converter, the value 0f, its vector form,
                // Long.MIN_VALUE for both time arguments and false.
                this.secondary = MotionState(
                        converter,
                        initial,
                        converter.toVector.invoke(initial) as VectorValue,
                        Long.MIN_VALUE,
                        Long.MIN_VALUE,
                        false
                )
            }

            else -> {
                this.primary = ArrayList<Any?>()
                this.secondary = ArrayList<Any?>()
            }
        }
    }

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * The two slots arrive in the opposite order to the three-argument constructor, so secondary
     * is the first object argument; the Boolean is not stored.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?, c: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Both slots stay null, so any method used with this host must fill or not read them.
     */
    constructor(kind: Int, c: Boolean) {
        this.kind = kind
    }

    constructor(s: String) {
        // File lock
        this.kind = 14
        // For the path "data/app" the lock file is "data/app.lck"; secondary stays null until
        // lock() opens a channel on it.
        this.primary = "$s.lck"
    }

    constructor(context: Context) {
        this.kind = 10
        // Preferences come from the application context, so this host does not keep the passed
        // context itself.
        this.primary = context.applicationContext.getSharedPreferences("custom_artist_image", Context.MODE_PRIVATE)
        // Falls back to a folder under internal storage when getExternalFilesDir returns null, so
        // secondary is always a File.
        this.secondary = context.getExternalFilesDir("/custom_artist_images/") ?: File(context.filesDir, "/custom_artist_images/")
    }

    constructor(view: View) {
        this.kind = 0
        this.primary = view
        // The lazy value uses LazyThreadSafetyMode.NONE and so has no locking;
        // getInputMethodManager is its reader.
        this.secondary = lazy(LazyThreadSafetyMode.NONE, ServiceLookup(8, this))
    }

    /**
     * Task deleting a metadata key
     */
    constructor(mediaController: EditableAudioFile, action: EditAction.Delete) {
        kind = 21
        primary = mediaController
        secondary = action
    }

    constructor(kind: Int, primary: Any?) {
        this.kind = kind
        this.primary = primary
    }

    /**
     * Task updating a metadata key
     */
    constructor(mediaController: EditableAudioFile, action: EditAction.Update) {
        kind = 22
        primary = mediaController
        secondary = action
    }

    constructor(animation: Animation) {
        this.kind = 17
        // An Animation leaves secondary null, while the Animator constructor below leaves primary
        // null, so the non-null slot tells which kind of animation is held.
        this.primary = animation
        this.secondary = null
    }

    constructor(animator: Animator) {
        this.kind = 17
        this.primary = null
        // The single animator is wrapped in an AnimatorSet, so secondary is always an AnimatorSet
        // for this form.
        val anim = AnimatorSet()
        this.secondary = anim
        anim.play(animator)
    }

    constructor(stack: ContainerStack, fragment: androidx.fragment.app.q, front: FrameLayout) {
        this.kind = 18
        // The fragment and the front layout are stored; the stack argument is not kept.
        this.primary = fragment
        this.secondary = front
    }

    constructor(cardView: CardView) {
        this.kind = 8
        // The card goes in secondary, which setShadowPadding reads.
        this.secondary = cardView
    }

    /**
     * Leaves primary untouched when there is no song or the enable_lyrics setting is off;
     * otherwise primary ends up holding the first synced lyrics found beside the audio file, or
     * null.
     */
    suspend fun updateLyrics(context: Context, song: Song?) {
        if (song == null) {
            return
        }
        val enabled = SettingStore(context)
                .setting(SettingSpec(PreferenceName("enable_lyrics"), SettingDefault(11)))
                .read() as Boolean
        if (!enabled) {
            return
        }
        try {
            var lyrics: ActualLrcLyrics? = null
            val file = File(song.data)
            // The search runs only when FileAccessPolicy allows reading and the song's file
            // exists; otherwise lyrics stays null.
            if (FileAccessPolicy.getInstance().canRead(context) && file.exists()) {
                val info: LyricsInfo = LyricsLoader.search(file, song.title)
                for (item in info.lyricsList) {
                    if (item is ActualLrcLyrics) {
                        lyrics = item
                        break
                    }
                }
            }
            // Assigned even when null, so a song without synced lyrics clears the previous song's
            // lyrics.
            primary = lyrics
        } catch (e: Exception) {
            // On an exception the assignment is skipped and primary keeps whatever lyrics it held
            // before.
            Log.e("Lyrics", "Failed to update lyrics!", e)
        }
    }

    /**
     * Empties the SparseIntArray that the kind 19 constructor put in primary.
     */
    fun incrementMenuId() {
        (primary as SparseIntArray).clear()
    }

    /**
     * On Android Q and above the id is built from the capture session in secondary, the view's own
     * autofill id and the given virtual id; below Q these APIs do not exist, so null is returned.
     */
    fun newAutofillId(id: Long): AutofillId? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        ContentCaptureHelper.newAutofillId(secondary as ContentCaptureSession, (primary as View).autofillId, id)
    } else {
        null
    }

    /**
     * Cancels the job in primary, if any, before replacing the state, so an old animation cannot
     * keep writing into the new state at 0f.
     */
    fun reset() {
        (primary as WorkJob?)?.cancel(null)
        secondary = MotionState(VectorConverters.FLOAT, 0f)
    }

    /**
     * Ignores deltas up to density.toPx(1f); if that gives 2.75, a delta of 2 is ignored and a
     * delta of 10 proceeds.
     */
    fun pullBy(delta: Float, density: PixelDensity, scope: TaskScope) {
        if (delta <= density.toPx(1f)) {
            return
        }

        // The state is read with the current snapshot's read observer suspended, and the finally
        // block restores it even if cancel or launch throws.
        val snapshot = ReadObservation.currentSnapshot()
        val observer = snapshot?.readObserver()
        val previousSnapshot = ReadObservation.makeCurrentNonObservable(snapshot)
        try {
            val currentValue = ((secondary as MotionState).valueState.value as Number).toFloat()
            (primary as WorkJob?)?.cancel(null)

            val state = secondary as MotionState
            // A running state keeps its motion and moves by the delta, so a value of -4 pulled by
            // 10 becomes -14; a stopped state restarts at -delta, here -10, whatever its current
            // value.
            secondary = if (state.isRunning) {
                AnimationSupport.copy(state, currentValue - delta)
            } else {
                MotionState(VectorConverters.FLOAT, -delta)
            }

            // The new job is kept in primary so the next pullBy or reset can cancel it.
            primary = AnimationSupport.launch(scope, block = AnimationBlock(this, null, 14))
        } finally {
            ReadObservation.restoreNonObservable(snapshot, previousSnapshot, observer)
        }
    }

    fun getClipboardManager(): ClipboardManager? {
        // A manager cached in secondary is reused; a null lookup result is not cached, so the next
        // call asks the system again.
        var manager = secondary as ClipboardManager?
        if (manager == null) {
            // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
            manager = (primary as Context).getSystemService("clipboard") as ClipboardManager?
            secondary = manager
        }
        return manager
    }

    fun getInputMethodManager(): InputMethodManager {
        // The first call runs the lazy built by the view constructor; later calls return the same
        // manager.
        val v = secondary as Lazy<*>
        return v.value as InputMethodManager
    }

    override fun onPrepareActionMode(mode: ActionModeHandle, menu: Menu): Boolean {
        (secondary as CompatDelegate).subDecor.requestApplyInsets()
        return (primary as ActionModeCallback).onPrepareActionMode(mode, menu)
    }

    override fun onCreateActionMode(mode: ActionModeHandle, menu: Menu): Boolean {
        return (primary as ActionModeCallback).onCreateActionMode(mode, menu)
    }

    /**
     * The wrapped callback runs first; afterwards any pending popup show is dropped and the action
     * mode view fades to alpha 0.
     */
    override fun onDestroyActionMode(mode: ActionModeHandle) {
        (primary as ActionModeCallback).onDestroyActionMode(mode)

        val c = secondary as CompatDelegate
        if (c.actionModePopup != null) {
            c.window.decorView.removeCallbacks(c.showActionModePopup)
        }
        if (c.actionModeView != null) {
            // A fade still running is cancelled first, so only the new animator changes the view's
            // alpha.
            c.fadeAnimator?.cancel()
            val viewPropertyAnimator = ViewAnimations.animate(c.actionModeView)
            viewPropertyAnimator.alpha(0.0f)
            c.fadeAnimator = viewPropertyAnimator
            viewPropertyAnimator.setListener(FadeEndListener(2, this))
        }
        // The support callback is told before actionMode is cleared, so it still receives the
        // finished mode.
        c.appCompatCallback.onSupportActionModeFinished(c.actionMode)
        c.actionMode = null
        c.subDecor.requestApplyInsets()
        // Insets and action mode state are refreshed only after actionMode is null, so both see no
        // active action mode.
        c.updateActionModeState()
    }

    override fun onActionItemClicked(v: ActionModeHandle, item: MenuItem): Boolean {
        return (primary as ActionModeCallback).onActionItemClicked(v, item)
    }

    override fun getRoot(): View {
        // Reads primary, so the host must have been built with the card in primary, not through
        // the card constructor that fills secondary.
        return primary as CardView
    }

    override suspend fun collect(collector: ValueCollector) {
        when (kind) {
            15 -> {
                val source = primary as SourceFlow
                // Kind 15 filters the source with the predicate in secondary; every other kind
                // maps values through the transform in secondary.
                val forwarding = ForwardingCollector(2, secondary as FlowPredicate, collector)
                try {
                    source.collect(forwarding)
                } catch (e: FlowAbortException) {
                    // only the abort raised by this collector ends the collection quietly
                    if (e.owner !== forwarding) {
                        throw e
                    }
                    // After swallowing its own abort it still checks the coroutine, so a
                    // cancellation that came at the same time is not hidden.
                    CoroutineChecks.ensureActive(coroutineContext)
                }
            }

            else -> {
                val source = primary as ValueFlow
                source.collect(ForwardingCollector(4, collector, secondary as FlowTransform))
            }
        }
    }

    override fun getResult(): Any? {
        // Null until handleEmoji adds a first span.
        return primary as EmojiSpannable?
    }

    override fun handleEmoji(charSequence: CharSequence, a: Int, b: Int, x: EmojiGlyph): Boolean {
        // A glyph with flag bit 4 set gets no span, yet true is still returned.
        if ((x.flags and 4) > 0) {
            return true
        }
        if (primary as EmojiSpannable? == null) {
            // A Spannable input is wrapped as it is; other text is copied into a SpannableString
            // first, and later calls reuse the same object.
            primary = EmojiSpannable(if (charSequence is Spannable) charSequence else SpannableString(charSequence))
        }
        val annotated = EmojiGlyphSpan(x)
        (primary as EmojiSpannable).setSpan(annotated, a, b, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    override fun onResponse(session: ApiCall?, item: ApiResponse) {
        // The callback in primary runs on the call's callback executor rather than on the thread
        // that delivered the response; 1 marks a response.
        val executor = (secondary as CallbackExecutorCall).callbackExecutor
        val command = primary as ResponseCallback
        executor.execute(CallbackDispatch(this, command, item, 1))
    }

    override fun onFailure(session: ApiCall?, error: Throwable) {
        val executor = (secondary as CallbackExecutorCall).callbackExecutor
        val command = primary as ResponseCallback
        // Same handoff as onResponse, with 2 marking a failure and the error as payload.
        executor.execute(CallbackDispatch(this, command, error, 2))
    }

    override fun cancel() {
    }

    override fun accepts(item: FilterItem): Boolean {
        return true
    }

    override fun isEnabled(): Boolean {
        return true
    }

    @Throws(InvalidFieldDataException::class)
    override fun execute() {
        // Kind 21 deletes the field and every other kind sets it to the one new value.
        when (kind) {
            21 -> {
                val me = primary as EditableAudioFile
                // The tag is fetched or created and applied to the file before it is edited.
                val tag = me.getOrCreateTag()
                me.applyTag(tag)
                val key: ConventionalMusicMetadataKey = (secondary as EditAction.Delete).key
                // The enum ordinal indexes MetadataFieldKeys.byOrdinal, so that table must list
                // field keys in the same order as ConventionalMusicMetadataKey.
                tag.deleteField(MetadataFieldKeys.byOrdinal[key.ordinal] as TagFieldKey)
            }

            else -> {
                val me = primary as EditableAudioFile
                val tag = me.getOrCreateTag()
                me.applyTag(tag)
                val newSongMetadata = secondary as EditAction.Update
                val key: ConventionalMusicMetadataKey = newSongMetadata.key
                val fieldKey = MetadataFieldKeys.byOrdinal[key.ordinal] as TagFieldKey
                tag.setField(fieldKey, arrayOf(newSongMetadata.newValue))
            }
        }
    }

    /**
     * Reports NoPrevious when the file has no tag, the key is absent or its first value is null.
     */
    override fun valid(): Valid {
        return when (kind) {
            21 -> {
                var order = Valid.NoPrevious
                val tag = (primary as EditableAudioFile).currentTag
                if (tag != null) {
                    var previous: String? = null
                    try {
                        val key: ConventionalMusicMetadataKey = (secondary as EditAction.Delete).key
                        previous = tag.getFirst(MetadataFieldKeys.byOrdinal[key.ordinal] as TagFieldKey)
                    } catch (e: MissingKeyException) {
                        // the key is simply not present
                    }
                    if (previous != null) {
                        // A delete with a stored value reports HasPrevious, whatever that value
                        // is.
                        order = Valid.HasPrevious
                    }
                }
                order
            }

            else -> {
                val newSongMetadata = secondary as EditAction.Update
                var order = Valid.NoPrevious
                val tag = (primary as EditableAudioFile).currentTag
                if (tag != null) {
                    var previous: String? = null
                    try {
                        val key: ConventionalMusicMetadataKey = newSongMetadata.key
                        previous = tag.getFirst(MetadataFieldKeys.byOrdinal[key.ordinal] as TagFieldKey)
                    } catch (e: MissingKeyException) {
                        // the key is simply not present
                    }
                    if (previous != null) {
                        // With "Rock" stored, updating to "Rock" gives SameAsPrevious and updating
                        // to "Jazz" gives HasPrevious.
                        order = if (previous == newSongMetadata.newValue) Valid.SameAsPrevious else Valid.HasPrevious
                    }
                }
                order
            }
        }
    }

    override fun apply(): ApplyResult {
        // Hands secondary to the ApplyTarget in primary and returns its result unchanged.
        return (primary as ApplyTarget).applyTo(secondary)
    }

    fun applyEditCommands(list: List<*>): EditorValue {
        var lastCommand: TextEditCommand? = null
        try {
            val size = list.size
            // Commands run in list order on the buffer in secondary; if one throws, the ones
            // before it stay applied.
            for (index in 0 until size) {
                lastCommand = list[index] as TextEditCommand
                lastCommand.applyTo(secondary as TextEditBuffer)
            }
        } catch (exception: Exception) {
            val messageBuilder = StringBuilder()
            val buffer = secondary as TextEditBuffer
            messageBuilder.append(
                    "Error while applying EditCommand batch to buffer (" +
                            "length=" + buffer.text.length() + ", " +
                            "composition=" + buffer.composition() + ", " +
                            "selection=" + TextRanges.of(buffer.selectionStart, buffer.selectionEnd) + "):"
            )
            messageBuilder.append('\n')
            // Every command is listed, and the describer receives lastCommand, the one that was
            // being applied when the exception came.
            list.joinTo(messageBuilder, "\n", transform = EditCommandDescriber(2, lastCommand, this))
            throw RuntimeException(messageBuilder.toString(), exception)
        }
        // After a clean batch a new EditorValue is built from the buffer's text, selection and
        // composition.
        val buffer = secondary as TextEditBuffer
        val text = AnnotatedText(buffer.text.toString())
        val range = TextRanges.of(buffer.selectionStart, buffer.selectionEnd)
        // a reversed previous selection keeps its direction
        val value = if (!(primary as EditorValue).selection.reversed) range else TextRanges.of(range.max, range.min)
        val composition = (secondary as TextEditBuffer).composition()
        val result = EditorValue(text, value, composition)
        // Stored in primary, so the next batch reads its selection direction from this value.
        primary = result
        return result
    }

    /**
     * True while the value in the MotionState is anything but 0f, for example after a pull or mid
     * animation.
     */
    fun hasOffset(): Boolean = ((secondary as MotionState).valueState.value as Number).toFloat() != 0f

    fun loadFromAttributes(set: AttributeSet?, i: Int) {
        // Attribute index 0 is indeterminateDrawable and index 1 is progressDrawable, in the order
        // of progressAttrs.
        val progressDrawableHost = primary as AbsSeekBar
        val attributes = StyledAttributes.obtain(
                progressDrawableHost.context,
                set,
                progressAttrs,
                i,
        )

        var indeterminate = attributes.getDrawableIfKnown(0)
        if (indeterminate != null) {
            if (indeterminate is AnimationDrawable) {
                val frames = indeterminate.numberOfFrames
                val tiled = AnimationDrawable()
                tiled.isOneShot = indeterminate.isOneShot
                for (index in 0 until frames) {
                    // Each frame is tiled with clipping and set to level 10000, the highest
                    // drawable level, so a ClipDrawable frame shows at full width.
                    val frame = tileify(indeterminate.getFrame(index), true)
                    frame.level = 10000
                    tiled.addFrame(frame, indeterminate.getDuration(index))
                }
                tiled.level = 10000
                indeterminate = tiled
            }
            // An indeterminate drawable that is not an AnimationDrawable is installed unchanged.
            progressDrawableHost.indeterminateDrawable = indeterminate
        }
        val progress = attributes.getDrawableIfKnown(1)
        if (progress != null) {
            // Tiled without clipping at the top level; inside a LayerDrawable only the progress
            // layers get clipped.
            progressDrawableHost.progressDrawable = tileify(progress, false)
        }
        attributes.recycle()
    }

    @Throws(IOException::class)
    fun lock() {
        val path = primary as String
        // When secondary already holds a channel the call does nothing, so calling it twice keeps
        // the first lock.
        if (secondary as FileChannel? == null) {
            try {
                val file = File(path)
                file.parentFile?.mkdirs()
                // FileOutputStream creates or truncates the file, and FileChannel.lock() blocks
                // until it gets an exclusive lock.
                val channel = FileOutputStream(file).channel
                secondary = channel
                channel?.lock()
            } catch (e: Throwable) {
                (secondary as FileChannel?)?.close()
                secondary = null
                throw IllegalStateException("Unable to lock file: '$path'.", e)
            }
        }
    }

    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = secondary as CardView
        cardView.h.set(left, top, right, bottom)
        // With left 4 and a content padding left of 8, CardView.a receives 12 for the left edge.
        val contentPadding: Rect = cardView.g
        // pads the card by the shadow plus its content padding
        CardView.a(
                cardView,
                left + contentPadding.left,
                top + contentPadding.top,
                right + contentPadding.right,
                bottom + contentPadding.bottom
        )
    }

    /**
     * Convert a drawable to a tiled version of itself. It will recursively
     * traverse layer drawables.
     */
    fun tileify(
            drawable: Drawable,
            clip: Boolean,
    ): Drawable {
        // Layer drawables are rebuilt layer by layer, bitmaps become tiled shapes and any other
        // drawable is returned unchanged.
        return when (drawable) {
            is LayerDrawable -> {
                val i = drawable.numberOfLayers
                val drawableList = Array(i) { index ->
                    val id = drawable.getId(index)
                    // The clip argument of a LayerDrawable is not passed down; each layer is
                    // clipped only when its id is progress or secondaryProgress.
                    val isProgress = id == android.R.id.progress || id == android.R.id.secondaryProgress
                    tileify(drawable.getDrawable(index), isProgress)
                }
                LayerDrawable(drawableList).apply {
                    // Every layer's id, gravity, size and insets are copied, so the new layers are
                    // placed like the originals.
                    for (index in 0 until i) {
                        setId(index, drawable.getId(index))
                        setLayerGravity(index, drawable.getLayerGravity(index))
                        setLayerWidth(index, drawable.getLayerWidth(index))
                        setLayerHeight(index, drawable.getLayerHeight(index))
                        setLayerInsetLeft(index, drawable.getLayerInsetLeft(index))
                        setLayerInsetRight(index, drawable.getLayerInsetRight(index))
                        setLayerInsetTop(index, drawable.getLayerInsetTop(index))
                        setLayerInsetBottom(index, drawable.getLayerInsetBottom(index))
                        setLayerInsetStart(index, drawable.getLayerInsetStart(index))
                        setLayerInsetEnd(index, drawable.getLayerInsetEnd(index))
                    }
                }
            }

            is BitmapDrawable -> {
                val bmp = drawable.bitmap
                if (secondary as Bitmap? == null) {
                    // Only the first bitmap met is kept in secondary; later bitmaps leave it as it
                    // is.
                    secondary = bmp
                }

                val shape = ShapeDrawable(
                        RoundRectShape(
                                floatArrayOf(5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f), null, null
                        )
                ).apply {
                    // The bitmap repeats across and clamps top to bottom inside a shape with all
                    // corner radii 5, and it keeps the source paint's color filter.
                    paint.shader = BitmapShader(bmp, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
                    paint.colorFilter = drawable.paint.colorFilter
                }
                if (clip) {
                    // Clipped from the left, so the drawable level sets how much width shows, from
                    // 0 up to 10000 for all.
                    ClipDrawable(
                            shape,
                            Gravity.LEFT,
                            ClipDrawable.HORIZONTAL,
                    )
                } else {
                    shape
                }
            }

            else -> drawable
        }
    }

    override fun toString(): String {
        return when (kind) {
            3 -> {
                // Kind 3 prints its end reason and end state; every other kind uses the default
                // text.
                val endReason = secondary as EndReason
                val endState = primary as MotionState
                "AnimationResult(endReason=${endReason}, endState=${endState})"
            }

            else -> super.toString()
        }
    }

    override fun toInstant(): InstantValue {
        // Always throws, giving the message in primary and at most 64 characters of the input in
        // secondary.
        throw DateTimeFormatFailure(
                "${primary as String} when parsing an Instant from \"${
                    MessageText.truncate(64, secondary as String)
                }\""
        )
    }

    companion object {
        @JvmField
        var rockPacemaker: TaskHost? = null

        @JvmField
        val progressAttrs = intArrayOf(android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable)

        @JvmStatic
        fun countRows(count: Int, columnsCount: Int): Int = count.let {
            var nRows = 0
            var nCols = 0

            // Each item takes one column, and reaching columnsCount closes a row and starts
            // counting again from zero.
            repeat(it) {
                nCols += 1

                if (nCols == columnsCount) {
                    nRows += 1
                    nCols = 0
                } else if (nCols > columnsCount) {
                    nRows += 1
                    nCols = 1
                }
            }
            // With columnsCount of at least 1 this loop leaves nCols below columnsCount, so a
            // leftover nCols is a final partial row and adds one. For 7 items in 3 columns, nRows
            // ends at 2 with nCols at 1, and 3 is returned.
            if (nCols > 0 || (nCols + 1) > columnsCount) nRows + 1 else nRows
        }

        @JvmStatic
        fun artworkFileName(albumArtistName: String, albumId: Long): String {
            // Every character that is not an ASCII letter or digit becomes an underscore, so
            // "AC/DC" with albumId 42 gives "#42#AC_DC.jpeg".
            val artwork = Pattern.compile("[^a-zA-Z0-9]").matcher(albumArtistName).replaceAll("_")
            return "#" + albumId + "#" + artwork + ".jpeg"
        }
    }
}
