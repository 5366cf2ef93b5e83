package com.brareto.providerspare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brareto.providerspare.Network.RetroWeb;
import com.brareto.providerspare.Network.ServiceApi;
import com.brareto.providerspare.Utils.GlobalPreferences;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stub.MarketServer;
import stub.MediaStoreStub;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against a fresh stub market server, with the media-store stand-in registered; drives screens as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected MarketServer server;
    protected Context context;
    protected GlobalPreferences preferences;

    @Before
    public void startServer() throws Exception {
        server = MarketServer.start(0);
        System.setProperty("market.endpoint", server.baseUrl());
        Robolectric.setupContentProvider(MediaStoreStub.class, "media");
        context = RuntimeEnvironment.getApplication();
        preferences = new GlobalPreferences(context);
        // ButterKnife's debounce flag is static; a test that ended right after a click leaves it off.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // A spinner selection then tells its listener once, from layout, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("robolectric.useRealSpinnerSelection");
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Signs the seed seller in as LoginActivity leaves it, in English. */
    protected void signIn() {
        preferences.storeLanguageId(1);
        preferences.storeLanguage("en");
        preferences.storeID("1");
        preferences.storeAvailable(true);
    }

    /** From now on every request of the app gets an HTTP error status (404: its paths lead nowhere on the server). */
    protected void serverAnswersErrors() {
        System.setProperty("market.endpoint", server.baseUrl() + "gone/");
    }

    /** Waits until a toast reports the error status, then forgets the toasts, so the next wait needs a new one. */
    static void errorShown() throws InterruptedException {
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("HTTP 404"));
        ShadowToast.reset();
    }

    /**
     * Runs the main looper, the clock moving on a little each round, until the condition holds
     * (a server reply arrives after it is idled; Picasso hands images over after a delay of the clock).
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Runs the main looper a while, the clock moving on, so what would follow (a server reply) has come. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Lets a drawer's slide run to its end: a frame is drawn after the clock has moved on. */
    static void settle(Activity activity) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper();
    }

    /** Waits until each image view of the ids under root shows an image. */
    static void waitForImages(View root, int... ids) throws InterruptedException {
        waitFor(() -> Arrays.stream(ids).allMatch(id -> ((ImageView) root.findViewById(id)).getDrawable() != null));
    }

    static ServiceApi api() {
        return RetroWeb.getClient().create(ServiceApi.class);
    }

    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen that the activity started last. */
    static <T extends Activity> T openNext(Activity from, Class<T> type) {
        return open(type, nextStarted(from));
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent nextStartedForResult(Activity activity) {
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    static void opened(Activity activity, Class<?> screen) {
        assertEquals(screen.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /** Taps the view; the looper runs before (ButterKnife's debounce lets go) and after. */
    static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String hint(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getHint().toString();
    }

    static String error(Activity activity, int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** Lays the list out and returns its row views. */
    static List<View> rows(RecyclerView list) {
        list.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(4000, EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** Row i of the list, once its adapter holds it, scrolled into view. */
    static View row(RecyclerView list, int i) throws InterruptedException {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        list.scrollToPosition(i);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static byte[] png(int width, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Taps the view of id, which asks the gallery for an image, and hands the image back from the media-store stand-in. */
    static void pickFromGallery(Activity screen, int id, byte[] image) throws IOException {
        click(screen, id);
        Intent gallery = nextStartedForResult(screen);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(MediaStoreStub.add(screen.getContentResolver(), image, "image/png")));
    }
}
