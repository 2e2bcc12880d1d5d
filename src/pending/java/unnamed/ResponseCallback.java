/*
 * Callback pair for an HTTP call: a failure with an IOException, or a response.
 */
package unnamed;

import java.io.IOException;

public interface ResponseCallback {
    void onFailure(HttpCall call, IOException exc);

    void onResponse(HttpCall call, HttpResponse response);
}
