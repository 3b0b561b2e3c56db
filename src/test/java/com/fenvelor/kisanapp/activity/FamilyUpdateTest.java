/*
 * Covers the family update for radioButton3 farmers, whose own Aadhaar is filled in and locked
 * while a family member's Aadhaar is looked up. The first test walks through the refusals of the
 * family number, a successful look-up and the block on submitting after an edit, then a full
 * submission. The second opens a farmer with no family on record. There, Aadhaar rows are added
 * and removed by hand, the IFSC on record stays filled in, and the submission goes through without
 * a photo.
 */
package com.fenvelor.kisanapp.activity;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenvelor.kisanapp.AppTest;
import com.fenvelor.kisanapp.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Family update.
 */
public class FamilyUpdateTest extends AppTest {

    /**
     * The shared server keeps every submission of the run, so the newest is last.
     */
    private static JsonObject lastSubmission() {
        List<JsonObject> submissions = server.getSubmissions();
        return submissions.get(submissions.size() - 1);
    }

    @Test
    public void checksTheFamilyAadhaarLooksItUpAndSubmitsIt() throws Exception {
        SubmitDetailsActivity details = openFarmer(farmerList(R.id.radioButton3), "Narasimha Pilli");
        assertEquals("797971147105", text(details, R.id.etAadhar_details));
        assertFalse(details.findViewById(R.id.etAadhar_details).isFocusable());
        EditText family = details.findViewById(R.id.etfamily_aadhar);
        // Each row holds the typed family number and the expected toast. The last row repeats the
        // farmer's own Aadhaar checked above.
        String[][] refusals = {{"", "Please enter valid Family Aadhaar Number"}, {"697465075296", "Please enter valid Family Aadhaar Number"},
                {"797971147105", "Family Aadhaar Number must be different from Farmer Aadhaar."}};
        for (String[] refusal : refusals) {
            family.setText(refusal[0]);
            click(details.findViewById(R.id.btn_getdetails));
            assertEquals(refusal[1], toast());
        }
        family.setText("697465075295");
        click(details.findViewById(R.id.btn_getdetails));
        waitFor(() -> text(details, R.id.tvName).equals("Padma Pilli") && shown(details, R.id.llBankDetails));

        // An edit after the look-up blocks the submission until the next look-up.
        family.setText("697465075295");
        click(details.findViewById(R.id.btnSubmit));
        // Setting the same text again still counts as an edit, and the message is matched exactly.
        assertEquals("Family Aadhaar Number value changed. Please click on 'Get Details;", toast());
        // A fresh look-up lifts the block, so the submission below goes through.
        click(details.findViewById(R.id.btn_getdetails));
        waitForServer();
        enterBank(details, "KSBK0000101", "31245678955");
        addPhoto(details, 1);
        confirmAndSubmit(details);
        assertTrue(details.isFinishing());
        assertEquals("697465075295", lastSubmission().get("familyAadhar_no").getAsString());
        assertEquals("FAM590101001", lastSubmission().get("usa_id").getAsString());
    }

    @Test
    public void withoutAFamilyOnRecordRowsCanBeAddedAndRemovedAndTheOldBankIsKept() throws Exception {
        SubmitDetailsActivity details = openFarmer(farmerList(R.id.radioButton3), "Koteswara Rao Vemuri");
        // The reload asks the server again. With no family on record, the toast appears and manual
        // entry replaces the no-data text.
        click(details.findViewById(R.id.familyReload));
        waitForToast("No family details found for this Aadhaar number");
        assertTrue(shown(details, R.id.llDynamicEntry));
        assertFalse(shown(details, R.id.tv_nodata_family));
        // The IFSC field already holds the one on record.
        assertEquals("KSBK0000101", text(details, R.id.etIFSC));

        EditText aadhaar = details.findViewById(R.id.etAadhar);
        LinearLayout rows = details.findViewById(R.id.llDynamicET);
        aadhaar.setText("417421809678");
        // 417421809678 is refused with a dialog and adds no row, while 417421809677, one digit
        // apart, is accepted.
        click(details.findViewById(R.id.btnAdd));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, rows.getChildCount());
        aadhaar.setText("417421809677");
        click(details.findViewById(R.id.btnAdd));
        assertEquals(1, rows.getChildCount());
        assertEquals("417421809677", ((EditText) rows.getChildAt(0)).getText().toString());
        assertEquals("", aadhaar.getText().toString());
        // Removing the only row also hides the remove button.
        click(details.findViewById(R.id.btnRemove));
        assertEquals(0, rows.getChildCount());
        assertFalse(shown(details, R.id.btnRemove));

        // The family Aadhaar on record is filled in; with the success flag 1 no photo is needed.
        click(details.findViewById(R.id.btn_getdetails));
        waitFor(() -> text(details, R.id.tvName).equals("Anjamma Vemuri"));
        confirmAndSubmit(details);
        assertTrue(details.isFinishing());
        // The path without a photo sends familyUpdate as 1.
        assertEquals(1, lastSubmission().get("familyUpdate").getAsInt());
        // The account on record is sent, since this test entered none.
        assertEquals("31200004455", lastSubmission().get("account_num").getAsString());
    }
}
