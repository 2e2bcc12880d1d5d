package unnamed;

public final class ResumeContinuation3 extends ContinuationImpl2 {
   public int label;
   public Object result;
   public final AlbumRepository this$0;

   public ResumeContinuation3(AlbumRepository repository, ContinuationImpl2 completion) {
      super(completion);
      this.this$0 = repository;
   }

   /**
    * The sign bit of label marks a resumed call before fetch is re-entered with this continuation.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.fetch(null, 0L, this);
   }
}
