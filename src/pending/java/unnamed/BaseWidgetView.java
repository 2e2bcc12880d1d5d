/*
 * Abstract View base with NO_ID zero and a static IndexedAction(3).
 */
package unnamed;

import android.view.View;

public abstract class BaseWidgetView extends View implements WidgetContract {

	public static final int NO_ID;

	static {
		NO_ID = 0;
		new IndexedAction(3);
	}

}
