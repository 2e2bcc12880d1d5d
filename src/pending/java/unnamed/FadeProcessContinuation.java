package unnamed;

public final class FadeProcessContinuation
   extends ContinuationImpl2
{
    public Object result;

    public final CacheFetcher owner;

    public boolean done;

    public FadeState state;

    public int label;

    public FadeProcessContinuation(CacheFetcher processContinuation, ContinuationImpl2 continuationImpl2)
    {
        super(continuationImpl2);
        this.owner = processContinuation;
    }

    @Override
    public final Object invokeSuspend(Object o)
      throws Exception
    {
        CacheFetcher s = this.owner;
        result = o;
        // Sets the top bit of label and re-enters fetch with null arguments and this. Progress
        // lives in the fields done, state and result.
        label |= (1<<31);
        return s.fetch(null, null, null, false, false, this);
    }
}
