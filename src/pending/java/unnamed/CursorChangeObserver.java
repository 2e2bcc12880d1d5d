/*
 * Observes content changes in one of two modes fixed by the constructor. Mode 0 requeries a cursor
 * adapter's cursor, and mode 1 offers a unit value to a change channel. Each overridden callback
 * switches on type and falls back to the ContentObserver default for the other mode.
 */
package unnamed;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

public final class CursorChangeObserver extends ContentObserver {
	// type 0 requeries an adapter's cursor, type 1 forwards changes to a channel
	public final int type;
	public final Object target;

	@Override
	public boolean deliverSelfNotifications() {
		switch (this.type) {
			case 0: {
				return true;
			}
			default: {
				return super.deliverSelfNotifications();
			}
		}
	}

	@Override
	public void onChange(boolean selfChange) {
		switch (this.type) {
			case 0: {
				CursorRowAdapter cpv = (CursorRowAdapter) this.target;
				if (!cpv.autoRequery) {
					return;
				}
				Cursor cursor = cpv.cursor;
				if (cursor != null && !cursor.isClosed()) {
					// dataValid takes the result of requery, so a failed requery marks the data
					// invalid.
					cpv.dataValid = cpv.cursor.requery();
				}
				return;
			}
			default: {
				super.onChange(selfChange);
				return;
			}
		}
	}

	public CursorChangeObserver(CursorRowAdapter cpv) {
		super(new Handler());
		this.type = 0;
		this.target = cpv;
	}

	public CursorChangeObserver(ChangeChannel producerScope, Handler handler) {
		super(handler);
		this.type = 1;
		this.target = producerScope;
	}

	@Override
	public void onChange(boolean selfChange, Uri uri) {
		switch (this.type) {
			// Mode 1 reacts only through this two-argument callback.
			case 1: {
				((ChangeChannel) this.target).offer(UnitValue.INSTANCE);
				return;
			}
			default: {
				// For mode 0, the base implementation forwards to the one-argument onChange, which
				// does the requery.
				super.onChange(selfChange, uri);
				return;
			}
		}
	}
}
