/*
 * Static helpers for an Android app that mix several concerns. They tint drawables and buttons,
 * handle and resume coroutines, look up JSON element indexes through a cached alternative-name
 * map, and merge HTTP headers. They also hold Compose composables built on restart groups and
 * remembered values, draw blurred-shadow bitmaps, pack layout constraints, and run reflection
 * lookups. Several helpers keep lazily filled static state: the cached close icon, the Lookup
 * constructor, the shared shadow bitmap and canvas in FocusUtils, and the reflective handles in
 * AndroidOwner. Call chains run getElementIndexOrThrow → findElementIndex → requireContent, the
 * tinted-drawable wrappers → loadTintedDrawable, combineHeaders → isEndToEndHeader, and
 * LayoutDirectionBox → ModalSheetContent.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.lang.annotation.Annotation;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import player.phonograph.plus.R;

/**
 * Abstract only because of four abstract members (two flag setters, isEnabled and wrapFilters);
 * every other member is static and needs no instance.
 */
public abstract class IconFactory {
    /**
     * Null until getFilledCloseIcon first runs; from then on that method returns this same
     * instance.
     */
    public static ImageVector closeIcon;
    public static final Continuation[] emptyArray = new Continuation[0];
    public static final ResourceCache cache = new ResourceCache(20);
    public static final ComposableLambda hashCacheOne = new ComposableLambda(636288403, false, new ContentLambda(0));
    public static final ComposableLambda hashCacheTwo = new ComposableLambda(-1357803046, false, new ContentLambda(1));
    public static final ComposableLambda hashCacheThree = new ComposableLambda(-1227457935, false, new LambdaBodyB(27));
    public static final Object lock = new Object();
    public static final StateHolder stateHolder = new StateHolder();
    public final static EmptyState keyHolder = new EmptyState(9);
    /**
     * Index 0 is the platform theme attribute and index 1 the app's own; wrapWithThemeOverlay
     * prefers index 0 when both are set.
     */
    public static final int[] themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
    public static final LambdaPair firstPair = new LambdaPair(9, new SelectorLambda(23), new ReaderLambda(29));
    public static final LambdaPair secondPair = new LambdaPair(9, new SelectorLambda(24), new WriterLambda(0));
    public static final LambdaPair thirdPair = new LambdaPair(9, new SelectorLambda(25), new WriterLambda(1));
    public static final LambdaPair fourthPair = new LambdaPair(9, new SelectorLambda(26), new WriterLambda(2));
    public static final LambdaPair fifthPair = new LambdaPair(9, new SelectorLambda(27), new WriterLambda(3));
    public static final Object monitor = new Object();

    public abstract void setPrimaryFlag(boolean enabled);

    public abstract void setSecondaryFlag(boolean enabled);

    /**
     * The getClass() calls are null checks that throw NullPointerException early. findElementIndex
     * returns -3 for an unknown name, and this turns it into a MissingElementException whose
     * message ends with suffix.
     */
    public static final int getElementIndexOrThrow(SerialDescriptor descriptor, JsonFormat format, String name, String suffix) {
        descriptor.getClass();
        format.getClass();
        name.getClass();
        int index = findElementIndex(descriptor, format, name);
        if (index == -3) {
            throw new MissingElementException(descriptor.getSerialName() + " does not contain element with name '" + name + '\'' + suffix);
        }
        return index;
    }

    /**
     * A mode of 0 throws NullPointerException through `throw null`. Any other mode is passed on to
     * ContextUtils.colorFilter, and the convenience wrappers below always pass 6.
     */
    public static final Drawable getTintedDrawable(Context context, @DrawableRes int id, @ColorInt int tint, int mode) {
        context.getClass();
        if (mode == 0) {
            throw null;
        }
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        return loadTintedDrawable(resources, id, tint, theme, mode);
    }

    public static final Drawable loadTintedDrawable(Resources resources, @DrawableRes int id, @ColorInt int tint, Resources.Theme theme, int mode) {
        if (mode == 0) {
            throw null;
        }
        ThreadLocal threadLocal = ThreadLocalHolder.tempValue;
        // The theme argument may be null, as getFragmentTintedDrawable passes. A null drawable is
        // returned as null with no filter applied.
        Drawable drawable = resources.getDrawable(id, theme);
        if (drawable != null) {
            drawable.setColorFilter(ContextUtils.colorFilter(tint, mode));
            return drawable;
        }
        return null;
    }

    /**
     * Uses the fragment's resources with a null theme, so theme attributes inside the drawable are
     * not resolved against any theme.
     */
    public static Drawable getFragmentTintedDrawable(@DrawableRes final int id, @ColorInt final int tint, final androidx.fragment.app.q fragment) {
        fragment.getClass();
        return loadTintedDrawable(fragment.getResources(), id, tint, null, 6);
    }

    public static Drawable getTintedDrawableDefault(final Context context, @DrawableRes final int id, @ColorInt final int tint) {
        return getTintedDrawable(context, id, tint, 6);
    }

    public static Drawable getViewTintedDrawable(final View view, @DrawableRes final int id, @ColorInt final int tint) {
        return loadTintedDrawable(view.getResources(), id, tint, view.getContext().getTheme(), 6);
    }

    public static Drawable getPrimaryTextDrawable(@NonNull Context context, int id) {
        context.getClass();
        // Tints with the theme's textColorPrimary, falling back to the default_text_color_primary
        // resource when the attribute does not resolve to a color.
        return getTintedDrawable(context, id, ContextUtils.resolveColor(context, android.R.attr.textColorPrimary, R.color.default_text_color_primary), 6);
    }

    /**
     * Reports a failed coroutine. A DispatcherException is first unwrapped to its cause. The
     * context's CoroutineExceptionHandler gets it if there is one; otherwise it goes to
     * ContextUtils.handleUncaught. If the handler itself throws a different throwable X, X is
     * wrapped in a RuntimeException carrying the original as suppressed, and that wrapper goes to
     * handleUncaught instead.
     */
    public static final void handleCoroutineException(@NonNull CoroutineContext context, @NonNull Throwable th) {
        Throwable th2 = th instanceof DispatcherException ? ((DispatcherException) th).cause : th;
        try {
            CoroutineExceptionHandler coroutineExceptionHandler = (CoroutineExceptionHandler) context.get(CoroutineKeys.handlerKey);
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(context, th2);
                return;
            }
        } catch (Throwable th3) {
            // When the handler rethrows the very same throwable, it is reported as is rather than
            // wrapped around itself.
            if (th2 != th3) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", th3);
                AppUtils2.addSuppressed(wrapped, th2);
                th2 = wrapped;
            }
            ContextUtils.handleUncaught(context, th2);
            return;
        }
        ContextUtils.handleUncaught(context, th2);
    }

    /**
     * When ignoreUnknownKeys is on, this is true for every descriptor. Otherwise it is true only
     * if one of the descriptor's annotations is a MarkerAnnotation, and an empty annotation list
     * gives false.
     */
    public static final boolean hasMarkerAnnotation(JsonFormat json, SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        json.getClass();
        if (json.configuration.ignoreUnknownKeys) {
            return true;
        }
        List annotations = serialDescriptor.getAnnotations();
        if (annotations != null && annotations.isEmpty()) {
            return false;
        }
        Iterator it = annotations.iterator();
        while (it.hasNext()) {
            if (((Annotation) it.next()) instanceof MarkerAnnotation) {
                return true;
            }
        }
        return false;
    }

    public static Constructor lookupConstructor;

    /**
     * Invokes method on obj as a special (non-virtual) call through cls, so the implementation
     * declared for cls runs even if obj's class overrides it. The private Lookup(Class, int)
     * constructor is found by reflection; if it is absent, NoSuchMethodException propagates.
     */
    public static Object invokeDefaultMethod(Method method, Class<?> cls, Object obj, Object[] objArr) throws Throwable {
        // Only the first call pays for the reflective lookup; later calls reuse the constructor
        // cached in lookupConstructor.
        Constructor constructor = lookupConstructor;
        if (constructor == null) {
            constructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
            constructor.setAccessible(true);
            lookupConstructor = constructor;
        }
        // A lookup with all access modes (-1) lets unreflectSpecial reach the default implementation.
        return ((MethodHandles.Lookup) constructor.newInstance(cls, -1))
                .unreflectSpecial(method, cls).bindTo(obj).invokeWithArguments(objArr);
    }

    /**
     * False only for the hop-by-hop names of HTTP/1.1, compared without case. For example
     * "keep-alive" gives false and "Content-Type" gives true.
     */
    public static boolean isEndToEndHeader(String str) {
        return (!"Connection".equalsIgnoreCase(str) && !"Keep-Alive".equalsIgnoreCase(str) && !"Proxy-Authenticate".equalsIgnoreCase(str) && !"Proxy-Authorization".equalsIgnoreCase(str) && !"TE".equalsIgnoreCase(str) && !"Trailers".equalsIgnoreCase(str) && !"Transfer-Encoding".equalsIgnoreCase(str) && !"Upgrade".equalsIgnoreCase(str));
    }

    /**
     * Wider than Character.isWhitespace alone: a no-break space (U+00A0) is a space char but not
     * whitespace, so it also yields true here.
     */
    public static boolean isWhitespaceOrSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    @NonNull
    public static final ArrayWrapper wrapArray(@NonNull Object[] objArr) {
        objArr.getClass();
        return new ArrayWrapper(objArr);
    }

    public static final void requireContent(JsonFormat json, SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        json.getClass();
        ObjectUtils.areEqual(serialDescriptor.getKind(), SerialKinds.expectedKind);
    }

    /**
     * Resumes continuation with the outcome held in the result state, wrapping an exception in
     * Failure and otherwise passing the plain value. With useDispatched, continuation must be a
     * DispatchedContinuation or the cast throws. Its delegate is then resumed directly, with the
     * thread-context elements from countOrElement installed around the call.
     */
    public static final void dispatchResume(CompletionResult CompletionResult2, Continuation continuation, boolean useDispatched) {
        Object state = CompletionResult2.getState();
        Throwable throwable = CompletionResult2.getException(state);
        Object value = throwable != null ? new Failure(throwable) : CompletionResult2.getValue(state);
        if (useDispatched) {
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) continuation;
            ContinuationImpl delegate = dispatchedContinuation.delegate;
            Object obj = dispatchedContinuation.countOrElement;
            CoroutineContext context = delegate.getContext();
            Object updated = ContextUtils.updateThreadContext(context, obj);
            ThreadLocalContinuation updater;
            // The noThreadElements sentinel means nothing was installed, so there is no
            // undispatched-completion tracking to set up.
            if (updated != ContextUtils.noThreadElements) {
                updater = DrawableUtils.updateUndispatchedCompletion(delegate, context, updated);
            } else {
                updater = null;
            }
            try {
                delegate.resumeWith(value);
            } finally {
                // The finally block restores the thread context even if resumeWith throws. It is
                // skipped only when an updater exists and reports the context as not stale.
                if (updater == null || updater.isThreadContextStale()) {
                    ContextUtils.restoreThreadContext(context, updated);
                }
            }
        } else {
            continuation.resumeWith(value);
        }
    }

    /**
     * The flag passed to resolveTextColor is true only when the color's luminance is below 0.5.
     * Pure white has luminance 1.0 and passes false; black passes true.
     */
    public static final long getContrastColor(Context context, long rgb) {
        context.getClass();
        return ColorConversions.toColor(OpenHelper2.resolveTextColor(context, !(ColorConversions.luminance(rgb) >= 0.5f)));
    }

    /**
     * Only Button and FloatingActionButton get full state-list theming. Any other view just has
     * its background tinted with the flat color. The dark flag chooses between the dark and light
     * variants of the disabled, text and button-text colors.
     */
    public static final void applyButtonTint(View view, int tint, boolean dark) {
        if ((view instanceof FloatingActionButton) || (view instanceof Button)) {
            // The ripple color is picked from the tint's own lightness, not from dark: a light
            // tint gets the light ripple.
            boolean light = ContextUtils.isColorLight(tint);
            int disabled = view.getContext().getColor(dark ? R.color.button_disabled_dark : R.color.button_disabled_light);
            // Brightness variants of the tint: 1.1 for the pressed color and 0.9 for the dimmed
            // color.
            int pressed = ContextUtils.shiftColor(tint, 1.1f);
            int dimmed = ContextUtils.shiftColor(tint, 0.9f);
            int ripple = view.getContext().getColor(light ? R.color.ripple_material_light : R.color.ripple_material_dark);
            int textNormal = view.getContext().getColor(dark ? R.color.primary_text_default_darkmode : R.color.primary_text_default_lightmode);
            ColorStateList colorStateList;
            // Buttons get a two-color list of tint and disabled color. The ripple is recolored
            // only when the background really is a RippleDrawable. Control then falls through to
            // the background tinting below.
            if (view instanceof Button) {
                colorStateList = DrawableUtils.colorStateList(tint, disabled);
                if (view.getBackground() instanceof RippleDrawable) {
                    ((RippleDrawable) view.getBackground()).setColor(ColorStateList.valueOf(ripple));
                }
                ((Button) view).setTextColor(DrawableUtils.colorStateList(textNormal, view.getContext().getColor(dark ? R.color.button_text_disabled_dark : R.color.button_text_disabled_light)));
            } else if (view instanceof FloatingActionButton) {
                // The FAB list maps not-pressed to tint and pressed to the brighter variant. This
                // branch returns early, so the shared background and text code below never runs
                // for a FAB.
                colorStateList = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_pressed}, new int[]{android.R.attr.state_pressed}}, new int[]{tint, pressed});
                FloatingActionButton fab = (FloatingActionButton) view;
                fab.setRippleColor(ripple);
                fab.setBackgroundTintList(colorStateList);
                // The icon, when present, is tinted with the normal text color so it stays
                // readable on the tinted background.
                if (fab.getDrawable() != null) {
                    fab.setImageDrawable(DrawableTinter.tint(fab.getDrawable(), textNormal));
                    return;
                }
                return;
            }
            else colorStateList = new ColorStateList(new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed},
                        new int[]{android.R.attr.state_enabled, android.R.attr.state_activated},
                        new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}
                    }, new int[]{disabled, tint, pressed, dimmed, dimmed});

            // mutate() keeps the tint list from changing other views that share the same drawable
            // constant state.
            Drawable background = view.getBackground();
            if (background != null) {
                Drawable mutated = background.mutate();
                mutated.setTintList(colorStateList);
                WeakHashMap weakHashMap = ViewCompatCache.cache;
                view.setBackground(mutated);
            }

            if (view instanceof TextView && !(view instanceof Button)) {
                ((TextView) view).setTextColor(DrawableUtils.colorStateList(
                        textNormal,
                        view.getContext().getColor(dark ? R.color.primary_text_default_darkmode : R.color.primary_text_default_lightmode)
                ));
            }
        } else {
            // Views that are not buttons keep their state behavior; DrawableTinter applies the
            // single tint color to the background, and views without a background are left alone.
            if (view.getBackground() != null) {
                Drawable background = view.getBackground();
                if (background != null) {
                    Drawable drawable = DrawableTinter.tint(background, tint);
                    WeakHashMap weakHashMap = ViewCompatCache.cache;
                    view.setBackground(drawable);
                }
            }
        }
    }

    /**
     * DispatchedContinuation uses its own toString. Any other object gets "toString@hexIdentity".
     * If its toString throws, the Failure is detected and the result falls back to
     * "ClassName@hexIdentity".
     */
    public static final String safeToString(@NonNull Continuation obj) {
        Object result;
        if (obj instanceof DispatchedContinuation) {
            return obj.toString();
        }
        try {
            String hex = identityHashHex(obj);
            result = obj + "@" + hex;
        } catch (Throwable th) {
            result = new Failure(th);
        }
        if (Result.exceptionOrNull(result) != null) {
            result = obj.getClass().getName() + '@' + identityHashHex(obj);
        }
        return (String) result;
    }

    public abstract boolean isEnabled();

    public abstract InputFilter[] wrapFilters(InputFilter[] filterArr);

    /**
     * Size 0 returns the shared EmptyList, size 1 a singletonList, and larger lists an
     * unmodifiable copy. Later changes to arrayList are therefore never visible through the
     * result.
     */
    public static final List unmodifiableListOf(final ArrayList arrayList) {
        int size = arrayList.size();
        if (size != 0) {
            return size != 1 ? Collections.unmodifiableList(new ArrayList(arrayList)) : Collections.singletonList(CollectionUtils.single(arrayList));
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Same size split as unmodifiableListOf. Copying into a LinkedHashMap keeps the source map's
     * iteration order.
     */
    public static final Map unmodifiableMapOf(final Map map) {
        int size = map.size();
        if (size != 0) {
            if (size != 1) {
                return Collections.unmodifiableMap(new LinkedHashMap(map));
            }
            Map.Entry entry = (Map.Entry) CollectionUtils.first((Iterable) map.entrySet());
            return Collections.singletonMap(entry.getKey(), entry.getValue());
        }
        return EmptyMap.INSTANCE;
    }

    /**
     * Appends a SelectableModifierElement after modifier, so the elements already in the chain
     * keep their order ahead of it.
     */
    public static @NonNull Modifier2 applyClickableModifier(@NonNull final Modifier2 modifier, final boolean enabled, final boolean selected, final InteractionHandler interactionHandler, final Action onClick) {
        return modifier.then(new SelectableModifierElement(enabled, null, true, selected, interactionHandler, onClick));
    }

    /**
     * Both null checks return a PanelElement; effectFactory is passed through when present and
     * null otherwise.
     */
    public static final Modifier2 createSelectableContainer(final ShapeType shapeType, final EffectFactory effectFactory, final boolean visible, final InteractionHandler contentProvider, final ActionCallback onClick) {
        final AnimatedCompositionBuilder modifier;
        if (effectFactory != null) {
            return new PanelElement(shapeType, null, effectFactory, visible, contentProvider, onClick);
        }
        if (effectFactory == null) {
            return new PanelElement(shapeType, null, null, visible, contentProvider, onClick);
        }
        modifier = new AnimatedCompositionBuilder(effectFactory, shapeType, visible, contentProvider, onClick);
        return ModifierHelper.composed(Dimensions.empty, modifier);
    }

    public static final int[] overlayAttrs = new int[]{R.attr.materialThemeOverlay};
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    /**
     * Wraps context in a ThemedContext when the view's materialThemeOverlay (looked up with
     * default style attribute n and default style n2) is non-zero. The view's own android:theme or
     * app theme is then applied on top with force=true. A zero overlay returns context unchanged.
     */
    public static Context wrapWithThemeOverlay(Context context, AttributeSet attributeSet, int n, int n2) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, overlayAttrs, n, n2);
        int n3 = typedArray.getResourceId(0, 0);
        // Each TypedArray must be recycled before the next obtainStyledAttributes, or it is lost
        // from the shared pool.
        typedArray.recycle();
        // Skips re-wrapping when context is already a ThemedContext for this same overlay, as for
        // a child created with its parent's wrapped context.
        boolean bl = context instanceof ThemedContext && ((ThemedContext)context).themeResId == n3;
        if (n3 != 0 && !bl) {
            Context context2 = new ThemedContext(context, n3);
            typedArray = context.obtainStyledAttributes(attributeSet, themeAttrs);
            int n4 = typedArray.getResourceId(0, 0);
            int n5 = typedArray.getResourceId(1, 0);
            typedArray.recycle();
            // The platform android:theme wins. The app attribute is used only when the platform
            // one is absent (id 0).
            if (n4 == 0) {
                n4 = n5;
            }
            if (n4 != 0) {
                context2.getTheme().applyStyle(n4, true);
            }
            return context2;
        }
        return context;
    }

    /**
     * Composable showing item's icon and optional title inside a ContentSection. The icon comes
     * from a vector when item.icon is set and from iconRes otherwise. The body runs when (i2 & 19)
     * != 18, so it is skipped only when bit 1 (item unchanged) and bit 4 from the constant 0x30
     * are set and the low force bit is clear.
     */
    public static final void AnimatedIcon(final PreferenceItem item, final Modifier2 modifier, final Composer2 composer, final int changed) {
        item.getClass();
        composer.startRestartGroup(-233022961);
        int i2 = changed | (composer.changed(item) ? 4 : 2) | 0x30;
        Modifier2 modifier2;
        if (composer.shouldExecute(i2 & 0x1 , (i2 & 19) != 18)) {
            Painter painter;
            if (item.icon != null) {
                composer.startReplaceGroup(-1319743948);
                painter = ImageVectorPainters.rememberVectorPainter(item.icon, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1319675779);
                painter = PainterResources.painterResource(item.iconRes, composer, 0);
                composer.endGroup(false);
            }
            String titleText;
            // A titleRes of 0 or below means no title. An empty replace group is still started and
            // ended, so both branches occupy a group at the same slot position.
            if (item.titleRes > 0) {
                composer.startReplaceGroup(-1319576641);
                titleText = StringResources.stringResource(item.titleRes, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1319519694);
                composer.endGroup(false);
                titleText = null;
            }
            composer.startReplaceGroup(-596751848);
            long contentColor = ((ContentColorProvider)composer.consume(ContentColorLocal.local)).contentColor();
            composer.endGroup(false);
            JsonHelper.ContentSection(item.onClick, null, false, LambdaFactory.composableLambda(131127795, new IconLabelContent(painter, titleText, contentColor), composer), composer, 24576, 14);
            // After a full run the restart lambda is handed the empty modifier instead of the
            // caller's; after a skip it gets the original.
            modifier2 = Dimensions.empty;
        } else {
            modifier2 = modifier;
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the body can trigger recomposition.
        // Otherwise the block re-invokes this function with the same item and flags.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ComposeLambda4(item, modifier2, changed, 0);
        }
    }

    public static final void LabeledIcon(@NonNull final Painter painter, final long l4, @NonNull final Modifier2 modifier, final String label, final ActionCallback onClick, final Composer2 composer, final int changed) {
        onClick.getClass();
        composer.startRestartGroup(-303086851);
        // Each of the five parameters adds 2 (unchanged) or 4 (changed) in its own 3-bit slot,
        // shifted by 3 per parameter. Mask 9363 picks the low bit plus each slot's low bits, and
        // 9362 means all five compared equal with no forcing.
        int i2 = changed | (composer.changedInstance(painter) ? 4 : 2) | (composer.changed(l4) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128) | (composer.changed(label) ? 2048 : 1024) | (composer.changedInstance(onClick) ? 16384 : 8192);
        if (composer.shouldExecute(i2 & 0x1, (i2 & 9363) != 9362)) {
            // (i2 >> 12 & 0xe) moves onClick's slot (bits 13–15) down to slot 0, which is where
            // ContentSection expects its first parameter's flags.
            JsonHelper.ContentSection(onClick, null, false, LambdaFactory.composableLambda(1000925409, new LabeledIconContent(painter, label, modifier, l4), composer), composer, (i2 >> 12 & 0xe) | 0x6000, 14);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new LabeledIconUpdate(painter, l4, modifier, label, onClick, changed);
        }
    }

    /**
     * Stores a new ScopedResourceHolder in the slot table on first composition or whenever object
     * changes. On other recompositions the stored holder is kept and action is not re-wrapped.
     */
    public static final void rememberCallbackOne(Object object, final Action action, Composer2 composer) {
        boolean bl = composer.changed(object);
        Object object2 = composer.rememberedValue();
        if (bl || object2 == ComposableDefaults.empty) {
            object2 = new ScopedResourceHolder(action);
            composer.updateRememberedValue(object2);
        }
        ScopedResourceHolder scopedResourceHolder = (ScopedResourceHolder)object2;
    }

    public static final void rememberCallbackTwo(Object object, Object object2, final Action action, Composer2 composer) {
        boolean bl = composer.changed(object) | composer.changed(object2);
        Object object3 = composer.rememberedValue();
        if (bl || object3 == ComposableDefaults.empty) {
            object3 = new ScopedResourceHolder(action);
            composer.updateRememberedValue(object3);
        }
        ScopedResourceHolder scopedResourceHolder = (ScopedResourceHolder)object3;
    }

    /**
     * The key array is compared length first and then element by element, so adding or removing a
     * key forces a new holder even if the shared elements are equal.
     */
    public static final void rememberCallbackArray(Object[] objectArray, final Action action, Composer2 composer) {
        objectArray = Arrays.copyOf(objectArray, objectArray.length);
        boolean bl = composer.changed(objectArray.length);
        int n2 = objectArray.length;
        for (int i2 = 0; i2 < n2; ++i2) {
            Object object = objectArray[i2];
            bl |= composer.changed(object);
        }
        Object object = composer.rememberedValue();
        if (bl || object == ComposableDefaults.empty) {
            object = new ScopedResourceHolder(action);
            composer.updateRememberedValue(object);
        }
    }

    /**
     * Caller-supplied flag bits are trusted. A parameter is compared only when its slot in n2 is
     * zero, and bit 8 selects instance equality for sheetState.
     */
    public static final void ModalSheetContent(Timestamped sheetState, SheetValue sheetPosition, ComposableLambda composableLambda, Composer2 composer, int n2) {
        composer.startRestartGroup(-1090171650);
        int n3 = n2;
        if ((n2 & 6) == 0) {
            n3 = (((n2 & 8) == 0 ? composer.changed(sheetState) : composer.changedInstance(sheetState)) ? 4 : 2) | n2;
        }
        if ((n2 & 48) == 0) {
            n3 |= composer.changed(sheetPosition) ? 32 : 16;
        }
        if ((n2 & 384) == 0) {
            n3 |= composer.changedInstance(composableLambda) ? 256 : 128;
        }
        if (composer.shouldExecute(n3 & 1, (n3 & 147) != 146)) {
            boolean bl;
            // The SheetCallback is rebuilt when sheetState is marked changed (value 4), or is
            // unstable and compares changed, or when sheetPosition's slot reads changed (32).
            boolean bl2 = (n3 & 14) == 4 || (n3 & 8) != 0 && composer.changed(sheetState);
            bl = (n3 & 112) == 32;
            Object callback = composer.rememberedValue();
            if ((bl2 | bl) || callback == ComposableDefaults.empty) {
                callback = new SheetCallback(sheetPosition, sheetState);
                composer.updateRememberedValue(callback);
            }
            ModalSheetOptions modalSheetOptions = new ModalSheetOptions(0, InheritMode.Inherit, false, false);
            // (n3 << 3 & 7168) moves composableLambda's slot (bits 7–9) up to bits 10–12, the
            // fourth parameter's position in SheetController.show.
            SheetController.show((SheetCallback)callback, null, modalSheetOptions, composableLambda, composer, (n3 << 3 & 7168) | 384, 2);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ModalSheetUpdate(sheetState, sheetPosition, composableLambda, n2, 1);
        }
    }

    /**
     * Binds block to the composer's coroutine context and rebuilds the element only when key
     * changes, so a changed key is what produces a new RestartableJobElement.
     */
    public static final void rememberScopeCallback(final SuspendFunction block, final Composer2 composer, final Object key) {
        final CoroutineContext coroutineContext = composer.coroutineContext;
        boolean changed = composer.changed(key);
        Object next = composer.rememberedValue();
        if (changed || next == ComposableDefaults.empty) {
            next = new RestartableJobElement(coroutineContext, block);
            composer.updateRememberedValue(next);
        }
        RestartableJobElement restartableJobElement= (RestartableJobElement)next;
    }

    public static final void rememberScopeCallbackPair(Object object, Object object2, final SuspendFunction Function2, final Composer2 composer) {
        final CoroutineContext coroutineContext = composer.coroutineContext;
        boolean bl = composer.changed(object) | composer.changed(object2);
        Object element = composer.rememberedValue();
        if (bl || element == ComposableDefaults.empty) {
            element = new RestartableJobElement(coroutineContext, Function2);
            composer.updateRememberedValue(element);
        }
        RestartableJobElement restartableJobElement = (RestartableJobElement)element;
    }

    /**
     * Builds the same per-parameter change mask as the other composables. The backColor slot is
     * always filled with 8192 rather than compared, because its value may still be replaced by a
     * default.
     */
    public static final void LayoutDirectionBox(final Timestamped timestamped, final boolean createOnClick, final TextDirection direction, final boolean isSelected, long backColor, final float contentColor, final Modifier2 modifier2, Composer2 composer, int n2) {
        composer.startRestartGroup(-466280168);
        int n3 = n2;
        if ((n2 & 6) == 0) {
            n3 = (((n2 & 8) == 0 ? composer.changed(timestamped) : composer.changedInstance(timestamped)) ? 4 : 2) | n2;
        }
        if ((n2 & 48) == 0) {
            n3 |= composer.changed(createOnClick) ? 32 : 16;
        }
        if ((n2 & 384) == 0) {
            n3 |= composer.changed(direction.ordinal()) ? 256 : 128;
        }
        if ((n2 & 3072) == 0) {
            n3 |= composer.changed(isSelected) ? 2048 : 1024;
        }
        if ((n2 & 24576) == 0) {
            n3 |= 8192;
        }
        if ((n2 & 1572864) == 0) {
            n3 |= composer.changed(modifier2) ? 1048576 : 524288;
        }
        long resolvedColor;
        if (composer.shouldExecute(n3 & 1, (0x82493 & n3) != 533650)) {
            composer.startDefaults();
            int n4;
            // The low bit of n2 together with valid defaults means the caller's backColor is kept.
            // Otherwise it is reset to the built-in constant, and in both cases its slot bits are
            // cleared.
            if ((n2 & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                n4 = n3 & ~0xe000;
            } else {
                n4 = n3 & ~0xe000;
                backColor = 9205357640488583168L;
            }
            composer.endDefaults();
            final TextDirection rtl = TextDirection.Rtl;
            final TextDirection ltr = TextDirection.Ltr;
            boolean bl2;
            if (createOnClick) {
                final StateKey key = ComposeKeys.key;
                // The mirrored style is chosen for (Ltr and not selected) or (Rtl and selected),
                // and createOnClick=false inverts that. For example, Rtl, selected and
                // createOnClick=true gives mirroredStyle.
                bl2 = direction == ltr && !isSelected || direction == rtl && isSelected;
            } else {
                final StateKey key = ComposeKeys.key;
                bl2 = !(direction == ltr && !isSelected || direction == rtl && isSelected);
            }
            final ButtonStyle buttonStyle = bl2 ? DrawableUtils.mirroredStyle : DrawableUtils.defaultStyle;
            int n5 = n4 & 14;
            // The action is recreated when timestamped, createOnClick or the chosen mirroring
            // changes, so a stale callback never sees an outdated direction.
            boolean bl3 = (n5 == 4 || (n4 & 8) != 0 && composer.changedInstance(timestamped)) | (n4 & 112) == 32 | composer.changed(bl2);
            Object action = composer.rememberedValue();
            if (bl3 || action == ComposableDefaults.empty) {
                action = new LayoutDirectionAction(timestamped, createOnClick, bl2);
                composer.updateRememberedValue(action);
            }
            Modifier2 semanticsModifier = ModifierUtils.withSemantics(modifier2, false, (Action)action);
            SemanticsConfig config = (SemanticsConfig)composer.consume(ComposeLocals.config);
            resolvedColor = backColor;
            // n5 reuses timestamped's slot bits. 384 fills the lambda's slot so ModalSheetContent
            // does not compare it again.
            ModalSheetContent(timestamped, buttonStyle, LambdaFactory.composableLambda(1365123137, new LayoutDirectionContent(config, resolvedColor, bl2, semanticsModifier, timestamped), composer), composer, n5 | 384);
        } else {
            composer.skipToGroupEnd();
            resolvedColor = backColor;
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new LayoutDirectionBoxLambda(timestamped, createOnClick, direction, isSelected, resolvedColor, contentColor, modifier2, n2);
        }
    }

    public static final void ShadowedBox(Modifier2 modifier, final ActionCallback onClick, final boolean createOnClick, Composer2 composer, int n2) {
        composer.startRestartGroup(2111672474);
        // The modifier's slot is compared only when the caller left it unset; onClick and
        // createOnClick are always compared.
        int n3 = ((n2 & 6) == 0 ? (composer.changed(modifier) ? 4 : 2) | n2 : n2)
                | (composer.changedInstance(onClick) ? 32 : 16)
                | (composer.changed(createOnClick) ? 256 : 128);
        if (composer.shouldExecute(n3 & 1, (n3 & 147) != 146)) {
            final StateKey key = ComposeKeys.key;
            // Fixes the box at 25 by 25 before the ShadowedBoxAction layer is composed on top, so
            // that layer always sees those bounds.
            ComposeHelpers.layout(composer, ModifierHelper.composed(LayoutModifiers.size(modifier, 25.0f, 25.0f), new ShadowedBoxAction(onClick, createOnClick)));
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ShadowedBoxLambda(modifier, onClick, createOnClick, n2, 0);
        }
    }

    public static final void resetScrollEffect(final ActionCallback onClick, final Composer2 composer) {
        // Reads the layout state straight from the composer's builder, resets it to the initial
        // state and then attaches onClick at index 0.
        final LayoutState state = composer.builder.holder.state;
        state.apply(LayoutStates.initial);
        PainterResources.attach(state, 0, onClick);
    }

    /**
     * Accepts radixes 2 to 36 inclusive. Anything else is reported through Logger2.fail along with
     * the range 2..36.
     */
    public static void checkRadix(int n2) {
        if (2 <= n2 && n2 < 37) {
            return;
        }
        Logger2.fail(TextConcat.concat("radix ", n2, " was not in valid range "), new NumberRange(2, 36, 1));
    }

    @NonNull
    public static Headers combineHeaders(@NonNull Headers first, @NonNull Headers second) {
        PathBuilder builder = new PathBuilder(3);

        int n = first.size();
        for (int i = 0; i < n; ++i) {
            String fieldName = first.getName(i);
            String value = first.getValue(i);
            // Warnings whose value starts with "1" are dropped from first; any other Warning
            // passes to the next check.
            if ("Warning".equalsIgnoreCase(fieldName) && StringUtils.startsWith(value, "1", false)) {
                continue;
            }

            // An end-to-end header in first is dropped when second also has it, so second's value
            // replaces it. The three content headers are always kept from first, and hop-by-hop
            // headers in first are kept too.
            if (!"Content-Length".equalsIgnoreCase(fieldName) && !"Content-Encoding".equalsIgnoreCase(fieldName) && !"Content-Type".equalsIgnoreCase(fieldName)
                    && isEndToEndHeader(fieldName) && second.valueOf(fieldName) != null) {
                continue;
            }

            builder.add(fieldName, value);
        }

        int m = second.size();
        for (int i = 0; i < m; ++i) {
            String fieldName = second.getName(i);
            // second's content headers and its hop-by-hop headers are never copied, so those
            // fields come only from first.
            if ("Content-Length".equalsIgnoreCase(fieldName) || "Content-Encoding".equalsIgnoreCase(fieldName) || "Content-Type".equalsIgnoreCase(fieldName)) {
                continue;
            }

            if (isEndToEndHeader(fieldName)) {
                builder.add(fieldName, second.getValue(i));
            }
        }

        return builder.build();
    }

    /**
     * The color is always set to black. Mask bit 0x2 overrides style with 3, bit 0x4 drops the
     * blur filter and bit 0x8 turns quality from 1 to 0.
     */
    public static void setBlurMask(final HashPaint hashPaint, int style, BlurMaskFilter filter, final int mask) {
        long color = ColorValues.black;
        if ((mask & 0x2) != 0x0) {
            style = 3;
        }
        if ((mask & 0x4) != 0x0) {
            filter = null;
        }
        final BlurMaskFilter maskFilter = filter;
        int quality = (mask & 0x8) != 0x0 ? 0 : 1;
        hashPaint.setColor(color);
        hashPaint.setBlendMode(style);
        hashPaint.setQuality(quality);
        ((Paint)hashPaint.paint).setMaskFilter(maskFilter);
    }

    /**
     * Each call makes a new holder; nothing is remembered across recompositions.
     */
    public static final ImageScope rememberCoroutineContextHolder(final Composer2 composer) {
        final CoroutineContext coroutineContext = composer.coroutineContext;
        return new CoroutineScopeHolder(coroutineContext);
    }

    /**
     * Draws into a bitmap cached in FocusUtils that is reused across calls. It is replaced only
     * when it is missing or smaller than size, so it can grow but never shrinks. Radius 4.2 gives
     * ceil 5 and size 10.
     */
    public static final ImageBitmapHolder createBlurredShadow(final BlurDrawScope drawScope, float radius) {
        int size = (int)(float)Math.ceil(radius) * 2;
        ImageBitmapHolder holder = FocusUtils.bitmapHolder;
        CanvasRecorder canvas = FocusUtils.canvas;
        DrawScopeImpl scope = FocusUtils.drawScope;
        if (holder == null || canvas == null || size > holder.bitmap.getWidth() || size > holder.bitmap.getHeight()) {
            holder = OpenHelper2.createBitmap(size, size, 1);
            FocusUtils.bitmapHolder = holder;
            canvas = ZoneHelpers.createCanvas(holder);
            FocusUtils.canvas = canvas;
        }
        if (scope == null) {
            scope = new DrawScopeImpl();
            FocusUtils.drawScope = scope;
        }
        // The shared draw scope's density, direction, canvas and size are saved here and put back
        // at the end, so that other users of the scope see no change.
        DrawState state = scope.drawState;
        Density oldDensity = state.density;
        LayoutDirection oldDirection = state.layoutDirection;
        CanvasState oldCanvas = state.canvas;
        long oldSize = state.size;
        state.density = drawScope;
        state.layoutDirection = drawScope.delegate.getLayoutDirection();
        state.canvas = canvas;
        // Packs width into the high 32 bits and height into the low 32 bits as float bit patterns.
        // It uses the bitmap's real size, which can exceed size after an earlier, larger call.
        state.size = (long) Float.floatToRawIntBits(holder.bitmap.getWidth()) << 32 | (Float.floatToRawIntBits(holder.bitmap.getHeight()) & 0xFFFFFFFFL);
        // save/restore keeps any clip or transform set while drawing from leaking into the next
        // use of the cached canvas.
        canvas.save();
        DrawScope.drawRect(scope, ColorValues.black, scope.getSize(), 0.0f, 58);
        DrawScope.drawRect(scope, ColorConversions.fromArgb(4278190080L), (long) Float.floatToRawIntBits(radius) << 32 | (Float.floatToRawIntBits(radius) & 0xFFFFFFFFL), 0.0f, 120);
        DrawScope.drawCircle(scope, ColorConversions.fromArgb(4278190080L), radius, (long) Float.floatToRawIntBits(radius) << 32 | (Float.floatToRawIntBits(radius) & 0xFFFFFFFFL), null, 120);
        canvas.restore();
        state.density = oldDensity;
        state.layoutDirection = oldDirection;
        state.canvas = oldCanvas;
        state.size = oldSize;
        return holder;
    }

    /**
     * Lowers the HSV value by 20% while keeping hue and saturation. For example (255,0,0) becomes
     * HSV (0,1,1), and the value drops to 0.8, about (204,0,0).
     */
    public static final long darkenColor(long color) {
        int r = (int)(ColorValues.red(color) * 255.0f);
        int g = (int)(ColorValues.green(color) * 255.0f);
        int b = (int)(ColorValues.blue(color) * 255.0f);

        float[] hsv = new float[3];
        Color.RGBToHSV(r, g, b, hsv);
        hsv[2] *= 0.8f;

        int unused = ColorValues.sentinel;
        return ColorDefaults.hsv(hsv[0], hsv[1], hsv[2]);
    }

    /**
     * Equal chars match at once. Without ignoreCase any difference is false. With it, the
     * characters are compared upper-cased and then also lower-cased after upper-casing, which
     * catches letters whose upper forms differ but whose lower forms agree. For example, 'a' and
     * 'A' give true.
     */
    public static final boolean equalsIgnoreCaseChar(char char1, char char2, boolean ignoreCase) {
        if (char1 == char2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        final char upperCase1 = Character.toUpperCase(char1);
        final char upperCase2 = Character.toUpperCase(char2);
        return upperCase1 == upperCase2 || Character.toLowerCase(upperCase1) == Character.toLowerCase(upperCase2);
    }

    /**
     * Depth-first, pre-order search that returns the first view whose hidden accessibility id
     * equals id. On API 29 and later it always returns null without searching.
     */
    public static View findViewByAccessibilityId(View view, int id)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (Build.VERSION.SDK_INT < 29) {
            // The reflective method is looked up once and cached in AndroidOwner, then reused by
            // every recursive call.
            Method method = AndroidOwner.accessibilityIdMethod;
            if (method == null) {
                Class<?> viewClass = Class.forName("android.view.View");
                method = viewClass.getDeclaredMethod("getAccessibilityViewId");
                AndroidOwner.accessibilityIdMethod = method;
                method.setAccessible(true);
            }
            if (ObjectUtils.areEqual(method.invoke(view), id)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View result = findViewByAccessibilityId(viewGroup.getChildAt(i), id);
                    if (result != null) {
                        return result;
                    }
                }
            }
        }
        return null;
    }

    // The height bounds decide how many bits are left for the width bounds.
    public static long packBitmapSize(
            final int minWidth, final int maxWidth,
            final int minHeight, final int maxHeight) {
        // Heights are capped at 262142. Integer.MAX_VALUE stands for an unbounded maximum and is
        // kept as is.
        final int constrainedMinHeight = Math.min(minHeight, 262142);
        final int constrainedMaxHeight = (maxHeight == Integer.MAX_VALUE) ? maxHeight : Math.min(maxHeight, 262142);
        // The bucket is chosen from the max height, or from the min height when the max is
        // unbounded.
        int limit = (constrainedMaxHeight == Integer.MAX_VALUE) ? constrainedMinHeight : constrainedMaxHeight;

        int max;
        // A smaller height leaves a larger width cap. For example, limit 20000 falls in the second
        // bucket, and width is capped at 65534.
        if (limit < 8191) {
            max = 262142;
        } else if (limit < 32767) {
            max = 65534;
        } else if (limit < 65535) {
            max = 32766;
        } else if (limit < 262143) {
            max = 8190;
        } else {
            ConstraintFactory.invalidSize(limit);
            Abort.throwUnreachable();
            return 0L;
        }

        // Both width bounds are capped to the bucket, except that an unbounded max width stays
        // unbounded. For example, maxWidth 100000 with limit 20000 becomes 65534.
        final int t = (maxWidth != Integer.MAX_VALUE) ? Math.min(max, maxWidth) : Integer.MAX_VALUE;
        return ConstraintFactory.create(Math.min(max, minWidth), t, constrainedMinHeight, constrainedMaxHeight);
    }

    // The width bounds decide how many bits are left for the height bounds.
    public static long packBitmapSizeSwapped(
            final int minWidth, final int maxWidth,
            final int minHeight, final int maxHeight) {
        // Mirror of packBitmapSize: widths are capped at 262142 and choose the bucket, and the
        // height bounds are the ones capped.
        final int constrainedMinWidth = Math.min(minWidth, 262142);
        final int constrainedMaxWidth = (maxWidth == Integer.MAX_VALUE) ? maxWidth : Math.min(maxWidth, 262142);
        int limit = (constrainedMaxWidth == Integer.MAX_VALUE) ? constrainedMinWidth : constrainedMaxWidth;

        int maxDimension;
        if (limit < 8191) {
            maxDimension = 262142;
        } else if (limit < 32767) {
            maxDimension = 65534;
        } else if (limit < 65535) {
            maxDimension = 32766;
        } else if (limit < 262143) {
            maxDimension = 8190;
        } else {
            ConstraintFactory.invalidSize(limit);
            Abort.throwUnreachable();
            return 0L;
        }

        // An unbounded max height stays Integer.MAX_VALUE; a bounded one and the min height are
        // capped to maxDimension.
        final int t = (maxHeight != Integer.MAX_VALUE) ? Math.min(maxDimension, maxHeight) : Integer.MAX_VALUE;
        return ConstraintFactory.create(constrainedMinWidth, constrainedMaxWidth, Math.min(maxDimension, minHeight), t);
    }

    /**
     * Built once and cached in closeIcon. The path is a 12-point outline of two crossing bars
     * meeting at (12,12) in a 24 by 24 viewport, filled with black.
     */
    public static final ImageVector getFilledCloseIcon() {
        final ImageVector closeIcon = IconFactory.closeIcon;
        if (closeIcon != null) {
            return closeIcon;
        }
        final ImageVectorBuilder imageBuilder = new ImageVectorBuilder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorDefaults.fillType;
        final SolidBrush state = new SolidBrush(ColorValues.black);
        final PathBuilder defaults = new PathBuilder(4);
        defaults.moveTo(19.0f, 6.41f);
        defaults.lineTo(17.59f, 5.0f);
        defaults.lineTo(12.0f, 10.59f);
        defaults.lineTo(6.41f, 5.0f);
        defaults.lineTo(5.0f, 6.41f);
        defaults.lineTo(10.59f, 12.0f);
        defaults.lineTo(5.0f, 17.59f);
        defaults.lineTo(6.41f, 19.0f);
        defaults.lineTo(12.0f, 13.41f);
        defaults.lineTo(17.59f, 19.0f);
        defaults.lineTo(19.0f, 17.59f);
        defaults.lineTo(13.41f, 12.0f);
        defaults.close();
        ImageVectorBuilder.addPath(imageBuilder, defaults.nodes, state);
        return IconFactory.closeIcon = imageBuilder.build();
    }

    /**
     * Uses the identity hash, so the text stays the same even when the class overrides hashCode.
     */
    public static final String identityHashHex(Object continuation) {
        String toHexString = Integer.toHexString(System.identityHashCode(continuation));
        return toHexString;
    }

    /**
     * Reads the boolean system property "debug.layout" (default false) through the hidden
     * SystemProperties class. The class and method are cached in AndroidOwner, and any reflective
     * failure yields false.
     */
    public static boolean isLayoutDebugEnabled() {
        try {
            if (AndroidOwner.systemPropertiesClass == null) {
                Class<?> clazz = Class.forName("android.os.SystemProperties");
                AndroidOwner.systemPropertiesClass = clazz;
            }
            if (AndroidOwner.getBooleanMethod == null) {
                Class<?> clazz = AndroidOwner.systemPropertiesClass;
                AndroidOwner.getBooleanMethod = clazz != null ? clazz.getDeclaredMethod("getBoolean", String.class, Boolean.TYPE) : null;
            }
            Method method = AndroidOwner.getBooleanMethod;
            Object ret = method != null ? method.invoke(null, "debug.layout", Boolean.FALSE) : null;
            return ObjectUtils.areEqual(ret instanceof Boolean ? (Boolean) ret : null, Boolean.TRUE);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A direct descriptor lookup wins. The alternative-name map is consulted only when the name is
     * unknown (-3) and useAlternativeNames is on, and a name absent there too still gives -3.
     */
    public static final int findElementIndex(SerialDescriptor desc, JsonFormat json, String name) {
        desc.getClass();
        json.getClass();
        name.getClass();
        requireContent(json, desc);
        int index = desc.getElementIndex(name);
        if (index != -3 || !json.configuration.useAlternativeNames) {
            return index;
        }
        MultiTypeWrapper multiTypeWrapper = json.schemaCache;
        DispatchLambda3 lambda = new DispatchLambda3(22, desc, json);
        multiTypeWrapper.getClass();
        // Two levels of map: the outer one is keyed by descriptor and the inner one by the
        // keyHolder object, so other kinds of cached data can sit beside the name map for the same
        // descriptor.
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) multiTypeWrapper.entries;
        Map map = (Map) concurrentHashMap.get(desc);
        Object obj = keyHolder;
        Object obj2 = null;
        if (map != null) {
            obj2 = map.get(obj);
        }
        Map map2 = (Map) obj2;
        // On a cache miss the map is built once through the lambda from descriptor and format,
        // then stored, so later lookups for the same descriptor skip rebuilding it.
        if (map2 == null) {
            map2 = (Map) lambda.invoke();
            Object value = concurrentHashMap.get(desc);
            if (value == null) {
                value = new ConcurrentHashMap(2);
                concurrentHashMap.put(desc, value);
            }
            ((Map) value).put(obj, map2);
        }
        Integer cached = (Integer) map2.get(name);
        return (cached != null) ? cached.intValue() : -3;
    }
}
