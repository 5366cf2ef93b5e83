/*
 * Drives the seller's profile in MainActivity and its editor screens against the market server
 * that ServerTestBase starts. The tests check what the seed seller's profile shows and that editor
 * saves reach the server and then appear on the profile. They also check that failed input checks
 * send nothing and that HTTP errors or late replies leave the screens open. profile() sets main
 * and profile, and edit() runs it first, so a test can later hand an editor's result back to main
 * with receiveResult.
 */
package com.brareto.providerspare;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.brareto.providerspare.Activities.ChangePasswordActivity;
import com.brareto.providerspare.Activities.EditCompanyActivity;
import com.brareto.providerspare.Activities.EditPersonActivity;
import com.brareto.providerspare.Activities.MainActivity;
import com.brareto.providerspare.Activities.MapLocation;
import com.brareto.providerspare.Fragments.CompanyFragment;
import com.brareto.providerspare.Fragments.PersonFragment;
import com.brareto.providerspare.Models.User.UserData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ProfileJobsTest extends ServerTestBase {
    /**
     * Set by profile(); editors opened from it return their results here through receiveResult.
     */
    MainActivity main;
    /**
     * The main_container view, found once the personal tab is up; it holds the header texts, the
     * tab switchers and fab_edit, which stay while the tab fragment below them is replaced.
     */
    View profile;

    /**
     * Asks the server directly rather than through a screen, so a test sees what a save really
     * stored.
     */
    static UserData stored() throws Exception { return api().getProfile(1, "1").execute().body().getUser_info(); }

    /**
     * The fragment now in profile_container, or null when none is there, as after the user has
     * moved on to orders.
     */
    Fragment tab() { return main.getSupportFragmentManager().findFragmentById(R.id.profile_container); }

    /** Signs in, taps MainActivity's profile button and waits for the personal tab. */
    void profile() throws Exception {
        signIn();
        main = open(MainActivity.class);
        main.findViewById(R.id.btn_profile).performClick();
        // The tab only appears once the server's profile reply has been handled on the main
        // looper, so a plain click is not enough.
        waitFor(() -> tab() instanceof PersonFragment);
        profile = main.findViewById(R.id.main_container);
    }

    /** Opens the profile, on the company tab if asked, and taps edit: the intent it starts for a result. */
    Intent edit(boolean company) throws Exception {
        profile();
        if (company) click(profile.findViewById(R.id.tv_company));
        click(profile.findViewById(R.id.fab_edit));
        return nextStartedForResult(main);
    }

    /** The department grid's rows, "name x" where the row shows its delete icon. */
    static List<String> depts(View root) {
        // rows() lays the list out at 480 by 4000 so every row is a child view; a row named Body
        // with its delete icon visible reads "Body x".
        return rows(root.findViewById(R.id.recycler_view)).stream().map(row -> text(row, R.id.tv_dept)
                + (row.findViewById(R.id.iv_delete).getVisibility() == View.VISIBLE ? " x" : "")).collect(Collectors.toList());
    }

    /**
     * Reads the pixel width of the shown bitmap, so a test can tell which test PNG (5 or 6 wide)
     * an image view holds.
     */
    static int width(View root, int id) { return ((BitmapDrawable) ((ImageView) root.findViewById(id)).getDrawable()).getBitmap().getWidth(); }

    /**
     * Keeps a seed file's name whole and cuts any other file name to its first letter, so a test
     * need not know an uploaded file's full name: ".../media/seed_logo1.png" stays
     * "seed_logo1.png", while ".../media/upload_7.png" gives "u".
     */
    static String name(String url) { String n = url.substring(url.lastIndexOf('/') + 1); return n.startsWith("seed_") ? n : n.substring(0, 1); }

    static String company(View tab) {
        // The company tab's four summary texts joined with "|", for example "قطع غيار
        // النور|3|Wholesale|Delivery available".
        return String.join("|", text(tab, R.id.tv_company), text(tab, R.id.tv_branches), text(tab, R.id.tv_seller), text(tab, R.id.tv_delivery));
    }

    @Test
    public void profileShowsSellerAndTabsAndEditOpensTheTabsEditorAndReloadsOnThatTab() throws Exception {
        profile();
        assertEquals("محمد سالم|seller@example.com|Wholesale", String.join("|",
                text(profile, R.id.tv_company_name), text(profile, R.id.tv_mail), text(profile, R.id.tv_seller)));
        View person = tab().getView();
        assertEquals("01000000001|شارع التحرير، القاهرة|City  :  Cairo", String.join("|",
                text(person, R.id.tv_phone), text(person, R.id.tv_address), text(person, R.id.tv_city)));
        waitForImages(profile, R.id.iv_logo);

        // Switching tabs needs no wait: the assertion right after the click expects the
        // CompanyFragment already in place.
        click(profile.findViewById(R.id.tv_company));
        assertTrue(tab() instanceof CompanyFragment);
        View company = tab().getView();
        assertEquals("قطع غيار النور|3|Wholesale|Delivery available", company(company));
        assertEquals(List.of("Electrical", "Body"), depts(company));
        waitForImages(company, R.id.iv_segl, R.id.iv_shop, R.id.iv_id, R.id.iv_logo);

        // On the company tab the edit button starts the company editor for a result, with the
        // loaded UserData as the "user" extra.
        click(profile.findViewById(R.id.fab_edit));
        Intent edit = nextStartedForResult(main);
        assertEquals(EditCompanyActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("قطع غيار النور", ((UserData) edit.getSerializableExtra("user")).getCompany_Name());
        // Changes the company on the server directly, in place of the editor's save, so the reload
        // that follows has new data to show.
        api().editCompany(1, "1", "Nour Parts", 0, 0, 0, "13").execute();
        // Handing RESULT_OK to main makes the profile reload and stay on the company tab; the wait
        // checks both the tab and the new name.
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, null);
        waitFor(() -> tab() instanceof CompanyFragment && text(tab().getView(), R.id.tv_company).equals("Nour Parts"));
        assertEquals(List.of("Brakes"), depts(tab().getView()));

        click(profile.findViewById(R.id.tv_personal));
        assertTrue(tab() instanceof PersonFragment);
        click(profile.findViewById(R.id.fab_edit));
        assertEquals(EditPersonActivity.class.getName(), nextStartedForResult(main).getComponent().getClassName());
    }

    @Test
    public void profileReportsAnHttpErrorAndALateReplyFindsTheScreenLeftOrInTheBackground() throws Exception {
        signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Every request now gets a 404, which the profile reports in a toast.
        serverAnswersErrors();
        click(main, R.id.btn_profile);
        errorShown();
        System.setProperty("market.endpoint", server.baseUrl());
        // The profile request starts, then btn_orders moves the user to orders before the reply is
        // handled; settle() lets the reply arrive afterwards.
        synchronized (server) { // the server answers once the user has gone home
            click(main, R.id.btn_profile);
            click(main, R.id.btn_orders);
        }
        settle();
        // The late reply must not put a profile tab back into the container.
        assertNull(tab());
        synchronized (server) { // ... or once the app is in the background
            click(main, R.id.btn_profile);
            // The activity is paused, its state saved and stopped while the reply is still
            // outstanding.
            controller.pause().saveInstanceState(new Bundle()).stop();
        }
        settle();
        // Once started and resumed again, the personal tab still appears.
        controller.start().resume();
        waitFor(() -> tab() instanceof PersonFragment);
    }

    @Test
    public void profileEditorsReportAnHttpErrorAndStayOpen() throws Exception {
        // The profile loads before errors begin, so the intent carries the seller's UserData.
        Intent edit = edit(false);
        serverAnswersErrors();
        // Opening the person editor already makes a request, and that request fails.
        EditPersonActivity e = open(EditPersonActivity.class, edit);
        errorShown();
        click(e, R.id.btn_save);
        errorShown();
        assertFalse(e.isFinishing());
        click(e, R.id.et_password);
        ChangePasswordActivity c = openNext(e, ChangePasswordActivity.class);
        // null means no field error, so the request was sent and got the 404.
        assertNull(confirm(c, "123456", "654321", "654321"));
        errorShown();
        assertFalse(c.isFinishing());
        // Reuses the person intent's extras, including "user", in a new intent aimed at
        // EditCompanyActivity, because open() checks the component's class name.
        EditCompanyActivity company = open(EditCompanyActivity.class, new Intent(context, EditCompanyActivity.class).putExtras(edit));
        errorShown();
        click(company, R.id.btn_save);
        errorShown();
        assertFalse(company.isFinishing());
    }

    @Test
    public void editPersonShowsCurrentValuesAndSavesChangesThatTheProfileThenShows() throws Exception {
        Intent edit = edit(false);
        EditPersonActivity e = open(EditPersonActivity.class, edit);
        // The current values are shown as hints, not as text.
        assertEquals("محمد سالم|seller@example.com|01000000001|شارع التحرير، القاهرة", String.join("|",
                hint(e, R.id.et_name), hint(e, R.id.et_mail), hint(e, R.id.et_phone), hint(e, R.id.tv_address)));
        Spinner country = e.findViewById(R.id.spinner_country), city = e.findViewById(R.id.spinner_city);
        // The city spinner fills only after a server reply, so the test waits for Cairo to be
        // selected.
        waitFor(() -> "Cairo".equals(city.getSelectedItem()));
        assertEquals("Egypt", country.getSelectedItem());
        // Country position 1 loads its cities with Riyadh first; city position 1 then gives
        // Jeddah, which the profile shows after the save.
        country.setSelection(1);
        waitFor(() -> "Riyadh".equals(city.getSelectedItem()));
        city.setSelection(1);
        type(e, R.id.et_name, "Sami Ali");
        type(e, R.id.et_mail, "sami@example.com");
        type(e, R.id.et_phone, "0555123456");
        click(e, R.id.tv_address);
        Intent map = nextStartedForResult(e);
        assertEquals(MapLocation.class.getName(), map.getComponent().getClassName());
        // The map screen's "address" extra becomes the address that is saved.
        shadowOf(e).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("address", "Olaya Street"));
        click(e, R.id.btn_save);
        waitFor(e::isFinishing);

        // The profile reloads even on RESULT_CANCELED, so the person editor's result code does not
        // gate the refresh.
        shadowOf(main).receiveResult(edit, Activity.RESULT_CANCELED, null);
        // The header's tv_company_name shows the person's name.
        waitFor(() -> text(profile, R.id.tv_company_name).equals("Sami Ali"));
        assertEquals("sami@example.com", text(profile, R.id.tv_mail));
        View person = tab().getView();
        assertEquals("0555123456|Olaya Street|City  :  Jeddah", String.join("|",
                text(person, R.id.tv_phone), text(person, R.id.tv_address), text(person, R.id.tv_city)));
    }

    @Test
    public void editPersonRejectsShortPhoneAndMalformedMailSendingNothing() throws Exception {
        EditPersonActivity e = open(EditPersonActivity.class, edit(false));
        EditText phone = e.findViewById(R.id.et_phone), mail = e.findViewById(R.id.et_mail);
        // Nine digits fail the length check with phone_length.
        phone.setText("012345678");
        click(e, R.id.btn_save);
        assertEquals(e.getString(R.string.phone_length), phone.getError());
        // With the phone emptied, the save is stopped at the mail check.
        phone.setText("");
        mail.setText("sami@example");
        click(e, R.id.btn_save);
        assertEquals(e.getString(R.string.invalid_mail), mail.getError());
        // Gives any request the time to reach the server; the stored mail and phone must still be
        // the old ones.
        settle();
        assertFalse(e.isFinishing());
        assertEquals("seller@example.com|01000000001", stored().getEmail() + "|" + stored().getPhone());
    }

    /**
     * Types the current, new and confirm passwords, clearing each field's error so an error left
     * from an earlier call is not counted. Then taps confirm and returns the first field that has
     * an error as "index message", or null. For example, "1 Required" means the new password is
     * empty.
     */
    String confirm(Activity a, String... values) {
        int[] ids = {R.id.et_password, R.id.et_new_pass, R.id.et_conf_password};
        for (int i = 0; i < 3; i++) {
            type(a, ids[i], values[i]);
            ((EditText) a.findViewById(ids[i])).setError(null);
        }
        click(a, R.id.btn_confirm);
        for (int i = 0; i < 3; i++) if (error(a, ids[i]) != null) return i + " " + error(a, ids[i]);
        return null;
    }

    @Test
    public void changePasswordChecksInOrderKeepsScreenOnWrongCurrentAndSignInTakesOnlyTheNewOne() throws Exception {
        EditPersonActivity e = open(EditPersonActivity.class, edit(false));
        click(e, R.id.et_password);
        ChangePasswordActivity c = openNext(e, ChangePasswordActivity.class);
        assertEquals("0 Required", confirm(c, "", "", ""));
        assertEquals("1 Required", confirm(c, "000000", "", ""));
        // Five characters fail with pass_length, while six pass.
        assertEquals("1 " + c.getString(R.string.pass_length), confirm(c, "000000", "65432", ""));
        assertEquals("2 Required", confirm(c, "000000", "654321", ""));
        assertEquals("2 " + c.getString(R.string.pass_length), confirm(c, "000000", "654321", "65432"));
        assertEquals("2 " + c.getString(R.string.invalid_pass), confirm(c, "000000", "654321", "654320"));
        // A wrong current password passes every local check; only the server rejects it, with a
        // toast, and the screen stays open.
        assertNull(confirm(c, "000000", "654321", "654321"));
        waitFor(() -> "The current password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(c.isFinishing());
        assertNull(confirm(c, "123456", "654321", "654321"));
        waitFor(c::isFinishing);
        // After the change, the old password gets key 0 and the new one key 1.
        assertEquals(0, api().login(1, "seller@example.com", "123456", "t").execute().body().getKey());
        assertEquals(1, api().login(1, "seller@example.com", "654321", "t").execute().body().getKey());
    }

    @Test
    public void editCompanyShowsStoredValuesAndSavesChangesWithoutImages() throws Exception {
        Intent edit = edit(true);
        EditCompanyActivity e = open(EditCompanyActivity.class, edit);
        View v = e.getWindow().getDecorView();
        Spinner branches = e.findViewById(R.id.spinner_branches), seller = e.findViewById(R.id.spinner_seller),
                delivery = e.findViewById(R.id.spinner_delivery), depts = e.findViewById(R.id.spinner_depts);
        assertEquals("قطع غيار النور", hint(e, R.id.et_name));
        assertEquals("3|Wholesale|Yes", branches.getSelectedItem() + "|" + seller.getSelectedItem() + "|" + delivery.getSelectedItem());
        // In the editor each department row shows its delete icon, hence the " x".
        assertEquals(List.of("Electrical x", "Body x"), depts(v));
        // The department spinner holds 5 entries once its list has loaded; selecting position 4
        // adds a third row, Engine.
        waitFor(() -> depts.getCount() == 5);
        depts.setSelection(4);
        waitFor(() -> depts(v).size() == 3);
        // Deletes the first row, Electrical.
        click(((RecyclerView) e.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.iv_delete));
        assertEquals(List.of("Body x", "Engine x"), depts(v));
        // Branch position 4 later shows as 5 on the profile; seller and delivery at position 1
        // give Retail and No delivery.
        branches.setSelection(4);
        seller.setSelection(1);
        delivery.setSelection(1);
        type(e, R.id.et_name, "Nour Parts");
        click(e, R.id.btn_save);
        waitFor(e::isFinishing);
        // Saving with delivery set to No stores false as the availability in preferences.
        assertFalse(preferences.getAvailable());

        shadowOf(main).receiveResult(edit, Activity.RESULT_CANCELED, null);
        waitFor(() -> tab() instanceof CompanyFragment && text(tab().getView(), R.id.tv_company).equals("Nour Parts"));
        assertEquals("Nour Parts|5|Retail|No delivery", company(tab().getView()));
        assertEquals(List.of("Body", "Engine"), depts(tab().getView()));
        // With no image picked, the logo stays the seed file.
        assertTrue(stored().getLogo().endsWith("/media/seed_logo1.png"));
    }

    @Test
    public void editCompanyWithGalleryImagesSendsThemAndTheCompanyTabShowsThem() throws Exception {
        // Grants storage reading so the gallery picks go through.
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent edit = edit(true);
        EditCompanyActivity e = open(EditCompanyActivity.class, edit);
        // Stores false first, so the final assertion shows that a save with delivery still
        // available sets it back to true.
        preferences.storeAvailable(false);
        // Each pair is a view id and the width of the 3-pixel-high PNG picked for it.
        int[][] picks = {{R.id.relative_logo, 5}, {R.id.relative_shop, 6}};
        for (int[] pick : picks) pickFromGallery(e, pick[0], png(pick[1], 3));
        click(e, R.id.btn_save);
        waitFor(e::isFinishing);
        UserData user = stored();
        // Logo and shop are new uploads ("u"), while the other two images keep their seed files.
        assertEquals("u u seed_seggel1.png seed_identity1.png", String.join(" ", name(user.getLogo()), name(user.getImgMarket()), name(user.getImgSeggel()), name(user.getImgIdentity())));
        assertEquals("3|Wholesale|Delivery available", String.join("|", "" + user.getBranchs_num(), user.getGomla_or_no(), user.getAvilablity()));

        // The tab is already a CompanyFragment, so the wait needs a new instance to prove the tab
        // was reloaded.
        Fragment before = tab();
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, null);
        waitFor(() -> tab() instanceof CompanyFragment && tab() != before);
        View company = tab().getView();
        waitForImages(company, R.id.iv_logo, R.id.iv_shop, R.id.iv_segl);
        // Widths 5 and 6 prove the uploaded images are shown; iv_segl still shows its seed image,
        // 8 wide.
        assertEquals(5, width(company, R.id.iv_logo));
        assertEquals(6, width(company, R.id.iv_shop));
        assertEquals(8, width(company, R.id.iv_segl));
        assertTrue(preferences.getAvailable());
    }
}
