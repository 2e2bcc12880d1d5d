/*
 * Callback that passes its argument to first and then to second, and returns Unit; both mode
 * branches behave the same.
 */
package unnamed;

public final class SequentialAction implements Function1 {
    public final int mode;

    public final Function1 first;
    public final Function1 second;

    public SequentialAction(Function1 first, Function1 second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (mode) {
            case 0: {
                // Order matters here: second runs after any effects of first, and an exception
                // thrown by first stops second from running.
                this.first.invoke(p1);
                this.second.invoke(p1);
                break;
            }
            default: {
                this.first.invoke(p1);
                this.second.invoke(p1);
                break;
            }
        }
        return Unit.INSTANCE;
    }

}
