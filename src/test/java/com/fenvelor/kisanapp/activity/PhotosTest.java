package com.fenvelor.kisanapp.activity;

import android.app.Dialog;
import android.widget.LinearLayout;

import com.fenvelor.kisanapp.AppTest;
import com.fenvelor.kisanapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 11: photos, only with a location fix in Andhra Pradesh.
 */
public class PhotosTest extends AppTest {

    @Test
    public void takesTwoPhotosAtMostAndDeletesOneAfterConfirming() throws Exception {
        SubmitDetailsActivity details = openFarmer(farmerList(R.id.radioButton4), "Yesu Babu Mekala");
        Geocoder.state = "Telangana";
        locate(details);
        click(details.findViewById(R.id.ivCapture));
        assertTrue(toast().contains("GPS"));
        Geocoder.state = "Andhra Pradesh";
        locate(details);

        addPhoto(details, 0);
        addPhoto(details, 1);
        click(details.findViewById(R.id.ivCapture));
        assertEquals("You have already captured 2 Images", toast());

        LinearLayout thumbnails = details.findViewById(R.id.capturedImagesll);
        click(thumbnails.getChildAt(0).findViewById(R.id.delete_pic));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure do you want to delete the image in position 1 ?", ((android.widget.TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        click(confirm.findViewById(R.id.edit_yes));
        assertEquals(1, thumbnails.getChildCount());
    }
}
