/*
 * Adapts a Retrofit callback to a suspended coroutine, with kind choosing how the call's outcome
 * resumes the continuation. Kinds 0 and 1 resume with the body of a successful response: 0 fails
 * on a null body and 1 allows it. Kind 2 resumes with the whole Response. Any other kind resumes
 * with a RestResult value instead of an exception. For kinds 0 to 2, failures resume with the
 * throwable itself.
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.util.Map;

import kotlin.KotlinNullPointerException;
import kotlin.Result;
import kotlinx.coroutines.CancellableContinuation;
import mms.util.RestResult;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Invocation;
import retrofit2.Response;

public final class RestCallback implements Callback {
   public final int kind;
   public final CancellableContinuation continuation;

   @Override
   public final void onFailure(Call call, Throwable throwable) {
      switch (this.kind) {
      case 0:
         this.continuation.resumeWith(new Result.Failure(throwable));
         break;
      case 1:
         this.continuation.resumeWith(new Result.Failure(throwable));
         break;
      case 2:
         this.continuation.resumeWith(new Result.Failure(throwable));
         break;
      default:
         // If the continuation has already completed, it is cancelled rather than resumed;
         // otherwise the failure becomes a NetworkError value.
         if (this.continuation.isCompleted()) {
            this.continuation.cancel(null);
         } else {
            this.continuation.resume(new RestResult.NetworkError(throwable), CancelHandlers.ON_FAILURE);
         }
         break;
      }
   }

   @Override
   public final void onResponse(Call call, Response response) {
      switch (kind) {
      case 0:
         if (response.raw().isSuccessful()) {
            Object body = response.body();
            if (body == null) {
               Request request = call.request();
               // The Invocation tag supplies the service and method names for the error message.
               Invocation invocation = Invocation.class.cast(request.tag(Invocation.class));
               Class service = invocation.service();
               Method method = invocation.method();
               KotlinNullPointerException exception = new KotlinNullPointerException("Response from " + service.getName() + "."
                     + method.getName() + " was null but response body type was declared as non-null");
               continuation.resumeWith(new Result.Failure(exception));
            } else {
               continuation.resumeWith(body);
            }
         } else {
            // Responses outside the 2xx range fail with an HttpException wrapping the response.
            HttpException throwable = new HttpException(response);
            continuation.resumeWith(new Result.Failure(throwable));
         }
         break;
      case 1:
         if (response.raw().isSuccessful()) {
            continuation.resumeWith(response.body());
         } else {
            HttpException throwable = new HttpException(response);
            continuation.resumeWith(new Result.Failure(throwable));
         }
         break;
      case 2:
         continuation.resumeWith(response);
         break;
      default: {
         RestResult result = (RestResult) response.body();
         ResponseBody errorBody;
         String message;
         try {
         // A null body becomes a RemoteError carrying the error body's text, or an empty string
         // when there is no error body; a non-null body is passed on as the RestResult.
         continuation.resume(result == null
               ? new RestResult.RemoteError((message = (errorBody = response.errorBody()) != null ? errorBody.string() : null) == null ? "" : message)
               : result, CancelHandlers.ON_SUCCESS);
         } catch (IOException e) {
            // Reading the error body can throw IOException, which is rethrown unchecked.
            throw new UncheckedIOException(e);
         }
         break;
      }
      }
   }

   public RestCallback(CancellableContinuation continuation, int kind) {
      this.kind = kind;
      this.continuation = continuation;
   }
}
