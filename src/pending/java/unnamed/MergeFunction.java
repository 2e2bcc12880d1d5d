/*
 * Two-argument function whose job is chosen by mode, covering several unrelated tasks. Some modes
 * merge two values of a property: they keep the first value, join two lists, or throw for
 * properties that cannot merge. Others save a holder's state as a list, compare two records by a
 * float, or forward an int to a bq2 method. Modes 27, 28 and the default are fold steps over xl0
 * elements. Each takes an accumulator and an element and returns the new accumulator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MergeFunction implements om1 {
    public final int mode;

    /**
     * Ignores i and always selects mode 26. Only the (int, byte) constructor at the end lets the
     * caller choose the mode.
     */
    public MergeFunction(int i) {
        this.mode = 26;
    }

    @Override
    public final Object e(Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                RememberScope scope = (RememberScope) p1;
                wj4 holder = (wj4) p2;
                // Mode 0 returns the holder's current d value, read through get().
                return holder.d.get();
            }
            // Mode 1 flattens the wrapper into an eight-slot list. The list holds the converted
            // modules, then b, c and a.name() from state.a, then the same three from state.b, and
            // last state.c. Any null link in a chain yields null in that slot instead of throwing.
            case 1:
                RememberScope rememberScope = (RememberScope) p1;
                yj4 wrapper = (yj4) p2;

                List<rm> modules = (List<rm>) wrapper.c.getValue();

                ArrayList currentModules = new ArrayList<>(modules.size());

                for (rm previousModule : modules) {
                    // Each module goes through the shared two-argument function stored at rm.i.f
                    // with the same scope, so the output keeps the input order and size.
                    currentModules.add(((om1) rm.i.f).e(rememberScope, previousModule));
                }

                // wrapper.a() is called again before each slot rather than cached, so every slot
                // reflects what that call returns at that moment.
                ki4 stateA = wrapper.a();

                Integer a2 = null;
                if (stateA != null) {
                    ji4 a = stateA.a;
                    if (a != null) {
                        a2 = a.b;
                    }
                }

                ki4 stateB = wrapper.a();

                Long oldLastOpenTimestamp = null;
                if (stateB != null) {
                    ji4 a = stateB.a;
                    if (a != null) {
                        oldLastOpenTimestamp = a.c;
                    }
                }

                ki4 stateC = wrapper.a();

                String str = null;

                if (stateC != null) {
                    ji4 a = stateC.a;
                    if (a != null) {
                        o64 a4 = a.a;
                        if (a4 != null) {
                            str = a4.name();
                        }
                    }
                }

                ki4 stateD = wrapper.a();

                Integer b2 = null;
                if (stateD != null) {
                    ji4 b = stateD.b;
                    if (b != null) {
                        b2 = b.b;
                    }
                }

                ki4 stateE = wrapper.a();

                Long l2 = null;
                if (stateE != null) {
                    ji4 b = stateE.b;
                    if (b != null) {
                        l2 = b.c;
                    }
                }

                ki4 stateF = wrapper.a();

                String str1 = null;

                if (stateF != null) {
                    ji4 b = stateF.b;
                    if (b != null) {
                        o64 b3 = b.a;
                        if (b3 != null) {
                            str1 = b3.name();
                        }
                    }
                }

                ki4 stateG = wrapper.a();

                Boolean bool = null;

                if (stateG != null) {
                    bool = stateG.c;
                }

                return Arrays.asList(currentModules, a2, oldLastOpenTimestamp, str, b2, l2, str1, bool);

            // Mode 2 substitutes z41.e for a null first list before both lists go to
            // CollectionUtils.R0.
            case 2:
                List<Integer> list = (List<Integer>) p1;
                List<Integer> list2 = (List<Integer>) p2;

                if (list == null) {
                    list = z41.e;
                }
                return CollectionUtils.R0(list, list2);

            // Modes 3 and 10 join the lists: a copy of the first followed by the second, so [1,2]
            // and [3] give [1,2,3]. A null first list returns the second list itself, uncopied. A
            // null second list with a non-null first makes addAll throw NullPointerException.
            case 3:
                List<Long> cc = (List<Long>) p1;
                List<Long> dd = (List<Long>) p2;

                if (cc != null) {
                    List<Long> merged = new ArrayList<>(cc);
                    merged.addAll(dd);
                    return merged;
                }

                return dd;
            // Modes 4 and 16 keep the first value. The second is only unboxed, so a null second
            // argument throws NullPointerException.
            case 4:
                Float f = (Float) p1;
                ((Float) p2).floatValue();
                return f;

            // Modes 5, 6 and 12 refuse to merge and always throw IllegalStateException with their
            // message.
            case 5: {
                lh5 first = (lh5) p1;
                lh5 second = (lh5) p2;
                throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");
            }

            case 6: {
                lh5 first = (lh5) p1;
                lh5 second = (lh5) p2;
                throw new IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.");
            }

            // Modes 7, 8, 9, 11, 13, 14 and 15 keep the first value and drop the second.
            case 7: {
                s84 first = (s84) p1;
                s84 second = (s84) p2;
                return first;
            }
            case 8: {
                String first = (String) p1;
                String second = (String) p2;
                return first;
            }

            case 9: {
                lh5 first = (lh5) p1;
                lh5 second = (lh5) p2;
                return first;
            }

            case 10:
                List<Integer> playingQueue = (List<Integer>) p1;
                List<Integer> originalPlayingQueue = (List<Integer>) p2;

                if (playingQueue != null) {
                    List<Integer> merged = new ArrayList<>(playingQueue);
                    merged.addAll(originalPlayingQueue);
                    return merged;
                }

                return originalPlayingQueue;

            case 11:
                TextStyleSource sourceA = (TextStyleSource) p1;
                TextStyleSource sourceB = (TextStyleSource) p2;
                return sourceA;
            case 12: {
                String first = (String) p1;
                String second = (String) p2;
                throw new IllegalStateException("merge function called on unmergeable property PaneTitle.");
            }

            case 13:
                zj0 elements1 = (zj0) p1;
                zj0 elements2 = (zj0) p2;
                return elements1;
            case 14: {
                kf first = (kf) p1;
                kf second = (kf) p2;
                return first;
            }

            case 15: {
                fg first = (fg) p1;
                fg second = (fg) p2;
                return first;
            }

            case 16:
                Boolean bool3 = (Boolean) p1;
                ((Boolean) p2).booleanValue();
                return bool3;

            case 17:
                // Mode 17 accepts only two nulls and returns null. Any non-null argument is passed
                // on to WindowInsetsListener.throwClassCast().
                if (!(p1 == null && p2 == null)) {
                    WindowInsetsListener.throwClassCast();
                }
                return null;

            case 18:
                // Mode 18 returns the first argument unless it is null, in which case it returns
                // the second.
                return p1 == null ? p2 : p1;

            // Mode 19 compares two records by the float stored under EventKey.u in d.e, counting a
            // missing value as 0. For example, 2.5 against a missing value gives
            // Float.compare(2.5, 0) = 1.
            case 19:
                ek4 record = (ek4) p1;
                ek4 record2 = (ek4) p2;

                Float x = 0.0f;

                Object ll = record.d.e.g(EventKey.u);

                float xx = ((Number) (ll == null ? x : ll)).floatValue();

                Object otherValue = record2.d.e.g(EventKey.u);

                return Float.compare(xx,
                        ((Number) (otherValue != null ? otherValue : x)).floatValue());

            // Mode 20 passes bit 0 of the int as the first argument to N. The second argument is
            // true unless the low two bits equal 2, so 3 gives (1, true) and 2 gives (0, false).
            // Only when N returns false does the code call Q and return lh5.a.
            case 20:
                jn1 composer = (jn1) p1;
                int intValue = (Integer) p2;

                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    throw null;
                }

                composer.Q();
                return lh5.a;

            // Modes 21 to 24 pass the Integer second argument to Y, Z, f or T on the bq2 first
            // argument and return the result.
            case 21:
                bq2 measurableX = (bq2) p1;
                return measurableX.Y(((Integer) p2).intValue());
            case 22:
                bq2 measurable2X = (bq2) p1;
                return measurable2X.Z(((Integer) p2).intValue());
            case 23:
                bq2 measurable3X = (bq2) p1;
                return measurable3X.f(((Integer) p2).intValue());
            case 24:
                bq2 measurable4X = (bq2) p1;
                return measurable4X.T(((Integer) p2).intValue());

            // Mode 25 saves an Arranger as a two-element list: the value of a.g(), and whether f
            // currently holds of3.Vertical.
            case 25:
                RememberScope rememberScope12 = (RememberScope) p1;
                Arranger arranger = (Arranger) p2;

                return Arrays.asList(new Object[]{
                        arranger.a.g(),
                        (of3) arranger.f.getValue() == of3.Vertical
                });

            // Mode 26, the one the one-argument constructor selects, unboxes the int without using
            // it. It calls ThemeKt.AppThemeContent with FloatLerp.S(7) and the composer.
            case 26:
                jn1 c = (jn1) p1;
                ((Integer) p2).intValue();
                ThemeKt.AppThemeContent(FloatLerp.S(7), c);
                return lh5.a;

            case 27: {
                Object context = p1;
                xl0 key2 = (xl0) p2;

                // Mode 27 counts qa5 elements, and non-qa5 elements leave the accumulator as it
                // is. Starting from 0, the first qa5 element becomes the accumulator itself. A
                // second element finds a non-Integer accumulator, treats it as 1 and yields 2, and
                // a third yields 3. The result is therefore the single element when there is
                // exactly one, and the count otherwise.
                if (key2 instanceof qa5) {
                    Integer foldedIntegerState = null;
                    if (context instanceof Integer) {
                        foldedIntegerState = (Integer) context;
                    }

                    int foldedIntegerValue;
                    if (foldedIntegerState != null) {
                        foldedIntegerValue = foldedIntegerState.intValue();
                    } else {
                        foldedIntegerValue = 1;
                    }
                    if (foldedIntegerValue == 0) {
                        context = key2;
                    } else {
                        context = Integer.valueOf(foldedIntegerValue + 1);
                    }
                }
                return context;
            }

            case 28: {
                qa5 found = (qa5) p1;
                xl0 element = (xl0) p2;
                qa5 key = null;
                // Mode 28 keeps the first qa5 it sees. A non-null accumulator is returned
                // unchanged; otherwise the element is taken if it is a qa5, else null.
                if (found != null) {
                    key = found;
                } else if (element instanceof qa5) {
                    key = (qa5) element;
                }
                return key;
            }

            default: {
                va5 state = (va5) p1;
                xl0 key2 = (xl0) p2;
                // The default mode appends each qa5 element to the va5 state. Its c() value goes
                // into b and the element into c, both at index d, which then advances by one. The
                // arrays must have room, or an ArrayIndexOutOfBoundsException is thrown.
                if (key2 instanceof qa5) {
                    qa5 key2New = (qa5) key2;
                    zl0 context = state.a;

                    Object newKey = key2New.c();
                    Object[] currentKeysContains = state.b;
                    int index = state.d;
                    currentKeysContains[index] = newKey;

                    qa5[] addElement = state.c;
                    state.d = index + 1;
                    addElement[index] = key2New;
                }
                return state;
            }
        }
    }

    /**
     * Takes the mode directly from i; b is not read.
     */
    public MergeFunction(int i, byte b) {
        this.mode = i;
    }
}
