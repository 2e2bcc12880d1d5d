/*
 * Wraps another NoArgAction. Kind 0 returns the wrapped action's result as a List, and gives
 * PlayingQueue.EMPTY_LIST instead when the call throws SSLPeerUnverifiedException. Any other kind
 * runs the action, discards its result and returns Unit.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class ErrorFallbackLambda extends Lambda implements NoArgAction {
    public final int kind;
    public final NoArgAction source;

    public ErrorFallbackLambda(int kind, NoArgAction source) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        NoArgAction source = this.source;
        switch (kind) {
            case 0:
                List list;
                try {
                    // Java allows a catch for a checked exception only when the try body can throw
                    // it. This unreachable throw meets that rule, so the exception coming from
                    // source.invoke() is still caught below.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    list = (List) source.invoke();
                } catch (SSLPeerUnverifiedException exception) {
                    list = PlayingQueue.EMPTY_LIST;
                }
                return list;
            default:
                source.invoke();
                return Unit.INSTANCE;
        }
    }
}
