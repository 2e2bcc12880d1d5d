package unnamed

object TimeMeasureUtils {

    val dummyTimeSource = DummyTimeSource()

    val noOpOwner = NoOpOwner(1)

    val idleListener = IdleListener(1)

    /**
     * Runs a task on [measureSource] with default priority and returns the value it produced as a [LongPair].
     */
    suspend fun measureElapsed(measureSource: MeasureSource, measureBody: Long): LongPair {
        // Stays 0f unless the block runs, and is packed only after runWithPriority returns.
        var result = 0f
        measureSource.runWithPriority(RunPriority.Default) {
            result = measureSource.consume(measureBody)
        }
        return LongPair(measureSource.toPacked(result))
    }

    /**
     * Builds a new AnchoredDraggableModifier on each call and keeps no state here.
     */
    fun create(
        state: DelegatingFlagState,
        orientation: Orientation,
        enabled: Boolean,
        reverseDirection: Boolean,
        interactionSource: InteractionSource?,
    ): Modifier2 {

        return AnchoredDraggableModifier(state, orientation, enabled, reverseDirection, interactionSource)
    }
}
