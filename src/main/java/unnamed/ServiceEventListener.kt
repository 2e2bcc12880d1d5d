package unnamed

/**
 * Told when the music service gets connected to, or disconnected from, the hosting activity.
 */
interface ServiceEventListener {
    fun onServiceConnected()
    fun onServiceDisconnected()
}
