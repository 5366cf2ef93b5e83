/*
 * Keeps one user's session, profile, location, order and settings values as key/value pairs in a
 * single SharedPreferences file named "settings", opened in private mode, and reads them back with
 * fixed defaults. Each store method opens its own editor on that file, puts one typed value under
 * one key and commits it. Each get method reads the same key and returns a default when the key is
 * absent. The constructor's editor is used only by LogOut, which wipes the whole file, so every
 * getter falls back to its default afterwards. Key names and value types form the contract: a key
 * written as an int must be read as an int.
 */
package com.brareto.providerspare.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Locale;

/**
 * Creating several instances is harmless, because each method looks the file up again by name, so
 * all instances read and write the same stored data.
 */
public class GlobalPreferences {

    /**
     * Opened once in the constructor and used only to create PrefsEditor; the accessors below
     * fetch the file again through context instead.
     */
    private SharedPreferences prefs;

    /**
     * Long-lived editor used only by LogOut; nothing else puts values into it, so its commit
     * applies only the clear.
     */
    private SharedPreferences.Editor PrefsEditor;
    /**
     * Kept so each accessor can reopen the "settings" file by name in private mode; it must stay
     * non-null for the object's whole life.
     */
    private Context context;
    /**
     * A getter must use the same key and the same value type as its setter, because
     * SharedPreferences throws ClassCastException when a key stored as one type is read as
     * another.
     */
    static final String APP_lANGUAGE = "language";
    static final String PREFS_NAME = "settings";
    static final String SETTINGS_ID = "id";
    static final String SETTINGS_PHONE = "phone";

    static final String SETTINGS_NAME = "name";

    static final String SETTINGS_EMAIL = "email";
    static final String SETTINGS_AVATAR = "avatar";

    static final String SETTINGS_ADDRESS = "address";
    static final String SETTINGS_IDENTITY_IMAGE = "identity_image";
    static final String SETTINGS_LNG = "lng";
    static final String SETTINGS_CAR_NUM = "car_num";
    static final String SETTINGS_LoginAs = "loginas";
    /**
     * Unlike the other keys this one is not final, and it holds the same text as USER, so either
     * would name the same stored key.
     */
    static String REGESTER = "user";
    static final String USER = "user";
    static final String SETTINGS_NOTIFICATION = "NotifivationModel";

    static final String SETTINGS_LOGIN = "login";
    static final String SETTINGS_VIBRATION = "vibration";
    static final String SETTINGS_SUB_CATEGORY_ID = "sub_category_id";
    static final String SETTINGS_SERVICE_ID = "service_id";
    static final String SETTINGS_PRICE = "price";
    static final String SETTINGS_INSURANCE_FILE = "Insurance_file";
    static final String SETTINGS_LAT = "lat";

    /**
     * The file and editor are resolved eagerly here, so a null context fails at construction
     * rather than at the first accessor call.
     */
    public GlobalPreferences(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        PrefsEditor = prefs.edit();
    }

    /**
     * Every store method follows this pattern: a fresh editor, one put, then commit, which writes
     * to disk on the calling thread before returning; its boolean result is discarded. Passing a
     * null String removes the key, so the matching getter then returns "".
     */
    public void storeINSURANCE_FILE(String INSURANCE_FILE_) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(SETTINGS_INSURANCE_FILE, (INSURANCE_FILE_));
        editor.commit();
    }

    /**
     * String getters return "" both when the key was never written and when LogOut cleared it, so
     * callers cannot tell an empty stored value from an absent one.
     */
    public String getINSURANCE_FILE() {

        String INSURANCE_FILE = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(SETTINGS_INSURANCE_FILE, "");
        return INSURANCE_FILE;
    }

    public void storeIDENTITY_IMAGE(String IDENTITY_IMAGE_) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(SETTINGS_IDENTITY_IMAGE, (IDENTITY_IMAGE_));
        editor.commit();
    }

    public String getIDENTITY_IMAGE() {

        String IDENTITY_IMAGE = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(SETTINGS_IDENTITY_IMAGE, "");
        return IDENTITY_IMAGE;
    }
    public void storeAVATAR(String avatar) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(SETTINGS_AVATAR, (avatar));
        editor.commit();
    }

    public String getAVATAR() {

        String avatar = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(SETTINGS_AVATAR, "");
        return avatar;
    }
    public void storeSUB_CATEGORY_ID(String SUB_CATEGORY_ID_) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(SETTINGS_SUB_CATEGORY_ID, (SUB_CATEGORY_ID_));
        editor.commit();
    }

    public String getSUB_CATEGORY_ID() {

        String SUB_CATEGORY_ID = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(SETTINGS_SUB_CATEGORY_ID, "");
        return SUB_CATEGORY_ID;
    }
    public void storePrice(String price) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(SETTINGS_PRICE, (price));
        editor.commit();
    }

    public String getPrice() {

        String price = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(SETTINGS_PRICE, "");
        return price;
    }

    /**
     * Writes the int under SETTINGS_CAR_NUM ("car_num"); getReser_NUM reads that same key and
     * returns 0 when nothing is stored, which looks the same as a stored 0.
     */
    public void storeReser_NUM(int CAR_UM_) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(SETTINGS_CAR_NUM, (CAR_UM_));
        editor.commit();
    }

    public int getReser_NUM() {

        int CAR_UM = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(SETTINGS_CAR_NUM, 0);
        return CAR_UM;
    }
    public void storeSERVICE_ID(String SERVICE_ID_) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(SETTINGS_SERVICE_ID, (SERVICE_ID_));
        editor.commit();
    }

    public String getSERVICE_ID() {

        String SERVICE_ID = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(SETTINGS_SERVICE_ID, "");
        return SERVICE_ID;
    }

    /**
     * Clears every key in "settings", not only session data: afterwards getLoginStatus returns
     * false, getNotification returns true, getLanguage returns "ar", getUserType returns "user"
     * and getOrderType returns "normal". The clear runs on the shared editor from the constructor,
     * and commit applies a clear before any puts queued on that same editor.
     */
    public void LogOut() {
        PrefsEditor.clear();
        PrefsEditor.commit();

    }

    // Get Login Status method wil check user login status
    public Boolean getLoginStatus() {
        // The primitive default false is boxed on return, so the Boolean handed back is never
        // null.
        Boolean STATUS = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(SETTINGS_LOGIN, false);
        return STATUS;
    }

    // Create a new Login Status method
    public void storeLoginStatus(Boolean status) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        // putBoolean takes a primitive, so passing a null Boolean throws NullPointerException
        // here, before anything is written; the same holds for storeAvailable, storeVibration and
        // storeNotification.
        editor.putBoolean(SETTINGS_LOGIN, (status));
        editor.commit();
    }

    public Boolean getAvailable() {
        // "available" is a literal key with no constant, so storeAvailable must keep exactly the
        // same string.
        Boolean AVAILABLE = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean("available", false);
        return AVAILABLE;
    }

    public void storeAvailable(Boolean status) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean("available", (status));
        editor.commit();
    }
    public void storeADDRESSId(int id) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        // The int id lives under "address", while storeADDRESSName uses the separate key "adress",
        // so the id and the name never overwrite each other or clash in type.
        editor.putInt(SETTINGS_ADDRESS, (id));
        editor.commit();
    }

    public int getADDRESSId() {

        int ADDRESS = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(SETTINGS_ADDRESS, 0);
        return ADDRESS;
    }
    public void storeADDRESSName(String name) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("adress", (name));
        editor.commit();
    }

    public String getADDRESSName() {

        String ADDRESS = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("adress", "");
        return ADDRESS;
    }

    public void storeLNG(String lng) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        // Coordinates are kept as strings, and any parsing is left to callers; an unset LNG or LAT
        // comes back as "", which a numeric parse would reject.
        editor.putString(SETTINGS_LNG, (lng));
        editor.commit();
    }

    public String getLNG() {

        String LNG = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(SETTINGS_LNG, "");
        return LNG;
    }
    public void storeLAT(String lat) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(SETTINGS_LAT, (lat));
        editor.commit();
    }

    public String getLAT() {

        String LAT = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(SETTINGS_LAT, "");
        return LAT;
    }
    //set new  User phone
    public void storePHONE(String PHONE) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(SETTINGS_PHONE, (PHONE));
        editor.commit();
    }

    public String getPHONE() {

        String PHONE = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(SETTINGS_PHONE, "");
        return PHONE;
    }

    //set new  User Country
    public void storeCountry(String Country) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        // Keys are case-sensitive: "Country" is capitalised while "city" below is lower-case, and
        // each getter must match its setter exactly.
        editor.putString("Country", (Country));
        editor.commit();
    }

    public String getCountry() {

        String Country = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("Country", "");
        return Country;
    }

    //set new  User City
    public void storeCity(String City) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("city", (City));
        editor.commit();
    }

    public String getCity() {

        String City = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("city", "");
        return City;
    }


    //set new  User Email
    public void storeEMAIL(String email) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(SETTINGS_EMAIL, (email));
        editor.commit();
    }

    public String getEMAIL() {

        String email = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(SETTINGS_EMAIL, "");
        return email;
    }
    public void storeNAME(String name) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(SETTINGS_NAME, (name));
        editor.commit();
    }

    public String getNAME() {

        String NAME = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(SETTINGS_NAME, "");
        return NAME;
    }

    public void storePassword(String Pass) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("password", (Pass));
        editor.commit();
    }

    public String getPassword() {

        String PASS = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("password", "");
        return PASS;
    }



    public void storeID(String id) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(SETTINGS_ID, (id));
        editor.commit();
    }

    public String getID() {

        String ID = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(SETTINGS_ID, "");
        return ID;
    }
    public void storeBaskeID(int id) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        // storeBaskeID and getBasketID pair on the key "basket"; 0 is returned when no id has been
        // stored.
        editor.putInt("basket", (id));
        editor.commit();
    }

    public int getBasketID() {

        int ID = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt("basket", 0);
        return ID;
    }

    //vibrator
    public void storeVibration(Boolean vibration) {

        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(SETTINGS_VIBRATION, (vibration));
        editor.commit();
    }

    // Get Vibrator Status method wil check user vibrator status
    public Boolean getVibration() {

        Boolean vibration = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(SETTINGS_VIBRATION, false);
        return vibration;
    }

    //Notification
    public void storeNotification(Boolean notification) {

        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(SETTINGS_NOTIFICATION, (notification));
        editor.commit();
    }

    // Get NotifivationModel Status method wil check user NotifivationModel status
    public Boolean getNotification() {

        // Unlike the other boolean getters this defaults to true, so on a fresh install or after
        // LogOut the value reads as enabled.
        Boolean notification = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(SETTINGS_NOTIFICATION, true);

        return notification;
    }
    public void storeLanguage(String lng) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(APP_lANGUAGE, (lng));
        editor.commit();
    }

    public String getLanguage() {

        // Falls back to "ar" when no language string has been stored.
        String Language = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(APP_lANGUAGE, "ar");
        // Logs the device's default locale display name, not the stored value, so this line does
        // not show what the method returns.
        Log.d("language", Locale.getDefault().getDisplayLanguage());

        return Language;
    }

    public void storeLanguageId(int lng) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt("langId", (lng));
        editor.commit();
    }

    public int getLanguageId() {

        // "langId" is an int kept apart from the language string; the two are written by separate
        // calls, and nothing here keeps them consistent.
        int Language = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt("langId", 0);
        Log.d("language", Locale.getDefault().getDisplayLanguage());

        return Language;
    }

    public void storeusertype(String type) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("user_type", (type));
        editor.commit();
    }

    public String getUserType() {

        // Defaults to "user" when no type has been stored.
        String type = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("user_type", "user");
        // Uses SETTINGS_LoginAs ("loginas") as the log tag, but the message is the device locale
        // name; the same log call is repeated in each getter below.
        Log.d(SETTINGS_LoginAs, Locale.getDefault().getDisplayLanguage());

        return type;
    }
    public void storeOrderType(String type) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("order_type", (type));
        editor.commit();
    }

    public String getOrderType() {

        // Defaults to "normal" when no order type has been stored.
        String type = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("order_type","normal");
        Log.d(SETTINGS_LoginAs, Locale.getDefault().getDisplayLanguage());

        return type;
    }
    public void storeSallonId(int id) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt("sallon_id", (id));
        editor.commit();
    }

    public int getSallonId() {

        // Reads "sallon_id"; 0 comes back both when nothing is stored and after LogOut.
        int id = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt("sallon_id",0);
        Log.d(SETTINGS_LoginAs, Locale.getDefault().getDisplayLanguage());

        return id;
    }
    public void stoteState(int state) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        // stoteState writes under the key "home", and getState reads that key with a default of 0.
        editor.putInt("home", (state));
        editor.commit();
    }

    public int getState() {

        int state = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt("home",0);
        Log.d(SETTINGS_LoginAs, Locale.getDefault().getDisplayLanguage());

        return state;
    }

    public void storeCount(int count) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        // "count" is read back by getCount with a default of 0, so a stored 0 and an absent key
        // look the same.
        editor.putInt("count", (count));
        editor.commit();
    }

    public int getCount() {

        int count = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt("count",0);
        Log.d(SETTINGS_LoginAs, Locale.getDefault().getDisplayLanguage());

        return count;
    }
    public void storeSalBas(int sal) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        // The value is stored under "sal" as an int; getSalBas reads it with a default of 0, and
        // reading "sal" through a String getter would throw ClassCastException.
        editor.putInt("sal", (sal));
        editor.commit();
    }

    public int getSalBas() {

        int sal = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt("sal",0);
        Log.d(SETTINGS_LoginAs, Locale.getDefault().getDisplayLanguage());

        return sal;
    }

}
