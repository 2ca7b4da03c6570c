// Adapter for androidx.core's NotificationCompat.Builder.limitCharSequenceLength, which is
// protected: a hands the text on to it.
package app.notification;

import androidx.core.app.NotificationCompat;

public final class b_2 extends NotificationCompat.Builder {
	private b_2() {
		super(null, (String) null);
	}

	public static CharSequence a(CharSequence text) {
		return limitCharSequenceLength(text);
	}
}
