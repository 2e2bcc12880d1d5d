/*
 * One image entry, pairing its text with a LastFmImageSize. Both fields are required.
 */
package mms.lastfm

import kotlinx.serialization.Serializable
import unnamed.LastFmImageSize

@Serializable
public class LastFmImage(
    public val text: String,
    public val size: LastFmImageSize,
) {
    public companion object;
}
