package com.brareto.providerspare;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brareto.providerspare.Activities.ChangePasswordActivity;
import com.brareto.providerspare.Activities.EditCompanyActivity;
import com.brareto.providerspare.Activities.EditPersonActivity;
import com.brareto.providerspare.Activities.MainActivity;
import com.brareto.providerspare.Activities.MapLocation;
import com.brareto.providerspare.Fragments.CompanyFragment;
import com.brareto.providerspare.Fragments.PersonFragment;
import com.brareto.providerspare.Models.User.UserData;
import com.brareto.providerspare.Network.RetroWeb;
import com.brareto.providerspare.Network.ServiceApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import stub.MediaStoreStub;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ProfileJobsTest extends ServerTestBase {
    MainActivity main;
    View profile;

    static String text(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }

    static String hint(View root, int id) { return ((TextView) root.findViewById(id)).getHint().toString(); }

    static ServiceApi api() { return RetroWeb.getClient().create(ServiceApi.class); }

    static UserData stored() throws Exception { return api().getProfile(1, "1").execute().body().getUser_info(); }

    Fragment tab() { return main.getSupportFragmentManager().findFragmentById(R.id.profile_container); }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Signs in, taps MainActivity's profile button and waits for the personal tab. */
    void profile() throws Exception {
        signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.btn_profile).performClick();
        waitFor(() -> tab() instanceof PersonFragment);
        profile = main.findViewById(R.id.main_container);
    }

    /** Opens the profile, on the company tab if asked, and taps edit: the intent it starts for a result. */
    Intent edit(boolean company) throws Exception {
        profile();
        if (company) click(profile.findViewById(R.id.tv_company));
        click(profile.findViewById(R.id.fab_edit));
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    /** Waits, moving the clock on for Picasso's batches, until each image view shows a server image. */
    static void loaded(View root, int... ids) throws Exception {
        waitFor(() -> {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            for (int id : ids) if (((ImageView) root.findViewById(id)).getDrawable() == null) return false;
            return true;
        });
    }

    /** The department grid's rows, "name x" where the row shows its delete icon. */
    static List<String> depts(View root) {
        RecyclerView grid = root.findViewById(R.id.recycler_view);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 480, grid.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            rows.add(text(row, R.id.tv_dept) + (row.findViewById(R.id.iv_delete).getVisibility() == View.VISIBLE ? " x" : ""));
        }
        return rows;
    }

    static int width(View root, int id) { return ((BitmapDrawable) ((ImageView) root.findViewById(id)).getDrawable()).getBitmap().getWidth(); }

    static String name(String url) { String n = url.substring(url.lastIndexOf('/') + 1); return n.startsWith("seed_") ? n : n.substring(0, 1); }

    static String company(View tab) {
        return String.join("|", text(tab, R.id.tv_company), text(tab, R.id.tv_branches), text(tab, R.id.tv_seller), text(tab, R.id.tv_delivery));
    }

    static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    @Test
    public void profileShowsSellerAndTabsAndEditOpensTheTabsEditorAndReloadsOnThatTab() throws Exception {
        profile();
        assertEquals("محمد سالم|seller@example.com|Wholesale", String.join("|",
                text(profile, R.id.tv_company_name), text(profile, R.id.tv_mail), text(profile, R.id.tv_seller)));
        View person = tab().getView();
        assertEquals("01000000001|شارع التحرير، القاهرة|City  :  Cairo", String.join("|",
                text(person, R.id.tv_phone), text(person, R.id.tv_address), text(person, R.id.tv_city)));
        loaded(profile, R.id.iv_logo);

        click(profile.findViewById(R.id.tv_company));
        assertTrue(tab() instanceof CompanyFragment);
        View company = tab().getView();
        assertEquals("قطع غيار النور|3|Wholesale|Delivery available", company(company));
        assertEquals(List.of("Electrical", "Body"), depts(company));
        loaded(company, R.id.iv_segl, R.id.iv_shop, R.id.iv_id, R.id.iv_logo);

        click(profile.findViewById(R.id.fab_edit));
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(EditCompanyActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("قطع غيار النور", ((UserData) edit.getSerializableExtra("user")).getCompany_Name());
        api().editCompany(1, "1", "Nour Parts", 0, 0, 0, "13").execute();
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, null);
        waitFor(() -> tab() instanceof CompanyFragment && text(tab().getView(), R.id.tv_company).equals("Nour Parts"));
        assertEquals(List.of("Brakes"), depts(tab().getView()));

        click(profile.findViewById(R.id.tv_personal));
        assertTrue(tab() instanceof PersonFragment);
        click(profile.findViewById(R.id.fab_edit));
        assertEquals(EditPersonActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void editPersonShowsCurrentValuesAndSavesChangesThatTheProfileThenShows() throws Exception {
        Intent edit = edit(false);
        EditPersonActivity e = open(EditPersonActivity.class, edit);
        View v = e.getWindow().getDecorView();
        assertEquals("محمد سالم|seller@example.com|01000000001|شارع التحرير، القاهرة", String.join("|",
                hint(v, R.id.et_name), hint(v, R.id.et_mail), hint(v, R.id.et_phone), hint(v, R.id.tv_address)));
        Spinner country = e.findViewById(R.id.spinner_country), city = e.findViewById(R.id.spinner_city);
        waitFor(() -> "Cairo".equals(city.getSelectedItem()));
        assertEquals("Egypt", country.getSelectedItem());
        country.setSelection(1, false);
        waitFor(() -> "Riyadh".equals(city.getSelectedItem()));
        city.setSelection(1, false);
        ((EditText) e.findViewById(R.id.et_name)).setText("Sami Ali");
        ((EditText) e.findViewById(R.id.et_mail)).setText("sami@example.com");
        ((EditText) e.findViewById(R.id.et_phone)).setText("0555123456");
        click(e.findViewById(R.id.tv_address));
        Intent map = shadowOf(e).getNextStartedActivityForResult().intent;
        assertEquals(MapLocation.class.getName(), map.getComponent().getClassName());
        shadowOf(e).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("address", "Olaya Street"));
        click(e.findViewById(R.id.btn_save));
        waitFor(e::isFinishing);

        shadowOf(main).receiveResult(edit, Activity.RESULT_CANCELED, null);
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
        phone.setText("012345678");
        click(e.findViewById(R.id.btn_save));
        assertEquals(e.getString(R.string.phone_length), phone.getError());
        phone.setText("");
        mail.setText("sami@example");
        click(e.findViewById(R.id.btn_save));
        assertEquals(e.getString(R.string.invalid_mail), mail.getError());
        for (int i = 0; i < 25; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(20); }
        assertFalse(e.isFinishing());
        assertEquals("seller@example.com|01000000001", stored().getEmail() + "|" + stored().getPhone());
    }

    String confirm(Activity a, String... values) {
        int[] ids = {R.id.et_password, R.id.et_new_pass, R.id.et_conf_password};
        for (int i = 0; i < 3; i++) {
            ((EditText) a.findViewById(ids[i])).setText(values[i]);
            ((EditText) a.findViewById(ids[i])).setError(null);
        }
        click(a.findViewById(R.id.btn_confirm));
        for (int i = 0; i < 3; i++) {
            CharSequence error = ((EditText) a.findViewById(ids[i])).getError();
            if (error != null) return i + " " + error;
        }
        return null;
    }

    @Test
    public void changePasswordChecksInOrderKeepsScreenOnWrongCurrentAndSignInTakesOnlyTheNewOne() throws Exception {
        EditPersonActivity e = open(EditPersonActivity.class, edit(false));
        click(e.findViewById(R.id.et_password));
        ChangePasswordActivity c = open(ChangePasswordActivity.class, shadowOf(e).getNextStartedActivity());
        assertEquals("0 Required", confirm(c, "", "", ""));
        assertEquals("1 Required", confirm(c, "000000", "", ""));
        assertEquals("1 " + c.getString(R.string.pass_length), confirm(c, "000000", "65432", ""));
        assertEquals("2 Required", confirm(c, "000000", "654321", ""));
        assertEquals("2 " + c.getString(R.string.pass_length), confirm(c, "000000", "654321", "65432"));
        assertEquals("2 " + c.getString(R.string.invalid_pass), confirm(c, "000000", "654321", "654320"));
        assertNull(confirm(c, "000000", "654321", "654321"));
        waitFor(() -> "The current password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(c.isFinishing());
        assertNull(confirm(c, "123456", "654321", "654321"));
        waitFor(c::isFinishing);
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
        assertEquals("قطع غيار النور", hint(v, R.id.et_name));
        assertEquals("3|Wholesale|Yes", branches.getSelectedItem() + "|" + seller.getSelectedItem() + "|" + delivery.getSelectedItem());
        assertEquals(List.of("Electrical x", "Body x"), depts(v));
        waitFor(() -> depts.getCount() == 5);
        depts.setSelection(4, false);
        waitFor(() -> depts(v).size() == 3);
        click(((RecyclerView) e.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.iv_delete));
        assertEquals(List.of("Body x", "Engine x"), depts(v));
        branches.setSelection(4, false);
        seller.setSelection(1, false);
        delivery.setSelection(1, false);
        ((EditText) e.findViewById(R.id.et_name)).setText("Nour Parts");
        click(e.findViewById(R.id.btn_save));
        waitFor(e::isFinishing);
        assertFalse(preferences.getAvailable());

        shadowOf(main).receiveResult(edit, Activity.RESULT_CANCELED, null);
        waitFor(() -> tab() instanceof CompanyFragment && text(tab().getView(), R.id.tv_company).equals("Nour Parts"));
        assertEquals("Nour Parts|5|Retail|No delivery", company(tab().getView()));
        assertEquals(List.of("Body", "Engine"), depts(tab().getView()));
        assertTrue(stored().getLogo().endsWith("/media/seed_logo1.png"));
    }

    @Test
    public void editCompanyWithGalleryImagesSendsThemAndTheCompanyTabShowsThem() throws Exception {
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent edit = edit(true);
        EditCompanyActivity e = open(EditCompanyActivity.class, edit);
        preferences.storeAvailable(false);
        int[][] picks = {{R.id.relative_logo, 5}, {R.id.relative_shop, 6}};
        for (int[] pick : picks) {
            Uri image = MediaStoreStub.add(context.getContentResolver(), png(pick[1], 3), "image/png");
            click(e.findViewById(pick[0]));
            Intent gallery = shadowOf(e).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, gallery.getAction());
            shadowOf(e).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(image));
        }
        click(e.findViewById(R.id.btn_save));
        waitFor(e::isFinishing);
        UserData user = stored();
        assertEquals("u u seed_seggel1.png seed_identity1.png", String.join(" ", name(user.getLogo()), name(user.getImgMarket()), name(user.getImgSeggel()), name(user.getImgIdentity())));
        assertEquals("3|Wholesale|Delivery available", String.join("|", "" + user.getBranchs_num(), user.getGomla_or_no(), user.getAvilablity()));

        Fragment before = tab();
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, null);
        waitFor(() -> tab() instanceof CompanyFragment && tab() != before);
        View company = tab().getView();
        loaded(company, R.id.iv_logo, R.id.iv_shop, R.id.iv_segl);
        assertEquals(5, width(company, R.id.iv_logo));
        assertEquals(6, width(company, R.id.iv_shop));
        assertEquals(8, width(company, R.id.iv_segl));
        assertTrue(preferences.getAvailable());
    }
}
