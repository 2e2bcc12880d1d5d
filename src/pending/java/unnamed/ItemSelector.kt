/*
 * Loops over pointer passes, each iteration awaiting a main pass and then a final pass, and
 * updates the shared selection, focus and hit-flag states until a stop condition holds. Stop
 * conditions only set finished, which is checked at the loop head, so both passes are always
 * awaited before the loop ends.
 */
package unnamed

class ItemSelector(
    val hitStateRef: FlagHolder,
    val selectedItem: CacheState,
    val focusedItem: CacheState,
) {

    suspend operator fun invoke(scope: PointerDensityScope) {
        // Main pass
        var finished = false
        while (!finished) {

            val pass1 = scope.awaitPass(PointerPass.Main)

            val items = pass1.items
            if (items.all { CoroutineResults.isSelectable(it) }) {
                finished = true
            }


            val hitCount = items.count {
                it.isPending() || CoroutineResults.isHit(
                    it,
                    scope.owner.boundsSize,
                    scope.centerOffset()
                )
            }
            if (hitCount > 0) {
                finished = true
            }

            // Mode 2 also sets the shared flag.
            if (pass1.mode == 2) {
                hitStateRef.flag = true
                finished = true
            }


            // Final pass
            val pass2 = scope.awaitPass(PointerPass.Final)

            val selecting = pass2.items.count {
                it.isPending()
            } > 0
            if (selecting) {
                finished = true
            }


            // The local shadows the property, so the property is written through this.selectedItem
            // below; the cast throws unless the state holds a SelectableItem.
            val selectedItem = selectedItem.value as SelectableItem
            if (SelectionUtils.containsId(pass1, selectedItem.id)) {
                val selected = items.firstOrNull { it.selected }

                if (selected == null) {
                    finished = true
                } else {
                    this.selectedItem.value = selected
                    focusedItem.value = selected
                }
            } else {
                // Focus becomes null when no main-pass item matches the selected id.
                focusedItem.value = items.firstOrNull {
                    it.id.isSameLong(selectedItem.id)
                }
            }

        }
    }

}
