/*
 * Capturing works on Robolectric's started-intent queue: each popped intent names the activity
 * class to build with that intent, and only the activity built last is revisited after the
 * looper's clock is advanced. Each capture draws the decor view into a bitmap, writes it as a
 * numbered PNG and prints one line.
 */
package com.draravel.direct;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the Android host's part only. Launches StartActivity, then each activity it starts,
 * lets the splash's 3 s pass, and prints and draws each screen shown to target/screens/.
 * Run it with the README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    /**
     * Numbers the captures in order, so file names sort by the order in which screens appeared.
     */
    private int shown = 0;

    @Test
    public void start() throws Exception {
        Activity last = Robolectric.buildActivity(StartActivity.class).setup().get();
        show(last);
        Intent next;
        // Each call removes the intent it returns, so the loop also picks up intents queued while
        // the latest activity was set up, and stops only when the queue is empty.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            last = Robolectric.buildActivity(type, next).setup().get();
            show(last);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // A last activity that finished during the wait is not captured twice.
        if (!last.isFinishing()) show(last);
    }

    private void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished at once)" : "");
        View view = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Measures and lays out the decor view at exactly the display size, so the bitmap and the
        // drawn view share one width and height.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The counter is bumped before use, so names start at 1, e.g. 1-StartActivity.png.
        File file = new File("target/screens/" + (++shown) + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + shown + ": " + name + " -> " + file);
    }
}
