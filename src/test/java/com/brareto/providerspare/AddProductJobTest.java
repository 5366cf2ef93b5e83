/*
 * Drives AddProductActivity under Robolectric against the test server: one test fills the whole
 * form, picks images and checks the saved product and its row in My Products. Another shows the
 * form without departments. A third walks the checks that stop a send, in order. open waits for
 * the department and brand spinners to load before any selection, because later steps depend on
 * those lists. The helpers statically imported from ProductJobsTest read the unit cells, the image
 * strip and the stored products.
 */
package com.brareto.providerspare;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brareto.providerspare.Activities.AddProductActivity;
import com.brareto.providerspare.Activities.MainActivity;
import com.brareto.providerspare.Models.Product.ProductData;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.brareto.providerspare.ProductJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddProductJobTest extends ServerTestBase {
    Spinner depts, brands, subs;

    /**
     * Keeps the three spinners in fields for the tests, and returns only after the departments
     * show 5 entries and the brands 4, so selections by index hit loaded lists.
     */
    AddProductActivity open(Intent intent) throws InterruptedException {
        AddProductActivity add = open(AddProductActivity.class, intent);
        depts = add.findViewById(R.id.spinner_depts);
        brands = add.findViewById(R.id.spinner_brands);
        subs = add.findViewById(R.id.spinner_sub_depts);
        waitFor(() -> depts.getCount() == 5 && brands.getCount() == 4);
        return add;
    }

    @Test
    public void addProductSendsTheCompleteFormAndTheProductIsInMyProducts() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.btn_add).performClick();
        AddProductActivity add = open(nextStarted(main));
        assertEquals("Body", depts.getItemAtPosition(3));
        assertEquals("هيونداي", brands.getItemAtPosition(2));
        depts.setSelection(3);
        // Choosing department 3 (Body) loads its sub-departments, 3 entries, and two unit groups
        // into the recycler.
        waitFor(() -> subs.getCount() == 3 && count(add.findViewById(R.id.recycler)) == 2);
        assertEquals("Doors", subs.getItemAtPosition(1));
        subs.setSelection(1);
        brands.setSelection(2);
        assertEquals("Left", unit(add, 0, 1).getText().toString());
        // One unit cell in each group is tapped; the saved product later carries them as units
        // "6,7".
        unit(add, 0, 1).performClick();
        unit(add, 1, 0).performClick();
        type(add, R.id.et_name_ar, "باب خلفي");
        type(add, R.id.et_name_en, "Rear door");
        type(add, R.id.et_code, "HY-9");
        type(add, R.id.et_bar_code, "629");
        type(add, R.id.et_count, "3");
        type(add, R.id.et_desc_ar, "باب");
        type(add, R.id.et_desc_en, "Door");
        type(add, R.id.et_price, "250");
        type(add, R.id.tv_discount, "10");
        // The new price is the price less the discount percent: 250 less 10% of 250 gives 225.0.
        assertEquals("225.0", text(add, R.id.et_new_price));
        type(add, R.id.et_price, ".");
        type(add, R.id.tv_discount, ".");
        type(add, R.id.et_price, "250");
        // With the discount holding only ".", retyping the price leaves the last computed 225.0 in
        // place, and no error is raised.
        assertEquals("225.0", text(add, R.id.et_new_price));
        type(add, R.id.tv_discount, "10");
        click(add, R.id.copy);
        click(add, R.id.check_smal);
        click(add, R.id.check_hikal);

        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(add, R.id.iv_add);
        pick(add, 2);
        RecyclerView strip = strip(add);
        // Picking 2 images gives 3 strip rows, the extra one being the add cell; after deleting
        // row 0, row 1 is that cell, and tapping it picks one more image.
        waitFor(() -> count(strip) == 3);
        row(strip, 0).findViewById(R.id.iv_delete).performClick();
        assertEquals(2, count(strip));
        row(strip, 1).findViewById(R.id.iv_img).performClick();
        pick(add, 1);
        waitFor(() -> count(strip) == 3);
        serverAnswersErrors();
        click(add, R.id.btn_add);
        // With error answers the send is reported and the form stays open; the endpoint is then
        // reset so that the next send succeeds.
        errorShown();
        assertFalse(add.isFinishing());
        System.setProperty("market.endpoint", server.baseUrl());
        click(add, R.id.btn_add);
        waitFor(add::isFinishing);

        // 2702 is the ID the new product receives on the test server; the checks show the typed
        // values, the computed 225, and the chosen sub-department, brand and units arriving
        // intact.
        ProductData p = product(2702);
        assertEquals("Rear door", p.getProduct_name_en());
        assertEquals("HY-9", p.getProductCode());
        assertEquals(250, p.getPrice(), 0);
        assertEquals(225, p.getPriceAfterDisc(), 0);
        assertEquals(3, p.getQty());
        assertEquals(141, p.getSub_cat());
        assertEquals(2, p.getBrand_id());
        assertEquals(2, p.getType());
        assertTrue(p.getType_product() && p.isStructure());
        assertEquals("6,7", units(p));
        // Two images remain after the deletion, and both are saved as media.
        assertEquals(2, p.getMedia().size());
        // The new product appears as row 3 of My Products, with its English name, the Copy type
        // and a loaded image.
        View row = row(myProducts(main), 3);
        assertEquals("Rear door", text(row, R.id.tv_name));
        assertEquals("Copy", text(row, R.id.tv_type));
        waitForImages(row, R.id.iv_item);
    }

    @Test
    public void withoutDepartmentsLoadedTheFormSaysToChooseOneAndTheStripKeepsItsPlusCell() throws Exception {
        signIn();
        serverAnswersErrors();
        AddProductActivity add = open(AddProductActivity.class, new Intent(context, AddProductActivity.class));
        settle();
        for (int id : new int[]{R.id.et_name_ar, R.id.et_name_en, R.id.et_code, R.id.et_bar_code, R.id.et_price, R.id.tv_discount,
                R.id.et_count, R.id.et_desc_ar, R.id.et_desc_en}) type(add, id, "5");
        click(add, R.id.btn_add);
        // Every text field is filled, so the missing department list is the first check that stops
        // the send.
        assertEquals(context.getString(R.string.depts), ShadowToast.getTextOfLatestToast());

        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(add, R.id.iv_add);
        pick(add, 8);
        RecyclerView strip = strip(add);
        settle();
        // Scrolling the strip lays out the later rows, so that row 8, after the eight picked
        // images, can be read.
        for (int i = 0; i < 20; i++) strip.scrollBy(40, 0);
        ImageView plus = row(strip, 8).findViewById(R.id.iv_img);
        // Even after eight picks the last cell is still the add cell, showing the system add icon.
        assertEquals(android.R.drawable.ic_input_add, shadowOf(plus.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void addProductChecksStopTheSendInTheirOrder() throws Exception {
        signIn();
        AddProductActivity add = open(new Intent(context, AddProductActivity.class));
        // The price field appears twice: "0" is refused as Required just as an empty price is,
        // then "100" is accepted. For the new-price slot, "0" is typed into the discount field,
        // and that fills the new price.
        int[] fields = {R.id.et_name_ar, R.id.et_name_en, R.id.et_code, R.id.et_bar_code, R.id.et_price, R.id.et_price,
                R.id.et_new_price, R.id.et_count, R.id.et_desc_ar, R.id.et_desc_en};
        String[] values = {"باب", "Door", "C-1", "62", "0", "100", "0", "2", "باب", "Door"};
        for (int i = 0; i < fields.length; i++) {
            TextView field = add.findViewById(fields[i]);
            // Clearing the error first means the assertion sees the error set by this click, not
            // an earlier one.
            field.setError(null);
            click(add, R.id.btn_add);
            assertEquals("Required", field.getError().toString());
            assertFalse(sending());
            type(add, fields[i] == R.id.et_new_price ? R.id.tv_discount : fields[i], values[i]);
        }
        click(add, R.id.btn_add);
        // Once every text field is valid, an unchosen department turns the spinner's text red.
        assertEquals(Color.RED, ((TextView) depts.getSelectedView()).getCurrentTextColor());
        depts.setSelection(2);
        // Department 2 has a single unit group, so one tap on unit (0, 0) below covers the
        // specifications.
        waitFor(() -> count(add.findViewById(R.id.recycler)) == 1);
        click(add, R.id.btn_add);
        assertEquals(Color.RED, ((TextView) brands.getSelectedView()).getCurrentTextColor());
        brands.setSelection(1);
        click(add, R.id.btn_add);
        assertEquals("Select the specifications", ShadowToast.getTextOfLatestToast());
        unit(add, 0, 0).performClick();
        click(add, R.id.btn_add);
        // The image check comes last; even then nothing is sent and no product 2702 exists.
        assertEquals("Add at least one image", ShadowToast.getTextOfLatestToast());
        assertFalse(sending());
        assertNull(product(2702));
    }
}
