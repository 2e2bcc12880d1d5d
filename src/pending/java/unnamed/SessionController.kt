/*
 * Opens and closes one SessionState on main-thread selection events, emitting it to player on open
 * and a SessionSnapshot of it on close. Cleanup and session end close it without suspending.
 */
package unnamed

import kotlinx.coroutines.launch

class SessionController : BoundFragment(),
                                  SelectionEventHandler {

    lateinit var player: CacheLoader

    private var currentSession: SessionState? = null

    /**
     * The early return means repeated open events never start a second session.
     */
    private suspend fun initSession() {
        if (currentSession != null) return
        SessionState().also {
            // currentSession is set before emit, and a failed or cancelled emit clears it again,
            // so no unemitted session stays recorded.
            currentSession = it
            try {
                player.emit(it)
            } catch (t: Throwable) {
                if (currentSession === it) currentSession = null
                throw t
            }
        }
    }

    private suspend fun releaseSession() {
        // The field is cleared only after emit returns, so a failed emit leaves the session
        // recorded for a later release or clear.
        currentSession?.let {
            player.emit(SessionSnapshot(it))
            currentSession = null
        }
    }

    override fun onEvent(e: Selection, thread: EventThread, removalCounter: Long) {
        if (thread != EventThread.Main) return
        // code 4 opens a session, code 5 closes it
        when (e.code) {
            4 -> {lifecycleScope.launch { initSession() }}
            5 -> {lifecycleScope.launch { releaseSession() }}
        }
    }

    override fun onCleanup() {
        clearSession()
    }

    fun clearSession() {
        // Unlike releaseSession this does not suspend, and it clears the field whatever tryEmit
        // returns.
        currentSession?.let {
            player.tryEmit(SessionSnapshot(it))
            currentSession = null
        }
    }

    override fun onSessionEnd() {
        clearSession()
    }
}
