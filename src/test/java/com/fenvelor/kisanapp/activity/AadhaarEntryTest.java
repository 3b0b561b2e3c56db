/*
 * Drives the Aadhaar entry screen for category radioButton2 farmers, who open without bank
 * details. The first test has two numbers refused and one that the server does not know. It then
 * looks up a known number, fills in the bank, photo and confirmation, and checks the submission
 * the server recorded last. The second test leaves the mobile empty. Each Submit tap then fixes
 * one field and expects the toast for the next field checkValidation refuses, so the array's row
 * order is the validation order.
 */
package com.fenvelor.kisanapp.activity;

import android.widget.EditText;

import com.fenvelor.kisanapp.AppTest;
import com.fenvelor.kisanapp.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Aadhaar entry for a farmer without one on record; the mobile number and checkValidation's
 * order of refusals.
 */
public class AadhaarEntryTest extends AppTest {

    /**
     * Types the number and taps Get Details. The click helper runs the main looper, so a toast
     * from the local checks is already there, while a server look-up still needs waitFor.
     */
    private static void lookUp(SubmitDetailsActivity details, String aadhaar) {
        ((EditText) details.findViewById(R.id.etAadhar_details)).setText(aadhaar);
        click(details.findViewById(R.id.btn_getdetails));
    }

    @Test
    public void checksAndLooksUpTheAadhaarThenSubmitsTheBankAccount() throws Exception {
        SubmitDetailsActivity details = openFarmer(farmerList(R.id.radioButton2), "Suresh Gollapudi");
        assertFalse(shown(details, R.id.llBankDetails));
        // An empty field and a number the app deems not valid both get the same toast before any
        // server call.
        for (String refused : new String[]{"", "687574911869"}) {
            lookUp(details, refused);
            assertEquals("Please enter valid Aadhaar Number", toast());
        }
        // This number is well formed but has no record on the server. The toast comes after the
        // call, and the farmer block stays hidden.
        lookUp(details, "444026859951");
        waitForToast("No details found for this Aadhaar number");
        assertFalse(shown(details, R.id.llKisanDetails));

        lookUp(details, "687574911868");
        // Bank details appear only after a successful look-up. This record carries a mobile, so
        // the mobile entry stays hidden.
        waitFor(() -> shown(details, R.id.llBankDetails));
        assertEquals("Suresh Gollapudi", text(details, R.id.tvName));
        assertEquals("9849012345", text(details, R.id.tvMobile));
        assertFalse(shown(details, R.id.llMobile));
        enterBank(details, "GRMB0004020", "40200011199988");
        addPhoto(details, 0);
        confirmAndSubmit(details);
        assertTrue(details.isFinishing());
        List<JsonObject> submissions = server.getSubmissions();
        // Submissions pile up on the shared server over the whole run, so the newest one is last
        // in the list.
        JsonObject sent = submissions.get(submissions.size() - 1);
        assertEquals("UNS590101001", sent.get("usa_id").getAsString());
        assertEquals("687574911868", sent.get("aadhar_num").getAsString());
        assertEquals("9849012345", sent.get("mobile_num").getAsString());
        assertEquals("A", sent.get("npci_status").getAsString());
    }

    @Test
    public void asksForAMissingMobileAndRefusesInCheckValidationsOrder() throws Exception {
        SubmitDetailsActivity details = openFarmer(farmerList(R.id.radioButton2), "Mallesh Kunche");
        // This record has no mobile, so the look-up shows the mobile entry that checkValidation
        // then requires.
        lookUp(details, "452760189555");
        waitFor(() -> shown(details, R.id.llMobile));
        EditText mobile = details.findViewById(R.id.etMobileno);
        EditText reentered = details.findViewById(R.id.etRe_Account);
        // Each row holds a step's input and the toast expected after tapping Submit. Because each
        // row fixes the previous refusal, the next check in line fails. For example, 98490 has
        // five digits, and 5849012345 has ten digits but is still refused.
        String[][] steps = {
                {"", "Please enter mobile no."},
                {"98490", "Please enter valid mobile no."},
                {"5849012345", "Please enter valid mobile number."},
                {"9849012399", "Please enter IFSC Code."},
                {"KSBK0000101", "Please enter Bank Account Number."},
                {"3124", "Please enter valid Bank Account Number of length: 11"},
                {"31245678900", "Account number not match."},
                {"31245678900", "Please select images."},
                {"photo", "Please check that all the information is correct."}};
        for (String[] step : steps) {
            // photo adds a gallery image, which clears the images check.
            if (step[0].equals("photo")) {
                addPhoto(details, 1);
            } else if (step[0].startsWith("KSBK")) {
                // The IFSC look-up sets the account length that the 11-digit refusal below
                // reports.
                enterBank(details, step[0], "");
            } else if (step[0].startsWith("3")) {
                ((EditText) details.findViewById(R.id.etAccount)).setText(step[0]);
                // On the mismatch row the re-entry is 31245678901, which differs in its last
                // digit. The next row re-enters the same number, so images become the next
                // refusal.
                reentered.setText(step[1].startsWith("Account") ? "31245678901" : step[0]);
            } else {
                mobile.setText(step[0]);
            }
            click(details.findViewById(R.id.btnSubmit));
            assertEquals(step[1], toast());
        }
    }
}
