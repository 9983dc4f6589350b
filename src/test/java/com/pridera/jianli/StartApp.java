/*
 * Starts the launcher activity, then keeps building whichever activity the current one starts, and
 * stops once none has been started for five seconds. The last activity's window is drawn into a
 * bitmap, and a showing dialog is drawn on top, centred over a dimmed layer. The texts of the
 * screen and the dialog are printed, and the image is saved as a PNG.
 */
package com.pridera.jianli;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): launches the app from its launcher against the server stand-in, runs it to
 * the screen it reaches, prints that screen's texts and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("server stand-in: " + server().url());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // The loop ends only after 5000 ms pass with no new activity started; every hop to a
        // started activity resets the deadline, so a chain of redirects is followed to its end.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            waitFor(() -> true);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                end = System.currentTimeMillis() + 5000;
            }
            Thread.sleep(50);
        }
        View screen = activity.getWindow().getDecorView();
        // createBitmap rejects a width or height of zero, so this relies on setup() having laid
        // out the decor view.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        screen.draw(canvas);
        print(activity.getClass().getSimpleName(), texts(screen));
        Dialog dialog = dialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            // Centres the dialog: a 1080 by 1920 shot and a 900 by 600 dialog window shift the
            // drawing by 90 and 660 pixels.
            canvas.translate((shot.getWidth() - window.getWidth()) / 2f, (shot.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            print("dialog", texts(window));
        }
        // FileOutputStream does not create folders, so target must already exist under the working
        // directory.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }

    private static void print(String title, List<String> texts) {
        System.out.println("== " + title);
        for (String text : texts) {
            System.out.println(text);
        }
    }
}
