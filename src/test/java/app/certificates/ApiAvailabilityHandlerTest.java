package app.certificates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import internal.CertData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiAvailabilityHandlerTest {
	@Test
	public void onlyMessageOneChecksAndOnlyAResolvableStatusNotifies() {
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager notifications = app.getSystemService(NotificationManager.class);
		ApiAvailabilityHandler handler = new ApiAvailabilityHandler(new ApiAvailability(), app);

		// Message 2 triggers no check, so no notification is posted.
		handler.sendEmptyMessage(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, shadowOf(notifications).size());

		// Neither Play services nor the Play Store here: status 9 has no resolution, so no notice.
		handler.sendEmptyMessage(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, shadowOf(notifications).size());

		// With the Play Store, the missing service (status 1) gets a notice that opens the store.
		PackageInfo store = new PackageInfo();
		// The Play Store's package name; its presence makes status 1 resolvable.
		store.packageName = "com.android.vending";
		store.applicationInfo = new ApplicationInfo();
		store.applicationInfo.packageName = store.packageName;
		shadowOf(app.getPackageManager()).installPackage(store);
		handler.sendEmptyMessage(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, shadowOf(notifications).size());
		// The notification's intent targets the store package.
		assertEquals("com.android.vending", shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent().getPackage());
	}

	@Test
	public void certificateIsUnequalToAnotherKindOfCertData() {
		// A CertData of another class, built from a lambda.
		CertData proxy = () -> null;
		// equals must return false, not throw, for a different CertData implementation.
		assertFalse(new CertificateBytesHolder(new byte[25]).equals(proxy));
	}
}
