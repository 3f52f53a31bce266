package com.bravera.dorrizo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StubApiServer;

/** Starts the stub API server, points the app at it and starts the app the way Android does. */
public final class AppHarness {
    public final StubApiServer server;
    public ActivityController<? extends Activity> controller;

    public AppHarness() throws IOException {
        server = new StubApiServer(0).start();
        System.setProperty("api.base.url", server.baseUrl());
    }

    /** The launcher activity that the manifest names, started through its launch intent. */
    @SuppressWarnings("unchecked")
    public MainActivity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(launcher, intent).setup();
        settle(() -> true);
        return (MainActivity) controller.get();
    }

    /** Runs the main looper until the condition holds; network work runs on real threads. */
    public static void settle(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                ShadowLooper.idleMainLooper();
                return;
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Types the credentials into the login screen and presses the login button. */
    public static void login(Activity activity, String username, String password) {
        ((EditText) activity.findViewById(R.id.username)).setText(username);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
    }

    /** The destination shown by the navigation host with the given id. */
    public static int destination(MainActivity activity, int host) {
        return androidx.navigation.Navigation.findNavController(activity, host).getCurrentDestination().getId();
    }

    /** Taps the view with the given id, as a user would. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle(() -> true);
    }

    /** Logs in as the seed's supervisor and waits for the main screen. */
    public MainActivity loggedIn() throws ClassNotFoundException {
        MainActivity activity = launch();
        login(activity, "admin", "admin123");
        settle(() -> destination(activity, R.id.nav_host_fragment) == R.id.mainFragment);
        return activity;
    }

    /** The fragments of the given class that show a view, in every fragment manager of the activity. */
    public static <T extends Fragment> List<T> fragments(MainActivity activity, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(activity.getSupportFragmentManager(), type, out);
        return out;
    }

    private static <T extends Fragment> void collect(FragmentManager manager, Class<T> type, List<T> out) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) out.add(type.cast(fragment));
            collect(fragment.getChildFragmentManager(), type, out);
        }
    }

    /** The one fragment of the class that shows a view. */
    public static <T extends Fragment> T fragment(MainActivity activity, Class<T> type) {
        List<T> found = fragments(activity, type);
        if (found.size() != 1) throw new AssertionError(found.size() + " fragments of " + type.getSimpleName());
        return found.get(0);
    }

    /** Taps the row at the position of a list, as a user would. */
    public static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle(() -> true);
    }

    /** The texts the row at the position of a list shows. */
    public static List<String> row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle(() -> list.findViewHolderForAdapterPosition(position) != null);
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Pulls the list down: runs the refresh listener that the swipe layout holds. */
    public static void pullDown(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Picks the toolbar's menu item with the given id, as a tap on it would. */
    public static void menu(androidx.appcompat.widget.Toolbar toolbar, int id) {
        toolbar.getMenu().performIdentifierAction(id, 0);
        settle(() -> true);
    }

    /** What the stub server now holds: GET path as the seed's supervisor, the JSON answer parsed. */
    public Object serverGet(String path) throws IOException {
        com.squareup.moshi.JsonAdapter<Object> json = new com.squareup.moshi.Moshi.Builder().build().adapter(Object.class);
        String token = (String) ((java.util.Map<?, ?>) json.fromJson(
                http("POST", "user/login", null, "{\"username\":\"admin\",\"password\":\"admin123\"}"))).get("accessToken");
        return json.fromJson(http("GET", path, token, null));
    }

    private String http(String method, String path, String token, String body) throws IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", token);
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    public void stop() {
        if (controller != null && !controller.get().isDestroyed()) controller.pause().stop().destroy();
        server.stop();
        System.clearProperty("api.base.url");
    }

    /** The text of the text view with the id under the root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the shown text views under the root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = view instanceof EditText && ((EditText) view).length() == 0
                    ? ((EditText) view).getHint() : ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Draws the window into a PNG file. */
    public static void screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
