/*
 * Holds static helpers of several kinds: coroutine-job lookups on a context, constraint values
 * packed into a long, text-field selection slicing, MIME-type parsing, descriptor hashing, view
 * tinting and clickability, storage-volume naming, and playback-queue edits through SongItem's
 * static members. The composable functions follow one shape. Each opens a restart group on the
 * passed Composer and builds dirty bits from which inputs changed. It then either emits content or
 * skips to the group end, and registers a lambda on the returned update scope so the composer can
 * rerun it with the same arguments. Start and end calls on the composer must stay paired in the
 * order shown, or the composer's group structure breaks.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.SQLException;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.regex.Matcher;

import player.phonograph.model.Song;
import player.phonograph.plus.R;
import player.phonograph.service.MusicService;

/**
 * Only the three abstract instance methods need a subclass; every other member is static and is
 * called without an instance.
 */
public abstract class UiHelpers5 {
    public abstract void setValue(ValueTarget target, Object value);

    public abstract float measureDimension(DimensionTarget target);

    public abstract void setDimension(DimensionTarget target, float value);

    /**
     * A context with no job under CoroutineKeys.JOB is left as it is rather than reported;
     * currentJob is the variant that fails on a missing job.
     */
    public static final void cancelContextJob(JobContext coroutineContext, CancellationException exception) {
        Job2 job = (Job2) coroutineContext.get(CoroutineKeys.JOB);
        if (job != null) {
            job.cancel(exception);
        }
    }

    /**
     * Returns -1 when the two indices are equal; otherwise maxIndex is not used again, and the
     * result depends only on minIndex, the two values and value.
     */
    public static final int segmentIndex(float value, float minValue, float maxValue, int minIndex, int maxIndex) {
        if (minIndex == maxIndex) {
            return -1;
        }
        // index1 is capped at 1 from above but may go negative, and index2 is floored at 0. So
        // minIndex 1 gives round(value), minIndex 2 adds maxValue once, and each step above 2 adds
        // one more minValue.
        int index2 = minIndex - 2;
        int index1 = minIndex - 1;
        // Worked case: minIndex 3, minValue 10, maxValue 20, value 0.4 gives index1 2 capped to 1
        // and index2 1, so 20 + 10 + 0.4 = 30.4, which rounds to 30. minIndex 0 gives -20 + 0.4,
        // which rounds to -20.
        return DescriptorUtils.roundToInt(maxValue * (index1 <= 1 ? index1 : 1) + (minValue * (index2 < 0 ? 0 : index2) + value));
    }

    /**
     * For Axis.Horizontal the four components are repacked in the order they are read (min width,
     * max width, min height, max height). For any other axis the width pair and the height pair
     * trade places, so a vertical caller gets heights where widths were.
     */
    public static long swapAxes(long constraints, Axis axis) {
        Axis horizontal = Axis.Horizontal;
        return ConstraintFactory.create(axis == horizontal ? ConstraintValues.minWidth(constraints) : ConstraintValues.minHeight(constraints),
                axis == horizontal ? ConstraintValues.maxWidth(constraints) : ConstraintValues.maxHeight(constraints),
                axis == horizontal ? ConstraintValues.minHeight(constraints) : ConstraintValues.minWidth(constraints),
                axis == horizontal ? ConstraintValues.maxHeight(constraints) : ConstraintValues.maxWidth(constraints));
    }

    /**
     * Maps 0 to FIT_XY, 1 to FIT_START, 2 to FIT_CENTER, 3 to FIT_END, 5 to CENTER_CROP and 6 to
     * CENTER_INSIDE. Every other value, including 4 and negatives, falls through to CENTER.
     */
    public static ImageView.ScaleType toScaleType(int value) {
        if (value != 0) {
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        if (value != 5) {
                            if (value != 6) {
                                return ImageView.ScaleType.CENTER;
                            }
                            return ImageView.ScaleType.CENTER_INSIDE;
                        }
                        return ImageView.ScaleType.CENTER_CROP;
                    }
                    return ImageView.ScaleType.FIT_END;
                }
                return ImageView.ScaleType.FIT_CENTER;
            }
            return ImageView.ScaleType.FIT_START;
        }
        return ImageView.ScaleType.FIT_XY;
    }

    public static long adjustConstraints(int mask, long constraints) {
        // The minimum height survives only when the 4 bit is set in mask: mask 5 keeps it, mask 3
        // turns it into 0. The minimum width is always reset to 0 and both maximums pass through.
        int adjustedMinHeight = (mask & 4) != 0 ? ConstraintValues.minHeight(constraints) : 0;
        return ConstraintFactory.create(0, ConstraintValues.maxWidth(constraints), adjustedMinHeight, ConstraintValues.maxHeight(constraints));
    }

    /**
     * Only style 1 selects the rotation transform; 0, 2 and any other value get the identity
     * transform.
     */
    public static ComposeUtils createMeasurer(int style) {
        return style != 0 ? (style != 1 ? new IdentityTransform() : new RotationTransform()) : new IdentityTransform();
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    public static final int getTargetLabelRes(MusicBrainzEntityType entityType) {
        // The getClass call throws NullPointerException for a null entity type before the ordinal
        // lookup.
        entityType.getClass();
        int labelRes;
        // The mapping table is indexed by ordinal, and its values 1 to 4 pick the release-group,
        // release, artist and recording labels. Any other value goes to the no-branch report, and
        // 0 is returned only if that report returns.
        switch (EnumMappings.$EnumSwitchMapping$1[entityType.ordinal()]) {
            case 1:
                labelRes = R.string.label_target_release_group;
                break;
            case 2:
                labelRes = R.string.label_target_release;
                break;
            case 3:
                labelRes = R.string.label_target_artist;
                break;
            case 4:
                labelRes = R.string.label_target_recording;
                break;
            default:
                Logger2.noWhenBranchMatched();
                return 0;
        }
        return labelRes;
    }

    /**
     * Throws the job's own cancellation exception once its job is no longer active. A context with
     * no job passes, matching isJobActive, which treats a missing job as active.
     */
    public static final void ensureJobActive(JobContext coroutineContext) {
        Job2 job = (Job2) coroutineContext.get(CoroutineKeys.JOB);
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    /**
     * Runs the SQL as a single step of a prepared statement. The statement is closed on both
     * paths: on failure closeFinally receives the throwable before it propagates, and on success
     * it receives null.
     */
    public static final void executeAndClose(Database database, String sql) {
        database.getClass();
        SqlStatement statement = database.prepare(sql);
        try {
            statement.step();
        } catch (Throwable throwable) {
            try {
                // Rethrowing inside try with a finally makes the close run before the original
                // throwable leaves the method, whatever its type.
                throw throwable;
            } finally {
                ScopeProvider.closeFinally(statement, throwable);
            }
        }
        ScopeProvider.closeFinally(statement, null);
    }

    /**
     * The type/subtype pattern must match at the start of the string or the method reports an
     * illegal argument. After that the parameter pattern is applied repeatedly from the end of the
     * last match until the whole string is used.
     */
    public static MimeType parseMimeType(String string) {
        string.getClass();
        Matcher segmentMatcher = MimeType.TYPE_SUBTYPE.matcher(string);
        if (segmentMatcher.lookingAt()) {
            List parameters = new ArrayList();
            // Lowercasing with Locale.US keeps the result independent of the device locale, for
            // instance of the Turkish dotted and dotless i rules.
            Locale locale = Locale.US;
            String type = segmentMatcher.group(1).toLowerCase(locale);
            segmentMatcher.group(2).toLowerCase(locale);
            Matcher parameterMatcher = MimeType.PARAMETER.matcher(string);
            int searchStart = segmentMatcher.end();
            while (searchStart < string.length()) {
                // Restricting the region to the unread tail lets lookingAt anchor each parameter
                // match exactly where the previous one ended.
                parameterMatcher.region(searchStart, string.length());
                if (parameterMatcher.lookingAt()) {
                    String parameterName = parameterMatcher.group(1);
                    // A match without a name group carries no parameter; the scan just moves past
                    // it.
                    if (parameterName == null) {
                        searchStart = parameterMatcher.end();
                    } else {
                        String parameterValue = parameterMatcher.group(2);
                        if (parameterValue == null) {
                            // The value comes from group 2 when present, otherwise from group 3.
                            // Only a group 2 value is stripped of surrounding single quotes, and
                            // only when it is longer than two characters, so a bare '' stays as it
                            // is.
                            parameterValue = parameterMatcher.group(3);
                        } else if (StringHelper.startsWith(parameterValue, "\'", false) && StringHelper.endsWith(parameterValue, "\'", false) && parameterValue.length() > 2) {
                            // strip surrounding single quotes
                            parameterValue = parameterValue.substring(1, parameterValue.length() - 1);
                        }
                        // Names and values go into one flat list in alternating order, so the
                        // array handed to MimeType reads name0, value0, name1, value1 and so on.
                        parameters.add(parameterName);
                        parameters.add(parameterValue);
                        searchStart = parameterMatcher.end();
                    }
                } else {
                    // Any leftover text that the parameter pattern cannot match at its start fails
                    // the whole parse. The message quotes both that tail and the full input.
                    throw new IllegalArgumentException(("Parameter is not formatted correctly: \"" + string.substring(searchStart) + "\" for: \"" + string + '\"').toString());
                }
            }
            return new MimeType(string, type, (String[]) parameters.toArray(new String[0]));
        }
        Logger2.illegalArgument(Exceptions.concat('\"', "No subtype found for: \"", string));
        return null;
    }

    public static final Job2 currentJob(JobContext coroutineContext) {
        Job2 job = (Job2) coroutineContext.get(CoroutineKeys.JOB);
        if (job != null) {
            return job;
        }
        // Unlike cancelContextJob and isJobActive, a missing job here is an illegal-state report
        // with the context in its message. null is returned only if that report returns.
        StateErrors.illegalState(coroutineContext, "Current context doesn\'t contain Job in it: ");
        return null;
    }

    public static final TextContent getSelectedText(TextFieldValueState textFieldState) {
        TextContent fullText = textFieldState.text;
        // The selection is one packed long, and start and end are decoded from it, so a collapsed
        // cursor gives an empty subsequence.
        long selection = textFieldState.selection;
        fullText.getClass();
        return fullText.subSequence(TextRangeUtils.start(selection), TextRangeUtils.end(selection));
    }

    public static final TextContent getTextAfterSelection(TextFieldValueState textFieldState, int length) {
        TextContent fullText = textFieldState.text;
        TextContent fullText2 = textFieldState.text;
        long selection = textFieldState.selection;
        // The slice starts at the selection end and runs length characters further, capped at the
        // text length. With text length 20 and end 5, length 10 gives 5..15 and length 30 gives
        // 5..20.
        int startIndex = TextRangeUtils.end(selection);
        int endIndex = TextRangeUtils.end(selection);
        int lastIndex = fullText2.text.length();
        int i = endIndex + length;
        // on integer overflow clamp to the text length
        if (((length ^ i) & (endIndex ^ i)) < 0) {
            i = lastIndex;
        }
        return fullText.subSequence(startIndex, Math.min(i, fullText2.text.length()));
    }

    public static final TextContent getTextBeforeSelection(TextFieldValueState textFieldState, int length) {
        TextContent fullText = textFieldState.text;
        long selection = textFieldState.selection;
        int startIndex = TextRangeUtils.start(selection);
        // The slice ends at the selection start and begins length characters earlier, floored at 0
        // by Math.max. Start 3 with length 10 gives -7, which becomes 0..3.
        int calculatedStartIndex = startIndex - length;
        // on integer overflow clamp to zero
        if (((startIndex ^ calculatedStartIndex) & (length ^ startIndex)) < 0) {
            calculatedStartIndex = 0;
        }
        return fullText.subSequence(Math.max(0, calculatedStartIndex), TextRangeUtils.start(selection));
    }

    public static final int computeTypeHash(ElementDescriptor serialDescriptor, ElementDescriptor[] serialDescriptors) {
        // Only the array is null-checked; Arrays.hashCode folds its elements into the first hash
        // together with the serial name.
        serialDescriptors.getClass();
        int hash = (serialDescriptor.getSerialName().hashCode() * 31) + Arrays.hashCode(serialDescriptors);
        int i = 1;
        int annotationIndex = serialDescriptor.getElementsCount();
        // The loop counts down, but the index count - annotationIndex visits the elements in order
        // 0 to n-1. For two elements i = (31 + h(name0)) * 31 + h(name1), and a null name adds 0.
        while ((annotationIndex > 0 ? 1 : 0) != 0) {
            int i2 = annotationIndex - 1;
            ElementDescriptor childDescriptor = serialDescriptor.getElementDescriptor(serialDescriptor.getElementsCount() - annotationIndex);
            int i3 = i * 31;
            String b = childDescriptor.getSerialName();
            i = i3 + (b != null ? b.hashCode() : 0);
            annotationIndex = i2;
        }
        int j = 1;
        int hashCode = serialDescriptor.getElementsCount();
        // Same in-order walk as above, this time hashing each element's kind, so two descriptors
        // with equal names but different element kinds hash differently.
        while ((hashCode > 0 ? 1 : 0) != 0) {
            int i4 = hashCode - 1;
            ElementKind kind = serialDescriptor.getElementDescriptor(serialDescriptor.getElementsCount() - hashCode).getKind();
            int j2 = (j * 31) + (kind != null ? kind.hashCode() : 0);
            j = j2;
            hashCode = i4;
        }
        // Combines the three parts as ((hash * 31) + i) * 31 + j. With no elements i and j both
        // stay 1, giving (hash * 31 + 1) * 31 + 1.
        return (((hash * 31) + i) * 31) + j;
    }

    public static final DisposeHandle createDisposable(Job2 job, boolean raise, SuspendFunction1 disposeHandler) {
        DisposeHandle invokeImmediately;
        // A LastFmCall job takes the handler directly through its internal completion path. Any
        // other job receives the handler's isOnCancelling flag as its first argument and a
        // wrapper.
        if (job instanceof LastFmCall) {
            invokeImmediately = ((LastFmCall) job).invokeOnCompletionInternal(raise, disposeHandler);
        } else {
            // The wrapper presents the handler's invoke method, whose JVM descriptor says it takes
            // a Throwable and returns void, as the completion callback that invokeOnCompletion
            // expects.
            invokeImmediately = job.invokeOnCompletion(disposeHandler.isOnCancelling(), raise, new IntervalSetting(1, disposeHandler, SuspendFunction1.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, 0, 11));
        }
        return invokeImmediately;
    }

    public static final boolean hasBooleanProperty(EventKey event) {
        // True only when the event's property entries contain the BOOLEAN_PROPERTY key itself;
        // other boolean-typed entries do not count.
        return event.getProperties().entries.contains(PropertyKeys.BOOLEAN_PROPERTY);
    }

    public static final boolean isJobActive(JobContext coroutineContext) {
        Job2 job = (Job2) coroutineContext.get(CoroutineKeys.JOB);
        // A context without a job counts as active, so code using this check keeps running outside
        // any job.
        return job != null ? job.isActive() : true;
    }

    public static final boolean isPointNearPath(float x, float y, ShapePath path) {
        // Builds a square 0.01 wide centred on the point. For (10, 10) it spans 9.995 to 10.005 on
        // both axes, so a hit means the path passes within that tolerance of the point.
        FloatQuad threshold = new FloatQuad(x - 0.005f, y - 0.005f, x + 0.005f, y + 0.005f);
        boolean isEmpty;
        ShapePath pointRect = PathUtils.newPath();
        ShapePath.addRect(pointRect, threshold);

        ShapePath combinedPath = PathUtils.newPath();
        // The two paths are combined into a third with operation code 1. A non-empty result means
        // the path and the square share area.
        combinedPath.op(path, pointRect, 1);
        isEmpty = combinedPath.path.isEmpty();
        boolean isNear = !isEmpty;
        // Both temporary paths are released before returning, so no native path objects are held
        // after the call.
        combinedPath.release();
        pointRect.release();

        return isNear;
    }

    public static final boolean isPointInEllipse(float x, float y, float centerX, float centerY, long radii) {
        float x2 = x - centerX;
        float y2 = y - centerY;
        // The high 32 bits hold the half-width and the low 32 bits the half-height, each stored as
        // raw float bits.
        float halfWidth = Float.intBitsToFloat((int) (radii >> 32));
        float halfHeight = Float.intBitsToFloat((int) (radii & 4294967295L));
        float termA = (x2 * x2) / (halfWidth * halfWidth);
        float termB = (y2 * y2) / (halfHeight * halfHeight);
        // Applies the ellipse inequality (dx/a)^2 + (dy/b)^2 <= 1, so points on the boundary count
        // as inside. With radii 4 and 2 about the origin, (2, 1) gives 0.25 + 0.25 = 0.5, which is
        // inside, and (4, 0) gives exactly 1. A zero half-width yields Infinity or NaN, and either
        // compares false.
        return (termA + termB) <= 1.0f;
    }

    /**
     * Callers must keep the returned value. null becomes the bare appended element, an existing
     * ArrayList is grown in place and returned as is, and any other single element is wrapped with
     * the new one in a fresh list of capacity 4. A lone element that is itself an ArrayList is
     * treated as the accumulated list.
     */
    public static final Object appendElement(Object element, Object appendedElement) {
        if (element == null) {
            return appendedElement;
        }
        if (element instanceof ArrayList) {
            ((ArrayList) element).add(appendedElement);
            return element;
        }
        ArrayList list = new ArrayList(4);
        list.add(element);
        list.add(appendedElement);
        return list;
    }

    public static void tintEndIcon(TextInputLayout inputLayout, CheckableImageButton iconView, ColorStateList tintList) {
        Drawable iconImage = iconView.getDrawable();
        // Nothing changes unless the icon has a drawable and the tint list is stateful; a null or
        // stateless tint leaves the icon as it is.
        if (iconView.getDrawable() != null && tintList != null && tintList.isStateful()) {
            int[] textInputState = inputLayout.getDrawableState();
            int[] iconState = iconView.getDrawableState();
            // The merged state array holds the layout's drawable states first and then the icon's
            // own, so the tint color resolves against both at once.
            int[] mergedState = Arrays.copyOf(textInputState, textInputState.length + iconState.length);
            System.arraycopy(iconState, 0, mergedState, textInputState.length, iconState.length);
            int tintedColor = tintList.getColorForState(mergedState, tintList.getDefaultColor());
            // mutate gives this button its own drawable state, so the single-color tint does not
            // spread to other users of the same drawable.
            Drawable mutableIcon = iconImage.mutate();
            mutableIcon.setTintList(ColorStateList.valueOf(tintedColor));
            iconView.setImageDrawable(mutableIcon);
        }
    }

    public static void sendPendingIntent(PendingIntent pendingIntent) {
        try {
            // From API 34 the intent is sent with a basic ActivityOptions bundle whose start mode
            // is set through the helper for 36 and up or for 34 and 35. A CanceledException on
            // this path is only logged.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    ActivityOptions options = ActivityOptions.makeBasic();
                    if (Build.VERSION.SDK_INT >= 36) {
                        ActivityOptionsHelper.setStartModeV36(options);
                    } else {
                        ActivityOptionsHelper.setStartModeV34(options);
                    }
                    pendingIntent.send(options.toBundle());
                } catch (PendingIntent.CanceledException e) {
                    Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e);
                }
            } else {
                // Below API 34 the plain send is used, and a CanceledException from it is not
                // caught locally but reaches the outer handler.
                pendingIntent.send();
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw statement is never reached. It only tells
            // the compiler that the catch block cannot complete normally.
            throw sneakyThrow(throwable);
        }
    }

    public static void updateClickableState(CheckableImageButton button, View.OnLongClickListener longClickListener) {
        WeakHashMap vcc = ViewCompatCache.TAGS;
        boolean hasClick = button.hasOnClickListeners();
        boolean hasLongClick = longClickListener != null;
        // The button takes focus if either kind of click is possible, but is clickable and
        // pressable only when it already has a click listener. The long-click listener is only
        // checked for presence and is not attached here.
        boolean isClickable = hasClick || hasLongClick;
        button.setFocusable(isClickable);
        button.setClickable(hasClick);
        button.setPressable(hasClick);
        button.setLongClickable(hasLongClick);
        // Uses View.IMPORTANT_FOR_ACCESSIBILITY_YES (1) when the button reacts to input and NO (2)
        // otherwise, so a purely decorative icon is skipped by accessibility services.
        button.setImportantForAccessibility(!isClickable ? 2 : 1);
    }

    public static final void AlbumArtImage(BoxContentScope scope, ImagePainter painter, TintFilter colorFilter, Composer2 composer, int flags) {
        composer.startRestartGroup(-1853493229);
        int flags2;
        // When the caller has not settled the painter slot, it is compared by equality, or by
        // instance when the 0x40 bit is set, and marked 32 for changed or 16 for unchanged.
        if ((flags & 0x30) == 0) {
            flags2 = (((flags & 0x40) == 0 ? composer.changed(painter) : composer.changedInstance(painter)) ? 32 : 16) | flags;
        } else {
            flags2 = flags;
        }
        if ((flags & 0x180) == 0) {
            flags2 |= composer.changed(colorFilter) ? 256 : 128;
        }
        // Skips only when the painter and color-filter slots both carry their unchanged bits (16
        // and 128, summing to 144) and bit 0 is clear. Any other flag pattern recomposes the box.
        if (composer.shouldExecute(flags2 & 1, (flags2 & 0x91) != 144)) {
            Dimensions base = Dimensions.INSTANCE;
            // The box fills its parent after 8 of padding on every side, and its measure policy
            // aligns children to the top start.
            Modifier2 fillSize = SizeModifiers.fillMaxSize(ComposeUtils.paddingAll(base, 8.0F), 1.0F);
            NodeAlignment measurePolicy = BoxLayouts.rememberBoxMeasurePolicy(Alignments.TOP_START, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier2 modifier2 = ComposeUtils.materializeModifier(composer, fillSize);

            NodeHolder.COMPANION.getClass();
            composer.startReusableNode();

            // While inserting, a new layout node is created; otherwise the node already at this
            // position is reused. The four setters then push measure policy, locals, key hash and
            // modifier, in that order.
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }

            NodeUpdater.set(CoroutineKeys.SET_MEASURE_POLICY, composer, measurePolicy);
            NodeUpdater.set(CoroutineKeys.SET_LOCAL_MAP, composer, localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(CoroutineKeys.SET_COMPOSITE_KEY_HASH, composer, keyHash);
            NodeUpdater.applyCompositeKeyHash(composer);
            NodeUpdater.set(CoroutineKeys.SET_MODIFIER, composer, modifier2);

            // Each branch opens its own replace group under a distinct key, so switching between a
            // null and a non-null painter swaps the whole image group instead of reusing its
            // slots.
            if (painter != null) {
                composer.startReplaceGroup(-1811895044);

                BoxAlignment centered = Alignments.CENTER;
                ElementKind.image(painter, null, BoxContentScopeImpl.INSTANCE.align(base, centered), null, null, 0.0F, colorFilter, composer,
                        flags2 >> 3 & 0xe | 0x38 | flags2 << 12 & 0x380000, 56);

                composer.end(false);
            } else {
                composer.startReplaceGroup(-334034091);
                composer.end(false);
            }

            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // The restart lambda keeps the caller's original flags rather than flags2, so a rerun
            // recomputes change bits from scratch.
            updateScope.block = new ContentLambda(scope, painter, colorFilter, flags, 12);
        }
    }

    public static void updateParentElevation(View view, TintHolder tintHolder) {
        ScopeDelegate elevationDelegate = tintHolder.drawableState.elevationOverlay;
        // Runs only when the elevation overlay is enabled; otherwise the stored parent elevation
        // is left unchanged.
        if (elevationDelegate != null && elevationDelegate.enabled) {
            ViewParent parent = view.getParent();
            float elevation = 0.0f;
            // Adds up getElevation for every View ancestor up to the first parent that is not a
            // View. Ancestors at 2 and 4 give 6.
            for (; parent instanceof View; parent = parent.getParent()) {
                View parentView = (View) parent;
                WeakHashMap vcc = ViewCompatCache.TAGS;
                elevation += parentView.getElevation();
            }
            ElevationState elevationState = tintHolder.drawableState;
            // updateZ runs only when the summed elevation differs from the stored one, so repeated
            // calls with an unchanged hierarchy do no work.
            if (elevationState.parentAbsoluteElevation != elevation) {
                elevationState.parentAbsoluteElevation = elevation;
                tintHolder.updateZ();
            }
        }
    }

    public static final void MenuItemRow(int changed, int defaults, OverscrollEffect2 overscrollEffect,
                                         VerticalArrangement verticalArrangement, HorizontalAlignment horizontalAlignment,
                                         FlingBehavior2 flingBehavior, Action content, Composer2 composer,
                                         ScrollListState state, Modifier2 modifier, PaddingValues2 contentPadding,
                                         boolean userScrollEnabled) {
        composer.startRestartGroup(53695811);
        // Defaults bit 1 means the caller omitted the modifier. Its slot is then marked 6 (static)
        // without a comparison, and the base modifier is substituted when defaults are computed.
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier2 finalModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            finalModifier = modifier;
        } else if ((changed & 6) == 0) {
            finalModifier = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            finalModifier = modifier;
            dirty = changed;
        }
        // Several slots receive fixed bits here without any comparison, and the content lambda
        // below is compared by instance.
        int dirty2 = dirty | 0xd90;
        VerticalArrangement finalArrangement;
        if ((changed & 0x6000) == 0) {
            int arrangementFlag;
            if ((defaults & 0x10) == 0) {
                finalArrangement = verticalArrangement;
                if (composer.changed(verticalArrangement)) {
                    arrangementFlag = 16384;
                } else {
                    arrangementFlag = 8192;
                }
            } else {
                finalArrangement = verticalArrangement;
                arrangementFlag = 8192;
            }
            dirty2 |= arrangementFlag;
        } else {
            finalArrangement = verticalArrangement;
        }
        int dirty3 = dirty2 | 0x2cb0000 | (composer.changedInstance(content) ? 536870912 : 268435456);
        OverscrollEffect2 finalOverscroll;
        HorizontalAlignment finalAlignment;
        FlingBehavior2 finalFling;
        ScrollListState finalState;
        PaddingValues2 finalPadding;
        // 306783378 is 0x12492492, the pattern in which every three-bit slot reports unchanged and
        // bit 0 is clear. Any slot that reports a change, or bit 0, forces the body to run.
        if (composer.shouldExecute(dirty3 & 1, (0x12492493 & dirty3) != 306783378)) {
            composer.startDefaults();
            int innerFlags;
            // With bit 0 of changed set and defaults still valid, the defaults group is skipped
            // and the caller's own arguments are used. The mask clears the bits of the slots that
            // defaults would normally own.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                innerFlags = ((defaults & 0x10) != 0 ? dirty3 & ~0xe070 : dirty3 & ~0x70) & 0xf1c7ffff;
                finalOverscroll = overscrollEffect;
                finalAlignment = horizontalAlignment;
                finalFling = flingBehavior;
                finalState = state;
                finalPadding = contentPadding;
            } else {
                // Once defaults are computed, the caller's state, alignment, fling, overscroll,
                // padding and scroll flag are replaced on this path. Only the modifier and,
                // without defaults bit 0x10, the arrangement come from the arguments.
                finalModifier = modifierDefault != 0 ? Dimensions.INSTANCE : finalModifier;
                ListStateCompanion stateCompanion = ListStateDefaults.INSTANCE;
                Object[] inputs = new Object[0];
                StateSaver saver = ScrollListState.SAVER;
                // The saver-backed list state is remembered with an initializer that is rebuilt
                // when either of the two int keys changes; both are the constant 0 here.
                boolean initChanged = composer.changedInt(0) | composer.changedInt(0);
                Object cached = composer.rememberedValue();
                EmptyMarker empty = ModifierDefaults.EMPTY;
                if (initChanged || cached == empty) {
                    cached = new ViewDelegateHolder(12);
                    composer.updateRememberedValue(cached);
                }
                finalState = (ScrollListState) ModifierHelper.rememberSaveable(inputs, saver, (ActionCallback) cached, composer, 0);
                int stateFlags = dirty3 & ~0x70;
                FixedPadding zeroPadding = new FixedPadding(0.0F, 0.0F, 0.0F, 0.0F);
                if ((defaults & 0x10) != 0) {
                    finalArrangement = MaterialDefaults.TOP_ARRANGEMENT;
                    stateFlags = dirty3 & ~0xe070;
                }
                finalAlignment = Alignments.START;
                DecaySpec decay = DecayDefaults.rememberDecay(composer);
                boolean decayChanged = composer.changed(decay);
                Object flingCached = composer.rememberedValue();
                // The fling behavior is cached in the composer and rebuilt only when the
                // remembered decay spec changes.
                if (decayChanged || flingCached == empty) {
                    flingCached = new DefaultFlingBehavior2(decay);
                    composer.updateRememberedValue(flingCached);
                }
                DefaultFlingBehavior2 defaultFling = (DefaultFlingBehavior2) flingCached;
                finalOverscroll = OverscrollDefaults.rememberOverscrollEffect(composer);
                innerFlags = stateFlags & 0xf1c7ffff;
                finalPadding = zeroPadding;
                userScrollEnabled = true;
                finalFling = defaultFling;
            }
            composer.endDefaults();
            // Repacks the resolved flags into SongRowContent's two flag words, keeping the
            // modifier's bits in slot 0 and moving the arrangement's and content's bits into their
            // slots in the second word.
            SongRowContent(innerFlags & 0xe | 0x30186d80, innerFlags >> 12 & 0xe | innerFlags >> 18 & 0x1c00, finalOverscroll,
                    finalArrangement, finalAlignment, finalFling, content, composer, finalState, finalModifier, finalPadding,
                    userScrollEnabled);
        } else {
            composer.skipToGroupEnd();
            finalOverscroll = overscrollEffect;
            finalAlignment = horizontalAlignment;
            finalFling = flingBehavior;
            finalPadding = contentPadding;
            finalState = state;
        }
        ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // The restart lambda captures the resolved values rather than the raw arguments, so a
            // rerun starts from the defaults chosen in this pass.
            updateScope.block = new MenuItemRowLambda(finalModifier, finalState, finalPadding, finalArrangement, finalAlignment,
                    finalFling, userScrollEnabled, finalOverscroll, content, changed, defaults);
        }
    }

    /**
     * Builds a vertical lazy list. The content lambda drives an item provider derived from the
     * list state, and a remembered measure policy combines state, padding, arrangement, alignment
     * and graphics context. The modifier chain adds semantics, beyond-bounds handling, pinning and
     * scrolling before the lazy layout is emitted.
     */
    public static final void SongRowContent(int changed, int changed1, OverscrollEffect2 overscrollEffect,
                                            VerticalArrangement verticalArrangement, HorizontalAlignment horizontalAlignment,
                                            FlingBehavior2 flingBehavior, Action content, Composer2 composer,
                                            ScrollListState state, Modifier2 modifier, PaddingValues2 contentPadding,
                                            boolean userScrollEnabled) {
        composer.startRestartGroup(924924659);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(contentPadding) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // The two constant booleans are still passed through changedBoolean, so their slots
            // are recorded the same way on every pass.
            dirty |= composer.changedBoolean(false) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(true) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(flingBehavior) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedBoolean(userScrollEnabled) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(overscrollEffect) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= 0x2000000;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(horizontalAlignment) ? 536870912 : 268435456;
        }
        // The second flag word covers the vertical arrangement and content. The 0x1b0 bits mark
        // its two middle slots as static without comparing them.
        int dirty1 = ((changed1 & 6) == 0 ? changed1 | (composer.changed(verticalArrangement) ? 4 : 2) : changed1) | 0x1b0;
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.changedInstance(content) ? 2048 : 1024;
        }
        // Skips only when both words match their all-unchanged patterns: 0x12492492 for the first
        // and 1170 (0x492) for the second.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            int flags = dirty & 0xf1ffffff;
            composer.endDefaults();
            int shifted3 = flags >> 3;
            int stateBits = shifted3 & 0xe;
            int contentBits = stateBits | dirty1 >> 6 & 0x70;
            UiMode latestContent = UiHelpers3.rememberUpdatedState(content, composer);
            // Slot bits 0 mean unknown, so 0 ^ 6 = 6 > 4 and the state is compared. Bits 2 mean
            // unchanged and bits 4 mean changed, and neither triggers a comparison. Bits 6 mean
            // static, so 6 ^ 6 = 0 is never rebuilt.
            int providerChanged = (contentBits & 0xe ^ 6) > 4 && composer.changed(state) || (contentBits & 6) == 4 ? 1 : 0;
            Object cached = composer.rememberedValue();
            EmptyMarker empty = ModifierDefaults.EMPTY;
            if (providerChanged != 0 || cached == empty) {
                PreferenceKeyHolder intervals = new PreferenceKeyHolder();
                // Each rebuilt provider gets a fresh interval holder, so it does not share one
                // with the provider it replaces.
                intervals.start = new MutexLock(Integer.MAX_VALUE);
                intervals.end = new MutexLock(Integer.MAX_VALUE);
                Class<StateReader> readerType = StateReader.class;
                ListItemDataSource policy = ListItemDataSource.REFERENTIAL;
                // Both derived states use the referential policy. The content state tracks the
                // latest content lambda, and the provider state recomputes from it, the list state
                // and the intervals.
                DerivedState contentState = UiHelpers3.derivedStateOf(new ReadStateLambda(latestContent, 14), policy);
                DerivedState providerState = UiHelpers3.derivedStateOf(new ItemProviderLambda(contentState, state, intervals, 10), policy);
                cached = new StateValueReference(0, 2, readerType, providerState, "value", "getValue()Ljava/lang/Object;");
                composer.updateRememberedValue(cached);
            }
            StateValueReference itemProvider = (StateValueReference) cached;
            int shifted9 = flags >> 9;
            int semanticBits = shifted9 & 0x70 | stateBits;
            int semanticStateChanged = (semanticBits & 0xe ^ 6) > 4 && composer.changed(state) || (semanticBits & 6) == 4 ? 1 : 0;
            // The semantic state is rebuilt when the list state changes or when the constant-true
            // slot reports a change, and otherwise stays cached across passes.
            int semanticChanged = ((semanticBits & 0x70 ^ 0x30) > 32 && composer.changedBoolean(true) || (semanticBits & 0x30) == 32 ? 1 : 0)
                    | semanticStateChanged;
            Object semanticCached = composer.rememberedValue();
            if (semanticChanged != 0 || semanticCached == empty) {
                semanticCached = new ListSemanticState(state);
                composer.updateRememberedValue(semanticCached);
            }
            SemanticState2 semanticState = (SemanticState2) semanticCached;
            Object scopeCached = composer.rememberedValue();
            // The coroutine scope is created once per position in the composition and never
            // replaced by a later pass.
            if (scopeCached == empty) {
                scopeCached = ComposeScopes.createCompositionScope(composer);
                composer.updateRememberedValue(scopeCached);
            }
            CoroutineScope2 coroutineScope = (CoroutineScope2) scopeCached;
            GraphicsContext2 graphicsContext = (GraphicsContext2) composer.consume(UiCompositionLocals.GRAPHICS_CONTEXT);
            LayoutSupport stickyPlacement;
            // While a scroll capture is in progress, no sticky placement is passed to the measure
            // policy.
            if (!(Boolean) composer.consume(UiCompositionLocals.SCROLL_CAPTURE_IN_PROGRESS)) {
                stickyPlacement = StickyPlacements.DEFAULT;
            } else {
                stickyPlacement = null;
            }
            int stateFlag = flags & 0x70;
            int shifted18 = dirty1 << 18;
            int policyBits = flags & 0xfff0 | shifted9 & 0x380000 | shifted18 & 0x1c00000 | shifted18 & 0xe000000
                    | dirty1 << 27 & 0x70000000;
            // Uses non-short-circuit | so that every composer.changed call runs on every pass, in
            // the same order, whether or not an earlier input already reported a change.
            boolean firstChanged = ((policyBits & 0x70 ^ 0x30) > 32 && composer.changed(state) || (policyBits & 0x30) == 32)
                    | ((policyBits & 0x380 ^ 0x180) > 256 && composer.changed(contentPadding) || (policyBits & 0x180) == 256)
                    | ((policyBits & 0x1c00 ^ 0xc00) > 2048 && composer.changedBoolean(false) || (policyBits & 0xc00) == 2048)
                    | ((0xe000 & policyBits ^ 0x6000) > 16384 && composer.changedBoolean(true) || (policyBits & 0x6000) == 16384)
                    | composer.changedInt(0);
            boolean policyChanged = ((policyBits & 0x380000 ^ 0x180000) > 1048576 && composer.changed(horizontalAlignment)
                    || (policyBits & 0x180000) == 1048576) | firstChanged
                    | ((policyBits & 0x1c00000 ^ 0xc00000) > 8388608 && composer.changed(null))
                    | ((policyBits & 0xe000000 ^ 0x6000000) > 67108864 && composer.changed(null))
                    | ((policyBits & 0x70000000 ^ 0x30000000) > 536870912 && composer.changed(verticalArrangement)
                    || (policyBits & 0x30000000) == 536870912)
                    | composer.changed(graphicsContext) | composer.changed(stickyPlacement);
            Object policyCached = composer.rememberedValue();
            Object measurePolicy;
            // The measure policy is reused only when none of its inputs changed and a cached value
            // exists. Otherwise a new ListMeasurePolicy is built and stored.
            if (!policyChanged && policyCached != empty) {
                measurePolicy = policyCached;
            } else {
                measurePolicy = new ListMeasurePolicy(state, contentPadding, itemProvider, verticalArrangement, coroutineScope,
                        graphicsContext, stickyPlacement, horizontalAlignment);
                composer.updateRememberedValue(measurePolicy);
            }
            LazyMeasurePolicy lazyMeasurePolicy = (LazyMeasurePolicy) measurePolicy;
            ListOrientation orientation = ListOrientation.Vertical;
            Modifier2 beyondBounds;
            // With user scrolling disabled the beyond-bounds modifier is replaced by the base
            // modifier, but an empty replace group is still emitted so the group keys stay
            // balanced.
            if (userScrollEnabled) {
                composer.startReplaceGroup(-2077147368);
                boolean boundsChanged = ((shifted3 & 0xe ^ 6) > 4 && composer.changed(state) || (shifted3 & 6) == 4)
                        | composer.changedInt(0);
                Object boundsCached = composer.rememberedValue();
                if (boundsChanged || boundsCached == empty) {
                    boundsCached = new BeyondBoundsState(state);
                    composer.updateRememberedValue(boundsCached);
                }
                beyondBounds = ComposeHelpers.beyondBoundsModifier((BeyondBoundsState) boundsCached, state.beyondBoundsInfo, orientation);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2076718545);
                composer.end(false);
                beyondBounds = Dimensions.INSTANCE;
            }
            // The tracker callback is rebuilt when the state slot reads exactly 32 (changed) or
            // when nothing is cached yet.
            int trackerChanged = stateFlag == 32 ? 1 : 0;
            Object trackerCached = composer.rememberedValue();
            if (trackerChanged != 0 || trackerCached == empty) {
                trackerCached = new StateLambda(state, 1);
                composer.updateRememberedValue(trackerCached);
            }
            TrackerState tracker = SerializerLookup.rememberTracker((ActionCallback) trackerCached, composer, shifted9 & 0x7e);
            // The order of the modifier chain matters: the caller's modifier comes first, then
            // remeasurement and await-layout, semantics, beyond-bounds, pinned items and finally
            // the scrolling container. The prefetch state and measure policy go to the lazy
            // layout.
            LazyListHelpers.lazyLayout(itemProvider,
                    ObjectUtils.scrollingContainer(RoomCoroutines.withPinnedItems(ComposeUtils.layoutSemantics(
                            modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier), itemProvider,
                            semanticState, orientation, userScrollEnabled).then(beyondBounds), state.pinnedItems), state,
                            orientation, overscrollEffect, userScrollEnabled, flingBehavior, state.interactionSource, tracker),
                    state.prefetchState, lazyMeasurePolicy, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new MenuItemRowLambda(modifier, state, contentPadding, flingBehavior, userScrollEnabled,
                    overscrollEffect, horizontalAlignment, verticalArrangement, content, changed, changed1);
        }
    }

    public static final String getVolumeName(Context androidContext, File file) {
        androidContext.getClass();
        // A missing StorageManager is only logged; the method then falls back to reading the file
        // path.
        StorageManager implementation = (StorageManager) androidContext.getSystemService(StorageManager.class);
        if (implementation == null) {
            Log.w("StorageVolumeUtil", "No StorageManager available!");
        }

        StorageVolume volume = implementation != null ? implementation.getStorageVolume(file) : null;
        // A primary volume is named "primary"; any other volume is named by its UUID, and a volume
        // without a UUID falls through to the path check.
        String identifier = volume != null ? (volume.isPrimary() ? "primary" : volume.getUuid() != null ? volume.getUuid() : null) : null;
        if (identifier == null) {
            String absolutePath = file.getAbsolutePath();
            if (StringHelper.startsWith(absolutePath, StoragePaths.PRIMARY_ROOT, false)) {
                identifier = "primary";
            } else {
                // Takes the path segment right after "/storage/". For
                // "/storage/ABCD-1234/Music/a.mp3" that is "ABCD-1234". A path without "/storage/"
                // yields the empty string, which becomes null below.
                identifier = StringUtils.substringBefore(StringUtils.substringAfter(absolutePath, "/storage/", ""), '/');
                if (identifier.length() <= 0) {
                    identifier = null;
                }
            }
        }
        return identifier;
    }

    public static final void PreferenceDialog(Modifier2 modifier, String title, String message, ActionCallback onOk,
                                              ActionCallback onDismiss, ImagePainter icon, Composer2 composer,
                                              int changed, int defaults) {
        // All four required arguments are null-checked before the restart group opens, so a null
        // throws without leaving a group open.
        title.getClass();
        message.getClass();
        onOk.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-926966705);
        // The modifier slot is forced to 6 without a comparison. Title and message are compared by
        // equality and onOk by instance, while onDismiss is not tracked in the flags.
        int dirty = changed | 6 | (composer.changed(title) ? 32 : 16) | (composer.changed(message) ? 256 : 128)
                | (composer.changedInstance(onOk) ? 2048 : 1024);
        int iconDefault = defaults & 0x20;
        int dirty2;
        ImagePainter finalIcon;
        if (iconDefault != 0) {
            dirty2 = dirty | 0x30000;
            finalIcon = icon;
        } else {
            finalIcon = icon;
            dirty2 = dirty | (composer.changed(icon) ? 131072 : 65536);
        }
        int dirty3 = dirty2 | 0x180000;
        Modifier2 finalModifier;
        // Skips only when the flags equal 0x92492 (599186) under mask 0x92493, meaning title,
        // message, onOk and the icon slots all report unchanged.
        if (composer.shouldExecute(dirty3 & 1, (0x92493 & dirty3) != 599186)) {
            if (iconDefault != 0) {
                finalIcon = null;
            }
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            // When the body runs, the argument modifier is not used: the surface wraps the base
            // modifier, and only the skip path carries the caller's modifier into the restart
            // lambda.
            finalModifier = Dimensions.INSTANCE;
            ThemedSurface(SizeModifiers.wrapContentHeight(finalModifier, centerVertically, 2),
                    ComposeHelpers.rememberLambda(1660160662, new TitleLambda(title, message, onOk, 1), composer),
                    ComposeHelpers.rememberLambda(1909439063, new IconLambda(11, finalIcon), composer),
                    ComposeHelpers.rememberLambda(-2136249832, new ActionLambda(4, onDismiss), composer), composer, 3504, 0);
        } else {
            composer.skipToGroupEnd();
            finalModifier = modifier;
        }
        ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new PreferenceDialogLambda(finalModifier, title, message, onOk, onDismiss, finalIcon, changed, defaults);
        }
    }

    public static final void throwSqlError(int code, String message) {
        String codePart = "Error code: " + code;
        // For code 19 and message "x" the text reads "Error code: 19, message: x". A null message
        // makes String.concat throw NullPointerException before any SQLException is built.
        String fullMessage = codePart + ", message: ".concat(message);
        throw new SQLException(fullMessage);
    }

    public static final void PreferenceItem(Modifier2 modifier, String title, String subtitle, ActionCallback onClick,
                                            ImagePainter icon, TintFilter iconTint, Composer2 composer, int changed,
                                            int defaults) {
        title.getClass();
        subtitle.getClass();
        onClick.getClass();
        composer.startRestartGroup(1332067163);
        int dirty;
        // The title and subtitle slots are compared only when the caller has not settled them,
        // while the icon is compared by instance on every pass.
        if ((changed & 0x30) == 0) {
            dirty = (composer.changed(title) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(subtitle) ? 256 : 128;
        }
        int dirty2 = ((changed & 0xc00) == 0 ? dirty | (composer.changedInstance(onClick) ? 2048 : 1024) : dirty)
                | (composer.changedInstance(icon) ? 16384 : 8192);
        int tintDefault = defaults & 0x20;
        int dirty3;
        TintFilter finalTint;
        // Defaults bit 0x20 marks the tint as omitted. Its slot is then set to static, and the
        // tint itself is replaced by null when the body runs.
        if (tintDefault != 0) {
            dirty3 = dirty2 | 0x30000;
            finalTint = iconTint;
        } else {
            finalTint = iconTint;
            dirty3 = dirty2 | (composer.changed(iconTint) ? 131072 : 65536);
        }
        if (composer.shouldExecute(dirty3 & 1, (0x12493 & dirty3) != 74898)) {
            if (tintDefault != 0) {
                finalTint = null;
            }
            // Passes 432 (0x1b0), which marks the content and icon slots of ThemedSurface as
            // static, and defaults 8, which lets ThemedSurface treat the null actions as omitted.
            ThemedSurface(SizeModifiers.wrapContentHeight(modifier, Alignments.CENTER_VERTICALLY, 2),
                    ComposeHelpers.rememberLambda(1564149346, new TitleLambda(title, subtitle, onClick, 0), composer),
                    ComposeHelpers.rememberLambda(861553507, new TintedIconLambda(7, icon, finalTint), composer), null,
                    composer, 432, 8);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new PreferenceItemLambda(modifier, title, subtitle, onClick, icon, finalTint, changed, defaults);
        }
    }

    public static int getThemeResourceId(Context context, int attribute) {
        // The attribute is read from the platform Animation_Activity style, not from the context's
        // current theme. The result is -1 when that style does not define it.
        TypedArray clock = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attribute});
        int themeId = clock.getResourceId(0, -1);
        // The TypedArray is recycled right after the single read, as the platform requires for
        // arrays from obtainStyledAttributes.
        clock.recycle();
        return themeId;
    }

    public static final void ThemedSurface(Modifier2 modifier, ComposableLambda content, ComposableLambda icon,
                                           SlotContent actions, Composer2 composer, int changed, int defaults) {
        composer.startRestartGroup(125866852);
        // Only the modifier is compared here. The content and icon slots get bits only from
        // changed, and the callers in this class pass them as static (0x30 and 0x180).
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        int actionsDefault = defaults & 8;
        if (actionsDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(actions) ? 2048 : 1024;
        }
        // 1170 is 0x492, the unchanged bits for slots 0 to 3, so the surface is skipped only when
        // the modifier and actions are unchanged and the caller marked content and icon static.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (actionsDefault != 0) {
                actions = null;
            }
            UiHelpers.surface(modifier, ComposeHelpers.rememberLambda(-302838984, new SurfaceContentLambda(actions, icon, content, 4), composer),
                    composer, dirty & 0xe | 0x30);
        } else {
            composer.skipToGroupEnd();
        }
        SlotContent finalActions = actions;
        ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new ThemedSurfaceLambda(modifier, content, icon, finalActions, changed, defaults);
        }
    }

    public static final long rotateInsets(long paddingInsets) {
        // Repacks the four components in the order they are read; unlike swapAxes, no width and
        // height pair is exchanged.
        return ConstraintFactory.create(ConstraintValues.minWidth(paddingInsets), ConstraintValues.maxWidth(paddingInsets),
                ConstraintValues.minHeight(paddingInsets), ConstraintValues.maxHeight(paddingInsets));
    }

    public static final void GradientMoreVert(ActionCallback onClick, Composer2 composer, int changed) {
        composer.startRestartGroup(1696498232);
        int dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            VectorIcon icon = LazyListHelpers.moreVertIcon;
            // The icon is kept in a static field, so it is built on the first composition that
            // needs it and shared by every later one.
            if (icon == null) {
                // build and cache the three-dot icon
                VectorIconBuilder builder = new VectorIconBuilder("Outlined.MoreVert", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathDefaults.DEFAULT_FILL_TYPE;
                SolidFill fill = new SolidFill(ColorValues.BLACK);
                PathBuilder2 path = new PathBuilder2(4);
                // In the 24 by 24 viewport each subpath is a circle of radius 2 drawn as four
                // curves. The centres are at (12, 6), (12, 12) and (12, 18), so the three dots
                // stack vertically.
                path.moveTo(12.0F, 8.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                path.reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F);
                path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                path.close();
                path.moveTo(12.0F, 10.0F);
                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                path.close();
                path.moveTo(12.0F, 16.0F);
                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                path.close();
                VectorIconBuilder.addPath(builder, path.nodes, fill);
                icon = builder.build();
                LazyListHelpers.moreVertIcon = icon;
            }
            // The content description comes from the action_more string resource. The clickable
            // area fills 0.7 of the available size and then gets 8 of padding.
            IconRenderer.icon(icon, ElementKind.stringResource(R.string.action_more, composer),
                    ComposeUtils.paddingAll(ClickableModifiers.clickable(SizeModifiers.fillMaxSize(Dimensions.INSTANCE, 0.7F), false, null, onClick, 15), 8.0F),
                    0L, composer, 0, 8);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new MoreVertLambda(changed, 3, onClick);
        }
    }

    public static final String formatTypeSignature(ElementDescriptor serialDescriptor) {
        // Builds "serialName(" + the element entries joined with ", " + ")", one entry per index
        // from 0 up to the element count. With no elements only the name and the parentheses
        // remain.
        return CollectionJoins.joinToString(Ranges.until(0, serialDescriptor.getElementsCount()), ", ",
                serialDescriptor.getSerialName() + "(", ")", new ElementNameLambda(10, serialDescriptor), 24);
    }

    public static final void MusicBrainzSection(MusicBrainzModel entity, Action content, Modifier2 modifier,
                                                Action onItemClick, Composer2 composer, int changed) {
        entity.getClass();
        content.getClass();
        onItemClick.getClass();
        composer.startRestartGroup(1493351541);
        // The entity and content are compared by instance and onItemClick by instance, but the
        // modifier slot gets bits only from changed.
        int dirty = changed | (composer.changedInstance(entity) ? 4 : 2) | (composer.changedInstance(content) ? 32 : 16)
                | (composer.changedInstance(onItemClick) ? 2048 : 1024);
        boolean clickChanged = true;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ComposableLambda sectionContent = ComposeHelpers.rememberLambda(-1705804528, new SectionContentLambda(17, entity, content), composer);
            // clickFlag is true exactly when the onItemClick slot reads 2048 (changed). The
            // remembered click callback is then rebuilt, as it also is when the entity instance
            // changes.
            boolean clickFlag = (dirty & 0x1c00) != 2048 ? false : clickChanged;
            boolean callbackChanged = composer.changedInstance(entity) | clickFlag;
            Object cached = composer.rememberedValue();
            if (callbackChanged || cached == ModifierDefaults.EMPTY) {
                cached = new ItemClickLambda(13, onItemClick, entity);
                composer.updateRememberedValue(cached);
            }
            // The section title is the fixed text "MusicBrainz"; the section body and the trailing
            // actions are both built from the entity and content lambdas.
            UiHelpers.titledSection(modifier, "MusicBrainz", sectionContent, (ActionCallback) cached,
                    ComposeHelpers.rememberLambda(226436642, new SectionActionsLambda(entity, content, 0), composer), composer, 25014);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new MusicBrainzSectionLambda(entity, content, modifier, onItemClick, changed, 8);
        }
    }

    public static final void requireValidLineRange(int minLines, int maxLines) {
        // Rejects a zero or negative bound before comparing the two. (0, 5) hits the first check
        // and (3, 2) the second, while (1, 1) passes.
        if (minLines <= 0 || maxLines <= 0) {
            ExceptionsHelper.illegalArgument("both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero");
        }
        if (minLines > maxLines) {
            ExceptionsHelper.illegalArgument("minLines " + minLines + " must be less than or equal to maxLines " + maxLines);
        }
    }

    public static final void LyricsSettingsScreen(int changed, Composer2 composer) {
        composer.startRestartGroup(-187254946);
        // The screen has no tracked inputs, so it runs whenever changed is non-zero and is skipped
        // only when the caller passes 0.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            Context localContext = (Context) composer.consume(CompositionLocals.CONTEXT);
            ScrollState2 scrollState = ScopeProvider.rememberScrollState(composer);
            Dimensions base = Dimensions.INSTANCE;
            Modifier2 scrollModifier = ScopeProvider.verticalScroll(base, scrollState);
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(MaterialDefaults.TOP_ARRANGEMENT, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier2 materialized = ComposeUtils.materializeModifier(composer, scrollModifier);
            NodeHolder.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(CoroutineKeys.SET_MEASURE_POLICY, composer, columnPolicy);
            NodeUpdater.set(CoroutineKeys.SET_LOCAL_MAP, composer, localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(CoroutineKeys.SET_COMPOSITE_KEY_HASH, composer, keyHash);
            NodeUpdater.applyCompositeKeyHash(composer);
            NodeUpdater.set(CoroutineKeys.SET_MODIFIER, composer, materialized);
            // A 16-high spacer leads the column, and the closing spacer takes the navigation-bar
            // inset height so the last item can scroll clear of that bar.
            Spacers.spacer(composer, SizeModifiers.height(base, 16.0F));
            // The switch is bound to the "enable_lyrics" preference key, with its default supplied
            // by the attached lambda.
            SettingsWidgets.switchPreference(new PreferenceKey(new PreferenceKey2("enable_lyrics"), new DefaultValueLambda(11)),
                    R.string.pref_title_load_lyrics, R.string.pref_summary_load_lyrics, null, null, false, null, null,
                    composer, 8, 248);
            SettingsWidgets.preferenceHeader(R.string.pref_header_lyrics, null, ResourceDefaults.LYRICS_HEADER, composer, 384);
            SettingsWidgets.preferenceHeader(R.string.pref_header_appearance, null, ResourceDefaults.APPEARANCE_HEADER, composer, 384);
            WeakHashMap insetsCache = ViewInsetsCache.CACHE;
            Spacers.spacer(composer, ResourceDefaults.insetsHeight(LayoutSupport.currentInsets(composer).navigationBars));
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new LyricsSettingsLambda(changed, 16);
        }
    }

    public static final void BackgroundBox(long color, Composer2 composer, int changed) {
        composer.startRestartGroup(-1005830268);
        int dirty;
        if ((changed & 6) == 0) {
            // The color is compared as a raw long and marked 4 for changed or 2 for unchanged.
            dirty = (composer.changedLong(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            Modifier2 background = BackgroundModifiers.background(Dimensions.INSTANCE, color, ComposeUtils.RECTANGLE_SHAPE);
            WeakHashMap insetsCache = ViewInsetsCache.CACHE;
            // The box has no children, so its height comes from the status-bar inset padding
            // alone: a full-width strip as tall as that inset, painted in the given color.
            BoxLayouts.box(SizeModifiers.fillMaxWidth(ResourceDefaults.insetsPadding(background,
                    LayoutSupport.currentInsets(composer).statusBars), 1.0F), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new BackgroundBoxLambda(changed, color);
        }
    }

    public static final void ResponsiveLayout(long backgroundColor, ComposableLambda content, Composer2 composer, int changed) {
        Integer contentFlags = 6;
        NodeSetter setModifier = CoroutineKeys.SET_MODIFIER;
        NodeSetter setKeyHash = CoroutineKeys.SET_COMPOSITE_KEY_HASH;
        NodeSetter setLocalMap = CoroutineKeys.SET_LOCAL_MAP;
        NodeSetter setMeasurePolicy = CoroutineKeys.SET_MEASURE_POLICY;
        BoxAlignment topStart = Alignments.TOP_START;
        composer.startRestartGroup(1882549483);
        // OR-ing 0x32 marks the color slot as unchanged and the content slot as static, so only
        // the caller's bits decide whether this recomposes.
        int dirty = changed | 0x32;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                // Unless the defaults group is skipped, the passed background color is replaced by
                // the theme's background color, and that replaced value is what the restart lambda
                // receives.
                backgroundColor = ((ThemeColors) composer.consume(ThemeColorLocals.LOCAL)).background();
            }
            composer.endDefaults();
            int orientation = ((Configuration) composer.consume(CompositionLocals.CONFIGURATION)).orientation;
            ViewDelegateHolder nodeFactory = NodeFactories.CONSTRUCTOR;
            // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. Landscape gets a single box
            // with the landscape modifier, and any other orientation gets a status-bar background
            // strip above a box with the portrait modifier.
            if (orientation == 2) {
                composer.startReplaceGroup(-651002723);
                Modifier2 modifier = MaterialDefaults.landscapeModifier();
                NodeAlignment measurePolicy = BoxLayouts.rememberBoxMeasurePolicy(topStart, false);
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                LocalMap localMap = composer.currentLocalMap();
                Modifier2 materialized = ComposeUtils.materializeModifier(composer, modifier);
                NodeHolder.COMPANION.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, measurePolicy);
                NodeUpdater.set(setLocalMap, composer, localMap);
                NodeUpdater.set(setKeyHash, composer, hashCode);
                NodeUpdater.applyCompositeKeyHash(composer);
                NodeUpdater.set(setModifier, composer, materialized);
                content.invoke(composer, contentFlags);
                composer.end(true);
                // Closes the node opened above and then the landscape replace group, in that
                // order.
                composer.end(false);
            } else {
                composer.startReplaceGroup(-650764209);
                BackgroundBox(backgroundColor, composer, 0);
                composer.startReplaceGroup(-650538684);
                Modifier2 modifier = MaterialDefaults.portraitModifier(Dimensions.INSTANCE);
                NodeAlignment measurePolicy = BoxLayouts.rememberBoxMeasurePolicy(topStart, false);
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                LocalMap localMap = composer.currentLocalMap();
                Modifier2 materialized = ComposeUtils.materializeModifier(composer, modifier);
                NodeHolder.COMPANION.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, measurePolicy);
                NodeUpdater.set(setLocalMap, composer, localMap);
                NodeUpdater.set(setKeyHash, composer, hashCode);
                NodeUpdater.applyCompositeKeyHash(composer);
                NodeUpdater.set(setModifier, composer, materialized);
                content.invoke(composer, contentFlags);
                composer.end(true);
                composer.end(false);
                // The portrait branch opens two replace groups and a node, so it closes three
                // times: the node first, then the inner group, then the outer group.
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new ResponsiveLayoutLambda(backgroundColor, content, changed);
        }
    }

    public static final void TitleSubtitle(String title, String subtitle, ActionCallback onClick, Composer2 composer, int changed) {
        composer.startRestartGroup(402681933);
        // The title and subtitle are compared by equality and onClick by instance, in slots 4/2,
        // 32/16 and 256/128.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(subtitle) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The column is clickable across its full width, wraps its content height and gets
            // symmetric padding of 16 and 8.
            Modifier2 modifier = SizeModifiers.fillMaxWidth(SizeModifiers.wrapContentHeight(ComposeUtils.paddingSymmetric(
                    ClickableModifiers.clickable(Dimensions.INSTANCE, false, null, onClick, 15), 16.0F, 8.0F), null, 3), 1.0F);
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(MaterialDefaults.TOP_ARRANGEMENT, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier2 materialized = ComposeUtils.materializeModifier(composer, modifier);
            NodeHolder.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(CoroutineKeys.SET_MEASURE_POLICY, composer, columnPolicy);
            NodeUpdater.set(CoroutineKeys.SET_LOCAL_MAP, composer, localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(CoroutineKeys.SET_COMPOSITE_KEY_HASH, composer, keyHash);
            NodeUpdater.applyCompositeKeyHash(composer);
            NodeUpdater.set(CoroutineKeys.SET_MODIFIER, composer, materialized);
            FontWeights titleWeight = FontWeights.TITLE;
            StaticLocal typography = TypographyLocals.LOCAL;
            TextWidgets.text(title, null, 0L, 0L, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null,
                    ((Typography2) composer.consume(typography)).bodyMedium, composer, dirty & 0xe | 0x30000, 0, 65502);
            TextWidgets.text(subtitle, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    ((Typography2) composer.consume(typography)).bodyMedium, composer, dirty >> 3 & 0xe, 0, 65534);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new TitleSubtitleLambda(title, subtitle, onClick, changed, 9);
        }
    }

    public static final boolean isNearZero(float value) {
        // NaN counts as near zero. 0.49 and -0.49 return true, while 0.5 and -0.5 return false
        // because the bound is strict.
        return Float.isNaN(value) || Math.abs(value) < 0.5F;
    }

    public static final ChainNode findNodeWithFlag(ContentNode action, int clipFlag) {
        ChainNode child = ((ChainNode) action).node.child;
        // The aggregate kind set of the first child covers all the nodes below it, so a missing
        // flag there skips the walk entirely.
        if (child != null && (child.aggregateChildKindSet & clipFlag) != 0) {
            for (; child != null; child = child.child) {
                int kindSet = child.kindSet;
                // The 2 bit is tested before the requested flag. A node carrying both returns
                // null, and a lookup for flag 2 itself never returns a node.
                if ((kindSet & 2) != 0) {
                    return null;
                }
                if ((kindSet & clipFlag) != 0) {
                    return child;
                }
            }
            return null;
        }
        return null;
    }

    public static final boolean collectSongsInLifecycle(Context context, List songs) {
        songs.getClass();
        context.getClass();
        // Only a FragmentActivity has a lifecycle to tie the collection task to; any other
        // context, such as the application context, returns false and starts nothing.
        if (context instanceof FragmentActivity) {
            LifecycleOwner owner = (FragmentActivity) context;
            ComposeHelpers.launch(SettingsWidgets.lifecycleScope(owner.getLifecycle()), null, new CollectSongsTask(songs, owner, null, 14), 3);
            return true;
        }
        return false;
    }

    public static final boolean showAddDeleteDialog(Context context, List songs) {
        songs.getClass();
        context.getClass();
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            // The songs are copied into an ArrayList because putParcelableArrayList requires one,
            // and the songs must be Parcelable to go into the bundle.
            ArrayList songList = new ArrayList<>(songs);
            AddDeleteDialog dialog = new AddDeleteDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("SONGS", songList);
            dialog.setArguments(bundle);
            // The dialog is shown under the tag "ADD_DELETE" through the activity's support
            // fragment manager.
            dialog.show(activity.getSupportFragmentManager(), "ADD_DELETE");
            return true;
        }
        return false;
    }

    public static final void playSongList(List updatedSongs) {
        updatedSongs.getClass();
        SongItem instance = SongItem.INSTANCE;
        SongItem.playSongs(updatedSongs);
    }

    public static final void enqueueAtFront(Song newSong) {
        newSong.getClass();
        SongItem instance = SongItem.INSTANCE;
        // An empty queue is replaced by a one-song queue. Otherwise the song is inserted at index
        // 0 with mode value 6.
        if (SongItem.getPlayingQueue().isEmpty()) {
            SongItem.replaceQueue(0, null, Collections.singletonList(newSong), false);
        } else {
            QueueEditing.addSong(SongItem.getQueueManager(), newSong, 0, 6);
        }
        Context context = SongItem.service;
        if (context != null) {
            // Duration 0 is Toast.LENGTH_SHORT. No toast is shown while the service reference is
            // null.
            Toast.makeText(context, context.getString(R.string.msg_added_title_to_playing_queue), 0).show();
        }
    }

    public static final boolean insertSongsAt(List songs, ShuffleMode shuffleMode, int position) {
        songs.getClass();
        SongItem instance = SongItem.INSTANCE;
        // Returns whatever replaceQueue reports; position is where playback starts within the new
        // list.
        return SongItem.replaceQueue(position, shuffleMode, songs, true);
    }

    public static final void appendSongs(List songs) {
        songs.getClass();
        SongItem.appendSongs(songs);
    }

    public static final void enqueueNext(Song song) {
        song.getClass();
        SongItem instance = SongItem.INSTANCE;
        if (SongItem.getPlayingQueue().isEmpty()) {
            SongItem.replaceQueue(0, null, Collections.singletonList(song), false);
        } else {
            // Inserts right after the current song: with the current position at 3, the new song
            // goes to index 4.
            QueueEditing.addSong(SongItem.getQueueManager(), song, SongItem.getCurrentPosition() + 1, 4);
        }
        Context context = SongItem.service;
        if (context != null) {
            Toast.makeText(context, context.getString(R.string.msg_added_title_to_playing_queue), 0).show();
        }
    }

    public static final void enqueueAndPlay(Song song) {
        song.getClass();
        SongItem instance = SongItem.INSTANCE;
        if (SongItem.getPlayingQueue().isEmpty()) {
            SongItem.replaceQueue(0, null, Collections.singletonList(song), false);
        } else {
            // Inserts at the current position, then reads the position again and asks the service
            // to play that index. On an empty queue only the replace call runs, with no explicit
            // play.
            QueueEditing.addSong(SongItem.getQueueManager(), song, SongItem.getCurrentPosition(), 4);
            MusicService service = SongItem.service;
            if (service != null) {
                service.playSongAt(SongItem.getCurrentPosition());
            }
        }
        Context context = SongItem.service;
        if (context != null) {
            Toast.makeText(context, context.getString(R.string.msg_added_title_to_playing_queue), 0).show();
        }
    }

    public static final void shareSong(Context context, Song song) {
        song.getClass();
        Intent intent;
        try {
            // The FileProvider authority is the application's package name. Flag 1 is
            // Intent.FLAG_GRANT_READ_URI_PERMISSION, letting the receiving app read the shared
            // file.
            intent = new Intent().setAction("android.intent.action.SEND")
                    .putExtra("android.intent.extra.STREAM",
                            FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName(), new File(song.data)))
                    .addFlags(1).setType("audio/*");
            intent.getClass();
        } catch (IllegalArgumentException e) {
            UiHelpers.reportError(context, "Share", "Physical external SD card is not fully support!", e, 16);
            intent = new Intent();
        }
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static final void showMessage(Context context, String message) {
        Dispatcher2 dispatcher = DispatcherHolder.DEFAULT;
        // The message task is launched on a scope built from the background dispatcher, so this
        // method returns before the message appears.
        ComposeHelpers.launch(ObjectUtils.createScope(DispatcherSet.BACKGROUND), null, new ShowMessageTask(message, context, null, 2), 3);
    }

    public static void applyIconTint(TextInputLayout container, CheckableImageButton hintView,
                                     ColorStateList tintList, PorterDuff.Mode mode) {
        Drawable icon = hintView.getDrawable();
        if (icon != null) {
            // Mutating first gives this view its own drawable state, so the tint and mode below do
            // not affect other users of the same drawable.
            icon = icon.mutate();
            if (tintList != null && tintList.isStateful()) {
                int[] containerState = container.getDrawableState();
                int[] iconState = hintView.getDrawableState();
                int containerLength = containerState.length;
                int[] mergedState = Arrays.copyOf(containerState, containerState.length + iconState.length);
                System.arraycopy(iconState, 0, mergedState, containerLength, iconState.length);
                // A stateful tint list is resolved against the container's and the icon's drawable
                // states combined and applied as a single color. A stateless or null list is
                // passed through as is.
                icon.setTintList(ColorStateList.valueOf(tintList.getColorForState(mergedState, tintList.getDefaultColor())));
            } else {
                icon.setTintList(tintList);
            }
            if (mode != null) {
                icon.setTintMode(mode);
            }
        }
        // The drawable is set again only when mutate returned a different instance. With no
        // drawable both sides are null and nothing is set.
        if (hintView.getDrawable() != icon) {
            hintView.setImageDrawable(icon);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the original throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
