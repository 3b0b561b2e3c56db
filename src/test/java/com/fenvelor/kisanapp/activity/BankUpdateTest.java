/*
 * Covers the bank update for radioButton1 farmers already on record, plus the IFSC look-up. The
 * first test waits for the land, family and address the server sends and submits a new account
 * with a gallery photo. It then checks the recorded submission and hands the screen's result back
 * to the list, which reloads without that farmer. The second opens a record with a failed earlier
 * submission and checks the holder and old bank blocks. The third checks both outcomes of an IFSC
 * look-up.
 */
package com.fenvelor.kisanapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvelor.kisanapp.AppTest;
import com.fenvelor.kisanapp.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An existing beneficiary's bank update, and the IFSC look-up.
 */
public class BankUpdateTest extends AppTest {

    @Test
    public void loadsTheFarmerAndSubmitsTheBankAccountAndTheFarmerLeavesTheList() throws Exception {
        MainActivity main = farmerList(R.id.radioButton1);
        SubmitDetailsActivity details = openFarmer(main, "Ramaiah Kotha");
        LinearLayout land = details.findViewById(R.id.llLandTable);
        LinearLayout family = details.findViewById(R.id.llFamilyTable);
        // The tables and the address arrive from separate server answers, so the test waits for
        // all three together. The counts 2 and 3 come from the data file's record.
        waitFor(() -> land.getChildCount() == 2 && family.getChildCount() == 3
                && text(details, R.id.tvAddress).equals("3-14, Main Road, Angalakuduru"));
        assertEquals("Ramaiah Kotha", text(details, R.id.tvName));
        assertEquals("9848012345", text(details, R.id.tvMobile));
        assertEquals("112/2", ((TextView) land.getChildAt(0).findViewById(R.id.col_two)).getText().toString());
        assertEquals("Wife", ((TextView) family.getChildAt(1).findViewById(R.id.col_five)).getText().toString());
        // Neither block shows for this record; the second test opens one where both do.
        assertFalse(shown(details, R.id.llHolder));
        assertFalse(shown(details, R.id.llOldBank));

        enterBank(details, "KSBK0000101", "31245678912");
        addPhoto(details, 1);
        confirmAndSubmit(details);
        assertTrue(details.isFinishing());
        // RESULT_OK and the result intent are what the list screen reacts to further down.
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        List<JsonObject> submissions = server.getSubmissions();
        JsonObject sent = submissions.get(submissions.size() - 1);
        assertEquals("501661318603", sent.get("aadhar_num").getAsString());
        assertEquals("31245678912", sent.get("account_num").getAsString());
        // The latitude is the fix from locate, sent as text. image1 carries the photo as text, so
        // a real picture gives well over 100 characters.
        assertEquals("16.2543", sent.get("latitude").getAsString());
        assertTrue(sent.get("image1").getAsString().length() > 100);

        // The test delivers the details screen's result to the list by hand, then expects the list
        // to reload.
        shadowOf(main).receiveResult(new Intent(main, SubmitDetailsActivity.class), Activity.RESULT_OK, shadowOf(details).getResultIntent());
        ListView list = main.findViewById(R.id.ll_kisanDetails);
        // The submitted farmer is no longer listed, leaving one farmer in this category.
        waitFor(() -> text(main, R.id.tv_total).equals("Total: 1"));
        assertEquals("Lakshmi Bodapati", list.getItemAtPosition(0).toString());
    }

    @Test
    public void aMinorWithAFailedSubmissionGetsTheHolderChoiceAndTheOldBankDetails() throws Exception {
        SubmitDetailsActivity details = openFarmer(farmerList(R.id.radioButton1), "Lakshmi Bodapati");
        // Each of these depends on its own answer, so the wait covers the old IFSC, the empty land
        // message and the two family children.
        waitFor(() -> text(details, R.id.tvOldIFSC).equals("GRMB0004020") && shown(details, R.id.tv_nodata_land)
                && ((LinearLayout) details.findViewById(R.id.llFamilyTable)).getChildCount() == 2);
        assertTrue(shown(details, R.id.llHolder));
        assertTrue(shown(details, R.id.llOldBank));
        assertEquals("Account holder name does not match Aadhaar", text(details, R.id.tvRemarks));
        assertEquals("No land details found", text(details, R.id.tv_nodata_land));
        assertFalse(shown(details, R.id.llLandDetails));
    }

    @Test
    public void theIfscLookupShowsTheBankOrThatItIsNotFoundAndSetsTheAccountLength() throws Exception {
        SubmitDetailsActivity details = openFarmer(farmerList(R.id.radioButton4), "Yesu Babu Mekala");
        // The server does not know this IFSC, so the test expects red text in the bank name field
        // and an invalid-IFSC toast.
        enterBank(details, "ABCD0123456", "");
        assertEquals("Bank details not found", text(details, R.id.bankname));
        assertEquals(Color.RED, ((TextView) details.findViewById(R.id.bankname)).getCurrentTextColor());
        assertEquals("Invalid IFSC code", toast());

        // The look-up of this IFSC sets a length of 14, so the 18 typed digits are cut to the 14
        // checked below.
        enterBank(details, "GRMB0004020", "123456789012345678");
        waitFor(() -> text(details, R.id.bankname).equals("Bank Name: Godavari Rural Bank"));
        assertEquals("Branch: Tenali", text(details, R.id.branch));
        // A found bank and branch show in green, #008000, where a missing bank shows in red.
        assertEquals(Color.parseColor("#008000"), ((TextView) details.findViewById(R.id.branch)).getCurrentTextColor());
        assertEquals(14, ((EditText) details.findViewById(R.id.etAccount)).getText().length());
    }
}
