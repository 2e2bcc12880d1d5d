/*
 * Builds an interval list by handing the new host to a caller-supplied function during
 * construction; the fields are assigned first so the function can add entries to channel.
 */
package unnamed;

public final class ViewModelHost extends ListConverter {

    public static final IntervalSpec DEFAULT_SPEC = new IntervalSpec(1);

    public final HostLifecycle lifecycle;
    public final IntervalList channel;

    public ViewModelHost(Function1 function) {
        lifecycle = new HostLifecycle(this);
        channel = new IntervalList(5);
        function.invoke(this);
    }

    @Override
    public final IntervalList getChannel() {
        return channel;
    }

}
