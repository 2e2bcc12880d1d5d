/*
 * A pointer input handler that ignores all input. invoke returns Unit at once without reading any
 * event, and one shared instance is exposed.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class NoOpPointerHandler implements PointerInputEventHandler {
    
    public static final NoOpPointerHandler instance = new NoOpPointerHandler();
    
    @Override
    public final Object invoke(
        PointerInputScope scope,
        CoroutineContinuation continuation
    ) {
        return Unit.INSTANCE;
    }
    
}
