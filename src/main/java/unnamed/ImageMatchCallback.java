/*
 * Callback that reports whether a match is accepted, given a list, a filename match index, a
 * context and a target view.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

public interface ImageMatchCallback {
    boolean accept(List imageToBeMatched,
                   int filenameMatchIndex,
                   Context context,
                   ImageView target);
}
