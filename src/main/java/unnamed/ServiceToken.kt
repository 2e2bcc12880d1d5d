package unnamed

import android.content.ContextWrapper

/**
 * Handed out for a successful bind of the music service: [wrapper] is the context that bound it and
 * the key of its connection in [MusicPlayerRemote.connectionMap].
 */
class ServiceToken {
    lateinit var wrapper: ContextWrapper
}
