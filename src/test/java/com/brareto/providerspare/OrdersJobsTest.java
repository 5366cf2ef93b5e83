/*
 * Robolectric tests that drive MainActivity's orders box, its tabs, the order and client-request
 * detail screens and the side drawer against the server set up by ServerTestBase. home() opens
 * MainActivity and stores it in main, which list(), title() and tab() then read, so home() must
 * run first in each test that uses them. tab(i) always goes back through btn_orders before tapping
 * a row, so it works from any screen state. request(id) reads a client request back from the
 * server, letting tests check what a price or not-available answer stored rather than only what
 * the screen shows.
 */
package com.brareto.providerspare;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brareto.providerspare.Activities.ClientOrderDetailsActivity;
import com.brareto.providerspare.Activities.LanguageActivity;
import com.brareto.providerspare.Activities.MainActivity;
import com.brareto.providerspare.Activities.OrderDetailsActivity;
import com.brareto.providerspare.Activities.TextActivity;
import com.brareto.providerspare.Models.RequestOrder.RequestOrderData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class OrdersJobsTest extends ServerTestBase {
    /**
     * WAITING, PRICED and NA are the state labels the client-requests tab shows for a request;
     * SHOP is the seller name expected on order details and on each item row.
     */
    static final String WAITING = "\u0641\u0649 \u0627\u0646\u062a\u0638\u0627\u0631 \u0627\u0644\u062a\u0633\u0639\u064a\u0631",
            NA = "\u063a\u064a\u0631 \u0645\u062a\u0648\u0641\u0631", PRICED = "\u062a\u0645 \u0627\u0644\u062a\u0633\u0639\u064a\u0631",
            SHOP = "\u0642\u0637\u0639 \u063a\u064a\u0627\u0631 \u0627\u0644\u0646\u0648\u0631";
    /**
     * Set by home() or directly by a test; the helpers below read it without a null check.
     */
    MainActivity main;

    /** Opens MainActivity as the stored session leaves it and waits for the orders box. */
    void home() throws Exception {
        main = open(MainActivity.class);
        // The counts come from the server asynchronously, so the four rows (new, current,
        // finished, client) appear only after the reply is bound.
        waitFor(() -> rows(list()).size() == 4);
    }

    RecyclerView list() {
        // Scoped to main_container because the drawer's nav_container holds another recycler_view
        // with the same id.
        return main.findViewById(R.id.main_container).findViewById(R.id.recycler_view);
    }

    String title() {
        // The toolbar title is found through iv_menu's parent, so a tv_title inside a list row is
        // never matched instead.
        return text((View) main.findViewById(R.id.iv_menu).getParent(), R.id.tv_title);
    }

    /** From the home, taps row i and waits for the list of that tab (or its "no orders" text). */
    List<View> tab(int i) throws Exception {
        click(main, R.id.btn_orders);
        // The home list is rebuilt after btn_orders, so the rows are waited for again before one
        // is tapped.
        waitFor(() -> rows(list()).size() == 4);
        click(rows(list()).get(i));
        View empty = main.findViewById(R.id.main_container).findViewById(R.id.no_orders);
        // An empty tab shows no_orders and leaves the adapter null, so either condition ends the
        // wait.
        waitFor(() -> list().getAdapter() != null || empty.getVisibility() == View.VISIBLE);
        return rows(list());
    }

    /** Starts what the activity opened, and returns it once the view of id shows text. */
    static <T extends Activity> T open(Activity from, Class<T> type, int id) throws Exception {
        T activity = openNext(from, type);
        // Waiting for text on the given view means the screen's server data has been bound.
        waitFor(() -> text(activity, id).length() > 0);
        return activity;
    }

    static RequestOrderData request(int id) throws Exception {
        // Reads the stored salary and state of a client request.
        return api().requestOrderDetails(1, "1", id).execute().body().getOrdersRequest();
    }

    @Test
    public void homeShowsTheServersFourCountsAndEachRowOpensItsTab() throws Exception {
        signIn();
        home();
        assertEquals(context.getString(R.string.main_orders_box), title());
        int[] titles = {R.string.new_orders, R.string.current_orders, R.string.finished_orders, R.string.client_orders};
        // The client count is the number of requests still waiting: of 901 to 904, only 901 and
        // 902 are waiting, giving 2; after 901 is priced it reads 1.
        String[] counts = {"2", "1", "1", "2"};
        for (int i = 0; i < 4; i++) {
            View row = rows(list()).get(i);
            assertEquals(context.getString(titles[i]), text(row, R.id.tv_title));
            assertEquals(counts[i], text(row, R.id.tv_count));
        }
        for (int i = 0; i < 4; i++) {
            tab(i);
            assertEquals(context.getString(titles[i]), title());
            // The tab fragment's "pos" argument is one-based: row 0 opens pos 1, row 3 opens pos
            // 4.
            assertEquals(i + 1, main.getSupportFragmentManager().findFragmentById(R.id.main_container).getArguments().getInt("pos"));
        }
    }

    @Test
    public void tabsListTheirOrdersOrNoOrdersAndRowsOpenTheirDetails() throws Exception {
        signIn();
        home();
        int[][] ids = {{501, 502}, {511}, {521}, {901, 902, 903, 904}};
        // The first three tabs show one fixed state per tab; the client tab shows a per-row
        // request state.
        String[] states = {"New", "Current", "Finished"}, requests = {WAITING, WAITING, PRICED, NA};
        for (int t = 0; t < 4; t++) {
            List<View> rows = tab(t);
            assertEquals(ids[t].length, rows.size());
            for (int r = 0; r < rows.size(); r++) {
                assertEquals(context.getString(R.string.order_num) + " " + ids[t][r], text(rows.get(r), R.id.tv_id));
                // For client row r the expected state is requests[r], e.g. row 2 (903) reads
                // PRICED.
                assertEquals(t < 3 ? states[t] : requests[r], text(rows.get(r), R.id.tv_state));
            }
            if (t == 3) assertEquals("2024-06-12", text(rows.get(0), R.id.tv_date));
            // The last row is tapped so the started intent's extra can be checked against the last
            // id, e.g. 904 for the client tab.
            rows.get(rows.size() - 1).performClick();
            Intent next = nextStarted(main);
            // Order tabs open OrderDetailsActivity and the client tab opens
            // ClientOrderDetailsActivity, passing the id in "order".
            assertEquals((t < 3 ? OrderDetailsActivity.class : ClientOrderDetailsActivity.class).getName(), next.getComponent().getClassName());
            assertEquals(ids[t][rows.size() - 1], next.getIntExtra("order", 0));
        }
        // Seller 2 has no current orders on the server, so tab 1 shows no_orders and no adapter.
        preferences.storeID("2");
        assertTrue(tab(1).isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_container).findViewById(R.id.no_orders).getVisibility());
        assertNull(list().getAdapter());
        click(main, R.id.btn_orders);
        waitFor(() -> rows(list()).size() == 4);
        preferences.storeID("99"); // a seller the server doesn't know: its reply has key 0 and no lists
        // The home list is already shown here, so the row is tapped directly rather than through
        // tab().
        click(rows(list()).get(0));
        waitFor(() -> main.findViewById(R.id.main_container).findViewById(R.id.no_orders).getVisibility() == View.VISIBLE);
        assertNull(list().getAdapter());
    }

    @Test
    public void clientRequestAndLogoutReportAnHttpErrorAndStay() throws Exception {
        signIn();
        home();
        View request = tab(3).get(0);
        // Errors are switched on only after the rows loaded, so just the details request and the
        // logout fail.
        serverAnswersErrors();
        request.performClick();
        ClientOrderDetailsActivity details = openNext(main, ClientOrderDetailsActivity.class);
        errorShown();
        assertFalse(details.isFinishing());
        // Drawer row 4 is the logout row when signed in.
        rows(main.findViewById(R.id.nav_container).findViewById(R.id.recycler_view)).get(4).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        errorShown();
        assertFalse(main.isFinishing());
        // A failed logout keeps the stored seller ID.
        assertEquals("1", preferences.getID());
    }

    @Test
    public void orderDetailsShowOrderShippingTotalsAndItems() throws Exception {
        signIn();
        home();
        tab(0).get(0).performClick();
        // Waiting for tv_id means the order's details have been bound.
        Activity details = open(main, OrderDetailsActivity.class, R.id.tv_id);
        int[] views = {R.id.tv_id, R.id.tv_date, R.id.tv_payment, R.id.tv_seller, R.id.tv_client, R.id.tv_city, R.id.tv_company,
                R.id.tv_days, R.id.tv_shipping, R.id.tv_total, R.id.tv_total_shipping, R.id.tv_count};
        int[] labels = {R.string.order_num, R.string.details_date, R.string.details_payment, R.string.details_seller,
                R.string.details_client, R.string.details_city, R.string.details_company, R.string.details_days,
                R.string.details_shipping, R.string.details_total, R.string.details_total_shipping, R.string.details_count};
        // The totals follow the items below: 2 × 170.0 + 450.0 = 790.0, plus 30 shipping gives
        // 820.0.
        String[] values = {"501", "2024-06-10", "Unpaid", SHOP, "\u0623\u062d\u0645\u062f \u0639\u0644\u064a", "Cairo",
                "\u0627\u0644\u0628\u0631\u064a\u062f \u0627\u0644\u0633\u0631\u064a\u0639", "3", "30 AED", "790.0 AED", "820.0 AED", "3"};
        for (int i = 0; i < views.length; i++)
            assertEquals(context.getString(labels[i]) + " " + values[i], text(details, views[i]));
        List<View> items = rows(details.findViewById(R.id.recycler_view));
        assertEquals(2, items.size());
        String[][] item = {{"Front right door", "TY-2605", "2", "170.0 AED"}, {"Battery 70 Ah", "HY-2606", "1", "450.0 AED"}};
        for (int i = 0; i < 2; i++) {
            assertEquals(item[i][0], text(items.get(i), R.id.tv_name));
            assertEquals(SHOP, text(items.get(i), R.id.tv_company));
            assertEquals(item[i][1], text(items.get(i), R.id.tv_code));
            assertEquals(item[i][2], text(items.get(i), R.id.tv_count));
            assertEquals(item[i][3], text(items.get(i), R.id.tv_price));
        }
    }

    /** Opens request row r of tab 4 and waits for its data. */
    ClientOrderDetailsActivity clientRequest(int r) throws Exception {
        tab(3).get(r).performClick();
        // Waiting for tv_id means the request's data has been bound.
        return open(main, ClientOrderDetailsActivity.class, R.id.tv_id);
    }

    @Test
    public void clientRequestShowsItsDataAndAPriceIsStoredAndShown() throws Exception {
        signIn();
        home();
        ClientOrderDetailsActivity request = clientRequest(0);
        int[] views = {R.id.tv_id, R.id.tv_date, R.id.tv_dept, R.id.tv_hikal_num, R.id.tv_name, R.id.tv_num, R.id.tv_desc, R.id.tv_qty, R.id.tv_type};
        String[] values = {"7001", "2024-06-12", "Mirrors", "4521", "\u0645\u0631\u0622\u0629 \u062c\u0627\u0646\u0628\u064a\u0629", "87910-02",
                "\u0645\u0631\u0622\u0629 \u064a\u0645\u064a\u0646 \u0628\u062f\u0648\u0646 \u0625\u0634\u0627\u0631\u0629", "1", "Original"};
        // Unlike order details, these views show bare values with no label.
        for (int i = 0; i < views.length; i++) assertEquals(values[i], text(request, views[i]));
        // An unpriced request with images shows the type and both image rows plus the price form
        // (linear) and hides the stored price (lin_salary).
        for (int id : new int[]{R.id.lin_type, R.id.lin_piece, R.id.lin_hikal, R.id.linear})
            assertEquals(View.VISIBLE, request.findViewById(id).getVisibility());
        assertEquals(View.GONE, request.findViewById(R.id.lin_salary).getVisibility());
        waitForImages(request.getWindow().getDecorView(), R.id.iv_piece, R.id.iv_hikal);
        List<View> specs = rows(request.findViewById(R.id.recycler_view));
        assertEquals("Side", text(specs.get(0), R.id.tv_title));
        assertEquals("Right", text(specs.get(0), R.id.tv_specfii));
        assertEquals("Black", text(specs.get(1), R.id.tv_specfii));

        request.findViewById(R.id.btn_send).performClick();
        settle();
        // A count of exactly one proves no server call followed the empty send.
        assertEquals(1, ShadowToast.shownToastCount()); // no server answer follows
        assertEquals(context.getString(R.string.enter_data), ShadowToast.getTextOfLatestToast());

        int[] fields = {R.id.et_price, R.id.et_item_name, R.id.et_item_num, R.id.et_quantity};
        String[] typed = {"120", "Mirror R", "M-1", "1"};
        // All four fields are filled so the send passes the empty-data check.
        for (int i = 0; i < 4; i++) type(request, fields[i], typed[i]);
        request.findViewById(R.id.btn_send).performClick();
        waitFor(request::isFinishing);
        // The typed price becomes the stored salary and the request state becomes 1.
        assertEquals(120, request(901).getSalary(), 0);
        assertEquals(1, request(901).getStutes());

        home();
        // Pricing 901 lowers the waiting count from 2 to 1.
        assertEquals("1", text(rows(list()).get(3), R.id.tv_count));
        assertEquals(PRICED, text(tab(3).get(0), R.id.tv_state));
        request = clientRequest(0);
        // Once priced, the form is hidden and the stored salary is shown instead.
        assertEquals(View.GONE, request.findViewById(R.id.linear).getVisibility());
        assertEquals(View.VISIBLE, request.findViewById(R.id.lin_salary).getVisibility());
        assertEquals("120.0 AED", text(request, R.id.tv_price));
    }

    @Test
    public void requestWithoutImagesHidesThemAndNotAvailableStoresMinusOne() throws Exception {
        signIn();
        home();
        ClientOrderDetailsActivity request = clientRequest(1);
        // Request 902 has no images, so its type and image rows are hidden.
        for (int id : new int[]{R.id.lin_type, R.id.lin_piece, R.id.lin_hikal})
            assertEquals(View.GONE, request.findViewById(id).getVisibility());
        request.findViewById(R.id.btn_not_available).performClick();
        waitFor(request::isFinishing);
        // Not available stores a salary of -1, which the list then shows as NA.
        assertEquals(-1, request(902).getSalary(), 0);
        assertEquals(NA, text(tab(3).get(1), R.id.tv_state));
    }

    @Test
    public void drawerRowsOpenInfoPagesAndLastRowLogsOutAfterConfirming() throws Exception {
        signIn();
        // Logging in with a token lets the end of the test see logout clear it on the server.
        api().login(1, "seller@example.com", "123456", "tok").execute();
        assertEquals("tok", api().getProfile(1, "1").execute().body().getUser_info().getToken());
        home();
        List<View> menu = rows(main.findViewById(R.id.nav_container).findViewById(R.id.recycler_view));
        // keys[i] is the text key that drawer row i loads: row 0 loads key 3, row 1 key 4, row 2
        // key 1, row 3 key 2.
        int[] keys = {3, 4, 1, 2}, titles = {R.string.pay_deliv, R.string.questions, R.string.delivery, R.string.policy};
        for (int i = 0; i < 4; i++) {
            main.findViewById(R.id.iv_menu).performClick();
            settle(main);
            assertTrue(MainActivity.drawerLayout.isDrawerOpen(GravityCompat.START));
            assertEquals(context.getString(titles[i]), text(menu.get(i), R.id.tv_title));
            menu.get(i).performClick();
            settle(main);
            // Tapping a row closes the drawer before the page opens.
            assertFalse(MainActivity.drawerLayout.isDrawerOpen(GravityCompat.START));
            TextActivity page = open(main, TextActivity.class, R.id.tv_text);
            assertEquals(context.getString(titles[i]), text(page, R.id.tv_title));
            // The page shows exactly the content the server returns for that key.
            assertEquals(api().getText(1, keys[i]).execute().body().getContent(), text(page, R.id.tv_text));
        }
        assertEquals(context.getString(R.string.logout), text(menu.get(4), R.id.tv_title));
        menu.get(4).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only dismisses: the dialog closes, main stays and the ID is kept.
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(confirm.isShowing() || main.isFinishing());
        assertEquals("1", preferences.getID());
        menu.get(4).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(main::isFinishing);
        // Confirming clears the stored ID to empty, opens LanguageActivity and nulls the server
        // token.
        assertEquals("", preferences.getID());
        opened(main, LanguageActivity.class);
        assertNull(api().getProfile(1, "1").execute().body().getUser_info().getToken());
    }

    @Test
    public void signedOutDrawerLastRowReadsLoginAndOpensLanguage() throws Exception {
        main = open(MainActivity.class);
        // With no stored session, drawer row 4 reads login instead of logout.
        View last = rows(main.findViewById(R.id.nav_container).findViewById(R.id.recycler_view)).get(4);
        assertEquals(context.getString(R.string.login), text(last, R.id.tv_title));
        last.performClick();
        opened(main, LanguageActivity.class);
        // Signed out, the row opens LanguageActivity directly, with no confirmation dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
