package com.garbevik.factor;

import android.os.Looper;

import com.garbevik.factor.data.remote.ApiClient;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import inventoryserver.InventoryServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the host does for the app in the tests: the server stand-in, started once and named by the
 * app's factor.server setting, and Firebase's init provider, which Android starts before any
 * activity.
 */
public final class AppTestSupport {

    public static final String EMAIL = "demo@factor.test";
    public static final String PASSWORD = "demo123";

    private static InventoryServer server;

    public static synchronized InventoryServer startApp() throws Exception {
        if (server == null) {
            server = InventoryServer.start(0, Paths.get("stubs/server/inventory.json"));
            System.setProperty(ApiClient.SERVER_PROPERTY, server.getAddress());
        }
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.garbevik.factor.firebaseinitprovider");
        return server;
    }

    /** Runs the main looper, where Retrofit hands its answers, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
