/*
 * Checks that the farmer screen takes photos only once its fix is placed in Andhra Pradesh, caps
 * them at two and deletes one only after a confirmation, and that its location search shows a
 * progress dialog only while a provider is on and leaves no listener behind.
 */
package com.fenvelor.kisanapp.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.LinearLayout;

import com.fenvelor.kisanapp.AppTest;
import com.fenvelor.kisanapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Photos, only with a location fix in Andhra Pradesh, and the search for that fix.
 */
public class PhotosTest extends AppTest {

    @Test
    public void takesTwoPhotosAtMostAndDeletesOneAfterConfirming() throws Exception {
        SubmitDetailsActivity details = openFarmer(farmerList(R.id.radioButton4), "Yesu Babu Mekala");
        // A fix the geocoder places in Telangana makes the photo button refuse with a toast naming
        // GPS; a new fix in Andhra Pradesh lets it work again.
        Geocoder.state = "Telangana";
        locate(details);
        click(details.findViewById(R.id.ivCapture));
        assertTrue(toast().contains("GPS"));
        Geocoder.state = "Andhra Pradesh";
        locate(details);

        // One photo from the camera and one from the gallery reach the cap, so a third tap only
        // toasts.
        addPhoto(details, 0);
        addPhoto(details, 1);
        click(details.findViewById(R.id.ivCapture));
        assertEquals("You have already captured 2 Images", toast());

        LinearLayout thumbnails = details.findViewById(R.id.capturedImagesll);
        // Delete on the first thumbnail asks first, counting positions from 1, and only Yes
        // removes it.
        click(thumbnails.getChildAt(0).findViewById(R.id.delete_pic));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure do you want to delete the image in position 1 ?", ((android.widget.TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        click(confirm.findViewById(R.id.edit_yes));
        assertEquals(1, thumbnails.getChildCount());
    }

    @Test
    public void findingTheLocationNeitherBlocksTheScreenNorOutlivesIt() throws Exception {
        // farmerIntent rather than openFarmer, so these screens start without a simulated fix.
        Intent intent = farmerIntent(farmerList(R.id.radioButton4), "Yesu Babu Mekala");
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With GPS switched off the screen opens without a search dialog.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Robolectric.buildActivity(SubmitDetailsActivity.class, intent).setup();
        assertFalse(findingLocation());

        // Once the network provider is on, a new screen shows the dialog until a fix arrives.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ActivityController<SubmitDetailsActivity> screen = Robolectric.buildActivity(SubmitDetailsActivity.class, intent).setup();
        assertTrue(findingLocation());
        // With no state the geocoder throws, yet the fix still closes the dialog.
        Geocoder.state = null;
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        shadowOf(manager).simulateLocation(fix);
        idle();
        assertFalse(findingLocation());
        // Destroying the screen must leave the location manager with no listeners.
        screen.destroy();
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    /**
     * Looks through all dialogs shown so far, not just the latest, for a ProgressDialog still on
     * screen.
     */
    private static boolean findingLocation() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }
}
