/*
 * Robolectric tests of the product screens: the my-products list in MainActivity, the quick price
 * edit in EditProductActivityNew, and the full edit in EditProductActivity that HoldDataActivity
 * opens. After a save, tests read the product back through product(), units() and media(), so they
 * check what the server stored and not only what the screen shows. unit() expands a specification
 * group and returns one checkbox, strip() finds the image list, and date() drives the date dialog.
 * pick() answers the screen's image request by routing a gallery result through the Pix activity.
 * Each test signs in first except aSellerWithoutProductsSeesNoProducts, which registers a seller
 * before signing in.
 */
package com.brareto.providerspare;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.Spinner;

import com.brareto.providerspare.Activities.EditProductActivity;
import com.brareto.providerspare.Activities.EditProductActivityNew;
import com.brareto.providerspare.Activities.HoldDataActivity;
import com.brareto.providerspare.Activities.MainActivity;
import com.brareto.providerspare.Models.Product.ProductData;
import com.fxn.pix.Pix;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stub.MediaStoreStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductJobsTest extends ServerTestBase {

    static ProductData product(int id) throws Exception {
        return api().productData(1, id).execute().body().getProduct();
    }

    static String units(ProductData p) {
        // Joins the unit ids in stored order, e.g. "5,7" before the full edit and "5,8" after it.
        return p.getSpecification().stream().map(u -> "" + u.getUnit_id()).collect(Collectors.joining(","));
    }

    static String media(ProductData p) {
        return p.getMedia().stream().map(m -> "" + m.getId_Media()).collect(Collectors.joining(","));
    }

    static int count(RecyclerView list) {
        // A list with no adapter counts as 0, so an unloaded or empty list needs no null check by
        // callers.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A send shows the progress dialog at once. */
    static boolean sending() {
        Dialog d = ShadowDialog.getLatestDialog();
        // False when no dialog was ever shown, so an absent progress dialog means nothing was
        // sent.
        return d != null && d.isShowing();
    }

    /** The product form's image strip: the list right after iv_add (the unit lists hold recycler_view ids too). */
    static RecyclerView strip(Activity a) {
        View add = a.findViewById(R.id.iv_add);
        ViewGroup page = (ViewGroup) add.getParent();
        // Takes the child right after iv_add in the same parent; this depends on the layout order.
        return (RecyclerView) page.getChildAt(page.indexOfChild(add) + 1);
    }

    /** Opens the specification group (closing the others) and returns its unit's checkbox. */
    static CheckBox unit(Activity a, int group, int unit) throws InterruptedException {
        RecyclerView groups = a.findViewById(R.id.recycler);
        View g = row(groups, group);
        // Tapping tv_specif toggles the group, so it is tapped only when the group is closed;
        // tapping an open group would close it.
        if (g.findViewById(R.id.relative).getVisibility() != View.VISIBLE) {
            g.findViewById(R.id.tv_specif).performClick();
            // The group row is fetched again because tapping may rebind it.
            g = row(groups, group);
        }
        return row(g.findViewById(R.id.recycler_view), unit).findViewById(R.id.checkboc);
    }

    /** Answers the Pix request the screen made with gallery images of the media-store stand-in. */
    static void pick(Activity screen, int images) throws Exception {
        Intent request = nextStartedForResult(screen);
        // Pix is started with the screen's own request, so its result answers that request.
        Pix pix = open(Pix.class, request);
        Intent system = nextStartedForResult(pix);
        ClipData clip = null;
        for (int i = 0; i < images; i++) {
            // Each image is an 8×8 PNG inserted through MediaStoreStub into the screen's content
            // resolver.
            Uri uri = MediaStoreStub.add(screen.getContentResolver(), png(8, 8), "image/png");
            // The first URI creates the ClipData and each later one is added to it, so images = 2
            // gives a clip of two items.
            if (clip == null) clip = ClipData.newRawUri("", uri);
            else clip.addItem(new ClipData.Item(uri));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(pix).receiveResult(system, Activity.RESULT_OK, result);
        // Pix's result is handed back to the screen as the answer to its original request.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, shadowOf(pix).getResultIntent());
    }

    static RecyclerView myProducts(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.btn_products).performClick();
        // no_products exists only once the products fragment's view is inflated, so this waits for
        // that fragment.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_container).getView().findViewById(R.id.no_products) != null);
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container).getView().findViewById(R.id.recycler_view);
    }

    static EditProductActivity openHoldData() throws InterruptedException {
        Activity hold = open(HoldDataActivity.class);
        // HoldDataActivity starts the edit screen itself after loading, so the test waits for that
        // start.
        waitFor(() -> shadowOf(hold).peekNextStartedActivity() != null);
        EditProductActivity edit = openNext(hold, EditProductActivity.class);
        Spinner subs = edit.findViewById(R.id.spinner_sub_depts);
        // The screen is ready once the sub-department spinner shows "Doors" and both specification
        // groups are listed.
        waitFor(() -> "Doors".equals(subs.getSelectedItem()) && count(edit.findViewById(R.id.recycler)) == 2);
        return edit;
    }

    /** Picks a date in the edit screen's date dialog. */
    static void date(Activity edit, Calendar day) {
        click(edit, R.id.tv_date);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.done).performClick();
    }

    @Test
    public void myProductsListsRowsAndTheirPriceEditIsSavedAndReloaded() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        RecyclerView list = myProducts(main);
        View first = row(list, 0);
        assertEquals("Front right door", text(first, R.id.tv_name));
        assertEquals("TY-2605", text(first, R.id.tv_code));
        assertEquals("200.0 AED", text(first, R.id.tv_price));
        assertEquals("170.0 AED", text(first, R.id.tv_price_after_discount));
        // Price 200.0 with discount 15 gives 200 × 0.85 = 170.0.
        assertEquals("%15", text(first, R.id.tv_discount));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_discount).getVisibility());
        assertEquals("Original", text(first, R.id.tv_type));
        waitForImages(first, R.id.iv_item);
        View third = row(list, 2);
        assertEquals("Left side mirror", text(third, R.id.tv_name));
        assertEquals(View.GONE, third.findViewById(R.id.tv_discount).getVisibility());
        // A product without a discount hides both the badge and the discounted price.
        assertEquals(View.GONE, third.findViewById(R.id.tv_price_after_discount).getVisibility());

        row(list, 0).findViewById(R.id.fab_edit).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent started = nextStartedForResult(main);
        Activity edit = open(EditProductActivityNew.class, started);
        assertEquals("200.0", text(edit, R.id.et_price));
        assertEquals("15.0", text(edit, R.id.et_discount));
        assertEquals("170.0", text(edit, R.id.text_price_after_discount));
        assertEquals("5", text(edit, R.id.et_amount));
        type(edit, R.id.et_price, "300");
        // The discounted price updates on typing: 300 × 0.85 = 255.0, then with discount 10, 300 ×
        // 0.9 = 270.0.
        assertEquals("255.0", text(edit, R.id.text_price_after_discount));
        type(edit, R.id.et_discount, "10");
        assertEquals("270.0", text(edit, R.id.text_price_after_discount));
        type(edit, R.id.et_amount, "7");
        edit.findViewById(R.id.btn_save).performClick();
        waitFor(edit::isFinishing);
        // Re-reading the product confirms that price, discounted price and quantity were all sent.
        ProductData saved = product(2605);
        assertEquals(300, saved.getPrice(), 0);
        assertEquals(270, saved.getPriceAfterDisc(), 0);
        assertEquals(7, saved.getQty());

        RecyclerView.Adapter before = list.getAdapter();
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, null);
        // The list reloads on RESULT_OK with a new adapter, so a changed adapter instance marks
        // the reload.
        waitFor(() -> list.getAdapter() != before);
        View reloaded = row(list, 0);
        assertEquals("300.0 AED", text(reloaded, R.id.tv_price));
        assertEquals("270.0 AED", text(reloaded, R.id.tv_price_after_discount));
        assertEquals("%10", text(reloaded, R.id.tv_discount));
    }

    @Test
    public void productScreensSurviveALoneDecimalPointAndReportAnHttpError() throws Exception {
        signIn();
        Activity edit = open(EditProductActivityNew.class, new Intent(context, EditProductActivityNew.class).putExtra("product", product(2605)));
        type(edit, R.id.et_price, ".");
        // A lone "." leaves the last computed value unchanged instead of failing.
        assertEquals("170.0", text(edit, R.id.text_price_after_discount));
        type(edit, R.id.et_price, "100");
        type(edit, R.id.et_discount, ".");
        // Price 100 at the stored 15% discount gives 85.0, still shown after "." is typed as the
        // discount.
        assertEquals("85.0", text(edit, R.id.text_price_after_discount));
        serverAnswersErrors();
        edit.findViewById(R.id.btn_save).performClick();
        errorShown();
        assertFalse(edit.isFinishing());
        // HoldDataActivity's loading request also reports the error.
        open(HoldDataActivity.class);
        errorShown();

        System.setProperty("market.endpoint", server.baseUrl());
        MainActivity main = open(MainActivity.class);
        // The first row is taken before errors start, so only the edit click and the later reload
        // fail.
        View first = row(myProducts(main), 0);
        serverAnswersErrors();
        first.findViewById(R.id.fab_edit).performClick();
        errorShown();
        myProducts(main);
        errorShown();
    }

    @Test
    public void aSellerWithoutProductsSeesNoProducts() throws Exception {
        // Registers a further seller on the server with an empty POST body.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "Register?name=New&email=new@example.com&password=1")
                .post(RequestBody.create(null, new byte[0])).build()).execute().close();
        signIn();
        // Seller 3 has no products, so the fragment shows no_products and the list has no items.
        preferences.storeID("3");
        MainActivity main = open(MainActivity.class);
        RecyclerView list = myProducts(main);
        View none = main.findViewById(R.id.no_products);
        waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("No products", text(main, R.id.no_products));
        assertEquals(0, count(list));
    }

    @Test
    public void anEmptyPriceEditFieldShowsRequiredAndSendsNothing() throws Exception {
        signIn();
        Activity edit = open(EditProductActivityNew.class, new Intent(context, EditProductActivityNew.class).putExtra("product", product(2605)));
        for (int id : new int[]{R.id.et_price, R.id.et_discount, R.id.et_amount}) {
            String was = text(edit, id);
            // One field is emptied at a time and restored afterwards, so each pass tests only that
            // field's check.
            type(edit, id, "");
            edit.findViewById(R.id.btn_save).performClick();
            assertEquals("Required", error(edit, id));
            assertFalse(sending());
            type(edit, id, was);
        }
        assertFalse(edit.isFinishing());
    }

    @Test
    public void holdDataOpensTheFullEditPrefilledAndItsChangesAreStored() throws Exception {
        signIn();
        EditProductActivity edit = openHoldData();
        // The full edit puts current values into hints rather than text, except the two price
        // fields.
        assertEquals("Front right door", hint(edit, R.id.et_name_en));
        assertEquals("TY-2605", hint(edit, R.id.et_code));
        assertEquals("5", hint(edit, R.id.et_count));
        assertEquals("15.0", hint(edit, R.id.tv_discount));
        assertEquals("31/12/2026", hint(edit, R.id.tv_date));
        assertEquals("200.0", text(edit, R.id.et_price));
        assertEquals("170.0", text(edit, R.id.et_new_price));
        assertEquals("Body", ((Spinner) edit.findViewById(R.id.spinner_depts)).getSelectedItem());
        assertEquals("تويوتا", ((Spinner) edit.findViewById(R.id.spinner_brands)).getSelectedItem());
        CheckBox right = unit(edit, 0, 0);
        assertEquals("Right", right.getText().toString());
        assertTrue(right.isChecked());
        // Only the stored units are checked: Right in group 0 is checked, the next unit is not.
        assertFalse(unit(edit, 0, 1).isChecked());
        RecyclerView strip = strip(edit);
        assertEquals(3, count(strip));
        waitForImages(row(strip, 1), R.id.iv_img);

        // The strip count goes 3 → 2 after the delete, 3 and then 4 after two picks, and back to 3
        // after the last delete.
        row(strip, 0).findViewById(R.id.iv_delete).performClick();
        row(strip, 1).findViewById(R.id.iv_img).performClick();
        pick(edit, 1);
        waitFor(() -> count(strip) == 3);
        row(strip, 2).findViewById(R.id.iv_img).performClick();
        pick(edit, 1);
        waitFor(() -> count(strip) == 4);
        row(strip, 2).findViewById(R.id.iv_delete).performClick();
        assertEquals(3, count(strip));
        type(edit, R.id.et_name_en, "Front door");
        type(edit, R.id.et_price, "300");
        type(edit, R.id.tv_discount, "10");
        // 300 × 0.9 = 270.0.
        assertEquals("270.0", text(edit, R.id.et_new_price));
        CheckBox black = unit(edit, 1, 0);
        assertEquals("Black", black.getText().toString());
        // Unchecking Black (unit 7) and checking the next unit leads to the stored units "5,8".
        black.performClick();
        unit(edit, 1, 1).performClick();
        Calendar later = Calendar.getInstance();
        later.add(Calendar.YEAR, 2);
        date(edit, later);
        // The date text uses dd/MM/yyyy in an English locale, the same format stored as the cover
        // date.
        String day = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(later.getTime());
        assertEquals(day, text(edit, R.id.tv_date));
        click(edit, R.id.btn_add);
        waitFor(edit::isFinishing);

        ProductData saved = product(2605);
        assertEquals("Front door", saved.getProduct_name_en());
        assertEquals("TY-2605", saved.getProductCode());
        assertEquals(300, saved.getPrice(), 0);
        assertEquals(270, saved.getPriceAfterDisc(), 0);
        // The count was not edited, so the stored quantity stays 5.
        assertEquals(5, saved.getQty());
        assertEquals(141, saved.getSub_cat());
        assertEquals(day, saved.getCoverDate());
        assertEquals("5,8", units(saved));
        assertEquals("2,6", media(saved));
        // Reopening the full edit shows the newly stored unit White as checked.
        CheckBox white = unit(openHoldData(), 1, 0);
        assertEquals("White", white.getText().toString());
        assertTrue(white.isChecked());
    }

    @Test
    public void fullEditRefusesAPastDateAndASendWithoutUnits() throws Exception {
        signIn();
        EditProductActivity edit = openHoldData();
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DAY_OF_MONTH, -1);
        date(edit, past);
        // A past date is refused, leaving the date text empty.
        assertEquals("", text(edit, R.id.tv_date));
        unit(edit, 0, 0).performClick();
        // Unchecking the only checked unit in each group leaves none selected.
        unit(edit, 1, 0).performClick();
        click(edit, R.id.btn_add);
        assertEquals("Select the specifications", ShadowToast.getTextOfLatestToast());
        assertFalse(sending());
        // The refused send leaves the stored units unchanged.
        assertEquals("5,7", units(product(2605)));
    }
}
