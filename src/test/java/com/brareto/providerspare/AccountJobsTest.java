/*
 * Drives the account screens end to end under Robolectric against the test server of
 * ServerTestBase: the launcher start, the language choice, sign-in with and without remember-me,
 * both registration steps with a map address and images, and the forgotten-password reset. The
 * helpers chain in the order a user moves: start reaches the screen after the splash, login adds
 * the language button, and register, fillStepOne and stepTwo build on that, while forget and
 * verify cover the reset. Results are checked on screen, in the stored preferences, in toasts, and
 * by calling the API directly. Tests that call serverAnswersErrors check that each screen reports
 * the error and stays put.
 */
package com.brareto.providerspare;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brareto.providerspare.Activities.EditPersonActivity;
import com.brareto.providerspare.Activities.ForgetPasswordActivity;
import com.brareto.providerspare.Activities.LanguageActivity;
import com.brareto.providerspare.Activities.LoginActivity;
import com.brareto.providerspare.Activities.MainActivity;
import com.brareto.providerspare.Activities.MapLocation;
import com.brareto.providerspare.Activities.RegisterActivity;
import com.brareto.providerspare.Activities.SplashActivity;
import com.brareto.providerspare.Activities.VerificationCodeActivity;
import com.brareto.providerspare.Fragments.RegisterOneFragment;
import com.brareto.providerspare.Fragments.RegisterTwoFragment;
import com.brareto.providerspare.Models.CountryCity.CategoriesData;
import com.brareto.providerspare.Models.User.UserData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Start, language, sign in, register with address and images, forgotten password. */
public class AccountJobsTest extends ServerTestBase {
    /**
     * RegisterOneFragment's country and city are static, so they outlive each test; resetting them
     * to 0 stops a city chosen in one test from satisfying another test's waitFor on city.
     */
    @Before
    public void clearStatics() {
        RegisterOneFragment.country = RegisterOneFragment.city = 0;
    }

    /** The screen the launcher opens next. */
    Activity start() throws Exception {
        // The launcher intent for the app's own package goes to SplashActivity, and whichever
        // activity the splash starts is opened with the intent it received. start therefore
        // returns LanguageActivity with no remembered login, and MainActivity after one.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Intent shown = nextStarted(open(SplashActivity.class, launcher));
        return open(Class.forName(shown.getComponent().getClassName()).asSubclass(Activity.class), shown);
    }

    /** From the app's start: the language button, then the login screen it opens. */
    LoginActivity login(int languageButton) throws Exception {
        Activity language = start();
        assertTrue(language instanceof LanguageActivity);
        click(language, languageButton);
        return openNext(language, LoginActivity.class);
    }

    void signInOn(Activity login, String mail, String password) {
        type(login, R.id.et_mail, mail);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
    }

    @Test
    public void signInWithRememberMeOpensMainThenAndAtTheNextStart() throws Exception {
        // Remember-me is turned on before signing in, so the later start goes straight to
        // MainActivity.
        LoginActivity login = login(R.id.btn_eng);
        click(login, R.id.tv_remember);
        assertTrue(preferences.getLoginStatus());
        assertEquals(R.mipmap.check, shadowOf(((ImageView) login.findViewById(R.id.iv_rem)).getDrawable()).getCreatedFromResId());
        signInOn(login, "seller@example.com", "123456");
        waitFor(login::isFinishing);
        opened(login, MainActivity.class);
        // "1" is the ID the test server gives this seller account, stored by the sign-in.
        assertEquals("1", preferences.getID());
        assertTrue(preferences.getAvailable());
        assertTrue(start() instanceof MainActivity);
    }

    @Test
    public void rememberMeOffStartsAtLanguageAgain() throws Exception {
        LoginActivity login = login(R.id.btn_eng);
        // A second tap turns remember-me off again, which the preference and the remember_me icon
        // confirm.
        click(login, R.id.tv_remember);
        click(login, R.id.tv_remember);
        assertFalse(preferences.getLoginStatus());
        assertEquals(R.mipmap.remember_me, shadowOf(((ImageView) login.findViewById(R.id.iv_rem)).getDrawable()).getCreatedFromResId());
        signInOn(login, "seller@example.com", "123456");
        waitFor(login::isFinishing);
        // With remember-me off, the next start goes back to the language screen although the
        // sign-in succeeded.
        assertTrue(start() instanceof LanguageActivity);
    }

    @Test
    public void signInRefusesWrongPasswordAndEmptyFieldsAndTheEyeTogglesMasking() throws Exception {
        LoginActivity login = login(R.id.btn_eng);
        signInOn(login, "seller@example.com", "654321");
        // The wrong password reaches the server, which answers with this message.
        waitFor(() -> "Wrong email or password".equals(ShadowToast.getTextOfLatestToast()));
        // Counting the toasts now lets the check after settle show that the two empty-field
        // attempts produced no new toast, meaning no request went out.
        int toasts = ShadowToast.shownToastCount();
        signInOn(login, "", "123456");
        assertEquals("Required", error(login, R.id.et_mail));
        signInOn(login, "seller@example.com", "");
        assertEquals("Required", error(login, R.id.et_password));
        // Lets pending work finish, so a request sent by mistake would have produced its toast
        // before the count is compared.
        settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(login.isFinishing());
        assertNull(nextStarted(login));
        EditText password = login.findViewById(R.id.et_password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.eye1);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.eye1);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    RegisterActivity register(int languageButton) throws Exception {
        LoginActivity login = login(languageButton);
        click(login, R.id.new_acc);
        return openNext(login, RegisterActivity.class);
    }

    @Test
    public void theChosenLanguageGoesWithRequestsAndNamesComeInIt() throws Exception {
        // Each pass opens registration with a different language; the first country and city must
        // come back named in that language: Egypt and Cairo in English, and their Arabic names
        // after the Arabic button.
        for (int button : new int[]{R.id.btn_arabic, R.id.btn_eng}) {
            RegisterActivity register = register(button);
            Spinner country = register.findViewById(R.id.spinner_country), city = register.findViewById(R.id.spinner_city);
            waitFor(() -> city.getAdapter() != null);
            boolean ar = button == R.id.btn_arabic;
            assertEquals(ar ? "\u0645\u0635\u0631" : "Egypt", country.getAdapter().getItem(0));
            assertEquals(ar ? "\u0627\u0644\u0642\u0627\u0647\u0631\u0629" : "Cairo", city.getAdapter().getItem(0));
        }
    }

    /** Opens MapLocation as host started it, on a device at a known place, confirms, and hands the result back. */
    void pickAddress(Activity host, String line) {
        // MapLocation must already have been started for a result by host; the permission and the
        // last known GPS fix are in place before the activity is built, so the screen finds a
        // location when it comes up.
        Intent map = nextStartedForResult(host);
        assertEquals(MapLocation.class.getName(), map.getComponent().getClassName());
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(24.69);
        here.setLongitude(46.68);
        shadowOf((LocationManager) context.getSystemService(Activity.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        ActivityController<MapLocation> c = Robolectric.buildActivity(MapLocation.class, map).create();
        Address address = new Address(Locale.ENGLISH);
        address.setAddressLine(0, line);
        // The geocoder field is read after create(), and its canned address is set before
        // start().resume(), because the address is expected on screen right after resume.
        shadowOf((Geocoder) ReflectionHelpers.getField(c.get(), "geocoder")).setFromLocation(List.of(address));
        MapLocation shown = c.start().resume().visible().get();
        assertEquals(line, text(shown, R.id.tv_address));
        click(shown, R.id.btn_confirm);
        ShadowActivity result = shadowOf(shown);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        // Hands MapLocation's result back to host the way the framework would, so host must then
        // show the same address line.
        shadowOf(host).receiveResult(map, result.getResultCode(), result.getResultIntent());
        assertEquals(line, text(host, R.id.tv_address));
    }

    /** Fills step one, choosing the second country and its second city, and the address from the map. */
    void fillStepOne(RegisterActivity register, String mail) throws Exception {
        type(register, R.id.et_name, "Nour Salem");
        type(register, R.id.et_mail, mail);
        type(register, R.id.et_phone, "0500000009");
        type(register, R.id.et_password, "secret1");
        type(register, R.id.et_conf_password, "secret1");
        Spinner country = register.findViewById(R.id.spinner_country), city = register.findViewById(R.id.spinner_city);
        // The first country's cities load on their own; Cairo first shows that they belong to
        // country index 0.
        waitFor(() -> city.getAdapter() != null);
        assertEquals("Cairo", city.getAdapter().getItem(0));
        country.setSelection(1);
        // Choosing country index 1 reloads the cities, so the wait lasts until that country's
        // list, with Riyadh first, has replaced the old one.
        waitFor(() -> "Riyadh".equals(city.getAdapter().getItem(0)));
        city.setSelection(1);
        click(register, R.id.tv_address);
        pickAddress(register, "12 Olaya Street, Riyadh");
    }

    /**
     * Returns the fragment now in register_container, which tells which registration step is
     * showing.
     */
    static Object step(RegisterActivity register) {
        return register.getSupportFragmentManager().findFragmentById(R.id.register_container);
    }

    @Test
    public void stepOneTakesCountryCityAndMapAddressThenOpensStepTwo() throws Exception {
        RegisterActivity register = register(R.id.btn_eng);
        fillStepOne(register, "nour@example.com");
        click(register, R.id.btn_next);
        assertTrue(step(register) instanceof RegisterTwoFragment);
        // 22 is the ID of the second city of the second country in the test data; step one keeps
        // it in the static field.
        assertEquals(22, RegisterOneFragment.city);
    }

    @Test
    public void stepOneChecksRunInOrder() throws Exception {
        RegisterActivity register = register(R.id.btn_eng);
        // Each row reads: the field typed into before the click, the field that should then carry
        // the error, and the expected message. typed[i] goes into steps[i][0]. Row 0 clicks on an
        // empty form: the name is Required. "nour" gives invalid_mail, "05000" gives phone_length,
        // and "12345" gives pass_length for each password field. "secret2" against "secret1" gives
        // invalid_pass.
        int[][] steps = {{0, R.id.et_name, R.string.required}, {R.id.et_name, R.id.et_mail, R.string.required},
                {R.id.et_mail, R.id.et_mail, R.string.invalid_mail}, {R.id.et_mail, R.id.et_phone, R.string.required},
                {R.id.et_phone, R.id.et_phone, R.string.phone_length}, {R.id.et_phone, R.id.et_password, R.string.required},
                {R.id.et_password, R.id.et_password, R.string.pass_length}, {R.id.et_password, R.id.et_conf_password, R.string.required},
                {R.id.et_conf_password, R.id.et_conf_password, R.string.pass_length},
                {R.id.et_conf_password, R.id.et_conf_password, R.string.invalid_pass}};
        String[] typed = {null, "Nour", "nour", "nour@example.com", "05000", "0500000009", "12345", "secret1", "12345", "secret2"};
        for (int i = 0; i < steps.length; i++) {
            if (typed[i] != null) type(register, steps[i][0], typed[i]);
            click(register, R.id.btn_next);
            assertEquals(register.getString(steps[i][2]), error(register, steps[i][1]));
        }
        type(register, R.id.et_conf_password, "secret1");
        Spinner city = register.findViewById(R.id.spinner_city);
        // The first city is selected by itself once its list loads; 11 is its ID, and 12, further
        // down, is the ID of the second city of the same country.
        waitFor(() -> RegisterOneFragment.city == 11);
        RegisterOneFragment.city = 0; // as before any city is chosen
        click(register, R.id.btn_next);
        // With text fields valid and city 0, the next check is the city toast.
        assertEquals(register.getString(R.string.select_city), ShadowToast.getTextOfLatestToast());
        city.setSelection(1);
        waitFor(() -> RegisterOneFragment.city == 12);
        click(register, R.id.btn_next);
        // City chosen but no map address picked, so step one stops at detect_location and stays on
        // screen.
        assertEquals(register.getString(R.string.detect_location), ShadowToast.getTextOfLatestToast());
        assertTrue(step(register) instanceof RegisterOneFragment);
    }

    @Test
    public void mapLocationHandsTheDeviceAddressToEditPerson() throws Exception {
        // The profile fetched for user 1 is passed in as the "user" extra, the same way
        // EditPersonActivity is opened with existing data; the map flow must then fill its address
        // too.
        signIn();
        UserData user = api().getProfile(1, "1").execute().body().getUser_info();
        EditPersonActivity edit = open(EditPersonActivity.class, new Intent(context, EditPersonActivity.class).putExtra("user", user));
        click(edit, R.id.tv_address);
        pickAddress(edit, "5 Nile Street, Cairo");
    }

    RegisterActivity stepTwo(String mail) throws Exception {
        RegisterActivity register = register(R.id.btn_eng);
        fillStepOne(register, mail);
        click(register, R.id.btn_next);
        type(register, R.id.et_name, "Nour Parts");
        // The storage permission lets the gallery picks for the four image rows go through.
        shadowOf(register.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return register;
    }

    /**
     * The four image rows of step two, in the order the form asks for them: segl, shop, id, logo,
     * matching the toast messages in the later test.
     */
    static final int[] IMAGE_ROWS = {R.id.relative_segl, R.id.relative_shop, R.id.relative_id, R.id.relative_logo};

    static List<String> names(RecyclerView grid) {
        // Reads the department name of each row of the chosen-departments grid, in grid order.
        return rows(grid).stream().map(row -> text(row, R.id.tv_dept)).collect(Collectors.toList());
    }

    @Test
    public void stepTwoRegistersTheShopWithDepartmentsAndImagesAndItSignsIn() throws Exception {
        RegisterActivity register = stepTwo("nour@example.com");
        Spinner depts = register.findViewById(R.id.spinner_depts);
        RecyclerView grid = register.findViewById(R.id.recycler_view);
        waitFor(() -> depts.getAdapter() != null);
        // Selecting a department adds it to the grid, so each wait lasts until that spinner item's
        // name appears; indices 1, 2 and 4 give Electrical, Brakes and Engine.
        for (int i : new int[]{1, 2, 4}) {
            depts.setSelection(i);
            waitFor(() -> names(grid).contains(depts.getAdapter().getItem(i)));
        }
        assertEquals(List.of("Electrical", "Brakes", "Engine"), names(grid));
        // Deleting row 1 removes Brakes only, and the grid keeps the order of the others.
        row(grid, 1).findViewById(R.id.iv_delete).performClick();
        assertEquals(List.of("Electrical", "Engine"), names(grid));
        for (int row : IMAGE_ROWS) pickFromGallery(register, row, png(1, 1));
        click(register, R.id.btn_register);
        waitFor(register::isFinishing);
        // None of the request addresses logged by the server contains the password typed in step
        // one.
        assertTrue(server.log.stream().noneMatch(address -> address.contains("secret1")));
        // Signing in through the API with the new mail and password shows that the account exists,
        // and it returns the stored data for the checks below.
        UserData user = api().login(1, "nour@example.com", "secret1", null).execute().body().getUser_info();
        assertEquals("Nour Parts", user.getCompany_Name());
        assertEquals(22, user.getCity());
        assertEquals("12 Olaya Street, Riyadh", user.getAdress());
        assertEquals(List.of("Electrical", "Engine"), user.getCategoryNames().stream().map(CategoriesData::getCat_name).collect(Collectors.toList()));
        // Each stored image URL must serve back exactly the 1x1 PNG bytes that were picked.
        for (String url : new String[]{user.getImgSeggel(), user.getImgMarket(), user.getImgIdentity(), user.getLogo()}) {
            try (InputStream in = new URL(url).openStream()) {
                assertArrayEquals(png(1, 1), in.readAllBytes());
            }
        }
    }

    @Test
    public void stepTwoWantsADepartmentAndEachImageBeforeSending() throws Exception {
        RegisterActivity register = stepTwo("nour@example.com");
        Spinner depts = register.findViewById(R.id.spinner_depts);
        waitFor(() -> depts.getAdapter() != null);
        click(register, R.id.btn_register);
        // Clicking with no department chosen marks the spinner's selected view with an error and
        // sends nothing.
        assertNotNull(((TextView) depts.getSelectedView()).getError());
        depts.setSelection(3);
        waitFor(() -> ((RecyclerView) register.findViewById(R.id.recycler_view)).getAdapter() != null);
        int[] messages = {R.string.segl_photo, R.string.shop_photo, R.string.id_photo, R.string.logo_photo};
        // After a department is chosen, each click reports the first missing image in IMAGE_ROWS
        // order, and that image is then picked; the loop ends with all four picked and no click
        // after the last.
        for (int i = 0; i < 4; i++) {
            click(register, R.id.btn_register);
            assertEquals(register.getString(messages[i]), ShadowToast.getTextOfLatestToast());
            pickFromGallery(register, IMAGE_ROWS[i], png(1, 1));
        }
        settle();
        assertFalse(register.isFinishing());
        // Key 0 from the login means no account was created, since every click so far stopped at a
        // check.
        assertEquals(0, api().login(1, "nour@example.com", "secret1", null).execute().body().getKey());
        serverAnswersErrors();
        click(register, R.id.btn_register);
        // With all fields and images present the request does go out, and the error answer is
        // reported while the form stays open.
        errorShown();
        assertFalse(register.isFinishing());
    }

    @Test
    public void registerReportsAnHttpErrorForCountriesCitiesAndDepartmentsAndWantsADepartmentItCouldNotLoad() throws Exception {
        RegisterActivity register = register(R.id.btn_eng);
        Spinner country = register.findViewById(R.id.spinner_country), city = register.findViewById(R.id.spinner_city);
        waitFor(() -> city.getAdapter() != null);
        serverAnswersErrors();
        country.setSelection(1);
        // After an error answer, changing the country reloads the cities, and that failure is
        // reported.
        errorShown();
        register(R.id.btn_eng);
        // Opening registration again while errors continue fails on the country load.
        errorShown();

        // Pointing market.endpoint back at the test server's base URL makes the requests that
        // follow succeed again.
        System.setProperty("market.endpoint", server.baseUrl());
        register = register(R.id.btn_eng);
        fillStepOne(register, "nour@example.com");
        serverAnswersErrors();
        click(register, R.id.btn_next);
        // Going to step two loads the departments, which fails here and is reported.
        errorShown();
        type(register, R.id.et_name, "Nour Parts");
        click(register, R.id.btn_register);
        // No department list could be loaded, so register stops at the depts toast and stays on
        // step two.
        assertEquals(register.getString(R.string.depts), ShadowToast.getTextOfLatestToast());
        assertTrue(step(register) instanceof RegisterTwoFragment);
    }

    /** From the app's start to the forgotten-password screen, sending mail there. */
    ForgetPasswordActivity forget(String mail) throws Exception {
        LoginActivity login = login(R.id.btn_eng);
        click(login, R.id.tv_forget);
        ForgetPasswordActivity forget = openNext(login, ForgetPasswordActivity.class);
        type(forget, R.id.et_mail, mail);
        click(forget, R.id.btn_send);
        return forget;
    }

    /** On the verification screen that forget opened: the code and a new password, confirmed. */
    VerificationCodeActivity verify(ForgetPasswordActivity forget, String code) throws Exception {
        // The forgotten-password screen finishes only after the server accepted the mail, and it
        // then opens the verification screen.
        waitFor(forget::isFinishing);
        VerificationCodeActivity verify = openNext(forget, VerificationCodeActivity.class);
        type(verify, R.id.et_code, code);
        type(verify, R.id.et_new_pass, "fresh99");
        type(verify, R.id.et_conf_password, "fresh99");
        click(verify, R.id.btn_confirm);
        return verify;
    }

    String sentCode() throws Exception {
        // Asks the API for the code sent to the seller's mail; the reset test shows the
        // verification screen accepts this code.
        return api().forgetPassword(1, "seller@example.com").execute().body().getCode();
    }

    @Test
    public void forgottenPasswordIsResetWithTheSentCode() throws Exception {
        VerificationCodeActivity verify = verify(forget("seller@example.com"), sentCode());
        waitFor(verify::isFinishing);
        LoginActivity again = openNext(verify, LoginActivity.class);
        signInOn(again, "seller@example.com", "fresh99");
        waitFor(again::isFinishing);
        opened(again, MainActivity.class);
        // Key 0 shows that the old password no longer signs in after the reset.
        assertEquals(0, api().login(1, "seller@example.com", "123456", null).execute().body().getKey());
    }

    @Test
    public void signInAndForgottenPasswordReportAnHttpErrorAndStay() throws Exception {
        LoginActivity login = login(R.id.btn_eng);
        serverAnswersErrors();
        signInOn(login, "seller@example.com", "123456");
        errorShown();
        assertFalse(login.isFinishing());
        // A failed sign-in stores no ID, so the preference stays empty.
        assertEquals("", preferences.getID());
        ForgetPasswordActivity forget = forget("seller@example.com");
        errorShown();
        assertFalse(forget.isFinishing());
    }

    @Test
    public void forgottenPasswordRefusesAnUnknownMailAndAWrongCode() throws Exception {
        ForgetPasswordActivity forget = forget("nobody@example.com");
        waitFor(() -> "This email is not registered".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forget.isFinishing());
        forget = forget("seller@example.com");
        // The wrong code is chosen to differ from the real one: "0001" if the sent code is "0000",
        // otherwise "0000".
        VerificationCodeActivity verify = verify(forget, sentCode().equals("0000") ? "0001" : "0000");
        waitFor(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());
        // Key 1: the refused code left the old password working.
        assertEquals(1, api().login(1, "seller@example.com", "123456", null).execute().body().getKey());
    }
}
