/*
 * Base for building a WindowInsetsCompat. At construction it copies the source insets' per-type
 * bounding rects into arrays. setInsets collects one Insets per type, and applyInsets pushes them
 * into setters that subclasses override. Types are the ten single bits from 1 to 512, each stored
 * at the slot AndroidCompat.attrTypeToIndex returns.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class WindowInsetsImpl {
    /**
     * Ten slots, one for each bit type from 1 to 512.
     */
    public final Rect[][] boundingRects = new Rect[10][];
    public final Rect[][] boundingRectsRotated = new Rect[10][];
    public Insets[] typeInsets;
    public final WindowInsetsCompat mWindowInsets;

    public abstract WindowInsetsCompat buildInsets();

    public abstract void setStableInsets(Insets insets);

    public abstract void setSystemWindowInsets(Insets insets);

    public WindowInsetsImpl() {
        this(new WindowInsetsCompat((WindowInsetsCompat) null));
    }

    public WindowInsetsImpl(WindowInsetsCompat windowInsets) {
        this.mWindowInsets = windowInsets;
        computeBoundingRects(windowInsets);
    }

    public void computeBoundingRects(WindowInsetsCompat windowInsets) {
        // flag walks 1, 2, 4 and so on up to 512. Type 8 gets no rotated rects, so its slot in
        // boundingRectsRotated stays null.
        for (int flag = 1; flag <= 512; flag <<= 1) {
            List<Rect> bounds = windowInsets.a.f(flag);
            int i = AndroidCompat.attrTypeToIndex(flag);
            Rect[] rectArr = (Rect[]) bounds.toArray(new Rect[bounds.size()]);
            this.boundingRects[i] = rectArr;
            if (flag != 8) {
                List<Rect> boundsRotated = windowInsets.a.g(flag);
                Rect[] rectArr3 = (Rect[]) boundsRotated.toArray(new Rect[boundsRotated.size()]);
                this.boundingRectsRotated[i] = rectArr3;
            }
        }
    }

    /**
     * Every set bit in typeMask receives the same Insets; for example, mask 3 fills the slots for
     * types 1 and 2. The array is created on first use, so applyInsets does nothing until
     * setInsets has run.
     */
    public void setInsets(int typeMask, Insets insets) {
        if (this.typeInsets == null) {
            this.typeInsets = new Insets[10];
        }
        for (int i = 1; i <= 512; i <<= 1) {
            if ((typeMask & i) != 0) {
                this.typeInsets[AndroidCompat.attrTypeToIndex(i)] = insets;
            }
        }
    }

    public final void applyInsets() {
        Insets[] insetsArr = this.typeInsets;
        if (insetsArr != null) {
            Insets statusBars = insetsArr[0];
            Insets systemBars = insetsArr[1];
            WindowInsetsCompat windowInsetsCompat = this.mWindowInsets;
            // An unset first or second slot falls back to the source insets through a.i(2) or
            // a.i(1). The two values are then combined with Insets.a into the system-window
            // insets.
            if (systemBars == null) {
                systemBars = windowInsetsCompat.a.i(2);
            }
            if (statusBars == null) {
                statusBars = this.mWindowInsets.a.i(1);
            }
            setSystemWindowInsets(Insets.a(statusBars, systemBars));
            // The remaining types are pushed only when they have been set.
            Insets systemGestures = this.typeInsets[AndroidCompat.attrTypeToIndex(16)];
            if (systemGestures != null) {
                setSystemGestureInsets(systemGestures);
            }
            Insets mandatorySystemGestures = this.typeInsets[AndroidCompat.attrTypeToIndex(32)];
            if (mandatorySystemGestures != null) {
                setMandatorySystemGestureInsets(mandatorySystemGestures);
            }
            Insets tappableElement = this.typeInsets[AndroidCompat.attrTypeToIndex(64)];
            if (tappableElement != null) {
                setTappableElementInsets(tappableElement);
            }
        }
    }

    /**
     * The default hooks do nothing, so each subclass chooses which of these types it honors.
     */
    public void setMandatorySystemGestureInsets(Insets insets) {
    }

    public void setSystemGestureInsets(Insets insets) {
    }

    public void setTappableElementInsets(Insets insets) {
    }
}
