/*
 * Robolectric tests for both outcomes of Apprtwo's permission check. The granted case grants
 * READ_CONTACTS on the application before the activity starts; the refused case takes the request
 * the activity recorded and answers it by hand with a denial.
 */
package applications.apke.apkapplications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import applications.apke.apkapplications.config.values;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApprtwoTest {
    private Apprtwo startAndWait() {
        Apprtwo apprtwo = Robolectric.buildActivity(Apprtwo.class).setup().get();
        // The posted check runs only when the main looper's clock is moved past PERMISSION_DELAY;
        // without this the activity would never check or ask.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(values.PERMISSION_DELAY));
        return apprtwo;
    }

    @Test
    public void grantedPermissionOpensContacts() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Apprtwo apprtwo = startAndWait();

        // getNextStartedActivity pops the intent, so each started activity can be asserted once.
        assertEquals(Zilmab.class.getName(), shadowOf(apprtwo).getNextStartedActivity().getComponent().getClassName());
        assertTrue(apprtwo.isFinishing());
    }

    @Test
    public void refusedPermissionToastsAndCloses() {
        Apprtwo apprtwo = startAndWait();
        ShadowActivity.PermissionsRequest request = shadowOf(apprtwo).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);

        // Robolectric does not answer permission requests itself, so the callback is called
        // directly with the recorded code and permissions.
        apprtwo.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(values.NO_INFO, ShadowToast.getTextOfLatestToast());
        assertTrue(apprtwo.isFinishing());
    }
}
