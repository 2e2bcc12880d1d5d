/*
 * Turns a selected index into a TimeSpan and passes it downstream. Kind 1 treats items as
 * TimeUnitKind values: it stores the chosen unit in state$delegate and pairs it with the amount
 * already held in currentTimeMillis$delegate. Kind 0 treats items as numbers: it stores the chosen
 * amount and pairs it with the unit already in state. Either way, the unit's ordinal picks the
 * TimeSpan subtype that wraps the amount, and downstream gets it before Unit is returned.
 */
package unnamed;

import java.util.List;

public final class TimeUnitSelector implements Function1 {
    public final int kind;
    public final List items;
    public final Function1 downstream;
    public final ObservableState state$delegate;
    public final LongParcelable currentTimeMillis$delegate;

    /**
     * With the state delegate passed before the time delegate, this constructor builds kind 1.
     */
    public TimeUnitSelector(List list, Function1 function1, ObservableState state$delegate, LongParcelable currentTimeMillis$delegate) {
        this.kind = 1;
        this.items = list;
        this.downstream = function1;
        this.state$delegate = state$delegate;
        this.currentTimeMillis$delegate = currentTimeMillis$delegate;
    }

    @Override
    public final Object invoke(Object from) {
        // The argument must be an Integer that is a valid index into items; an index out of range
        // throws from List.get.
        int index = (Integer) from;
        switch (this.kind) {
            default: {
                this.state$delegate.setValue((TimeUnitKind) this.items.get(index));
                // The amount is the stored time value, not anything taken from the list.
                long a = this.currentTimeMillis$delegate.current();
                TimeUnitKind n = (TimeUnitKind) this.items.get(index);
                n.getClass();
                TimeSpan timeSpan;
                // Ordinals 0 to 6 map, in order, to YearSpan, TimedSpan, InstantSpan, EmptySpan,
                // ClockSpan, TimeoutTask and SizedLength. Any other ordinal logs and returns null
                // without calling downstream.
                switch (n.ordinal()) {
                    case 0:
                        timeSpan = new YearSpan(a, TimeUnitKind.Year);
                        break;
                    case 1:
                        timeSpan = new TimedSpan(a, TimeUnitKind.Month);
                        break;
                    case 2:
                        timeSpan = new InstantSpan(a);
                        break;
                    case 3:
                        timeSpan = new EmptySpan(a);
                        break;
                    case 4:
                        timeSpan = new ClockSpan(a, TimeUnitKind.Hour);
                        break;
                    case 5:
                        timeSpan = new TimeoutTask(a, TimeUnitKind.Minute);
                        break;
                    case 6:
                        timeSpan = new SizedLength(a, TimeUnitKind.Second);
                        break;
                    default:
                        Logger2.logUnreachable();
                        return null;
                }
                this.downstream.invoke(timeSpan);
                return Unit.INSTANCE;
            }
            case 0: {
                // The item is narrowed with intValue both when stored and when used, so a value
                // such as 3.7 becomes 3.
                this.currentTimeMillis$delegate.set(((Number) this.items.get(index)).intValue());
                long j = ((Number) this.items.get(index)).intValue();
                // The unit is whatever state holds at this moment, set earlier by a kind 1
                // selector or by other code.
                TimeUnitKind n = (TimeUnitKind) this.state$delegate.getValue();
                n.getClass();
                TimeSpan timeSpan;
                switch (n.ordinal()) {
                    case 0: {
                        timeSpan = new YearSpan(j, TimeUnitKind.Year);
                        break;
                    }
                    case 1: {
                        timeSpan = new TimedSpan(j, TimeUnitKind.Month);
                        break;
                    }
                    case 2: {
                        timeSpan = new InstantSpan(j);
                        break;
                    }
                    case 3: {
                        timeSpan = new EmptySpan(j);
                        break;
                    }
                    case 4: {
                        timeSpan = new ClockSpan(j, TimeUnitKind.Hour);
                        break;
                    }
                    case 5: {
                        timeSpan = new TimeoutTask(j, TimeUnitKind.Minute);
                        break;
                    }
                    case 6: {
                        timeSpan = new SizedLength(j, TimeUnitKind.Second);
                        break;
                    }
                    default:
                        Logger2.logUnreachable();
                        return null;
                }
                this.downstream.invoke(timeSpan);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes the same fields with the two delegates in the opposite order; that order alone selects
     * kind 0.
     */
    public TimeUnitSelector(List list, Function1 function1, LongParcelable currentTimeMillis$delegate, ObservableState state$delegate) {
        this.kind = 0;
        this.items = list;
        this.downstream = function1;
        this.currentTimeMillis$delegate = currentTimeMillis$delegate;
        this.state$delegate = state$delegate;
    }
}
