package unnamed;

import java.lang.reflect.Method;
import java.util.Map;

import mms.util.RestResult;

/**
 * kind 0 needs a non-null body on success, kind 1 accepts a null body, kind 2 resumes with the raw
 * Response, and any other kind resumes with a RestResult or ErrorMessage.
 */
public final class RestCallback implements Callback {
   public final int kind;
   public final CancellableContinuation continuation;

   @Override
   public final void onFailure(Call call, Throwable throwable) {
      switch (this.kind) {
      case 0:
         this.continuation.resumeWith(new ThrowableResult(throwable));
         break;
      case 1:
         this.continuation.resumeWith(new ThrowableResult(throwable));
         break;
      case 2:
         this.continuation.resumeWith(new ThrowableResult(throwable));
         break;
      default:
         // An already completed continuation is cancelled instead of being resumed twice.
         if (this.continuation.getState() instanceof CompletedContinuation) {
            this.continuation.cancel(null);
         } else {
            this.continuation.resume(new ExceptionResult(throwable), CancelHandlers.ON_FAILURE);
         }
         break;
      }
   }

   @Override
   public final void onResponse(Call call, Response response) {
      switch (kind) {
      case 0:
         if (response.rawResponse.isSuccessful()) {
            Object body = response.body;
            if (body == null) {
               Request request = call.request();
               // The request tags hold the Invocation keyed by its class; it is used only to name
               // the service and method in the error.
               Invocation invocation = Invocation.class.cast(((Map) request.tags).get(Invocation.class));
               Class service = invocation.service;
               Method method = invocation.method;
               NullBodyException exception = new NullBodyException("Response from " + service.getName() + "."
                     + method.getName() + " was null but response body type was declared as non-null");
               continuation.resumeWith(new ThrowableResult(exception));
            } else {
               continuation.resumeWith(body);
            }
         } else {
            // A non-successful status fails the call rather than yielding a body.
            HttpException throwable = new HttpException(response);
            continuation.resumeWith(new ThrowableResult(throwable));
         }
         break;
      case 1:
         if (response.rawResponse.isSuccessful()) {
            continuation.resumeWith(response.body);
         } else {
            HttpException throwable = new HttpException(response);
            continuation.resumeWith(new ThrowableResult(throwable));
         }
         break;
      case 2:
         continuation.resumeWith(response);
         break;
      default: {
         RestResult result = (RestResult) response.body;
         ResponseBody errorBody;
         String message;
         // Without a parsed body, the error body text becomes the message; if it is missing or its
         // string is null, the message is "".
         continuation.resume(result == null
               ? new ErrorMessage((message = (errorBody = response.errorBody) != null ? errorBody.string() : null) == null ? "" : message)
               : result, CancelHandlers.ON_SUCCESS);
         break;
      }
      }
   }

   public RestCallback(CancellableContinuation continuation, int kind) {
      this.kind = kind;
      this.continuation = continuation;
   }
}
