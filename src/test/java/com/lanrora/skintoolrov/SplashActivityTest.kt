package com.lanrora.skintoolrov

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Before
    fun setUp() = TestHost.reset()

    /** Starts the manifest's launcher activity, as the phone's launcher does. */
    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Waits for the storage request, allows it as the user would, and returns what opened. */
    private fun allowStorageAndGetNext(splash: Activity): String {
        val shadow = shadowOf(splash)
        TestHost.waitFor { shadow.lastRequestedPermission != null }
        val request = shadow.lastRequestedPermission
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0])
        shadowOf(splash.application).grantPermissions(*request.requestedPermissions)
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        return shadow.nextStartedActivity.component!!.className
    }

    @Test
    fun openAppGoesToMainScreen() {
        TestHost.answer("Maintenance", listOf("Buka"))
        val splash = launch()
        assertEquals(MainActivity::class.java.name, allowStorageAndGetNext(splash))
        assertEquals(true, splash.isFinishing)
    }

    @Test
    fun anyOtherNameShowsMaintenanceAndOpensNothing() {
        TestHost.answer("Maintenance", listOf("Tutup"))
        val splash = launch()
        TestHost.waitFor { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        val text = dialog.requireViewById<TextView>(R.id.text_desc).text.toString()
        assertEquals(splash.getString(R.string.maintenance), text)
        assertEquals(false, shadowOf(dialog).isCancelable)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun httpErrorNoConnectionAndAnswerWithoutDataAllGoOnToMainScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        for (failure in listOf(MockResponse().setResponseCode(500),
                MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START), MockResponse().setBody("{}"))) {
            TestHost.failure = failure
            val splash = shadowOf(launch())
            TestHost.waitFor { splash.peekNextStartedActivity() != null }
            assertEquals(MainActivity::class.java.name, splash.nextStartedActivity.component!!.className)
            assertNull(ShadowDialog.getLatestDialog())
        }
    }

    @Test
    fun denyInPermissionRationaleGoesOnToMainScreen() {
        TestHost.answer("Maintenance", listOf("Buka"))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
        val splash = launch()
        TestHost.waitFor { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        TestHost.waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
