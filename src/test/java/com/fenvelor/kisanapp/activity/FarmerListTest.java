/*
 * Checks the farmer list screen: its category radio buttons, the name search, and the static
 * checkedRadio and isTribe that the list sets for the screens it opens. In the tribal category,
 * opening a farmer sets checkedRadio to 1 or 2 by that farmer's record, which decides whether the
 * Aadhaar look-up shows. The last test picks a second village with no farmers in one category and
 * expects the server's reason as a toast.
 */
package com.fenvelor.kisanapp.activity;

import android.widget.EditText;
import android.widget.ListView;

import com.fenvelor.kisanapp.AppTest;
import com.fenvelor.kisanapp.R;
import com.fenvelor.kisanapp.utils.CommonUtility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The farmer list.
 */
public class FarmerListTest extends AppTest {

    @Test
    public void listsTheVillagesFarmersByCategoryAndFilters() throws Exception {
        MainActivity main = farmerList(R.id.radioButton1);
        assertEquals("Village: Angalakuduru", text(main, R.id.tv_village));
        assertEquals("1", MainActivity.checkedRadio);
        ListView list = main.findViewById(R.id.ll_kisanDetails);
        ((EditText) main.findViewById(R.id.et_search)).setText("lak");
        waitFor(() -> text(main, R.id.tv_total).equals("Total: 1"));
        assertEquals("Lakshmi Bodapati", list.getItemAtPosition(0).toString());

        main.findViewById(R.id.radioButton4).performClick();
        ((EditText) main.findViewById(R.id.et_search)).setText("");
        // A new category and a cleared search reload the list, and radioButton4 holds a single
        // farmer.
        waitFor(() -> list.getCount() == 1 && list.getItemAtPosition(0).toString().equals("Yesu Babu Mekala"));
        assertEquals("4", MainActivity.checkedRadio);
        assertFalse(MainActivity.isTribe);
    }

    @Test
    public void tribalFarmersOpenInTheModeTheirRecordFits() throws Exception {
        MainActivity main = farmerList(R.id.radioButton5);
        assertTrue(MainActivity.isTribe);
        SubmitDetailsActivity entry = openFarmer(main, "Chinnammi Gemmeli");
        // Opening this farmer sets checkedRadio to 1, and the screen shows the Aadhaar look-up
        // without bank details.
        assertEquals("1", MainActivity.checkedRadio);
        assertTrue(shown(entry, R.id.llaadhar_getDetails));
        assertFalse(shown(entry, R.id.llBankDetails));

        SubmitDetailsActivity existing = openFarmer(main, "Sanyasi Rao Korra");
        // This record sets checkedRadio to 2 and opens without the look-up, loading its address
        // instead.
        assertEquals("2", MainActivity.checkedRadio);
        assertFalse(shown(existing, R.id.llaadhar_getDetails));
        waitFor(() -> text(existing, R.id.tvAddress).equals("Hill Colony, Angalakuduru"));
    }

    @Test
    public void aVillageWithoutFarmersInTheListShowsTheServersReason() throws Exception {
        loggedInWithVillage();
        // Only the village changes from loggedInWithVillage's values. The first load lists one
        // farmer, then radioButton2 has none.
        CommonUtility.setGlobalString(RuntimeEnvironment.getApplication(), "village_id", "590102");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> text(main, R.id.tv_total).equals("Total: 1"));
        main.findViewById(R.id.radioButton2).performClick();
        waitForToast("No farmers found in this village");
        waitFor(() -> text(main, R.id.tv_total).equals("Total: 0"));
    }
}
