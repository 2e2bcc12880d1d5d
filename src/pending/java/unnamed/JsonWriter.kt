/*
 * Holds one untyped target and an enabled flag, and casts the target to a different type in each
 * group of methods. The write methods build quoted or decimal text in a PlaybackControls char
 * buffer. The network callbacks resume a ValueListener, the long-reading methods drive a
 * SongPathResolver, and isRightToLeft only checks whether the target is null. A method whose cast
 * does not match the constructor's target throws ClassCastException. The flag gates the error
 * callback, both read methods and the undecided direction result.
 */
package unnamed

import java.io.IOException

public class JsonWriter : ResponseCallback, ActionCallback {
    private val out: Any?

    private var enabled: Boolean

    public constructor(out: PlaybackControls) {
        this.out = out
        enabled = true
    }

    public constructor(out: Any?, enabled: Boolean) {
        this.out = out
        this.enabled = enabled
    }

    public constructor(out: String, enabled: Boolean) {
        this.enabled = enabled
        this.out = out
    }

    public constructor(out: TextDirectionAlgorithm?, enabled: Boolean) {
        this.out = out
        this.enabled = enabled
    }

    /**
     * Resumes the listener with the response whatever the enabled flag is, unlike onError.
     */
    override fun serialize(p: NetworkCall?, b: NetworkResponse?) {
        (out as ValueListener).resume(Outcome(b), CancellationHandlers.RESPONSE)
    }

    public fun isEnabled(): Boolean = enabled

    public fun enable() {
        enabled = true
    }

    /**
     * Returns true only when the first strongly directional character among the first i characters
     * is right-to-left. With no target, or when no character decides, it returns the enabled flag;
     * i must lie between 0 and the length.
     */
    public fun isRightToLeft(sequence: CharSequence?, i: Int): kotlin.Boolean {
        if (sequence != null && i >= 0 && sequence.length - i >= 0) {
            if (out == null) {
                return isEnabled()
            }
            // The first strong directional character decides: 0 = right-to-left, 1 = left-to-right, 2 = undecided.
            var i2: Int
            var i3: Int = 2
            i2 = 0
            while (i2 < i) {
                if (i3 != 2) {
                    break
                }
                val directionality: Byte = Character.getDirectionality(sequence.get(i2))
                // Values are Character directionality codes: 0, 14 and 15 are left-to-right kinds
                // and give 1; 1, 2, 16 and 17 are right-to-left kinds and give 0. Anything else
                // stays 2, so "1a" gives 2 at the digit and then 1 at the letter.
                i3 =
                    if (directionality.toInt() != 0) {
                        if (directionality.toInt() != 1 && directionality.toInt() != 2) {
                            if (directionality.toInt() != 14 && directionality.toInt() != 15) {
                                if (directionality.toInt() == 16 || directionality.toInt() == 17) {
                                    0
                                } else {
                                    2
                                }
                            } else {
                                1
                            }
                        } else {
                            0
                        }
                    } else {
                        1
                    }
                i2++
            }
            if (i3 != 0) {
                if (i3 != 1) {
                    return isEnabled()
                }
                return false
            }
            return true
        }
        // A null sequence or an out-of-range i ends here, returning false after Checks.fail.
        Checks.fail()
        return false
    }

    public fun disable() {
        enabled = false
    }

    /**
     * The failure is reported only while enabled and while the listener is not already cancelled;
     * otherwise the listener is cancelled.
     */
    override fun onError(p: NetworkCall?, e: IOException?) {
        val f: ValueListener = out as ValueListener
        if (enabled && f.state !is CancelledState) {
            val j = Failure(e)
            f.resume(Outcome(j), CancellationHandlers.FAILURE)
        } else {
            f.cancel(null)
        }
    }

    public fun reset() {
        enabled = false
    }

    /**
     * When enabled and the state is not busy, l2 is reduced to one axis and dispatched, with
     * reverseIfNeeded applied before and after, then turned back into an offset; otherwise the
     * result is 0.
     */
    override fun readLong(l: Long, l2: Long, i: Int): Long {
        if (enabled) {
            val f: SongPathResolver = out as SongPathResolver
            val i3: Long =
                if (!f.state.isBusy()) {
                    f.toOffset(f.reverseIfNeeded(f.state.dispatch(f.reverseIfNeeded(f.singleAxis(l2)))))
                } else {
                    0L
                }
            return i3
        }
        return 0L
    }

    /**
     * Byte, Int and Short are widened to Long, so they print as the same decimal text that
     * writeLong produces.
     */
    public fun writeByte(b: Byte) {
        (out as PlaybackControls).append(b.toLong().toString())
    }

    public fun writeChar(c: Char) {
        val f: PlaybackControls = out as PlaybackControls
        // Reserves one slot at the current size, writes there, then advances the size.
        f.ensureCapacity(f.size, 1)
        val g2: CharArray = f.array as CharArray
        val f2: Int = f.size
        f.size = f2 + 1
        g2[f2] = c
    }

    public fun writeInt(i: Int) {
        (out as PlaybackControls).append(i.toLong().toString())
    }

    public fun writeLong(l: Long) {
        (out as PlaybackControls).append(l.toString())
    }

    /**
     * Returns what is left of velocity h: the fling result is subtracted when no fling is running.
     * While flinging nothing is consumed and h returns whole; when disabled the result is zero.
     */
    override suspend fun readLongSuspend(l: Long, h: Long): Any? {
        val a: Boolean = enabled
        var result: Long
        if (a) {
            val f: SongPathResolver = out as SongPathResolver
            result =
                if (!f.isFlinging) {
                    f.doFlingAnimation(h).packedValue
                } else {
                    0L
                }
            result = PackedVelocity.minus(h, result)
        } else {
            result = 0L
        }
        return PackedVelocity(result)
    }

    public fun writeShort(s: Short) {
        (out as PlaybackControls).append(s.toLong().toString())
    }

    /**
     * Room for s and both quotes is reserved up front, so the plain path needs no further capacity
     * checks; "ab" reserves 4 chars.
     */
    public fun writeString(s: String) {
        val f: PlaybackControls = out as PlaybackControls
        val length: Int = s.length
        val i: Int = length + 2
        f.ensureCapacity(f.size, i)
        val g2: CharArray = f.array as CharArray
        val f2: Int = f.size
        val i13: Int = f2 + 1
        g2[f2] = '"'
        s.toCharArray(g2, i13, 0, length)
        val i11: Int = length + i13
        var i12: Int = i13
        // A nonzero escapeMarkers entry for a copied character means that character must be
        // escaped.
        while (i12 < i11) {
            val c1: Char = g2[i12]
            val b: ByteArray = Base64Tables.escapeMarkers
            if (c1.code < b.size && b[c1.code].toInt() != 0) {
                // Rewrite the rest of the string from the first character that needs escaping.
                val length2 = s.length
                // Maps the buffer position back to an index in s, so the characters already copied
                // before it are kept.
                var i4: Int = i12 - i13
                while (i4 < length2) {
                    f.ensureCapacity(i12, 2)
                    val charAt = s[i4]
                    val b2 = Base64Tables.escapeMarkers
                    if (charAt.code >= b2.size) {
                        val g5: CharArray = f.array as CharArray
                        g5[i12] = charAt
                        i12++
                    } else {
                        val b3: Byte = b2[charAt.code]
                        if (b3.toInt() == 0) {
                            val g6: CharArray = f.array as CharArray
                            g6[i12] = charAt
                            i12++
                        } else if (b3.toInt() == 1) {
                            // Marker 1 takes a whole replacement from escapeStrings; any other
                            // nonzero marker is written as a backslash followed by the marker
                            // value as a character.
                            val escaped: String = Base64Tables.escapeStrings[charAt.code]!!
                            f.ensureCapacity(i12, escaped.length)
                            val g7: CharArray = f.array as CharArray
                            escaped.toCharArray(g7, i12, 0, escaped.length)
                            i12 = escaped.length + i12
                            f.size = i12
                        } else {
                            val g8: CharArray = f.array as CharArray
                            g8[i12] = '\\'
                            g8[i12 + 1] = b3.toInt().toChar()
                            i12 += 2
                            f.size = i12
                        }
                    }
                    i4++
                }
                f.ensureCapacity(i12, 1)
                val g9: CharArray = f.array as CharArray
                g9[i12] = '"'
                f.size = i12 + 1
                return
            }
            i12++
        }
        // No character needed escaping, so the slot reserved after s takes the closing quote.
        g2[i11] = '"'
        f.size = i11 + 1
    }

    /**
     * flush and close do nothing; the text stays in the buffer.
     */
    public fun flush() {
    }

    public fun close() {
    }
}
