package app.camera2

import android.Manifest
import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationRequest
import android.os.Looper
import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLocationManager
import org.robolectric.shadows.ShadowSensor
import java.util.concurrent.Executor

/** Geotag fixes and the orientation stream, collected into the view model as the screen does. */
@RunWith(RobolectricTestRunner::class)
class LocationJobsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val locations = app.getSystemService(LocationManager::class.java)
    private val vm = EditorViewModel(app)

    private fun fix(latitude: Double) = Location(LocationManager.NETWORK_PROVIDER).apply {
        // Both timestamps are set so the Location counts as complete.
        this.latitude = latitude; longitude = 10.7; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Unconfined runs collect on this thread up to its first suspension. Idling then delivers
     * callbacks posted to the main looper.
     */
    private fun start(collect: suspend () -> Unit) = CoroutineScope(Dispatchers.Unconfined).launch { collect() }.also { idle() }

    @Test
    fun fixesGoIntoTheViewModelAndCancellingRemovesTheCallback() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // The last known fix comes from GPS, while updates are requested from the network
        // provider; the first value is taken from it.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(59.9))
        val job = start { LocationCollector(vm).collect() }
        // Balanced accuracy every 30 s, 10 s at the fastest, batched up to 60 s.
        val request = shadowOf(locations).getLocationRequests(LocationManager.NETWORK_PROVIDER).single()
        assertEquals(LocationRequest.QUALITY_BALANCED_POWER_ACCURACY, request.quality)
        assertEquals(listOf(30000L, 10000L, 60000L), listOf(request.intervalMillis, request.minUpdateIntervalMillis, request.maxUpdateDelayMillis))
        assertEquals(59.9, vm.location.value!!.latitude, 0.0)
        shadowOf(locations).simulateLocation(fix(60.1))
        idle()
        assertEquals(60.1, vm.location.value!!.latitude, 0.0)
        job.cancel()
        idle()
        // Cancelling the collecting job unregisters the listener.
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty())
    }

    @Test
    fun withoutPermissionTheFixIsNull() {
        // A non-null value is set first to show that collection clears it.
        vm.location.value = fix(1.0)
        start { LocationCollector(vm).collect() }
        assertNull(vm.location.value)
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty())
    }

    /** The host refuses updates as it does when the permission is revoked after the check. */
    @Implements(LocationManager::class)
    class RevokedLocationManager : ShadowLocationManager() {
        @Implementation
        override fun requestLocationUpdates(provider: String, request: LocationRequest, executor: Executor, listener: LocationListener) {
            // The collector must catch this and set the location to null rather than crash.
            throw SecurityException("location permission revoked")
        }
    }

    @Test
    @Config(shadows = [RevokedLocationManager::class])
    fun permissionRevokedAtRunTimeGivesNull() {
        // The permission is granted, so the check passes and the failure comes from the request
        // itself.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        vm.location.value = fix(1.0)
        start { LocationCollector(vm).collect() }
        assertNull(vm.location.value)
    }

    @Test
    fun orientationStartsAtZeroFollowsTheDeviceAndStopsOnClose() {
        val sensors = app.getSystemService(SensorManager::class.java)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        // A nonzero value is set first to show that collection resets it to 0.
        vm.orientation.value = 90
        val job = start { OrientationCollector(vm).collect() }
        assertEquals(0, vm.orientation.value)
        // Gravity along the device's x axis: held in landscape, 270 degrees.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(9.81f, 0f, 0f)).build())
        idle()
        assertEquals(270, vm.orientation.value)
        job.cancel()
        idle()
        // Closing the collection unregisters the sensor listener.
        assertTrue(shadowOf(sensors).getListeners().isEmpty())
    }
}
