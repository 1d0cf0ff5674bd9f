/*
 * Runs the app end to end against the local shop server on port 8080. It resolves the launcher
 * activity from the manifest and fills in the seeded credentials. It screenshots the login screen,
 * then clicks login and polls until login starts another activity. It builds that activity and
 * screenshots it. The server is stopped in a finally block whatever happens.
 */
package com.mibezo.beadette;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import shopserver.ShopServer;

/**
 * The start example, not a test (the README's start command runs it): does the host's part. It
 * brings up the shop's server stand-in, launches the manifest's launcher activity as the launcher
 * would, logs in as the seeded user, and writes screenshots of the login and main screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        // This binds port 8080, the same port TestServer uses, and TestServer treats a
        // BindException there as a server already running.
        ShopServer server = ShopServer.start(8080);
        try {
            Context context = RuntimeEnvironment.getApplication();
            // Read from the manifest, so the example follows whichever activity is declared as the
            // launcher.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity login = start(launch);
            ((EditText) login.findViewById(R.id.username_edit_text)).setText("staff@example.com");
            ((EditText) login.findViewById(R.id.password_edit_text)).setText("beads1234");
            // Taken after the fields are filled and before the click.
            screenshot(login, "login");
            login.findViewById(R.id.login_button).performClick();

            Intent next = null;
            // Polls up to 100 times at 50 ms intervals, about five seconds. Each time it idles the
            // main looper so that login's main-thread callbacks can run, and
            // getNextStartedActivity stays null until login starts another activity.
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(login).getNextStartedActivity();
            }
            // If login starts no activity in time, only the login screenshot is written and the
            // run ends without failing.
            if (next != null) {
                screenshot(start(next), "main");
            }
        } finally {
            // In finally, so the port is freed even when a step throws.
            server.stop();
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name a component, as launch and explicit intents do, because its class
        // name chooses the activity type.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start, postCreate, resume and visible, so the views are laid out
        // before a screenshot.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Sized from the decor view's laid-out width and height, which setup produced.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory, under target/screenshots.
        File file = new File("target/screenshots/" + name + ".png").getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot of " + activity.getClass().getSimpleName() + ": " + file);
    }
}
