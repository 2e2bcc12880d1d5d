package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ActionProvider
import android.view.MenuItem
import android.view.View
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KProperty0
import mms.musicbrainz.MusicBrainzSearchResultArtists
import mms.musicbrainz.MusicBrainzSearchResultRecording
import mms.musicbrainz.MusicBrainzSearchResultReleases
import mms.musicbrainz.MusicBrainzSearchResultReleasesGroup
import player.phonograph.model.metadata.Metadata.Field
import player.phonograph.plus.R

/**
 * Applies every property stored in the builder to the menu item, one setter per integer key from 5
 * to 19; keys outside that range are ignored, and properties never stored leave the item's current
 * value untouched because only stored keys are visited.
 */
fun applyToMenuItem(item: MenuItem, builder: ActionBuilder) {
    // The entries object is cast to LinkedHashMap, so setters run in the order the keys were first
    // stored; for example a map that stored key 10 before key 9 calls isChecked before
    // isCheckable.
    val properties: PropertyMap = builder.properties
    // iterate over a snapshot of the keys that have been set
    val keys = ArrayList((properties.entries as LinkedHashMap<*, *>).keys)
    for (p in keys) {
        // Each key must be a boxed Int, otherwise this cast throws ClassCastException.
        when (p as Int) {
            5 -> item.icon = properties.get(5) as Drawable?
            6 -> {
                // A null stored value falls back to SHOW_AS_ACTION_NEVER; the same pattern below
                // gives enabled and visible a default of true, and checkable and checked a default
                // of false.
                item.setShowAsAction(properties.get(6) as Int? ?: MenuItem.SHOW_AS_ACTION_NEVER)
            }
            7 -> {
                item.isEnabled = properties.get(7) as Boolean? ?: true
            }
            8 -> {
                item.isVisible = properties.get(8) as Boolean? ?: true
            }
            9 -> {
                item.isCheckable = properties.get(9) as Boolean? ?: false
            }
            10 -> {
                item.isChecked = properties.get(10) as Boolean? ?: false
            }
            11 -> {
                item.setOnMenuItemClickListener(
                    properties.get(11) as MenuItem.OnMenuItemClickListener?
                )
            }
            12 -> {
                item.contentDescription = properties.get(12) as CharSequence?
            }
            13 -> {
                item.tooltipText = properties.get(13) as CharSequence?
            }
            14 -> {
                item.titleCondensed = properties.get(14) as CharSequence?
            }
            15 -> {
                item.intent = properties.get(15) as Intent?
            }
            16 -> {
                // Unlike most other keys there is no fallback here: the stored value is cast to a
                // non-null Char, and key 17 below works the same way.
                item.setNumericShortcut(properties.get(16) as Char)
            }
            17 -> {
                item.setAlphabeticShortcut(properties.get(17) as Char)
            }
            18 -> {
                item.actionView = properties.get(18) as View?
            }
            19 -> {
                item.setActionProvider(properties.get(19) as ActionProvider?)
            }
        }
    }
}

/**
 * Suspends the caller until this job reports completion. A cancellable continuation wraps the
 * intercepted continuation so resumption goes through the caller's dispatcher, a CancelJobHandler
 * built around this job is registered for cancellation, and a ResumeOnCompletion listener resumes
 * the continuation. getResult yields COROUTINE_SUSPENDED while nothing has resumed the
 * continuation yet, or the result directly if the listener already resumed it inside addListener.
 */
suspend fun CancellableJob.awaitCancellable(): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
    val cont = CancellableContinuation(1, RuntimeHelpers.intercepted(continuation))
    // Runs before invokeOnCancellation and addListener, so the continuation is prepared before
    // either the handler or the listener can act on it.
    cont.initCancellability()
    cont.invokeOnCancellation(CancelJobHandler(this, 0))
    addListener(ResumeOnCompletion(cont, 0))
    cont.getResult()
}
/**
 * Identical to awaitCancellable except that the integer 1 instead of 0 is passed to both the
 * cancellation handler and the completion listener.
 */
suspend fun CancellableJob.awaitCancellableWithFailure(): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
    val cont = CancellableContinuation(1, RuntimeHelpers.intercepted(continuation))
    cont.initCancellability()
    cont.invokeOnCancellation(CancelJobHandler(this, 1))
    addListener(ResumeOnCompletion(cont, 1))
    cont.getResult()
}

/**
 * Builds a descriptor for a non-class kind. The name must not be blank and the kind must not be
 * StructureKind.CLASS, checked in that order, so a blank name with CLASS reports only the
 * blank-name message; each failure calls Logger2.requireFailed and returns null. builderAction
 * registers elements on an ElementRegistry named after the descriptor, and the element count is
 * read from that registry only after the action has finished.
 */
public fun buildSerialDescriptor(
    serialName: String,
    kind: SerialKind,
    vararg typeParameters: SerialDescriptor,
    builderAction: ElementRegistry.() -> Unit
): SerialDescriptorImpl? {
    if (!serialName.isBlank()) {
        if (kind != StructureKind.CLASS) {
            val sdBuilder = ElementRegistry(serialName)
            sdBuilder.builderAction()
            return SerialDescriptorImpl(
                serialName,
                kind,
                sdBuilder.elementNames.size,
                ArrayUtils.toList(typeParameters),
                sdBuilder
            )
        }
        Logger2.requireFailed("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
        return null
    }
    Logger2.requireFailed("Blank serial names are prohibited")
    return null
}

/**
 * Same checks and failure path as buildSerialDescriptor but with no builder action, so the
 * registry stays as freshly constructed and the element count is whatever an untouched
 * ElementRegistry holds.
 */
public fun buildSerialDescriptorSimple(
    serialName: String,
    kind: SerialKind,
    vararg typeParameters: SerialDescriptor,
): SerialDescriptorImpl? {
    if (!serialName.isBlank()) {
        if (kind != StructureKind.CLASS) {
            val sdBuilder = ElementRegistry(serialName)
            return SerialDescriptorImpl(
                serialName,
                kind,
                sdBuilder.elementNames.size,
                ArrayUtils.toList(typeParameters),
                sdBuilder
            )
        }
        Logger2.requireFailed("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
        return null
    }
    Logger2.requireFailed("Blank serial names are prohibited")
    return null
}

/**
 * Walks the node's descendants under FilterKey, letting one visitor collect section entries and
 * the other collect filter functions into the same FilterCollector, then builds a cleaned list.
 * Leading dividers are skipped, a divider right after a kept divider is skipped, each non-divider
 * entry must pass every filter, and a trailing divider is removed. Rejected entries do not update
 * previous, so with all filters accepting, [D, A, D, D, B, D] becomes [A, D, B], and with X
 * rejected, [A, D, X, D, B] also becomes [A, D, B].
 */
fun collectFiltered(node: TraversableNode): FilteredResult {
    val collector = FilterCollector()
    // Bound reference to the collector's addFilter, handed to the combined visitor so filters met
    // during traversal land in collector.filters.
    val addFilter = collector::addFilter
    val visitor = NodeVisitor(9, collector)
    val combined = NodeVisitor(visitor, addFilter)
    // Traversal must finish before the loop below, which reads collector.items and
    // collector.filters as they stand afterwards.
    NodeTraversal.visitDescendants(node, FilterKey.INSTANCE, combined)
    val result = ObjectList()
    val items = collector.items
    val content = items.content
    val size = items.size
    var index = 0
    // first turns false at the first non-divider entry, whether or not the filters accept it, so
    // only dividers before that entry count as leading.
    var first = true
    var previous: SectionEntry? = null
    val divider = Divider.MARKER
    while (index < size) {
        val entry = content[index] as SectionEntry
        // leading dividers are dropped, and a divider never follows another divider
        if (!first || entry !== divider) {
            if (entry !== divider || previous !== divider) {
                // Dividers bypass the filters and are accepted here; for other entries the loop
                // stops at the first filter that returns false.
                var accepted = true
                if (entry !== divider) {
                    val filters = collector.filters
                    val filterContent = filters.content
                    val filterCount = filters.size
                    for (f in 0 until filterCount) {
                        @Suppress("UNCHECKED_CAST")
                        if (!((filterContent[f] as (Any?) -> Any?).invoke(entry) as Boolean)) {
                            accepted = false
                            break
                        }
                    }
                }
                if (accepted) {
                    result.add(entry)
                    previous = entry
                }
            }
            first = false
        }
        index++
    }
    // a trailing divider is removed
    if ((if (!result.isEmpty()) result.content[result.size - 1] else null) as SectionEntry? === divider) {
        result.removeAt(result.size - 1)
    }
    // A view already attached to the list is reused; otherwise a new ObjectListView is created and
    // stored back on the list before being wrapped in FilteredResult.
    var listView = result.listView
    if (listView == null) {
        listView = ObjectListView(0, result)
        result.listView = listView
    }
    return FilteredResult(listView)
}

/**
 * Returns a new array of exactly size elements: the first min(size, this.size) values are copied
 * and any extra slots stay 0.0f. For [1, 2, 3], size 2 gives [1, 2] and size 5 gives [1, 2, 3, 0,
 * 0]. A negative size calls ArrayChecks.negativeSize() and returns null.
 */
fun FloatArray.copyFloatArray(size: Int): FloatArray? {
    if (size >= 0) {
        val n: Int = this.size
        if (n < 0) {
            throw ArrayIndexOutOfBoundsException()
        }
        val copySize = Math.min(size, n)
        val result = FloatArray(size)
        System.arraycopy(this, 0, result, 0, copySize)
        return result
    }
    ArrayChecks.negativeSize()
    return null
}

/**
 * Turns a saved Bundle into SavedStateData, preferring bundle and falling back to default. When
 * both are null the state wraps EmptyList.INSTANCE; otherwise every key and value of the chosen
 * bundle is copied into an ArrayMap2 and the built map becomes the state.
 */
fun bundleToState(bundle: Bundle?, default: Bundle?): SavedStateData {
    val targetBundle = bundle ?: default
    if (targetBundle == null) {
        val data = SavedStateData()
        LinkedHashMap<Any?, Any?>()
        data.state = StateHolder(EmptyList.INSTANCE)
        return data
    }
    // The loader that loaded SavedStateData itself; the non-null assertion throws if there is
    // none.
    val classLoader = SavedStateData::class.java.classLoader!!
    // Set before any value is read, because Bundle unparcels its contents lazily and uses this
    // loader to resolve custom Parcelable classes.
    targetBundle.setClassLoader(classLoader)
    val size = targetBundle.size()
    val values: ArrayMap2<String, Any?> = ArrayMap2(size)
    for (key in targetBundle.keySet()) {
        values[key] = targetBundle[key]
    }
    val built = values.build()
    val data = SavedStateData()
    LinkedHashMap<Any?, Any?>()
    data.state = StateHolder(built)
    return data
}

/**
 * Splits a path data string into PathSegment objects: each command letter starts a segment, the
 * letter becomes the segment's command, and the numbers after it are parsed into a FloatArray. 'z'
 * and 'Z' segments always get an empty array, whitespace-only spans are dropped, and a malformed
 * number raises a RuntimeException naming the segment text. For example "M1 2Z" yields M with [1,
 * 2] and Z with [].
 */
fun String.parsePathData(): Array<PathSegment> {
    val data = this
    val list: MutableList<PathSegment> = ArrayList()
    var start = 0
    // end starts at 1 because the first character is taken as the opening command and is never
    // tested as a boundary.
    var end = 1
    while (end < data.length) {
        while (end < data.length) {
            val c = data[end]
            // Note that 'e' or 'E' are not valid path commands, but could be
            // used for floating point numbers' scientific notation.
            // Therefore, when searching for next command, we should ignore 'e'
            // and 'E'.
            if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                break
            }
            end++
        }
        // Trims every character at or below the space code, so tabs and newlines around a segment
        // are removed too.
        val s = data.substring(start, end).trim { it <= ' ' }
        if (s.isNotEmpty()) {
            val floatVals: FloatArray? = if (s[0] != 'z' && s[0] != 'Z') {
                try {
                    // The segment length is an upper bound on how many numbers it can hold; the
                    // array is cut to the real count by copyFloatArray at the end.
                    val results = FloatArray(s.length)
                    val length = s.length
                    var count = 0
                    // Index 0 holds the command letter, so number scanning starts at 1.
                    var startPosition = 1
                    while (startPosition < length) {
                        var isPrevExponential = false
                        var foundDot = false
                        var endOfNumber = false
                        var endWithNegOrDot = false
                        var currentIndex = startPosition
                        // Scans one number: it ends at a space or comma, at a '-' that is not its
                        // first character and does not follow 'e' or 'E', or at a second '.' in
                        // the same number. For "M10-5.5.5" this gives 10, then -5.5, then 0.5,
                        // because the second '.' starts a new number.
                        while (currentIndex < s.length) {
                            val c = s[currentIndex]
                            if (c != ' ') {
                                if (c != 'E' && c != 'e') {
                                    when (c) {
                                        ',' -> {
                                            isPrevExponential = false
                                            endOfNumber = true
                                        }
                                        '-' -> {
                                            // a '-' starts the next number unless it follows an exponent
                                            if (currentIndex != startPosition && !isPrevExponential) {
                                                isPrevExponential = false
                                                endOfNumber = true
                                                endWithNegOrDot = true
                                            } else {
                                                isPrevExponential = false
                                            }
                                        }
                                        '.' -> {
                                            // a second '.' starts the next number
                                            if (!foundDot) {
                                                isPrevExponential = false
                                                foundDot = true
                                            } else {
                                                isPrevExponential = false
                                                endOfNumber = true
                                                endWithNegOrDot = true
                                            }
                                        }
                                        else -> {
                                            isPrevExponential = false
                                        }
                                    }
                                } else {
                                    // Marks that a following '-' belongs to an exponent, so "1e-3"
                                    // stays one number.
                                    isPrevExponential = true
                                }
                            } else {
                                isPrevExponential = false
                                endOfNumber = true
                            }
                            if (endOfNumber) {
                                break
                            }
                            currentIndex++
                        }
                        // Empty spans from adjacent separators, such as the comma and space in "1,
                        // 2", are skipped rather than parsed.
                        if (startPosition < currentIndex) {
                            results[count] = s.substring(startPosition, currentIndex).toFloat()
                            count++
                        }
                        // When the number ended on '-' or '.', that character opens the next
                        // number and is not skipped; otherwise the separator is stepped over.
                        startPosition = if (endWithNegOrDot) currentIndex else currentIndex + 1
                    }
                    results.copyFloatArray(count)
                } catch (e: NumberFormatException) {
                    // A span such as a lone "-" fails toFloat, and the exception is wrapped with
                    // the quoted segment text.
                    throw RuntimeException(StringHelpers.concat("error in parsing \"", s, "\""), e)
                }
            } else {
                FloatArray(0)
            }
            list.add(PathSegment(s[0], floatVals))
        }
        // The boundary letter becomes the start of the next segment and the search resumes one
        // character after it.
        start = end
        end++
    }
    // The outer loop exits as soon as end reaches the length, so a command letter in the last
    // position, as in "...Z", or a one-character string such as "M", is added here with no
    // numbers; an empty string adds nothing.
    if ((end - start) == 1 && start < data.length) {
        list.add(PathSegment(data[start], FloatArray(0)))
    }
    val array = Array<PathSegment>(list.size) { i -> list[i] }
    return array
}

/**
 * Returns true when the two signatures are equal, or when the first is a single parenthesised
 * group whose trimmed inside equals the second. The first must start with '(' and its parentheses
 * must balance with the outermost ')' as the last character. For example "( foo )" matches "foo"
 * and "((x))" matches "(x)", while "(a)(b)" fails because depth returns to zero before the end. An
 * empty first signature, or a null second one that differs, gives false.
 */
fun determineMinifiedNames(
    minifiedMethodSignature: String,
    obfuscatedMethodSignature: String?
): Boolean {
    if (minifiedMethodSignature == obfuscatedMethodSignature)
        return true
    if (minifiedMethodSignature.isEmpty())
        return false
    var nestedClassDepth = 0
    var index = 0
    while (index < minifiedMethodSignature.length) {
        val ch = minifiedMethodSignature[index]
        // Only index 0 is checked here: anything not opening with '(' is rejected at once,
        // including ")".
        if (index == 0 && ch != '(') {
            return false
        }
        when (ch) {
            '(' -> ++nestedClassDepth
            ')' -> {
                if (--nestedClassDepth == 0) {
                    // Depth reaching zero anywhere but the last character means the outer group
                    // closed early, as in "(a))".
                    if (index != minifiedMethodSignature.length - 1) {
                        return false
                    }
                }
            }
        }
        ++index
    }
    // Unclosed groups such as "(a" end with depth 1 and are rejected.
    if (nestedClassDepth != 0) {
        return false
    }
    val inner = minifiedMethodSignature.substring(1, minifiedMethodSignature.length - 1)
    return inner.trim() == obfuscatedMethodSignature
}

/**
 * Renders a metadata field for display according to its notation code. Codes 0 and 1 give
 * bracketed placeholder strings, 254 joins a collection one element per line through
 * FieldValueFormatter, 16, 17, 18, 22, 23 and 24 treat the data as a Long, 8 as text and 9 as
 * bytes, and any other code falls back to toString. Every cast and formatter runs inside the try,
 * so data of the wrong type for its code, such as a String under code 16, is written to the crash
 * log and shown as the unsupported-format placeholder instead of throwing.
 */
fun format(context: Context, field: Field): String {
    val data = field.data
    return try {
        when (field.notation) {
            0 -> "<${context.getString(R.string.msg_empty)}>"
            1 -> "<${context.getString(R.string.msg_binary)}>"
            254 -> CollectionHelpers.joinToString(data as Collection<*>, "\n", null, null, FieldValueFormatter(context, 2), 30)
            16 -> (data as Long).toString()
            17 -> TimeFormats.formatLongA(data as Long)
            18 -> UiCommon.formatLongB(data as Long)
            22 -> AppHelpers.formatFileSize(data as Long)
            23 -> {
                (data as Long).let { value ->
                    if (value > 0) "$value kb/s"
                    else context.getString(R.string.msg_unknown)
                }
            }
            24 -> {
                (data as Long).let { value ->
                    if (value > 0) "$value Hz"
                    else context.getString(R.string.msg_unknown)
                }
            }
            8 -> {
                val data = data as String
                val length = data.length
                // Text longer than 3072 UTF-16 units is cut: a 5000-unit string shows its first
                // 3072 units, then line breaks, an ellipsis line and "[3072/5000 Unicode code
                // units]".
                if (length > 3072) {
                    data.take(3072) + "\r\n\n...\n" + "[3072/$length Unicode code units]"
                } else {
                    data
                }
            }
            9 -> formatBinaryPreview(context, data as ByteArray)
            else -> {
                data.toString()
            }
        }
    } catch (e: Exception) {
        // The whole field is included in the log so the notation and data that failed can be seen.
        AppHelpers.writeCrashLog(
            context = context,
            tag = "Metadata",
            information = "Failed to display Field:\n$field",
            throwable = e,
        )
        "<" + context.getString(R.string.err_unsupported_format) + ">"
    }
}

/**
 * Wraps block in a FlowBlock and runs it through this runner's execute, returning whatever that
 * suspending call returns.
 */
suspend fun ScopeRunner.sendFromFlow(block: Function2<Any?, Any?, Any?>): Any? =
    execute(FlowBlock(block, null, 1))

/**
 * Emits every element of the channel into this collector. A ThrowingCollector rethrows its stored
 * error before the channel is touched. With consume set, the channel is cancelled when forwarding
 * stops: with null after all elements were emitted, or with the failure as cause when iteration or
 * emit throws, after which the failure is rethrown. Without consume the channel is left open on
 * both paths.
 */
suspend fun FlowCollector2.forwardAll(
    channel: ChannelCoroutine,
    consume: Boolean,
) {
    if (this is ThrowingCollector) {
        throw error
    }
    try {
        val iterator = channel.iterator()
        while (iterator.hasNext()) {
            emit(iterator.next())
        }
    } catch (e: Throwable) {
        if (consume) {
            // A CancellationException is passed on unchanged; any other error is wrapped in a new
            // CancellationException with the original as its cause, so cancel always receives a
            // CancellationException.
            val cause = e as? CancellationException
                ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(e) }
            channel.cancel(cause)
        }
        // Rethrown after cancelling, so the caller still sees the original failure rather than the
        // cancellation.
        throw e
    }
    if (consume) {
        channel.cancel(null)
    }
}

fun isSameLong(first: Long, second: Long): Boolean = first == second

/**
 * A non-empty list is joined with a comma and newline between elements and a newline before and
 * after, passed through IndentHelpers.indent and closed with "},"; an empty list yields only " }".
 */
fun formatBlockList(list: Collection<*>): String =
    if (list.isNotEmpty()) IndentHelpers.indent(CollectionHelpers.joinToString(list, ",\n", "\n", "\n", null, 56)) + "}," else " }"

/**
 * Zero counts as non-negative and maps to Duration.INFINITE.
 */
fun infiniteDurationOf(sign: Long): Long = if (sign < 0) Duration.NEG_INFINITE else Duration.INFINITE

/**
 * The joined text and the closing " }" are indented separately; unlike formatBlockList, an empty
 * list still goes through the join and indent.
 */
fun joinInlineBraces(list: Collection<*>): String =
    IndentHelpers.indent(CollectionHelpers.joinToString(list, ",", null, null, null, 62)) + IndentHelpers.indent(" }")

/**
 * Same as joinInlineBraces except that the closing text is "}," instead of " }".
 */
fun formatBlockListAlt(list: Collection<*>): String =
    IndentHelpers.indent(CollectionHelpers.joinToString(list, ",", null, null, null, 62)) + IndentHelpers.indent("},")

/**
 * Runs block through the owner's snapshot observer with this node's ReadObserver and
 * ReadObserver.ON_CHANGED as the callback. The ReadObserver is created on first use and kept in
 * readObserver, so later calls reuse it. The node must be an ObserverModifierNode and its owner an
 * AndroidOwner, otherwise the casts throw.
 */
public fun ModifierNode.observeReads(block: ActionCallback) {
    val observer = readObserver ?: ReadObserver(this as ObserverModifierNode).also { readObserver = it }
    val snapshotObserver = (CommonHelpers.requireOwner(this) as AndroidOwner).getSnapshotObserver()
    snapshotObserver.observer.observeReads(observer, ReadObserver.ON_CHANGED, block)
}

/**
 * packedSize carries two 32-bit values: Vertical takes the low half and any other orientation the
 * high half. For packedSize (100L shl 32) or 40L, Vertical gives 40 and Horizontal gives 100.
 */
fun packedCrossAxisSize(item: MeasuredItem, orientation: Orientation): Int =
    (if (orientation == Orientation.Vertical) item.packedSize and 0xffffffffL else item.packedSize shr 32).toInt()

/**
 * Empty arrays show the empty placeholder. Arrays up to 1024 bytes are decoded as UTF-8 in full;
 * longer ones show a binary marker line followed by only the first 1024 bytes, and a multi-byte
 * character cut at that boundary is decoded as a replacement character.
 */
fun formatBinaryPreview(
    context: Context,
    data: ByteArray,
): String {
    return when {
        data.isEmpty() -> {
            "<" + context.getString(R.string.msg_empty) + ">"
        }
        data.size > 1024 -> {
            "[" + context.getString(R.string.msg_binary) + "?]\n" + String(data, 0, 1024, Charsets.UTF_8)
        }
        else -> {
            String(
                data,
                Charsets.UTF_8,
            )
        }
    }
}

/**
 * Subtracts duration from ms, both treated as nanoseconds by the final toDuration call. When the
 * subtraction overflows a Long, each operand is split into whole millions and a remainder so the
 * parts can be converted separately and then added as Durations.
 */
fun minusDuration(ms: Long, duration: Long): Long {
    val difference = ms - duration
    val nanos = DurationUnit.NANOSECONDS
    // the subtraction overflowed
    if (((difference xor ms) and (difference xor duration).inv()) < 0L) {
        val millis = DurationUnit.MILLISECONDS
        if (nanos.compareTo(millis) < 0) {
            // For that example millisPart is 9223372036854 - 0 and nanosPart is 775807 - (-1) =
            // 775808; the first becomes a millisecond Duration and the second a nanosecond
            // Duration before they are summed.
            val millisPart = ms / 1000000L - duration / 1000000L
            val nanosPart = ms % 1000000L - duration % 1000000L
            return Duration.plus(SharedDefaults.toDuration(millisPart, millis), SharedDefaults.toDuration(nanosPart, nanos))
        }
        return Duration.negate(infiniteDurationOf(difference))
    }
    return SharedDefaults.toDuration(difference, nanos)
}

/**
 * Never returns normally: the lambda always yields COROUTINE_SUSPENDED after handing the
 * continuation and this throwable to a ResumeRunnable on the default dispatcher, so the caller
 * continues only when that runnable resumes the continuation. Because the result type is Nothing,
 * that resumption can only be with an exception.
 */
suspend fun Throwable.dispatchFailure(): Nothing {
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        DispatcherProvider.DEFAULT.dispatch(continuation.context, ResumeRunnable(5, continuation, this))
        COROUTINE_SUSPENDED
    }
}

fun pointerIdToString(PointerId: Long) = "PointerId(value=${PointerId})"

/**
 * Formats the float with one decimal place, since scale is always 1: NaN and infinities get fixed
 * strings, otherwise the value is multiplied by 10, truncated to Int, bumped by one when the
 * dropped fraction is at least 0.5, and divided by 10 again. For 2.46f this gives 24.6, then 24,
 * then 25, and "2.5".
 */
fun Float.roundToString(): String {
    if (this.isNaN()) return "NaN"
    if (this.isInfinite()) {
        return if (this < 0) "-Infinity" else "Infinity"
    }
    val scale = Math.max(1, 0)
    val pow = Math.pow(10.0, scale.toDouble()).toFloat()
    val scaled = this * pow
    val result = scaled.toInt()
    val round = if (scaled - result >= 0.5f) (result + 1) else result
    val res = round / pow
    return if (scale > 0) {
        res.toString()
    } else {
        res.toInt().toString()
    }
}

/**
 * Shows bitmap in a dialog whose dismissal calls removeCover. bitmap reports change bits 4 or 2
 * and removeCover 32 or 16; the second argument to shouldExecute is false only when both report
 * unchanged, which is 2 or 16 = 18 under mask 0x13.
 */
fun ComposeBitmapPanel(bitmap: Bitmap, removeCover: ActionCallback, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1048209857)
    val dirty = (if (composer.changedInstance(bitmap)) 4 else 2) or changed or
        (if (composer.changedInstance(removeCover)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        ComposeWidgets.dialog(
            removeCover,
            DialogOptions(231, null, false, false),
            ComposeUtils.rememberComposableLambda(-823324408, BitmapPanelLambda(removeCover, bitmap), composer),
            composer,
            ((dirty shr 3) and 0xe) or 0x1b0
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda captures the same bitmap and removeCover plus the caller's changed
        // bits, so the scope can rerun this function with identical inputs; every composable below
        // registers its restart lambda the same way.
        scope.updateScope = BitmapPanelLambda(bitmap, removeCover, changed)
    }
}

/**
 * Draws the bitmap inside a surface that fills the width, wraps its height and paints color as a
 * rectangular background. bitmap reports 4 or 2 and color 32 or 16, and 0x180 is always or'ed in,
 * so bit 128 of the 0x93 mask is always set and only bitmap and color decide the second argument
 * to shouldExecute; modifier is never compared.
 */
fun ComposeTintedBitmap(bitmap: Bitmap, color: Long, modifier: Modifier2, composer: Composer, changed: Int) {
    composer.startRestartGroup(1953010899)
    val dirty = (if (composer.changedInstance(bitmap)) 4 else 2) or changed or
        (if (composer.changedLong(color)) 32 else 16) or 0x180
    val usedModifier: Modifier2
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val empty = EmptyModifier.INSTANCE
        CommonHelpers.surface(
            BackgroundModifiers.background(
                LayoutModifiers.wrapContentHeight(LayoutModifiers.fillMaxWidth(empty, 1.0f), null, 3),
                color,
                ModifierHelper.RECTANGLE
            ),
            null,
            ComposeUtils.rememberComposableLambda(1640125865, IndexedContentLambda(8, bitmap), composer),
            composer,
            3072,
            6
        )
        // When the body runs, the empty modifier is what the restart lambda captures; the caller's
        // modifier is carried on only on the skip path.
        usedModifier = empty
    } else {
        composer.skipToGroupEnd()
        usedModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope = TintedBitmapRestart(bitmap, color, usedModifier, changed)
    }
}

/**
 * Packs a float and two flags into one Long: the float's raw IEEE bits fill the high 32 bits, and
 * the low bits hold 1 for fillDown and 2 for fillUp. For 1.0f with fillDown true and fillUp false
 * the result is 0x3F800000_00000001. Masking the flags with 0xffffffffL keeps them in the low
 * half, and shl 32 drops the sign extension that toLong adds for negative floats.
 */
fun packFloatAndFlags(value: Float, fillDown: Boolean, fillUp: Boolean): Long =
    (((if (fillDown) 1L else 0L) or (if (fillUp) 2L else 0L)) and 0xffffffffL) or
        (java.lang.Float.floatToRawIntBits(value).toLong() shl 32)

/**
 * Animated dropdown surface driven by state.expandedState: a remembered transition object moves
 * toward that boolean, and two animated floats derived from it scale the menu between 0.8 and 1.0
 * and fade it between 0 and 1 through a graphics-layer block that also captures items. The surface
 * content captures modifier, shape and content. items is never compared for changes, so its
 * unchanged bit 16 in the 0x2493 mask can only come from the caller's changed value.
 */
fun ComposeDropDownMenu(
    state: DropDownState,
    items: MutableState,
    shape: Shape,
    modifier: Modifier2,
    content: BorderStroke,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1077393800)
    val dirty = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changed(shape)) 256 else 128) or
        (if (composer.changed(modifier)) 2048 else 1024) or (if (composer.changedInstance(content)) 16384 else 8192)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        val stateBits = (dirty and 0xe) or 0x30
        // Bits 4 under mask 0xe mean state is known to have changed; 2 or 6 mean no further check;
        // any other pattern, such as 0 or 8, makes ((bits and 0xe) xor 6) exceed 4 and asks the
        // composer whether state changed.
        val stateChanged = ((stateBits and 0xe) xor 6) > 4 && composer.changed(state) || (stateBits and 6) == 4
        var remembered = composer.rememberedValue()
        val emptyMarker = ComposerDefaults.EMPTY
        // The transition object is rebuilt whenever state changes or the slot is still empty, so a
        // new state instance never animates with an object built for the old one.
        if (stateChanged || remembered === emptyMarker) {
            // create the transition state outside of any read observation
            val snapshot = RuntimeHelpers.currentSnapshot()
            val readObserver = if (snapshot != null) snapshot.readObserver() else null
            val previous = RuntimeHelpers.makeCurrent(snapshot)
            val created = try {
                DropDownStateImpl(state, null, "DropDownMenu")
            } finally {
                // Runs in finally so the previous snapshot and its read observer are restored even
                // if the constructor throws.
                RuntimeHelpers.restoreCurrent(snapshot, previous, readObserver)
            }
            composer.updateRememberedValue(created)
            remembered = created
        }
        val ce = remembered as DropDownStateImpl
        composer.startReplaceGroup(-1356407283)
        // Called on every pass so the transition follows the current expandedState value; target
        // is read only after this call.
        ce.animateTo(state.expandedState.getValue(), composer, 0)
        val target = ce.targetState
        composer.end(false)
        val transitionChanged = composer.changed(ce)
        var disposer = composer.rememberedValue()
        // The disposer is recreated when the transition object changes, and the disposable effect
        // keyed on that object receives the matching disposer.
        if (transitionChanged || disposer === emptyMarker) {
            disposer = TransitionDisposer(ce, 0)
            composer.updateRememberedValue(disposer)
        }
        @Suppress("UNCHECKED_CAST")
        EffectHelpers.disposableEffect(ce, disposer as (Any?) -> Any?, composer)
        val converter = UiCommon.FLOAT_CONVERTER
        val current = ce.currentState() as Boolean
        composer.startReplaceGroup(-1833869404)
        val full = 1.0f
        // Collapsed is drawn at 0.8 scale and expanded at 1.0; the start value comes from the
        // transition's current boolean and the end value from its target.
        val scaleFrom = if (current) 1.0f else 0.8f
        composer.end(false)
        val targetValue = target.getValue() as Boolean
        composer.startReplaceGroup(-1833869404)
        val scaleTo = if (targetValue) 1.0f else 0.8f
        composer.end(false)
        val segment = ce.segment()
        composer.startReplaceGroup(445475263)
        // A segment going from false to true uses the tween with Easings.STANDARD; every other
        // segment, including closing, uses the second spec.
        val scaleSpec = if (segment.isTransitioningTo(false, true)) {
            ComposeWidgets.tween(120, 0, Easings.STANDARD, 2)
        } else {
            ComposeWidgets.tween(1, 74, null, 4)
        }
        composer.end(false)
        val scale = MotionDefaults.animateValue(ce, scaleFrom, scaleTo, scaleSpec, converter, composer, 0)
        val currentForAlpha = ce.currentState() as Boolean
        composer.startReplaceGroup(-1578341192)
        val alphaFrom = if (currentForAlpha) 1.0f else 0.0f
        composer.end(false)
        val targetForAlpha = target.getValue() as Boolean
        composer.startReplaceGroup(-1578341192)
        val alphaTo = if (!targetForAlpha) 0.0f else full
        composer.end(false)
        val alphaSegment = ce.segment()
        composer.startReplaceGroup(701003475)
        // The fade picks its own pair of specs by the same false-to-true test, independent of the
        // scale specs above.
        val alphaSpec = if (alphaSegment.isTransitioningTo(false, true)) {
            ComposeWidgets.tween(30, 0, null, 6)
        } else {
            ComposeWidgets.tween(75, 0, null, 6)
        }
        composer.end(false)
        val alpha = MotionDefaults.animateValue(ce, alphaFrom, alphaTo, alphaSpec, converter, composer, 0)
        // The layer block is rebuilt only when composer.changed reports a different scale or alpha
        // object, or when its slot is empty.
        val layerChanged = composer.changed(scale) or composer.changed(alpha)
        var layerBlock = composer.rememberedValue()
        if (layerChanged || layerBlock === emptyMarker) {
            layerBlock = ScaleAlphaLambda(items, scale, alpha, 17)
            composer.updateRememberedValue(layerBlock)
        }
        @Suppress("UNCHECKED_CAST")
        val layer = layerBlock as (Any?) -> Any?
        ComposeWidgets.menuSurface(
            LayerModifiers.graphicsLayer(EmptyModifier.INSTANCE, layer),
            8.0f,
            ComposeUtils.rememberComposableLambda(
                -707086267,
                CapturingLambda(modifier as Any, shape as Any, content as Any, 11),
                composer
            ),
            composer,
            1769472,
            30
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope = DropDownMenuRestart(state, items, shape, modifier, content, changed)
    }
}

/**
 * Emits a clickable row: the caller's modifier gets a ripple click that calls onClick, then full
 * width, size bounds and padding, and the row places children from the start, centred vertically,
 * with the body text style provided to content. Each parameter is compared only when the caller
 * left its two bits at 0, and the fixed true and null arguments also occupy comparison slots.
 */
fun ComposeScaffoldContent(
    onClick: ActionCallback,
    modifier: Modifier2,
    padding: Arrangement,
    content: BorderStroke,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-674391690)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedBoolean(true)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(padding)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(null)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 131072 else 65536)
    }
    // 0x12493 covers bit 0 and the unchanged bit of all six slots, and 74898 is that mask without
    // bit 0, so the second argument is false only when every slot reports unchanged.
    if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        val rowModifier = ModifierHelper.padding(
            LayoutModifiers.sizeIn(
                LayoutModifiers.fillMaxWidth(
                    UiCommon.indicationClickable(modifier, null, Ripples.create(6, true), true, null, onClick, 24),
                    1.0f
                ),
                48.0f,
                280.0f,
                0.0f,
                8
            ),
            padding
        )
        val verticalAlignment = Alignment.CENTER_VERTICALLY
        val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, verticalAlignment, composer, 48)
        val keyHash = ComposeWidgets.currentKeyHash(composer)
        val locals = composer.currentLocals()
        val materialized = ModifierHelper.materialize(composer, rowModifier)
        composer.startReusableNode()
        // A new node is created while inserting; otherwise the node already at this position is
        // reused and only the setters below update it.
        if (composer.inserting) {
            composer.createNode(LayoutNodeFactory.CONSTRUCTOR)
        } else {
            composer.useNode()
        }
        Updater.set(NodeSetters.MEASURE_POLICY, composer, measurePolicy)
        Updater.set(NodeSetters.LOCALS, composer, locals)
        val setKeyHash = NodeSetters.KEY_HASH
        // The key hash is rewritten only when inserting or when the remembered value differs from
        // the current one.
        if (composer.inserting || !CommonHelpers.areEqual(composer.rememberedValue(), keyHash)) {
            NodeUpdates.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Updater.set(NodeSetters.MODIFIER, composer, materialized)
        TextWidgets.provideTextStyle(
            (composer.consume(Colors.LOCAL) as Typography2).bodyStyle,
            ComposeUtils.rememberComposableLambda(-77738101, ContentSlotLambda(content, 10), composer),
            composer,
            48
        )
        // end(true) closes the node group opened by startReusableNode.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope = ScaffoldRestart(onClick, modifier, padding, content, changed, 5)
    }
}

/**
 * Lays out a full-size column holding one titled text for the primary search field and one for the
 * secondary. state and controller are never compared or read in the body; they only pass through
 * to the restart lambda, and the second argument to shouldExecute depends solely on bit 0 of
 * changed.
 */
fun ComposeInfoPanel(
    state: InfoPanelState,
    controller: PanelController,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-325947506)
    val skipBit = changed and 1
    if (composer.shouldExecute(skipBit, skipBit != 0)) {
        val columnModifier = LayoutModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0f)
        val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, composer, 0)
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentLocals()
        val materialized = ModifierHelper.materialize(composer, columnModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(LayoutNodeFactory.CONSTRUCTOR)
        } else {
            composer.useNode()
        }
        Updater.set(NodeSetters.MEASURE_POLICY, composer, measurePolicy)
        Updater.set(NodeSetters.LOCALS, composer, locals)
        Updater.set(NodeSetters.KEY_HASH, composer, keyHash)
        Updater.syncKeyHash(composer)
        Updater.set(NodeSetters.MODIFIER, composer, materialized)
        ComposeTitledText(PrimarySearchField(), composer, 8)
        ComposeTitledText(SecondarySearchField(), composer, 8)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope = RecomposeLambda(state, controller, changed, 8)
    }
}

/**
 * Shows field.source.title as a full-width clickable text with 32 padding, styled with the title
 * style from the local typography. The click lambda captures the local text style and field and is
 * rebuilt when either instance changes or its slot is empty.
 */
fun ComposeTitledText(
    field: SearchField,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1955451495)
    val dirty = changed or (if (composer.changedInstance(field)) 4 else 2)
    // Mask 3 covers bit 0 and field's unchanged bit 2; a changed field sets 4, which lies outside
    // the mask, so the comparison with 2 becomes true.
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val textStyle = composer.consume(LocalTextStyle.KEY) as TextStyle
        val title = field.source.title
        val padded = ModifierHelper.paddingAll(EmptyModifier.INSTANCE, 32.0f)
        val invalid = composer.changedInstance(textStyle) or composer.changedInstance(field)
        var onClick = composer.rememberedValue()
        if (invalid || onClick === ComposerDefaults.EMPTY) {
            onClick = TitleClickLambda(5, textStyle, field)
            composer.updateRememberedValue(onClick)
        }
        TextWidgets.text(
            title,
            LayoutModifiers.fillMaxWidth(UiCommon.clickable(padded, false, null, onClick as ActionCallback, 15), 1.0f),
            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
            (composer.consume(Colors.LOCAL) as Typography2).titleStyle,
            composer, 0, 0, 65532
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope = TitledTextRestart(field, changed, 16)
    }
}

/**
 * Column of text actions for a cover image. With hasImage it shows view when onView is non-null,
 * then save, then remove when editable; regardless of hasImage, update appears when editable. For
 * hasImage false and editable true only update shows; for hasImage true, editable false and onView
 * null only save shows.
 */
fun ComposeCoverActions(
    hasImage: Boolean,
    editable: Boolean,
    onSave: ActionCallback,
    onRemove: ActionCallback,
    onUpdate: ActionCallback,
    onView: ActionCallback?,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-2026448435)
    val dirty = (if (composer.changedBoolean(hasImage)) 4 else 2) or changed or
        (if (composer.changedBoolean(editable)) 32 else 16) or
        (if (composer.changedInstance(onSave)) 256 else 128) or
        (if (composer.changedInstance(onRemove)) 2048 else 1024) or
        (if (composer.changedInstance(onUpdate)) 16384 else 8192) or
        (if (composer.changedInstance(onView)) 131072 else 65536)
    if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        val columnModifier = LayoutModifiers.wrapContentWidth(
            ModifierHelper.paddingWithDefaults(EmptyModifier.INSTANCE, 32.0f, 0.0f, 2),
            null,
            3
        )
        val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, composer, 0)
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentLocals()
        val materialized = ModifierHelper.materialize(composer, columnModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(LayoutNodeFactory.CONSTRUCTOR)
        } else {
            composer.useNode()
        }
        Updater.set(NodeSetters.MEASURE_POLICY, composer, measurePolicy)
        Updater.set(NodeSetters.LOCALS, composer, locals)
        Updater.set(NodeSetters.KEY_HASH, composer, keyHash)
        Updater.syncKeyHash(composer)
        Updater.set(NodeSetters.MODIFIER, composer, materialized)
        // Every conditional opens a replace group with its own key on both branches, so the
        // positions of later groups stay aligned whichever branch was taken.
        if (hasImage) {
            composer.startReplaceGroup(788985943)
            if (onView != null) {
                composer.startReplaceGroup(789012789)
                // Shifting by 12 and masking 0x70 moves onView's bits 131072 or 65536 to 32 or 16,
                // the onClick slot of ComposeActionIcon; the save, remove and update calls below
                // shift by 3, 6 and 9 for the same reason.
                ComposeActionIcon(R.string.action_view_image, onView, composer, (dirty shr 12) and 0x70)
                composer.end(false)
            } else {
                composer.startReplaceGroup(789095435)
                composer.end(false)
            }
            ComposeActionIcon(R.string.action_save, onSave, composer, (dirty shr 3) and 0x70)
            if (editable) {
                composer.startReplaceGroup(789185521)
                ComposeActionIcon(R.string.action_remove_cover, onRemove, composer, (dirty shr 6) and 0x70)
                composer.end(false)
            } else {
                composer.startReplaceGroup(789272011)
                composer.end(false)
            }
            composer.end(false)
        } else {
            composer.startReplaceGroup(789281931)
            composer.end(false)
        }
        if (editable) {
            composer.startReplaceGroup(789307289)
            ComposeActionIcon(R.string.action_update_image, onUpdate, composer, (dirty shr 9) and 0x70)
            composer.end(false)
        } else {
            composer.startReplaceGroup(789386091)
            composer.end(false)
        }
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope = CoverActionsRestart(hasImage, editable, onSave, onRemove, onUpdate, onView, changed)
    }
}

/**
 * Opens a responsive dialog for panel, with a title slot built from panel and an action slot that
 * renders the cover actions for the given flags and callbacks. hasImage and editable are compared
 * only when the caller left their bits at 0; 0x92493 covers bit 0 plus the unchanged bits of all
 * seven parameters, and 599186 is that mask without bit 0.
 */
fun ComposeImageDialog(
    panel: SearchPanel,
    hasImage: Boolean,
    onSave: ActionCallback,
    onRemove: ActionCallback,
    onUpdate: ActionCallback,
    onView: ActionCallback?,
    editable: Boolean,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-857760401)
    val base = changed or (if (composer.changed(panel)) 4 else 2)
    var dirty = (if ((changed and 0x30) == 0) base or (if (composer.changedBoolean(hasImage)) 32 else 16) else base) or
        (if (composer.changedInstance(onSave)) 256 else 128) or
        (if (composer.changedInstance(onRemove)) 2048 else 1024) or
        (if (composer.changedInstance(onUpdate)) 16384 else 8192) or
        (if (composer.changedInstance(onView)) 131072 else 65536)
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changedBoolean(editable)) 1048576 else 524288)
    }
    if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        // Only panel's own bits, dirty and 0xe, are forwarded to the dialog alongside the fixed
        // upper bits.
        AppHelpers.responsiveDialog(
            panel, null, 0L, null, 0.0f, false, null,
            ComposeUtils.rememberComposableLambda(288778471, IndexedContentLambda(9, panel), composer),
            ComposeUtils.rememberComposableLambda(
                -565303597,
                CoverActionsLambda(hasImage, editable, onSave, onRemove, onUpdate, onView),
                composer
            ),
            composer,
            0x36000000 or (dirty and 0xe),
            254
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope = ImageDialogRestart(panel, hasImage, onSave, onRemove, onUpdate, onView, editable, changed)
    }
}

/**
 * Full-width box holding a text button and a dropdown menu of tags. A remembered MutableState
 * starting at false tracks whether the menu is open, and the open and dismiss lambdas are built
 * around that state once and reused, so the flag survives recomposition. The menu content captures
 * set, onChange and that state.
 */
fun ComposeTagSelector(
    set: LinkedHashSet<String>,
    onChange: Function2<Any, Any, Unit>,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(2111011018)
    // When bit 8 of changed is set, set is compared by instance; otherwise composer.changed
    // compares it.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.changed(set) else composer.changedInstance(set)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onChange)) 32 else 16)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val empty = EmptyModifier.INSTANCE
        val boxModifier = LayoutModifiers.fillMaxWidth(empty, 1.0f)
        val measurePolicy = BoxAlignmentHelper.boxMeasurePolicy(Alignment.TOP_START, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentLocals()
        val materialized = ModifierHelper.materialize(composer, boxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(LayoutNodeFactory.CONSTRUCTOR)
        } else {
            composer.useNode()
        }
        Updater.set(NodeSetters.MEASURE_POLICY, composer, measurePolicy)
        Updater.set(NodeSetters.LOCALS, composer, locals)
        Updater.set(NodeSetters.KEY_HASH, composer, keyHash)
        Updater.syncKeyHash(composer)
        Updater.set(NodeSetters.MODIFIER, composer, materialized)
        // The three remembered values here are read in the same order on every pass, so inserting
        // another remembered value before them would shift which slot each read gets.
        var stateValue = composer.rememberedValue()
        val emptyMarker = ComposerDefaults.EMPTY
        if (stateValue === emptyMarker) {
            stateValue = StateHelpers.mutableStateOf(false)
            composer.updateRememberedValue(stateValue)
        }
        val expanded = stateValue as MutableState
        val isExpanded = expanded.getValue() as Boolean
        var onDismiss = composer.rememberedValue()
        if (onDismiss === emptyMarker) {
            onDismiss = StateLambda(expanded, 10)
            composer.updateRememberedValue(onDismiss)
        }
        MenuWidgets.dropdownMenu(
            isExpanded,
            onDismiss as ActionCallback,
            null, 0L, null, null,
            ComposeUtils.rememberComposableLambda(64658353, TagsLambda(set, onChange, expanded), composer),
            composer,
            1572912,
            60
        )
        val buttonModifier = ModifierHelper.paddingSymmetric(LayoutModifiers.fillMaxWidth(empty, 0.5f), 0.0f, 16.0f)
        var onOpen = composer.rememberedValue()
        if (onOpen === emptyMarker) {
            onOpen = StateLambda(expanded, 11)
            composer.updateRememberedValue(onOpen)
        }
        Arrangements.textButton(onOpen as ActionCallback, buttonModifier, false, null, SharedDefaults.BUTTON_CONTENT, composer, 805306422, 508)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope = RestartLambda(set, onChange, changed, 10)
    }
}

/**
 * Builds a JSON instance starting from every setting of JsonFormat.Default, lets builderAction
 * change them, then validates the indent. Without pretty printing the indent must stay at the
 * default four spaces; with it, a custom indent may contain only spaces, tabs, carriage returns
 * and newlines. Either violation is reported through Logger2 and null is returned; for example
 * prettyPrint false with indent "  ", or prettyPrint true with indent "--", both give null.
 */
fun createJsonPrinter(builderAction: JsonBuilder.() -> Unit): JsonInstance? {
    val d = JsonFormat.Default
    val h = JsonBuilder()
    val configuration = d.configuration
    h.encodeDefaults = configuration.encodeDefaults
    h.explicitNulls = configuration.explicitNulls
    h.ignoreUnknownKeys = configuration.ignoreUnknownKeys
    h.isLenient = configuration.isLenient
    h.prettyPrint = configuration.prettyPrint
    h.indent = configuration.indent
    h.coerceInputValues = configuration.coerceInputValues
    h.useArrayPolymorphism = configuration.useArrayPolymorphism
    h.classDiscriminator = configuration.classDiscriminator
    h.allowSpecialFloatingPointValues = configuration.allowSpecialFloatingPointValues
    h.serializersModule = d.serializersModule
    h.allowStructuredMapKeys = configuration.allowStructuredMapKeys
    // Runs after the defaults are copied, so the action sees and overrides real defaults rather
    // than blank values.
    h.builderAction()
    if (!h.prettyPrint) {
        if (h.indent != "    ") {
            Logger2.requireFailed("Indent should not be specified when default printing mode is used")
            return null
        }
    } else if (h.indent != "    ") {
        val lind = h.indent
        for (i in 0 until lind.length) {
            val c = lind[i]
            //Any non-default json whitespace character is not accepted
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                Logger2.fail("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had "
                    .concat(lind))
                return null
            }
        }
    }
    // JsonConfiguration takes its arguments positionally in an order that differs from the
    // assignments above (explicitNulls after prettyPrint, classDiscriminator after
    // allowSpecialFloatingPointValues), so keep this order when editing.
    val j = JsonConfiguration(
        h.encodeDefaults,
        h.ignoreUnknownKeys,
        h.isLenient,
        h.prettyPrint,
        h.explicitNulls,
        h.indent,
        h.coerceInputValues,
        h.useArrayPolymorphism,
        h.allowSpecialFloatingPointValues,
        h.classDiscriminator,
        h.allowStructuredMapKeys
    )
    // requireNonNull throws if the builder action set serializersModule to null.
    return JsonInstance(j, Objects.requireNonNull(h.serializersModule))
}

/**
 * Slider-style lazy layout driven by state. Change bits for the first ten compared slots live in
 * dirty and those for extent and onValueChange in dirty1; the fixed arguments 1 and false occupy
 * slots of their own. The body builds, in order, a derived value read through a property
 * reference, a remembered coroutine scope, a measure policy, a drag handler and, when enabled, a
 * track modifier, then passes them with a chained modifier to the lazy layout.
 */
fun ComposeSlider(
    state: SliderState,
    sliderContent: SliderContent,
    modifier: Modifier2,
    arrangement: Arrangement,
    snapSpec: SnapSpec,
    enabled: Boolean,
    overscroll: OverscrollSpec,
    spacing: Float,
    extent: Float,
    onValueChange: (Any?) -> Any?,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    composer.startRestartGroup(-1904835166)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInt(1)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (if ((changed and 0x200) == 0) composer.changed(sliderContent) else composer.changedInstance(sliderContent)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(arrangement)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changedBoolean(false)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changed(snapSpec)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changedBoolean(enabled)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changed(overscroll)) 67108864 else 33554432)
    }
    val dirtyAll = if ((changed and 0x30000000) == 0) dirty or (if (composer.changedFloat(spacing)) 536870912 else 268435456) else dirty
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.changedFloat(extent)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onValueChange)) 32 else 16)
    }
    // 0x12492493 covers bit 0 and the unchanged bits of all ten slots in dirtyAll, and 0x13 does
    // the same for the two slots in dirty1; the second argument is false only when all twelve
    // report unchanged.
    if (composer.shouldExecute(dirtyAll and 1, (dirtyAll and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
        composer.startDefaults()
        // When bit 0 of changed is set and the defaults are still valid, the default section is
        // skipped; no defaults are computed between startDefaults and endDefaults either way.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
        }
        composer.endDefaults()
        val stateBits = dirtyAll and 0xe
        val lambdaBits = stateBits or (dirty1 and 0x70)
        // rememberUpdatedState lets the derived states below call the newest onValueChange without
        // being rebuilt when only the lambda changes.
        val currentOnValueChange = StateHelpers.rememberUpdatedState(onValueChange, composer)
        val stateChanged = ((lambdaBits and 0xe) xor 6) > 4 && composer.changed(state) || (lambdaBits and 6) == 4
        var valueRef = composer.rememberedValue()
        val emptyMarker = ComposerDefaults.EMPTY
        // The derived chain is rebuilt only when state changes or the slot is empty, and it is
        // stored as the property reference derived::value so later code reads the current value
        // through that reference.
        if (stateChanged || valueRef === emptyMarker) {
            val policy = EqualityPolicy.STRUCTURAL
            val latest = StateHelpers.derivedStateOf(StateLambda(currentOnValueChange, 15), policy)
            val derived: ReadableState = StateHelpers.derivedStateOf(DerivedValueLambda(27, latest, state), policy)
            valueRef = derived::value
            composer.updateRememberedValue(valueRef)
        }
        val valueProperty = valueRef as KProperty0<*>
        var scopeValue = composer.rememberedValue()
        if (scopeValue === emptyMarker) {
            scopeValue = EffectHelpers.createScope(composer)
            composer.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as CoroutineScope2
        val density = composer.consume(LocalDensity.KEY) as Density2
        val shifted6 = dirtyAll shr 6
        val shifted12 = dirtyAll shr 12
        // Repacks bits from dirtyAll and dirty1 into one word whose 3-bit groups line up with the
        // checks below: state at 0xe, arrangement at 0x380, the constant false at 0x1c00, the
        // constant 1 at 0xe000, spacing at 0x70000, extent at 0x380000 and sliderContent at
        // 0xe000000.
        val policyBits = (shifted6 and 0x1c00) or (stateBits or (shifted6 and 0x380)) or ((dirtyAll shl 9) and 0xe000) or
            (shifted12 and 0x70000) or ((dirty1 shl 18) and 0x380000) or ((dirtyAll shl 18) and 0xe000000)
        val invalid1 = (((policyBits and 0xe) xor 6) > 4 && composer.changed(state) || (policyBits and 6) == 4) or
            composer.changed(valueProperty)
        val invalid2 = (((policyBits and 0x380) xor 0x180) > 256 && composer.changed(arrangement) || (policyBits and 0x180) == 256) or
            invalid1 or
            (((policyBits and 0x1c00) xor 0xc00) > 2048 && composer.changedBoolean(false) || (policyBits and 0xc00) == 2048) or
            (((policyBits and 0xe000) xor 0x6000) > 16384 && composer.changedInt(1) || (policyBits and 0x6000) == 16384) or
            (((policyBits and 0x70000) xor 0x30000) > 131072 && composer.changedFloat(spacing) || (policyBits and 0x30000) == 131072) or
            (((policyBits and 0x380000) xor 0x180000) > 1048576 && composer.changedFloat(extent) || (policyBits and 0x180000) == 1048576)
        val invalid3 = (((policyBits and 0xe000000) xor 0x6000000) > 67108864 && composer.changed(sliderContent) || (policyBits and 0x6000000) == 67108864) or
            invalid2 or composer.changed(density)
        var measurePolicy = composer.rememberedValue()
        val flag: Int
        // The measure policy is rebuilt when any of those inputs or density changed, or when the
        // slot is empty; otherwise the remembered instance is reused.
        if (!invalid3 && measurePolicy !== emptyMarker) {
            flag = 1
        } else {
            flag = 1
            measurePolicy = SliderMeasurePolicy(state, sliderContent, valueProperty, arrangement, spacing, coroutineScope, density)
            composer.updateRememberedValue(measurePolicy)
        }
        val layoutPolicy = measurePolicy as LayoutMeasurePolicy
        val dragBits = stateBits or (shifted12 and 0x70)
        // The drag handler is keyed on state and on the constant false slot.
        val dragStateChanged = ((dragBits and 0xe) xor 6) > 4 && composer.changed(state) || (dragBits and 6) == 4
        val dragInvalid = (((dragBits and 0x70) xor 0x30) > 32 && composer.changedBoolean(false) || (dragBits and 0x30) == 32) or
            dragStateChanged
        var drag = composer.rememberedValue()
        if (dragInvalid || drag === emptyMarker) {
            drag = SliderDrag(state)
            composer.updateRememberedValue(drag)
        }
        val sliderDrag = drag as SliderDrag
        val orientation = Orientation.Horizontal
        val trackModifier: Modifier2
        // The track scroll modifier exists only while enabled; the disabled branch still opens and
        // closes its own replace group so later groups keep their positions.
        if (enabled) {
            composer.startReplaceGroup(-1834596342)
            // trackInvalid is 1 when state is known changed or the composer reports it changed,
            // and 0 otherwise.
            val trackInvalid = if (((stateBits xor 6) <= 4 || !composer.changed(state)) && (dirtyAll and 6) != 4) 0 else flag
            var track = composer.rememberedValue()
            if (trackInvalid != 0 || track === emptyMarker) {
                track = SliderTrack(state)
                composer.updateRememberedValue(track)
            }
            trackModifier = ComposeUtils.scrollModifier(track as SliderTrack, state.dragState, orientation)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-1834291488)
            composer.end(false)
            trackModifier = EmptyModifier.INSTANCE
        }
        // The modifier order is the caller's modifier, the state's remeasure and attach modifiers,
        // scroll gestures, the optional track, bounds tracking and finally semantics.
        RuntimeHelpers.lazyLayout(
            valueProperty,
            CommonHelpers.layoutSemantics(
                LayerModifiers.withBounds(
                    ModifierHelper.scrollGestures(
                        modifier.then(state.remeasureModifier).then(state.attachModifier),
                        valueProperty,
                        sliderDrag,
                        orientation,
                        enabled
                    ).then(trackModifier),
                    state.boundsInfo
                ),
                state,
                orientation,
                overscroll,
                enabled,
                snapSpec,
                state.placementState,
                null
            ),
            state.prefetchState,
            layoutPolicy,
            composer,
            0
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope = SliderRestart(
            state, sliderContent, modifier, arrangement, snapSpec, enabled, overscroll, spacing, extent,
            onValueChange, changed, changed1
        )
    }
}

/**
 * Full-width clickable text for a string resource id, padded with 16 and 16, that calls onClick
 * when tapped; text reports 4 or 2 and onClick 32 or 16.
 */
fun ComposeActionIcon(
    text: Int,
    onClick: ActionCallback,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-207721752)
    var dirty = if ((changed and 6) == 0) changed or (if (composer.changedInt(text)) 4 else 2) else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        TextWidgets.text(
            SerialKind.stringResource(text, composer),
            ModifierHelper.paddingSymmetric(
                UiCommon.clickable(LayoutModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), false, null, onClick, 15),
                16.0f,
                16.0f
            ),
            0L, 0L, null, null, 0L, ProgressBarDefaults(5), 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 130556
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope = ActionIconRestart(text, changed, onClick)
    }
}

/**
 * Fills its box with the list for whichever search result type it is given, or a centred
 * no-results message when result is null or its count is zero or less. Each of the four result
 * types gets its own replace group key and a remembered click lambda wrapping onSelect with a
 * distinct integer, and result's bits, dirty and 0xe, are forwarded to the list composable. A
 * result of any other type reaches Logger2.unreachable and the function returns.
 */
fun ComposeSearchResult(
    result: SearchResult?,
    modifier: Modifier2,
    onSelect: (Any?) -> Any?,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1799108992)
    val dirty = changed or (if (composer.changed(result)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16) or
        (if (composer.changedInstance(onSelect)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val boxModifier = LayoutModifiers.fillMaxSize(modifier, 1.0f)
        val measurePolicy = BoxAlignmentHelper.boxMeasurePolicy(Alignment.TOP_START, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentLocals()
        val materialized = ModifierHelper.materialize(composer, boxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(LayoutNodeFactory.CONSTRUCTOR)
        } else {
            composer.useNode()
        }
        Updater.set(NodeSetters.MEASURE_POLICY, composer, measurePolicy)
        Updater.set(NodeSetters.LOCALS, composer, locals)
        Updater.set(NodeSetters.KEY_HASH, composer, keyHash)
        Updater.syncKeyHash(composer)
        Updater.set(NodeSetters.MODIFIER, composer, materialized)
        if (result != null && result.getCount() > 0) {
            composer.startReplaceGroup(-1800084494)
            val emptyMarker = ComposerDefaults.EMPTY
            if (result is MusicBrainzSearchResultReleasesGroup) {
                composer.startReplaceGroup(1881597051)
                // Only bit 256 for onSelect decides whether the click lambda is rebuilt, besides
                // an empty slot; no composer re-check is made.
                val invalid = (dirty and 0x380) == 256
                var onClick = composer.rememberedValue()
                if (invalid || onClick === emptyMarker) {
                    onClick = ResultClickLambda(12, onSelect)
                    composer.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                ComposeReleaseGroupResults(result, onClick as (Any?) -> Any?, composer, dirty and 0xe)
                composer.end(false)
            } else if (result is MusicBrainzSearchResultReleases) {
                composer.startReplaceGroup(1881600694)
                val invalid = (dirty and 0x380) == 256
                var onClick = composer.rememberedValue()
                if (invalid || onClick === emptyMarker) {
                    onClick = ResultClickLambda(13, onSelect)
                    composer.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                ComposeReleaseResults(result, onClick as (Any?) -> Any?, composer, dirty and 0xe)
                composer.end(false)
            } else if (result is MusicBrainzSearchResultArtists) {
                composer.startReplaceGroup(1881604181)
                val invalid = (dirty and 0x380) == 256
                var onClick = composer.rememberedValue()
                if (invalid || onClick === emptyMarker) {
                    onClick = ResultClickLambda(14, onSelect)
                    composer.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                ComposeArtistResults(result, onClick as (Any?) -> Any?, composer, dirty and 0xe)
                composer.end(false)
            } else {
                if (result !is MusicBrainzSearchResultRecording) {
                    composer.startReplaceGroup(1881595408)
                    composer.end(false)
                    Logger2.unreachable()
                    return
                }
                composer.startReplaceGroup(1881607639)
                val invalid = (dirty and 0x380) == 256
                var onClick = composer.rememberedValue()
                if (invalid || onClick === emptyMarker) {
                    onClick = ResultClickLambda(15, onSelect)
                    composer.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                ComposeRecordingResults(result, onClick as (Any?) -> Any?, composer, dirty and 0xe)
                composer.end(false)
            }
            composer.end(false)
        } else {
            composer.startReplaceGroup(-1799609822)
            val message = SerialKind.stringResource(R.string.msg_no_results, composer)
            val empty = EmptyModifier.INSTANCE
            val center = Alignment.CENTER
            TextWidgets.text(
                message,
                ModifierHelper.paddingWithDefaults(BoxScopes.INSTANCE.align(empty, center), 0.0f, 8.0f, 1),
                0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131068
            )
            composer.end(false)
        }
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope = CapturingLambda(result, modifier, onSelect, changed, 18)
    }
}

/**
 * Renders the artists of x through ComposeItemList with a per-item lambda wrapping onSelect; the
 * recording, release and release-group variants below differ only in the list they read, the
 * integer given to ResultItemLambda and their group keys.
 */
fun ComposeArtistResults(x: MusicBrainzSearchResultArtists, onSelect: (Any?) -> Any?, composer: Composer, changed: Int) {
    composer.startRestartGroup(-454994531)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(x)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSelect)) 32 else 16)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        ComposeItemList(x.getArtists(), ComposeUtils.rememberComposableLambda(1684282455, ResultItemLambda(3, onSelect), composer), composer, 48)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope = RestartLambda(x, onSelect, changed, 22)
    }
}

fun ComposeRecordingResults(x: MusicBrainzSearchResultRecording, onSelect: (Any?) -> Any?, composer: Composer, changed: Int) {
    composer.startRestartGroup(1089645245)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(x)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSelect)) 32 else 16)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        ComposeItemList(x.getRecordings(), ComposeUtils.rememberComposableLambda(-727399225, ResultItemLambda(2, onSelect), composer), composer, 48)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope = RestartLambda(x, onSelect, changed, 21)
    }
}

fun ComposeReleaseResults(x: MusicBrainzSearchResultReleases, onSelect: (Any?) -> Any?, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1193885503)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(x)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSelect)) 32 else 16)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        ComposeItemList(x.getReleases(), ComposeUtils.rememberComposableLambda(-64207819, ResultItemLambda(0, onSelect), composer), composer, 48)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope = RestartLambda(x, onSelect, changed, 19)
    }
}

fun ComposeReleaseGroupResults(x: MusicBrainzSearchResultReleasesGroup, onSelect: (Any?) -> Any?, composer: Composer, changed: Int) {
    composer.startRestartGroup(-910091395)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(x)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSelect)) 32 else 16)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        ComposeItemList(x.getReleasesGroup(), ComposeUtils.rememberComposableLambda(123269990, ResultItemLambda(1, onSelect), composer), composer, 48)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope = RestartLambda(x, onSelect, changed, 20)
    }
}

/**
 * Calls content with only its own change bits, dirty and 0xe.
 */
fun ComposeContentSlot(content: BorderStroke, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1677843913)
    val dirty = (if (composer.changedInstance(content)) 4 else 2) or changed
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        content.invoke(composer, dirty and 0xe)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope = ContentSlotLambda(content, changed, 9)
    }
}

/**
 * Creates a StringKind primitive descriptor after two checks: the name must not be blank, and it
 * must differ from the serial name of every built-in serializer in SerializerRegistry.BUILTINS,
 * which are scanned one by one. A clash reports the clashing serializer's simple class name
 * through Logger2.requireFailed and returns null, as does a blank name.
 */
public fun createPrimitiveDescriptor(
    serialName: String
): PrimitiveDescriptor? {
    val kind = StringKind.INSTANCE
    if (!serialName.isBlank()) {
        for (alreadyAdded in SerializerRegistry.BUILTINS.values) {
            val serializer = alreadyAdded as KSerializer2
            if (serialName == serializer.getDescriptor().serialName()) {
                Logger2.requireFailed(
                    IndentHelpers.trimIndentation(
                        "\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name " +
                            serialName + " there already exists " + ClassReferences.of(serializer.javaClass).simpleName() +
                            ".\n                Please refer to SerialDescriptor documentation for additional information.\n            "
                    )
                )
                return null
            }
        }
        return PrimitiveDescriptor(
            serialName,
            kind
        )
    }
    Logger2.requireFailed("Blank serial names are prohibited")
    return null
}

/**
 * Shows a lazy column of items rendered by content, and nothing when list is null or empty. The
 * items block is rebuilt when list reports changed (bits 4 under 0xe) or its slot is empty;
 * content is never compared, so its unchanged bit 16 under mask 0x13 can only come from the
 * caller.
 */
fun ComposeItemList(list: List<*>?, content: BorderStroke, composer: Composer, changed: Int) {
    composer.startRestartGroup(2055392106)
    val dirty = (if (composer.changed(list)) 4 else 2) or changed
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        if (!list.isNullOrEmpty()) {
            composer.startReplaceGroup(-1162385193)
            val invalid = (dirty and 0xe) == 4
            var itemsBlock = composer.rememberedValue()
            if (invalid || itemsBlock === ComposerDefaults.EMPTY) {
                itemsBlock = ItemListLambda(1, list, content)
                composer.updateRememberedValue(itemsBlock)
            }
            @Suppress("UNCHECKED_CAST")
            ListItemComposable.lazyColumn(0, 511, null, null, null, null, itemsBlock as (Any?) -> Any?, composer, null, null, null, false)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-1162230472)
            composer.end(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope = RecomposeLambda(list, content, changed, 23)
    }
}

/**
 * Emits a layout node with the caller's modifier and a box measure policy remembered once from
 * DefaultPolicies.EMPTY_BOX, then invokes content inside it; content is not compared, so the
 * second argument to shouldExecute rests on modifier and the caller's bits.
 */
fun ComposeCardContainer(modifier: Modifier2, content: BorderStroke, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1854833411)
    val dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        var policy = composer.rememberedValue()
        if (policy === ComposerDefaults.EMPTY) {
            policy = DefaultPolicies.EMPTY_BOX
            composer.updateRememberedValue(policy)
        }
        val measurePolicy = policy as MeasurePolicy2
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentLocals()
        val materialized = ModifierHelper.materialize(composer, modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(LayoutNodeFactory.CONSTRUCTOR)
        } else {
            composer.useNode()
        }
        Updater.set(NodeSetters.MEASURE_POLICY, composer, measurePolicy)
        Updater.set(NodeSetters.LOCALS, composer, locals)
        Updater.set(NodeSetters.KEY_HASH, composer, keyHash)
        Updater.syncKeyHash(composer)
        Updater.set(NodeSetters.MODIFIER, composer, materialized)
        content.invoke(composer, 6)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope = CardContainerRestart(modifier, content, changed, 2)
    }
}

/**
 * Pairs indent with the format's configuration in a JsonEncoderHolder.
 */
fun createJsonEncoder(format: JsonFormat, indent: String): JsonEncoderHolder {
    val configuration = format.configuration
    return JsonEncoderHolder(indent, configuration)
}

/**
 * Reads Main-pass pointer events until one whose type has bit 0x40 or 0x02 set arrives with every
 * change pressed, then returns that event's first change. An event of another type, or one with
 * any unpressed change, is dropped and the loop waits for the next.
 */
suspend fun PointerDensityScope.awaitFirstMainResult(): Any? {
    while (true) {
        val event = awaitEvent(PointerPass.Main) as PointerEvent2
        val type = event.type
        val changes = event.changes
        if ((type and 0x42) != 0) {
            val size = changes.size
            var index = 0
            while (true) {
                if (index >= size) {
                    return changes[0]
                }
                if (!PointerHelpers.isPressed(changes[index] as PointerChange)) {
                    break
                }
                index++
            }
        }
    }
}

/**
 * Runs a ResolveBlock built from this list and context on the default dispatcher and returns its
 * result.
 */
suspend fun List<Any>.resolveInContext(
    context: Context,
): Any? = ComposeUtils.withContext(DispatcherProvider.DEFAULT, ResolveBlock(this, context, null, 7))

/**
 * For each location, finds the group its anchor points to and reads that group's first data slot;
 * when that slot holds a LayoutHolder, its owner is set to owner. An empty location list does
 * nothing.
 */
fun assignLayoutHolders(
    insertion: ComposerInsertion,
    geom: MutableList<Location>,
    owner: CompositionOwner
) {
    if (!geom.isEmpty()) {
        val size = geom.size
        for (i in 0 until size) {
            val index = insertion.anchorIndex(geom[i])
            val address = insertion.groupAddress(index)
            val dataIndex = insertion.dataIndex(insertion.groups, address)
            val slot: Any?
            if (dataIndex < insertion.dataEndIndex(insertion.groups, insertion.groupAddress(index + 1))) {
                val slotAddress = insertion.slotAddress(dataIndex)
                slot = insertion.slots[slotAddress]
            } else {
                slot = ComposerDefaults.EMPTY
            }
            val holder: LayoutHolder? = if (slot is LayoutHolder) slot else null
            if (holder != null) {
                holder.owner = owner
            }
        }
    }
}
