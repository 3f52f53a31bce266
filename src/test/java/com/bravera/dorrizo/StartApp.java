package com.bravera.dorrizo;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the stub API server and the app under Robolectric, saves a
 * picture of the screen to target/screen.png and prints the texts on it. With -Dlogin=user:password
 * it logs in through the login screen first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHarness app = new AppHarness();
        System.out.println("Stub API server: " + app.server.baseUrl());
        MainActivity activity = app.launch();
        String login = System.getProperty("login", "");
        if (login.contains(":")) {
            ((EditText) activity.findViewById(R.id.username)).setText(login.substring(0, login.indexOf(':')));
            ((EditText) activity.findViewById(R.id.password)).setText(login.substring(login.indexOf(':') + 1));
            activity.findViewById(R.id.login_button).performClick();
            AppHarness.settle(() -> activity.findViewById(R.id.login_button) == null
                    || activity.findViewById(R.id.message).isShown()
                    && ((android.widget.TextView) activity.findViewById(R.id.message)).length() > 0);
            Thread.sleep(1500);
            AppHarness.settle(() -> true);
        }
        AppHarness.screenshot(activity, "target/screen.png");
        System.out.println("Screen saved to target/screen.png; texts on it:");
        for (String text : AppHarness.texts(activity.getWindow().getDecorView())) System.out.println("  " + text);
        app.stop();
    }
}
