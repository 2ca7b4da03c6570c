// Adapter for androidx.core's NotificationCompat.Builder.limitCharSequenceLength, which is
// protected: limitCharSequenceLength hands the text on to it.
package app.notification;

import androidx.core.app.NotificationCompat;

public final class NotificationTextLimit extends NotificationCompat.Builder {
	private NotificationTextLimit() {
		super(null, (String) null);
	}

	public static CharSequence limitCharSequenceLength(CharSequence text) {
		return NotificationCompat.Builder.limitCharSequenceLength(text);
	}
}
