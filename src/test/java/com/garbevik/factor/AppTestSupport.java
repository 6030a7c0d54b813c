package com.garbevik.factor;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbevik.factor.data.DataRepository;
import com.garbevik.factor.data.DataSource;
import com.garbevik.factor.data.model.EmailPasswordLogin;
import com.garbevik.factor.data.remote.ApiClient;
import com.garbevik.factor.data.remote.RemoteDataSource;
import com.garbevik.factor.util.User;
import com.garbevik.factor.util.Util;
import com.google.firebase.provider.FirebaseInitProvider;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import inventoryserver.InventoryServer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the host does for the app in the tests: the server stand-in, started once and named by the
 * app's factor.server setting, and Firebase's init provider, which Android starts before any
 * activity. Each test starts logged out.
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
        User.setUserToken(null);
        // Libraries' static state that an earlier test's looper, cleared before it ran, would leave set:
        // ButterKnife's debounce of clicks and the design library's queue of snackbars.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(Class.forName("android.support.design.widget.SnackbarManager"), "snackbarManager", null);
        return server;
    }

    /** Logs the demo user in through the app's data source, as LoginPresenter does. */
    public static void login() throws Exception {
        DataRepository.getInstance(RemoteDataSource.getInstance(RuntimeEnvironment.getApplication()))
                .getResponsLogin(null, Util.getAuthToken(), new EmailPasswordLogin(EMAIL, PASSWORD), new DataSource.GetLoginCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(String error) {
                        fail(error);
                    }
                });
        waitFor(() -> User.getUserToken() != null);
    }

    /** Runs the main looper, where Retrofit hands its answers, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The text of the snackbar that the activity shows, or null. */
    public static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Each row of the list as its adapter binds it: its texts joined by " | ". */
    @SuppressWarnings("unchecked")
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(texts(holder.itemView));
        }
        return rows;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            texts.add(texts(((ViewGroup) view).getChildAt(i)));
        }
        return String.join(" | ", texts);
    }
}
