/*
 * Groups unrelated static helpers. They validate and build header lists, read theme attributes
 * (colors, drawables, dimensions, integers, motion easing), map a file to its storage volume,
 * check index ranges, encode sorted byte strings into a flat int trie, and place sticky list
 * headers. The composable functions follow the composer's restart-group protocol. They keep state
 * only in rememberedValue/updateRememberedValue slots, so the order of those calls in each
 * function must not change between recompositions. Several helpers chain: headersOf runs
 * checkHeaderName and checkHeaderValue on each pair, and resolveMotionEasing relies on
 * isFunctionCall and parseControlPoint. getStartDirectoryPath feeds resolveMediaPath,
 * settingMatches and collectStateFlow go through collectAsValueState, and overflowMenu composes
 * iconButton.
 */
package unnamed

import android.animation.TimeInterpolator
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.animation.PathInterpolator
import java.io.File
import java.io.UnsupportedEncodingException
import java.util.Objects
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import player.phonograph.App
import player.phonograph.mechanism.explorer.MediaPaths.ActualMediaPath
import player.phonograph.mechanism.explorer.MediaPaths.ActualVolume
import player.phonograph.model.metadata.Metadata.RawTextualField
import player.phonograph.plus.R

abstract class UiHelpers3 {

    companion object {

        @JvmField
        var cachedEntry: CachedEntry? = null

        /**
         * An empty name is reported as an illegal argument. Otherwise every char must lie in
         * '!'..'~' (0x21 to 0x7e), which excludes space, control chars and anything non-ASCII.
         * Only the first offending char is reported, with its code and position; for example
         * "Content Type" fails at 7 with 0x20.
         */
        @JvmStatic
        fun checkHeaderName(name: String) {
            if (name.length > 0) {
                val length = name.length
                for (i in 0 until length) {
                    val c = name[i]
                    // The upper bound is exclusive, so DEL (0x7f) and every char above it is
                    // rejected, as is every char below '!'.
                    if ('!' > c || c >= '\u007f') {
                        Failures.invalidArgument(TextFormat.format("Unexpected char %#04x at %d in header name: %s", c.code, i, name))
                        break
                    }
                }
                // Reached whether or not a bad char was found, so a non-empty name never falls
                // through to the empty-name report.
                return
            }
            Failures.illegalArgument("name is empty")
        }

        @JvmStatic
        fun clampDimension(constraints: Long, softWrap: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
            // && binds tighter than ||. The width is therefore unbounded (Integer.MAX_VALUE) when
            // softWrap is off and overflow is none of 2, 4 or 5, or when the constraints have no
            // bounded width. Otherwise the constraint's own maxWidth is used.
            val maxWidth = if (!softWrap && overflow != 2 && overflow != 4 && overflow != 5 || !ConstraintOps.hasBoundedWidth(constraints)) Integer.MAX_VALUE else ConstraintOps.maxWidth(constraints)
            return LayoutEffects.fitPrioritizingWidth(
                0,
                if (ConstraintOps.minWidth(constraints) != maxWidth) KotlinHelpers.coerceIn(ResourceHelpers.ceilToInt(maxIntrinsicWidth), ConstraintOps.minWidth(constraints), maxWidth) else maxWidth,
                0,
                ConstraintOps.maxHeight(constraints)
            )
        }

        @JvmStatic
        fun resolveMediaPath(context: Context, file: File): ActualMediaPath {
            val manager = context.getSystemService(StorageManager::class.java) as StorageManager
            // getCanonicalPath resolves "." and ".." segments and symlinks, and may throw
            // IOException; a blank result is replaced by "/".
            val path = file.canonicalPath
            val canonicalPath: String = if (!StringHelpers.isBlank(path)) path else "/"
            val volume: StorageVolume? = manager.getStorageVolume(file)
            // When the StorageManager finds no volume for the file, the primary volume is used
            // instead and an error is logged, so the path is then paired with a volume it may not
            // belong to.
            val storageVolume: StorageVolume = if (volume == null) {
                Log.e("MediaPaths", "can't find storage volume for file " + file.path)
                manager.primaryStorageVolume
            } else {
                volume
            }
            // The volume description is localized with the application obtained from
            // LayoutHelpers.app(), not with the context passed in.
            val app: App = LayoutHelpers.app()
            // A null UUID becomes "", and a missing volume directory becomes "/", so ActualVolume
            // always receives non-null strings.
            val uuid = storageVolume.uuid ?: ""
            val description = storageVolume.getDescription(app)
            storageVolume.isPrimary
            val directoryPath = ResourceHelpers.volumeDirectory(storageVolume)?.path ?: "/"
            val mediaVolume = ActualVolume(uuid, description, directoryPath)
            return ActualMediaPath(canonicalPath, mediaVolume, -1L)
        }

        @JvmStatic
        fun runBlockingInterruptible(block: (Any?, Any?) -> Any?): Any? {
            Thread.interrupted()
            val task = BlockingTask(block, null, 20)
            return RuntimeHelpers.runBlockingOn(EmptyCoroutineContext, task)
        }

        @JvmStatic
        fun isFunctionCall(value: String, function: String): Boolean {
            return value.startsWith("$function(") && value.endsWith(")")
        }

        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            val length = value.length
            for (i in 0 until length) {
                val c = value[i]
                if (c != '\t' && (' ' > c || c >= '\u007f')) {
                    Failures.invalidArgument(
                        TextFormat.format("Unexpected char %#04x at %d in %s value", c.code, i, name) +
                            (if (TextFormat.isSensitive(name)) "" else ": $value")
                    )
                    return
                }
            }
        }

        @JvmStatic
        fun parseControlPoint(values: Array<String>, index: Int): Float {
            val parseFloat = values.get(index).toFloat()
            if (parseFloat < 0.0f || parseFloat > 1.0f) {
                throw IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: ".plus(parseFloat).toString())
            } else {
                return parseFloat
            }
        }

        @JvmStatic
        fun showResetDialog(context: Context, titleResId: Int, vararg listener: ResetAction) {
            val builder = DialogBuilder(context)
            val string = context.getString(R.string.action_reset)
            val params = builder.params as DialogParams
            params.title = string
            params.message = context.getString(titleResId)
            builder.setPositiveButton(android.R.string.ok, DialogActionListener(3, listener, context))
            builder.setNegativeButton(android.R.string.cancel, NoOpClickListener(0))
            val dialog: Dialog = builder.create()
            dialog.show()
            dialog.setOnShowListener(DialogShowListener(0))
        }

        @JvmStatic
        fun currentThreadId(): Long {
            return Thread.currentThread().id
        }

        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean {
            return context.resources.configuration.fontScale >= 1.3f
        }

        @JvmStatic
        fun checkOffsetBounds(index: Int, size: Int) {
            if (index >= 0 && index <= size) {
                return
            }
            Failures.indexOutOfBounds(ComposeSupport.describe("index: ", index, size, ", size: "))
        }

        @JvmStatic
        fun checkRange(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex >= 0 && toIndex <= size) {
                if (fromIndex <= toIndex) {
                    return
                }
                Failures.illegalArgument(ComposeSupport.describe("fromIndex: ", fromIndex, toIndex, " > toIndex: "))
                return
            }
            IndexErrors.outOfBounds(size, MessageBuilder.join(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: "))
        }

        @JvmStatic
        fun resolveColorAttr(context: Context, typedArray: TypedArray, index: Int): ColorStateList? {
            if (typedArray.hasValue(index)) {
                val resourceId = typedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = CompatHelpers.getColorStateList(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return typedArray.getColorStateList(index)
        }

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            Failures.indexOutOfBounds(ComposeSupport.describe("index: ", index, size, ", size: "))
        }

        @JvmStatic
        fun resolveColorStateList(context: Context, holder: ValueHolder, index: Int): ColorStateList? {
            val typedArray = holder.typedArray as TypedArray
            if (typedArray.hasValue(index)) {
                val resourceId = typedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = CompatHelpers.getColorStateList(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return holder.getColorStateList(index)
        }

        @JvmStatic
        fun resolveIntegerAttr(context: Context, attr: Int, defaultValue: Int): Int {
            val value = MiscHelpers.resolveAttribute(context, attr)
            return if (value != null && value.type == 16) {
                value.data
            } else {
                defaultValue
            }
        }

        @JvmStatic
        fun isNightMode(configuration: Configuration): Boolean? {
            val i = configuration.uiMode and 48
            return if (i != 16) {
                if (i != 32) {
                    null
                } else {
                    true
                }
            } else {
                false
            }
        }

        @JvmStatic
        fun applyElevation(modifier: Modifier2, elevation: Float, shape: ShapeSpec, defaults: Int): Modifier2 {
            // clip follows the elevation only when the caller left it at its default
            val clip = (defaults and 4) != 0 && DpHelpers.compare(elevation, 0.0f) > 0
            val color = ShadowDefaults.color
            return if (DpHelpers.compare(elevation, 0.0f) <= 0 && !clip) {
                modifier
            } else {
                modifier.then(ShadowElement(elevation, shape, clip, color, color))
            }
        }

        @JvmStatic
        fun getStartDirectoryPath(context: Context): ActualMediaPath {
            val data = SettingsStore(context.applicationContext)
                .get(SettingKey(PreferenceName("start_directory"), DefaultValueProvider(27))).getData() as String
            return resolveMediaPath(context, File(data))
        }

        @JvmStatic
        fun shouldUseDarkText(color: Int, fallback: Boolean): Boolean {
            return if (Color.alpha(color) <= 80) {
                !fallback
            } else {
                ColorHelpers.isLight(color)
            }
        }

        @JvmStatic
        fun throwMissingFields(seen: Int, goldenMask: Int, descriptor: FieldDescriptor) {
            val missingFields = ArrayList<String>()
            // Keeps bits that are required by goldenMask but absent from seen. Example: seen
            // 0b0101 and goldenMask 0b0111 give 0b0010, so only element index 1 is listed.
            var missingBits = seen.inv() and goldenMask
            // Walks all 32 bit positions from low to high, so element names come out in index
            // order. ushr shifts zeros in, which means bit 31 is examined once and never copied
            // downward.
            for (index in 0..31) {
                if ((missingBits and 1) != 0) {
                    missingFields.add(descriptor.elementName(index))
                }
                missingBits = missingBits ushr 1
            }
            val serialName = descriptor.serialName()
            val message: String
            if (missingFields.size == 1) {
                message = "Field '${missingFields.get(0)}' is required for type with serial name '${serialName}', but it was missing"
            } else {
                message = "Fields $missingFields are required for type with serial name '${serialName}', but they were missing"
            }
            throw MissingFieldsException(message, null, missingFields, serialName)
        }

        @JvmStatic
        fun createScopeHolder(calculation: () -> Any?, policy: StatePolicy): LazyValue {
            return LazyValue(calculation, policy)
        }

        @JvmStatic
        fun createMutableState(value: Any?): SnapshotState {
            return SnapshotState(value, DefaultPolicies.structuralEquality)
        }

        @JvmStatic
        fun createSnapshotFlow(block: () -> Any?): SimpleFlow {
            val task = SnapshotFlowTask(block, null)
            return SimpleFlow(task)
        }

        @JvmStatic
        fun createScope(calculation: () -> Any?): LazyValue {
            return LazyValue(calculation, null)
        }

        @JvmStatic
        fun getSdkSpecificImpl(): PlatformImpl {
            return if (Build.VERSION.SDK_INT >= 30) Api30Impl.instance else DefaultPolicies.legacyImpl
        }

        @JvmStatic
        fun resolveDrawable(context: Context, typedArray: TypedArray, index: Int): Drawable? {
            if (typedArray.hasValue(index)) {
                val resourceId = typedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    val drawable = ComposeHelpers.getDrawable(context, resourceId)
                    if (drawable != null) {
                        return drawable
                    }
                }
            }
            return typedArray.getDrawable(index)
        }

        @JvmStatic
        fun headersOf(vararg namesAndValues: String?): HeaderList? {
            if (namesAndValues.size % 2 == 0) {
                // Trimming writes into this shallow copy, so the caller's array is never modified.
                val headers = namesAndValues.clone() as Array<String?>
                val length = headers.size
                for (position in 0 until length) {
                    val value = headers[position]
                    // The first null element is reported and the method returns null at once, so
                    // no element after it is trimmed or checked.
                    if (value == null) {
                        Failures.illegalArgument("Headers cannot be null")
                        return null
                    }
                    headers[position] = StringHelpers.trimmed(value).toString()
                }
                // last is the final even start index. For four entries the loop checks pairs (0,
                // 1) and (2, 3). For no entries last is negative and the loop is skipped, so an
                // empty HeaderList is returned.
                val last = MiscHelpers.progressionLastElement(0, headers.size - 1, 2)
                if (last >= 0) {
                    var index = 0
                    while (true) {
                        val name = headers[index] as String
                        val value = headers[index + 1] as String
                        checkHeaderName(name)
                        checkHeaderValue(value, name)
                        if (index == last) {
                            break
                        }
                        index += 2
                    }
                }
                return HeaderList(headers)
            }
            Failures.illegalArgument("Expected alternating header names and values")
            return null
        }

        @JvmStatic
        fun resolveMotionEasing(context: Context, attr: Int, interpolator: TimeInterpolator): TimeInterpolator? {
            val typedValue = TypedValue()
            if (!context.theme.resolveAttribute(attr, typedValue, true)) {
                return interpolator
            }
            // Type code 3 marks a string value. Strings that are neither function form are treated
            // as resource references and loaded through typedValue.resourceId.
            if (typedValue.type == 3) {
                val str = "${typedValue.string}"
                if (!isFunctionCall(str, "cubic-bezier") && !isFunctionCall(str, "path")) {
                    return AnimationUtils.loadInterpolator(context, typedValue.resourceId)
                }
                if (isFunctionCall(str, "cubic-bezier")) {
                    // Skips the 13 characters of "cubic-bezier(" and the closing ")".
                    // "cubic-bezier(0.4, 0, 0.2, 1)" splits into four parts; the spaces are
                    // harmless because float parsing trims them.
                    val split = Pattern.compile(",").split(str.substring(13, str.length - 1))
                    if (split.size != 4) {
                        throw IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ".plus(split.size).toString())
                    }
                    val x1 = parseControlPoint(split, 0)
                    val y1 = parseControlPoint(split, 1)
                    val x2 = parseControlPoint(split, 2)
                    val y2 = parseControlPoint(split, 3)
                    return PathInterpolator(x1, y1, x2, y2)
                }
                if (isFunctionCall(str, "path")) {
                    // Skips the 5 characters of "path(" and the closing ")". The remaining path
                    // data is turned into nodes and drawn into a Path. Errors during conversion
                    // are rethrown with the path data in the message.
                    val substring = str.substring(5, str.length - 1)
                    val path = Path()
                    val nodes = PathDataParser.createNodes(substring)
                    try {
                        PathNode.toPath(nodes, path)
                    } catch (e: RuntimeException) {
                        throw RuntimeException("Error in parsing ".plus(substring), e)
                    }
                    return PathInterpolator(path)
                }
                Failures.illegalArgument("Invalid motion easing type: ".plus(str))
                return null
            }
            Failures.illegalArgument("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
            return null
        }

        @JvmStatic
        fun resolveDimensionPixelSize(context: Context, typedArray: TypedArray, index: Int, defaultValue: Int): Int {
            val typedValue2 = TypedValue()
            if (typedArray.getValue(index, typedValue2) && typedValue2.type == 2) {
                val obtainStyledAttributes2 = context.theme.obtainStyledAttributes(intArrayOf(typedValue2.data))
                val dimensionPixelSize = obtainStyledAttributes2.getDimensionPixelSize(0, defaultValue)
                obtainStyledAttributes2.recycle()
                return dimensionPixelSize
            }
            // Plain dimensions, missing values and other types all go through the TypedArray
            // directly, with defaultValue as the fallback.
            return typedArray.getDimensionPixelSize(index, defaultValue)
        }

        // Writes one trie node for the sorted byte strings in [fromIndex, toIndex), recursing into child nodes.
        @JvmStatic
        fun writeTrieNode(nodeOffset: Long, sink: ByteSink, byteIndex: Int, byteStrings: ArrayList<ByteSequence>, fromIndex: Int, toIndex: Int, indexes: ArrayList<Int>) {
            var from = fromIndex
            var index = byteIndex
            if (from < toIndex) {
                for (i in from until toIndex) {
                    if (byteStrings.get(i).length() < index) {
                        Failures.illegalArgument("Failed requirement.")
                        return
                    }
                }
                var first = byteStrings.get(from)
                val lastString = byteStrings.get(toIndex - 1)
                val prefixIndex: Int
                // A string that ends exactly here matches at this node. Its index is recorded as
                // prefixIndex and it leaves the range; -1 means no string ends here.
                if (index == first.length()) {
                    prefixIndex = indexes.get(from)
                    from++
                    first = byteStrings.get(from)
                } else {
                    prefixIndex = -1
                }
                // Only first and last are compared because sorting guarantees that equal bytes at
                // both ends mean every string in the range shares this byte. A difference produces
                // a select node: count, prefixIndex, one byte per distinct run, then one target
                // per run.
                if (first.byteAt(index) != lastString.byteAt(index)) {
                    var selectChoiceCount = 1
                    for (i in from + 1 until toIndex) {
                        if (byteStrings.get(i - 1).byteAt(index) != byteStrings.get(i).byteAt(index)) {
                            selectChoiceCount++
                        }
                    }
                    // Absolute position of the first child. It comes after this node's 2 header
                    // ints and its 2 × count ints for bytes and targets. Example: strings "a" and
                    // "b" with an empty sink at offset 0 give [2, -1, 97, 98, 0, 1] and no
                    // children.
                    val childNodesOffset = sink.size / 4L + nodeOffset + 2L + selectChoiceCount * 2
                    sink.writeInt(selectChoiceCount)
                    sink.writeInt(prefixIndex)
                    for (i in from until toIndex) {
                        val rangeByte = byteStrings.get(i).byteAt(index)
                        if (i == from || rangeByte != byteStrings.get(i - 1).byteAt(index)) {
                            // The byte is masked with 0xff, so it is written as an unsigned value
                            // 0..255.
                            sink.writeInt(rangeByte.toInt() and 0xff)
                        }
                    }
                    // Child offsets are known only once this node's size is fixed. Children are
                    // therefore built in a separate sink and appended after the node, and each
                    // child's position is childNodesOffset plus the ints already in childNodes.
                    val childNodes = ByteSink()
                    var rangeStart = from
                    while (rangeStart < toIndex) {
                        val rangeByte = byteStrings.get(rangeStart).byteAt(index)
                        var rangeEnd = rangeStart + 1
                        val afterStart = rangeEnd
                        while (true) {
                            if (rangeEnd >= toIndex) {
                                rangeEnd = toIndex
                                break
                            }
                            if (rangeByte != byteStrings.get(rangeEnd).byteAt(index)) {
                                break
                            }
                            rangeEnd++
                        }
                        // A run of one string that ends right after this byte stores its result
                        // index inline. Any other run gets a child node that starts at the next
                        // byte.
                        if (afterStart == rangeEnd && index + 1 == byteStrings.get(rangeStart).length()) {
                            sink.writeInt(indexes.get(rangeStart))
                        } else {
                            sink.writeInt((childNodes.size / 4L + childNodesOffset).toInt() * -1)
                            writeTrieNode(childNodesOffset, childNodes, index + 1, byteStrings, rangeStart, rangeEnd, indexes)
                        }
                        rangeStart = rangeEnd
                    }
                    sink.writeAll(childNodes)
                    return
                }
                // Scan node: the common prefix of first and last is, for sorted input, shared by
                // the whole range. It is written as -prefixLength, prefixIndex, the prefix bytes
                // and one target, and the negative first int tells it apart from a select node.
                val min = Math.min(first.length(), lastString.length())
                var prefixLength = 0
                var i = index
                while (i < min && first.byteAt(i) == lastString.byteAt(i)) {
                    prefixLength++
                    i++
                }
                // Example: "ab" and "ac" with indexes 0 and 1 write [-1, -1, 97, -4]. The child at
                // int 4 is the select node [2, -1, 98, 99, 0, 1].
                val childNodesOffset = sink.size / 4L + nodeOffset + 2L + prefixLength + 1L
                sink.writeInt(-prefixLength)
                sink.writeInt(prefixIndex)
                val prefixEnd = index + prefixLength
                while (index < prefixEnd) {
                    sink.writeInt(first.byteAt(index).toInt() and 0xff)
                    index++
                }
                // When one string remains, it must end exactly where the prefix ends, and its
                // index becomes the scan node's target.
                if (from + 1 == toIndex) {
                    if (prefixEnd == byteStrings.get(from).length()) {
                        sink.writeInt(indexes.get(from))
                        return
                    }
                    Failures.illegalState("Check failed.")
                    return
                }
                val childNodes = ByteSink()
                sink.writeInt((childNodes.size / 4L + childNodesOffset).toInt() * -1)
                writeTrieNode(childNodesOffset, childNodes, prefixEnd, byteStrings, from, toIndex, indexes)
                sink.writeAll(childNodes)
                return
            }
            Failures.illegalArgument("Failed requirement.")
        }

        @JvmStatic
        fun hasMatchingState(manager: SelectionManager, isStartHandle: Boolean): Boolean {
            val state = manager.state
            if (state != null) {
                val coordinates = state.layoutCoordinates()
                if (coordinates != null) {
                    return ModifierHelpers.containsInclusive(ModifierHelpers.visibleBounds(coordinates), manager.handlePosition(isStartHandle))
                }
            }
            return false
        }

        @JvmStatic
        fun rememberUpdatedValue(value: Any?, composer: UiComposer): MutableValueState {
            var remembered = composer.rememberedValue()
            if (remembered === ComposerMarkers.empty) {
                remembered = createMutableState(value)
                composer.updateRememberedValue(remembered)
            }
            val state = remembered as MutableValueState
            state.setValue(value)
            return state
        }

        @JvmStatic
        fun iconButton(onClick: () -> Any?, modifier: Modifier2?, enabled: Boolean, content: (Any?, Any?) -> Any?, composer: UiComposer, changed: Int, defaults: Int) {
            var isEnabled = enabled
            composer.startRestartGroup(1316660641)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierDefaulted = defaults and 2
            var actualModifier = modifier
            if (modifierDefaulted != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            var flags = dirty or 0xd80
            if ((changed and 0x6000) == 0) {
                flags = flags or (if (composer.changedInstance(content)) 16384 else 8192)
            }
            // The body runs only when shouldExecute allows it. It receives the low flag bit and
            // whether the masked flags differ from 9362; otherwise the group is skipped and the
            // earlier output is kept.
            if (composer.shouldExecute(flags and 1, (flags and 0x2493) != 9362)) {
                if (modifierDefaulted != 0) {
                    actualModifier = BaseModifier.instance
                }
                // The button is a centered box. Its clickable modifier adds the touch-target
                // modifier and a ripple indication, and invokes onClick.
                val clickableModifier = ModifierHelpers.clickableWithIndication(
                    actualModifier!!.then(TouchTarget.modifier), null, RippleFactory.create(4, false), true, ButtonRole(0), onClick, 8
                )
                val policy = BoxLayout.measurePolicy(Alignments.center, false)
                val keyHash = KeyHashes.current(composer)
                val locals = composer.currentCompositionLocalMap()
                val materialized = LayoutHelpers.materializeModifier(composer, clickableModifier)
                composer.startReusableNode()
                // While inserting, a new layout node is created from the factory; otherwise the
                // existing node at this position is reused. Measure policy, locals, key hash and
                // modifier are then set on it in that order.
                if (composer.inserting) {
                    composer.createNode(UiLayoutNode.factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, policy)
                NodeUpdater.set(NodeSetters.setLocals, composer, locals)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written only for a new node or when the remembered value differs
                // from the current hash.
                if (composer.inserting || !CompatHelpers.areEqual(composer.rememberedValue(), keyHash)) {
                    ComposeSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                NodeUpdater.set(NodeSetters.setModifier, composer, materialized)
                composer.startReplaceGroup(-1874697310)
                val contentAlpha = ContentLocals.alpha
                // Reads the current ContentLocals.alpha inside its own replace group and provides
                // that same value to content.
                val alpha = (composer.consume(contentAlpha) as Number).toFloat()
                composer.endGroup(false)
                ComposeHelpers.provideLocal(contentAlpha.provides(alpha), content, composer, ((flags shr 9) and 0x70) or 8)
                composer.endGroup(true)
                isEnabled = true
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda captures the resolved modifier and the enabled value, so a
                // recomposition started by this scope re-invokes the button with them.
                scope.block = IconButtonRestart(onClick, actualModifier, isEnabled, content, changed, defaults)
            }
        }

        @JvmStatic
        fun createNamedItem(source: SourceItem, name: String): NamedItem {
            return NamedItem(name, SourceAdapter(source))
        }

        @JvmStatic
        fun lastFmSection(info: LastFmInfo, onTitle: (Any?) -> Any?, modifier: Modifier2, onOpen: (Any?) -> Any?, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1418629521)
            val dirty = changed or (if (composer.changedInstance(info)) 4 else 2) or
                (if (composer.changedInstance(onTitle)) 32 else 16) or
                (if (composer.changedInstance(onOpen)) 2048 else 1024)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val title = RuntimeHelpers.composableLambda(670624564, LastFmTitle(16, info, onTitle), composer)
                // The click lambda is rebuilt when onOpen's change bits equal 2048 or info is a
                // different instance. Otherwise the remembered lambda from the previous
                // composition is reused.
                val openChanged = (dirty and 0x1c00) == 2048
                val invalid = composer.changedInstance(info) or openChanged
                var onClick = composer.rememberedValue()
                if (invalid || onClick === ComposerMarkers.empty) {
                    onClick = LastFmClick(12, onOpen, info)
                    composer.updateRememberedValue(onClick)
                }
                Sections.card(
                    modifier, "last.fm", title, onClick as () -> Any?,
                    RuntimeHelpers.composableLambda(2005303394, LastFmBody(info, onTitle, 0), composer), composer, 25014
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // LastFmRestart is given all four parameters plus the original changed bits, so a
                // restarted composition sees the same inputs.
                scope.block = LastFmRestart(info, onTitle, modifier, onOpen, changed, 7)
            }
        }

        @JvmStatic
        fun navigationHost(state: NavigationState, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1796110797)
            val dirty = (if (composer.changedInstance(state)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val canGoBack = !CompatHelpers.areEqual(state.route.getValue() as String, "home")
                // The back action is rebuilt only when state changes. It is remembered before
                // BackHandling and Surfaces consume their own slots, so the slot order stays
                // fixed.
                val stateChanged = (dirty and 0xe) == 4 || composer.changedInstance(state)
                var onBack = composer.rememberedValue()
                if (stateChanged || onBack === ComposerMarkers.empty) {
                    onBack = BackAction(5, state)
                    composer.updateRememberedValue(onBack)
                }
                BackHandling.handle(canGoBack, onBack as () -> Any?, composer, 0, 0)
                Surfaces.surface(
                    SizeModifiers.fillMaxSize(BaseModifier.instance, 1.0f), null, 0L, 0L, 0.0f,
                    RuntimeHelpers.composableLambda(-1914586871, NavigationContent(state), composer), composer, 1572870, 62
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = NavigationContent(state, changed)
            }
        }

        @JvmStatic
        fun scrollableColumn(content: (Any?) -> Any?, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1251939628)
            val dirty = (if (composer.changedInstance(content)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val modifier = ScrollHelpers.verticalScroll(BaseModifier.instance, ScrollHelpers.rememberScroll(composer))
                val policy = ColumnLayout.measurePolicy(Arrangements.top, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = LayoutHelpers.materializeModifier(composer, modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(UiLayoutNode.factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, policy)
                NodeUpdater.set(NodeSetters.setLocals, composer, locals)
                NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHash)
                NodeUpdater.reconcile(composer)
                NodeUpdater.set(NodeSetters.setModifier, composer, materialized)
                TextComponents.provideTextStyle(
                    (composer.consume(TypographyLocals.typography) as TypographySet).body,
                    RuntimeHelpers.composableLambda(53584531, ColumnContent(content, 0, 0.toByte()), composer), composer, 48
                )
                Spacers.spacer(composer, ComposeHelpers.insetsHeightModifier(InsetsHolder.current(composer).navigationBars))
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ColumnContent(changed, content)
            }
        }

        @JvmStatic
        fun overflowMenu(content: (Any?) -> Any?, action: () -> Any?, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1557465219)
            var dirty = (if (composer.changedInstance(content)) 4 else 2) or changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(action)) 32 else 16)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val empty = ComposerMarkers.empty
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = createMutableState(false)
                    composer.updateRememberedValue(remembered)
                }
                val expanded = remembered as MutableValueState
                var open = composer.rememberedValue()
                if (open === empty) {
                    // The open toggle is handed to the more-icon button and the dismiss toggle to
                    // the menu. They are two MenuToggle instances over the same state, built with
                    // different codes.
                    open = MenuToggle(expanded, 20)
                    composer.updateRememberedValue(open)
                }
                // Calls iconButton with a null modifier and defaults 14. Bit 2 is set in 14, so
                // iconButton substitutes BaseModifier.instance.
                iconButton(open as () -> Any?, null, false, ScrollHelpers.moreIcon, composer, 24582, 14)
                val isExpanded = expanded.getValue() as Boolean
                var dismiss = composer.rememberedValue()
                if (dismiss === empty) {
                    dismiss = MenuToggle(expanded, 21)
                    composer.updateRememberedValue(dismiss)
                }
                DropdownMenus.menu(
                    isExpanded, dismiss as () -> Any?, null, 0L, null, null,
                    RuntimeHelpers.composableLambda(-1250588944, MenuContent(content, action), composer), composer, 1572912, 60
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = MenuRestart(content, action, changed, 18)
            }
        }

        // Finds the first node carrying semantics (kind bit 8), walking delegates depth-first.
        @JvmStatic
        fun createSemanticsEntry(layoutNode: UiLayoutNode, mergingEnabled: Boolean): SemanticsEntry {
            val head = layoutNode.nodes.head as UiNode
            var current: UiNode? = head
            var found: UiNode? = null
            if ((head.aggregateKinds and 8) != 0) {
                outer@ while (current != null) {
                    if ((current.kinds and 8) != 0) {
                        var candidate: UiNode? = current
                        var stack: GrowableArray? = null
                        while (candidate != null) {
                            if (candidate is SemanticsUiNode) {
                                found = candidate
                                break@outer
                            }
                            if ((candidate.kinds and 8) != 0 && candidate is DelegatingUiNode) {
                                var delegate: UiNode? = candidate.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kinds and 8) != 0) {
                                        if (++count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = GrowableArray(arrayOfNulls<UiNode>(16))
                                            }
                                            if (candidate != null) {
                                                stack.add(candidate)
                                                candidate = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            candidate = CompatHelpers.pop(stack) as UiNode?
                        }
                    }
                    if ((current.aggregateKinds and 8) == 0) {
                        break
                    }
                    current = current.child
                }
            }
            // The caller must pass a layout node that contains a semantics node, because !! throws
            // NullPointerException when the search finds none. A null collapsedSemantics is
            // replaced with an empty SemanticsConfig.
            val semanticsNode = found!!.node
            val config = layoutNode.collapsedSemantics()
            val resolvedConfig = config ?: SemanticsConfig()
            return SemanticsEntry(semanticsNode, mergingEnabled, layoutNode, resolvedConfig)
        }

        @JvmStatic
        fun iconTextRow(textRes: Int, iconRes: Int, onClick: () -> Any?, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(725918491)
            val dirty = changed or (if (composer.changedInt(textRes)) 4 else 2) or
                (if (composer.changedInt(iconRes)) 32 else 16) or
                (if (composer.changedInstance(onClick)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val base = BaseModifier.instance
                val rowModifier = ModifierHelpers.clickable(
                    LayoutHelpers.padding(SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0f), 64.0f), 8.0f, 0.0f, 2),
                    false, null, onClick, 15
                )
                val alignment = Alignments.centerVertical
                val rowPolicy = RowLayout.measurePolicy(Arrangements.start, alignment, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = LayoutHelpers.materializeModifier(composer, rowModifier)
                composer.startReusableNode()
                val inserting = composer.inserting
                val factory = UiLayoutNode.factory
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy)
                val setLocals = NodeSetters.setLocals
                NodeUpdater.set(setLocals, composer, locals)
                val setKeyHash = NodeSetters.setKeyHash
                NodeUpdater.set(setKeyHash, composer, keyHash)
                NodeUpdater.reconcile(composer)
                val setModifier = NodeSetters.setModifier
                NodeUpdater.set(setModifier, composer, materialized)
                val text = ResourceHelpers.stringResource(textRes, composer)
                val iconBoxModifier = LayoutHelpers.paddingEach(base, 16.0f, 0.0f, 0.0f, 0.0f, 14)
                val boxPolicy = BoxLayout.measurePolicy(Alignments.centerStart, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentCompositionLocalMap()
                val boxMaterialized = LayoutHelpers.materializeModifier(composer, iconBoxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, boxPolicy)
                NodeUpdater.set(setLocals, composer, boxLocals)
                ComposeSupport.applyKeyHash(boxKeyHash, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, boxMaterialized)
                // iconRes's change bits sit at 32/16 in dirty. Shifting right by 3 and masking
                // with 0xe moves them to 4/2, the first-parameter slot that painterResource
                // expects.
                val painter = Painters.painterResource(iconRes, composer, (dirty shr 3) and 0xe)
                val iconModifier = SizeModifiers.size(base, 28.0f)
                val context = composer.consume(PlatformLocals.context) as Context
                val resources = composer.consume(PlatformLocals.resources) as Resources
                val theme = context.theme
                IconComponents.icon(painter, text, iconModifier, ModifierHelpers.colorOf(resources.getColor(R.color.icon_lightdark, theme)), composer, 392, 0)
                composer.endGroup(true)
                TextComponents.text(
                    text, SizeModifiers.fillMaxWidth(LayoutHelpers.padding(base, 16.0f, 0.0f, 2), 1.0f),
                    0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068
                )
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = RowRestart(textRes, iconRes, changed, 1, onClick)
            }
        }

        @JvmStatic
        fun isEmojiMatchEnabled(style: TextStyleSpec): Boolean {
            val platformStyle = style.platformStyle
            val paragraphStyle = platformStyle?.paragraphStyle
            val match = if (platformStyle != null && paragraphStyle != null) {
                EmojiMatch(paragraphStyle.emojiSupportMatch)
            } else {
                null
            }
            return !(match != null && match.value == 1)
        }

        @JvmStatic
        fun toRawTextualField(frame: TagFrame): RawTextualField {
            val bytes: ByteArray? = try {
                frame.bytes()
            } catch (e: UnsupportedEncodingException) {
                ByteArray(0)
            }
            return RawTextualField(Objects.requireNonNull(bytes))
        }

        @JvmStatic
        fun allPointersUp(scope: PointerScope): Boolean {
            val changes = scope.handler.currentEvent.changes
            val size = changes.size
            var anyPressed = false
            for (index in 0 until size) {
                if ((changes.get(index) as PointerChange).pressed) {
                    anyPressed = true
                    break
                }
            }
            return !anyPressed
        }

        // Picks the header that sticks at the top and places the headers that stay visible.
        @JvmStatic
        fun calculateStickyItems(
            placement: InsetsHolder?,
            firstVisibleIndex: Int,
            lastVisibleIndex: Int,
            positionedItems: ArrayList<LazyItem>,
            headerIndexes: IntArrayList,
            beforeContentPadding: Int,
            layoutWidth: Int,
            layoutHeight: Int,
            getAndMeasure: (Any?) -> Any?
        ): List<Any?> {
            if (placement != null && !positionedItems.isEmpty()) {
                val headerCount = headerIndexes.size
                if (headerCount != 0) {
                    val stickingIndexes: IntArrayList
                    if (lastVisibleIndex - firstVisibleIndex >= 0 && headerCount != 0) {
                        val range = KotlinHelpers.until(0, headerCount)
                        var index = range.first
                        val last = range.last
                        var stickingIndex = -1
                        if (index <= last) {
                            // headerIndexes is read as ascending: the loop keeps the last header
                            // at or before firstVisibleIndex. With headers [0, 10, 20] and
                            // firstVisibleIndex 12 it picks 10. If the first header is already
                            // past firstVisibleIndex, nothing sticks.
                            while (headerIndexes.get(index) <= firstVisibleIndex) {
                                stickingIndex = headerIndexes.get(index)
                                if (index == last) {
                                    break
                                }
                                index++
                            }
                        }
                        if (stickingIndex == -1) {
                            stickingIndexes = IntLists.empty
                        } else {
                            stickingIndexes = IntArrayList(1)
                            stickingIndexes.add(stickingIndex)
                        }
                    } else {
                        stickingIndexes = IntLists.empty
                    }
                    val result = ArrayList<LazyItem>()
                    val headerItems = ArrayList<LazyItem>(positionedItems.size)
                    val itemCount = positionedItems.size
                    // Collects the positioned items that are headers, in positionedItems order, so
                    // the next header below the sticking one can be found without measuring.
                    for (position in 0 until itemCount) {
                        val item = positionedItems.get(position)
                        val itemIndex = item.getIndex()
                        val content = headerIndexes.content
                        val size = headerIndexes.size
                        for (headerPosition in 0 until size) {
                            if (content[headerPosition] == itemIndex) {
                                headerItems.add(item)
                                break
                            }
                        }
                    }
                    val sticking = stickingIndexes.content
                    val stickingCount = stickingIndexes.size
                    for (position in 0 until stickingCount) {
                        val headerIndex = sticking[position]
                        val count = positionedItems.size
                        var foundAt = 0
                        var scan = 0
                        while (true) {
                            if (scan >= count) {
                                foundAt = -1
                                break
                            }
                            val candidate = positionedItems.get(scan)
                            scan++
                            if (candidate.getIndex() == headerIndex) {
                                break
                            }
                            foundAt++
                        }
                        // A header already laid out is taken out of the list and keeps its offset.
                        // One that is off-screen is measured through getAndMeasure and gets no
                        // known offset (Int.MIN_VALUE).
                        val headerItem: LazyItem = if (foundAt == -1) {
                            getAndMeasure(headerIndex) as LazyItem
                        } else {
                            positionedItems.removeAt(foundAt)
                        }
                        val headerSize = LazyItems.mainAxisSize(headerItem, true)
                        val currentOffset = if (foundAt == -1) {
                            Int.MIN_VALUE
                        } else {
                            (headerItem.getOffset(0) and 0xffffffffL).toInt()
                        }
                        val nextCount = headerItems.size
                        var next = 0
                        var nextItem: LazyItem?
                        while (true) {
                            if (next >= nextCount) {
                                nextItem = null
                                break
                            }
                            nextItem = headerItems.get(next)
                            // The first header item with a different index is the one that can
                            // push the sticky header up.
                            if (nextItem.getIndex() != headerIndex) {
                                break
                            }
                            next++
                        }
                        val nextOffset = if (nextItem != null) {
                            (nextItem.getOffset(0) and 0xffffffffL).toInt()
                        } else {
                            Int.MIN_VALUE
                        }
                        // The header is held at -beforeContentPadding, or lower if it is laid out
                        // below that. A following header then pushes it up. Example: padding 0,
                        // header at -30 with size 50 and next header at 40 gives max(0, -30) = 0,
                        // then min(0, 40 - 50) = -10.
                        var offset = if (currentOffset == Int.MIN_VALUE) {
                            -beforeContentPadding
                        } else {
                            Math.max(-beforeContentPadding, currentOffset)
                        }
                        if (nextOffset != Int.MIN_VALUE) {
                            offset = Math.min(offset, nextOffset - headerSize)
                        }
                        headerItem.markNonScrollable()
                        headerItem.position(offset, layoutWidth, layoutHeight)
                        result.add(headerItem)
                    }
                    return result
                }
            }
            return EmptyItems.list
        }

        @JvmStatic
        suspend fun awaitAllPointersUp(scope: PointerScope, pass: PointerPass) {
            if (allPointersUp(scope)) {
                return
            }
            var event = scope.awaitEvent(pass)
            while (true) {
                val changes = (event as PointerEventData).changes
                val size = changes.size
                var index = 0
                while (true) {
                    if (index >= size) {
                        return
                    }
                    if ((changes.get(index) as PointerChange).pressed) {
                        event = scope.awaitEvent(pass)
                        break
                    }
                    index++
                }
            }
        }

        @JvmStatic
        suspend fun awaitEachGesture(scope: GestureScope, block: (Any?, Any?) -> Any?) {
            val context = coroutineContext
            val loop = GestureLoop(context, block, null, 0)
            (scope as GestureScopeImpl).awaitScope(loop)
        }

        @JvmStatic
        fun collectAsValueState(flow: ValueFlow, initial: Any?, context: CoroutineContext?, composer: UiComposer, changed: Int, defaults: Int): MutableValueState {
            var effectContext = context
            if ((defaults and 2) != 0) {
                effectContext = EmptyCoroutineContext
            }
            // The non-short-circuit or always evaluates both changedInstance calls, so both
            // comparisons are made on every composition.
            val inputsChanged = composer.changedInstance(effectContext) or composer.changedInstance(flow)
            var producer = composer.rememberedValue()
            val empty = ComposerMarkers.empty
            // Three slots are remembered in fixed order: the collecting producer (rebuilt when
            // context or flow changes), the state (created once) and the effect (rebuilt when the
            // producer instance changes).
            if (inputsChanged || producer === empty) {
                producer = FlowCollectTask(effectContext, flow, null, 13)
                composer.updateRememberedValue(producer)
            }
            val block = producer as (Any?, Any?) -> Any?
            var remembered = composer.rememberedValue()
            if (remembered === empty) {
                remembered = createMutableState(initial)
                composer.updateRememberedValue(remembered)
            }
            val state = remembered as MutableValueState
            val blockChanged = composer.changedInstance(block)
            var effect = composer.rememberedValue()
            if (blockChanged || effect === empty) {
                effect = StateProducerTask(block, state, null, 1)
                composer.updateRememberedValue(effect)
            }
            // The effect is keyed on flow and the chosen context, and it writes collected values
            // into the returned state.
            LayoutEffects.launchedEffect(flow, effectContext, effect as (Any?, Any?) -> Any?, composer)
            return state
        }

        @JvmStatic
        fun collectStateFlow(flow: ValueStateFlow, composer: UiComposer): MutableValueState {
            return collectAsValueState(flow, flow.getValue(), EmptyCoroutineContext, composer, 0, 0)
        }

        @JvmStatic
        fun settingMatches(key: SettingKey, predicate: (Any?) -> Any?, composer: UiComposer): Boolean {
            if (composer.consume(PreviewLocals.inspectionMode) as Boolean) {
                composer.startReplaceGroup(-511787320)
                composer.endGroup(false)
                return false
            }
            composer.startReplaceGroup(-511754739)
            val context = composer.consume(PlatformLocals.context) as Context
            var remembered = composer.rememberedValue()
            if (remembered === ComposerMarkers.empty) {
                remembered = SettingsStore(context).get(key)
                composer.updateRememberedValue(remembered)
            }
            val handle = remembered as SettingHandle
            // The setting's flow is collected with the handle's default as the first value and no
            // explicit context (defaults 2). The predicate must return a Boolean.
            val matches = predicate(collectAsValueState(handle.flow(), handle.getDefault(), null, composer, 0, 2).getValue()) as Boolean
            composer.endGroup(false)
            return matches
        }

        @JvmStatic
        fun derivedStateObservers(): GrowableArray {
            val observers = DerivedStateLocals.observers
            var vector = observers.get() as GrowableArray?
            if (vector == null) {
                vector = GrowableArray(arrayOfNulls<DerivedObserver>(0))
                observers.set(vector)
            }
            return vector
        }

    }

    abstract fun setUpWindow(window: Window, view: View)

    /**
     * The failure half of the font-retrieval callback pair: it receives a numeric reason, where
     * onFontRetrieved receives a Typeface and a synchronous flag.
     */
    abstract fun onFontRetrievalFailed(reason: Int)

    abstract fun onFontRetrieved(typeface: Typeface, synchronous: Boolean)

    /**
     * Takes the window and its view together with a style, separate status-bar and navigation-bar
     * colors, and a dark flag.
     */
    abstract fun applySystemBars(window: Window, view: View, style: WindowStyle, statusBarColor: Int, navigationBarColor: Int, isDark: Boolean)
}
