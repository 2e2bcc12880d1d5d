package unnamed;

/**
 * Suspension state for ArtistSource.artist, kept across suspension points.
 */
public final class ArtistContinuation extends ContinuationImpl2 {
    public final ArtistSource owner;
    public int label;
    public Object result;

    public ArtistContinuation(ArtistSource owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.artist(null, 0L, this);
    }
}
