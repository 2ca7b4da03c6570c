/*
 * Re-checks Google Play services availability when it receives message 1 and, for a few status
 * codes, shows an error notification; other message codes are logged and dropped. It keeps the
 * ApiAvailability and application context given at construction.
 */
package app.certificates;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.GoogleApiAvailability;

public final class ApiAvailabilityHandler extends Handler {
   public final ApiAvailability availability;
   public final Context context;

   public ApiAvailabilityHandler(ApiAvailability availability, Context context) {
      // Uses the calling thread's looper, falling back to the main looper when the thread has
      // none.
      super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
      this.availability = availability;
      this.context = context.getApplicationContext();
   }

   @Override
   public final void handleMessage(Message message) {
      int what = message.what;
      if(what != 1) {
         StringBuilder text = new StringBuilder("Don't know how to handle this message: ");
         text.append(what);
         Log.w("GoogleApiAvailability", text.toString());
      } else {
         int code = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
         ApiAvailability availability = this.availability;
         Context context = this.context;
         code = availability.getStatus(context, code);
         // Only statuses 1, 2, 3 and 9 lead to a notification; any other status returns silently.
         if(code == 1 || code == 2 || code == 3 || code == 9) {
            Intent intent = availability.getResolutionIntent(context, code, "n");
            PendingIntent pendingIntent;
            // A null resolution intent still shows the notification, just with no PendingIntent.
            if(intent == null) {
               pendingIntent = null;
            } else {
               pendingIntent = PendingIntent.getActivity(context, 0, intent, 201326592);
            }

            availability.showErrorNotification(context, code, pendingIntent);
            return;
         }
      }

   }
}
