/*
 * Creates and updates a SessionController carrying the given padding values. Two elements are
 * equal exactly when their padding values are equal. update invalidates padding only when the
 * values changed, so applying equal values again causes no invalidation.
 */
package unnamed

private class PaddingElement2(
    val paddingValues: CacheLoader,
) : ModifierNodeElement2() {
    public override fun create(): BoundFragment {
        val sessionController = SessionController()
        sessionController.paddingValues = paddingValues
        return sessionController
    }

    public override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is PaddingElement2) {
            return false
        }
        if (obj.paddingValues != paddingValues) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // Derived only from paddingValues, the one field equals compares.
        return paddingValues.hashCode() * 31
    }

    public override fun update(boundFragment: BoundFragment) {
        val sessionController = boundFragment as SessionController
        if (sessionController.paddingValues != paddingValues) {
            sessionController.invalidatePadding()
            sessionController.paddingValues = paddingValues
        }
    }
}
