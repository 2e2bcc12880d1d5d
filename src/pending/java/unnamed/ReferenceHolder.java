package unnamed;

public final class ReferenceHolder {
    public final HeldReference initial;
    public HeldReference current;

    /**
     * current starts equal to initial, and only current can change afterwards.
     */
    public ReferenceHolder(HeldReference initial) {
        super();
        this.initial = initial;
        this.current = initial;
    }
}
