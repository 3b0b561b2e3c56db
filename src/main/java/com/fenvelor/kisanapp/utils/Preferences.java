/*
 * Keeps the app's login, location and form-selection values in the default SharedPreferences
 * through one shared instance. Each getter reads a fixed key and returns "" or false when the key
 * was never written. Each setter puts its value into one reused editor and calls commit(), which
 * writes synchronously. The first getIns() call builds the instance from BaseApp.get(), so the
 * application object must exist before any preference is touched.
 */
package com.fenvelor.kisanapp.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Preferences {

    /**
     * Backs every getter; it is the default preferences store that getIns() passes to the
     * constructor.
     */
    private SharedPreferences prefObj;
    /**
     * The constructor sets this to the same store as prefObj. getSharedPref() re-fetches the
     * default store only if this is null.
     */
    private SharedPreferences prefObjforCount;
    /**
     * Created once and shared by every setter and by clearLGDDetails(). Each commit() flushes
     * everything put into this editor so far, not only the value just set.
     */
    private SharedPreferences.Editor prefsEditor;
    /**
     * Lazily created singleton. Only getIns() assigns it, and it is never reset.
     */
    private static Preferences pref;


    /**
     * Private, so getIns() is the only way to obtain an instance.
     */
    private Preferences(SharedPreferences prefObj) {
        this.prefObj = prefObj;
        prefObjforCount = prefObj;
        prefsEditor = prefObj.edit();
    }

    /**
     * Gives callers the raw store for keys this class does not wrap.
     */
    public SharedPreferences getSharedPref() {
        if (prefObjforCount == null) {
            prefObjforCount = PreferenceManager.getDefaultSharedPreferences(BaseApp.get());
        }
        return prefObjforCount;
    }

    /**
     * synchronized so two threads making the first call at once still build a single instance.
     */
    public static synchronized Preferences getIns() {
        if (pref == null)
            pref = new Preferences(PreferenceManager.getDefaultSharedPreferences(BaseApp.get()));
        return pref;
    }

    /**
     * Wipes every key, including the remember-me flag and all login fields, and commits
     * synchronously, so later getters return their defaults.
     */
    public void clear() {
        prefObj.edit().clear().commit();
        prefObjforCount.edit().clear().commit();
    }



    /**
     * Defaults to false, so a fresh install or a cleared store reads as not remembered.
     */
    public boolean getRemeberMe() {
        return prefObj.getBoolean("one_time_login", false);
    }

    public void setRemeberMe(boolean remeberMe) {
        prefsEditor.putBoolean("one_time_login", remeberMe).commit();
    }

    /**
     * Returns "" rather than null when the key is absent, so callers test for emptiness.
     */
    public String getLoginMobile() {
        return prefObj.getString("LOGIN_MOBILE", "");
    }

    public void setLoginMobile(String mobileno) {
        prefsEditor.putString("LOGIN_MOBILE", mobileno).commit();
    }

    public String getVersion() {
        return prefObj.getString("VERSION", "");
    }

    public void setVersion(String version) {
        prefsEditor.putString("VERSION", version).commit();
    }


    public String getLoginName() {
        return prefObj.getString("NAME", "");
    }

    public void setLoginName(String name) {
        prefsEditor.putString("NAME", name).commit();
    }

    public String getDepName() {
        return prefObj.getString("DEP_NAME", "");
    }

    public void setDepName(String name) {
        prefsEditor.putString("DEP_NAME", name).commit();
    }

    public String getDepId() {
        return prefObj.getString("DEP_ID", "");
    }

    public void setDepId(String depId) {
        prefsEditor.putString("DEP_ID", depId).commit();
    }

    public String getSubName() {
        return prefObj.getString("SUB_NAME", "");
    }

    public void setSubName(String name) {
        prefsEditor.putString("SUB_NAME", name).commit();
    }

    public String getSubId() {
        return prefObj.getString("SUB_ID", "");
    }

    public void setSubId(String subId) {
        prefsEditor.putString("SUB_ID", subId).commit();
    }

    public String getSubSubjectName() {
        return prefObj.getString("SUB_SUBJECT_NAME", "");
    }

    public void setSubSubjectName(String name) {
        prefsEditor.putString("SUB_SUBJECT_NAME", name).commit();
    }

    public String getSubSubjectId() {
        return prefObj.getString("SUB_SUBJECT_ID", "");
    }

    public void setSubSubjectId(String subSubjectId) {
        prefsEditor.putString("SUB_SUBJECT_ID", subSubjectId).commit();
    }


    /**
     * The FORM_* keys hold the current form's selections and are separate from the LOGIN_* keys,
     * so changing one does not change the other.
     */
    public String getFormType() {
        return prefObj.getString("FORM_TYPE", "");
    }

    public void setFormType(String formType) {
        prefsEditor.putString("FORM_TYPE", formType).commit();
    }


    public String getFormDistrict() {
        return prefObj.getString("FORM_DISTRICT", "");
    }

    public void setFormDistrict(String formDistrict) {
        prefsEditor.putString("FORM_DISTRICT", formDistrict).commit();
    }

    public String getFormMandal() {
        return prefObj.getString("FORM_MANDAL", "");
    }

    public void setFormMandal(String formMandal) {
        prefsEditor.putString("FORM_MANDAL", formMandal).commit();
    }

    public String getFormVillage() {
        return prefObj.getString("FORM_VILLAGE", "");
    }

    public void setFormVillage(String formVillage) {
        prefsEditor.putString("FORM_VILLAGE", formVillage).commit();
    }


    /**
     * LOGIN_R_U, FORM_RU and RURAL_URBAN are three independent keys. For example, setFormRU("R")
     * leaves getLoginRuralorUrban() unchanged.
     */
    public String getLoginRuralorUrban() {
        return prefObj.getString("LOGIN_R_U", "");
    }

    public void setLoginRuralorUrban(String loginRuralorUrban) {
        prefsEditor.putString("LOGIN_R_U", loginRuralorUrban).commit();
    }

    public String getFormRU() {
        return prefObj.getString("FORM_RU", "");
    }

    public void setFormRU(String formRU) {
        prefsEditor.putString("FORM_RU", formRU).commit();
    }

    public String getFormPanchayat() {
        return prefObj.getString("FORM_PANCHAYAT", "");
    }

    public void setFormPanchayat(String formPanchayat) {
        prefsEditor.putString("FORM_PANCHAYAT", formPanchayat).commit();
    }


    public String getFormPanchayatVillage() {
        return prefObj.getString("FORM_PANCHAYAT_FOR_VILLAGE", "");
    }

    public void setFormPanchayatVillage(String formPanchayatVillage) {
        prefsEditor.putString("FORM_PANCHAYAT_FOR_VILLAGE", formPanchayatVillage).commit();
    }


    /**
     * Separate from the lowercase district, mandal and village keys further down.
     * setLoginDistCode("5") writes LOGIN_DISTCODE, while getDistrictCode() still reads
     * "distric_code".
     */
    public String getLoginDistCode() {
        return prefObj.getString("LOGIN_DISTCODE", "");
    }

    public void setLoginDistCode(String loginDistCode) {
        prefsEditor.putString("LOGIN_DISTCODE", loginDistCode).commit();
    }


    public String getLoginMandalCode() {
        return prefObj.getString("LOGIN_MANDALCODE", "");
    }

    public void setLoginMandalCode(String loginMandalCode) {
        prefsEditor.putString("LOGIN_MANDALCODE", loginMandalCode).commit();
    }

    public String getLoginVillageCode() {
        return prefObj.getString("LOGIN_VILLAGECODE", "");
    }


    public void setLoginVillageCode(String loginVillageCode) {
        prefsEditor.putString("LOGIN_VILLAGECODE", loginVillageCode).commit();
    }

    public String getLoginDistName() {
        return prefObj.getString("LOGIN_DISTNAME", "");
    }

    public void setLoginDistName(String loginDistName) {
        prefsEditor.putString("LOGIN_DISTNAME", loginDistName).commit();
    }

    public String getLoginMandalName() {
        return prefObj.getString("LOGIN_MANDALNAME", "");
    }

    public void setLoginMandalName(String loginMandalName) {
        prefsEditor.putString("LOGIN_MANDALNAME", loginMandalName).commit();
    }

    public String getLoginVillageName() {
        return prefObj.getString("LOGIN_VILLAGENAME", "");
    }

    public void setLoginVillageName(String loginVillageName) {
        prefsEditor.putString("LOGIN_VILLAGENAME", loginVillageName).commit();
    }

    /**
     * Coordinates are stored as text without parsing, so any string is accepted and returned
     * unchanged.
     */
    public String getLatitude() {
        return prefObj.getString("lat", "");
    }

    public void setLatitude(String lat) {
        prefsEditor.putString("lat", lat).commit();
    }

    public String getLongitude() {
        return prefObj.getString("long", "");
    }

    public void setLongitude(String longitude) {
        prefsEditor.putString("long", longitude).commit();
    }


    /**
     * remove() only marks the key on the shared editor. The following commit() applies that
     * removal together with anything else still pending on the editor.
     */
    public void clearLGDDetails() {
        prefsEditor.remove("LGD_DETAILS");
        prefsEditor.commit();
    }

    /**
     * Reads the same "selected_aadhar" key that setLoginAadhaarNo writes, even though the two
     * method names differ.
     */
    public String getLoginAadhhar() {
        return prefObj.getString("selected_aadhar", "");
    }

    public void setLoginAadhaarNo(String loginAadhaarNo) {
        prefsEditor.putString("selected_aadhar", loginAadhaarNo).commit();
    }

    //mandal code

    public String getMandalCode() {
        // Reads "mandal_code", which is independent of LOGIN_MANDALCODE.
        return prefObj.getString("mandal_code", "");
    }


    public void setMandalCode(String mandalCode) {
        prefsEditor.putString("mandal_code", mandalCode).commit();
    }

    //mandal name

    public String getMandalName() {
        return prefObj.getString("mandal_name", "");
    }


    public void setMandalName(String mandalName) {
        prefsEditor.putString("mandal_name", mandalName).commit();
    }

    //district code
    public String getDistrictCode() {
        return prefObj.getString("distric_code", "");
    }


    public void setDistrictCode(String districtCode) {
        prefsEditor.putString("distric_code", districtCode).commit();
    }

    //district name


    public String getDistrictName() {
        return prefObj.getString("distric_name", "");
    }


    public void setDistrictName(String districtName) {
        prefsEditor.putString("distric_name", districtName).commit();
    }

    //village name
    public String getVillageName() {
        return prefObj.getString("village_name", "");
    }


    public void setVillageName(String villageName) {
        prefsEditor.putString("village_name", villageName).commit();
    }

    //village code
    public String getVillageCode() {
        return prefObj.getString("village_code", "");
    }

    public void setVillageCode(String villageCode) {
        prefsEditor.putString("village_code", villageCode).commit();
    }

    //rural or urban
    public String getRuralOrUrbanName() {
        return prefObj.getString("RURAL_URBAN", "");
    }

    public void setRuralOrUrbanName(String ruralOrUrbanName) {
        prefsEditor.putString("RURAL_URBAN", ruralOrUrbanName).commit();
    }



    /**
     * Defaults to false when the flag was never set.
     */
    public boolean getIsdemand() {
        return prefObj.getBoolean("IS_DEMAND", false);
    }

    public void setIsDemand(boolean isDemand) {
        prefsEditor.putBoolean("IS_DEMAND", isDemand).commit();
    }
}
