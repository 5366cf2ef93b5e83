package com.brareto.providerspare;

import android.content.Context;


import com.brareto.providerspare.Utils.GlobalPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stub.MarketServer;
import stub.MediaStoreStub;

import static org.junit.Assert.assertTrue;

/** Runs each test against a fresh stub market server, with the media-store stand-in registered. */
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
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs the seed seller in as LoginActivity leaves it, in English. */
    protected void signIn() {
        preferences.storeLanguageId(1);
        preferences.storeLanguage("en");
        preferences.storeID("1");
        preferences.storeAvailable(true);
    }

    /** Runs the main looper until the condition holds (a server reply arrives after it is idled). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
