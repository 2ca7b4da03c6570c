/*
 * Holds one notification action: a length-limited title, the pending intent sent when the action
 * is chosen, an icon made from a fixed drawable resource, an empty extras bundle, and flags that
 * start enabled and allowing direct reply.
 */
package app.notification;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import app.notification.NotificationTextLimit;

public final class NotificationAction {
	public final Bundle extras;
	public IconCompat icon;
	public final PendingIntent actionIntent;
	public int iconResId;
	public final CharSequence title;
	public boolean enabled;
	public final boolean allowsDirectReply;
	
	public NotificationAction(String text, PendingIntent pendingIntent) {
		IconCompat iconCompat;
		// drawable resource id of the action icon
		int i = 2131099742;
		Bundle bundle = new Bundle();
		this.enabled = true;
		iconCompat = IconCompat.createWithResource(null, "", i);
		Bundle extras = bundle;
		this.icon = iconCompat;
		int type = iconCompat.mType;
		// A type of -1 means IconCompat does not know its kind, so the platform Icon is asked.
		// Type 2 is Icon.TYPE_RESOURCE, the only case that fills iconResId; otherwise it stays 0.
		if ((type == -1 ? ((Icon) iconCompat.toIcon(null)).getType() : type) == 2) {
			this.iconResId = iconCompat.getResId();
		}
		this.title = NotificationTextLimit.limitCharSequenceLength(text);
		this.actionIntent = pendingIntent;
		this.extras = extras;
		this.allowsDirectReply = true;
		this.enabled = true;
	}
}
