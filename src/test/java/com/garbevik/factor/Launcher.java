/*
 * Starts the app's launcher activity under Robolectric and asserts nothing. launch() finds the
 * activity through the package manager and runs it through its lifecycle. It then draws the decor
 * view into a bitmap, writes that as a PNG and hands the same view tree to printTexts, which walks
 * it depth-first.
 */
package com.garbevik.factor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test: Robolectric is the app's host here, and this does the host's part. It starts the
 * manifest's launcher activity against the server that -Dfactor.server names, saves a screenshot
 * to target/launcher.png and prints the texts on screen. Run: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric does not create the manifest's content providers by itself, so the one that
        // initializes Firebase is set up here, before any activity runs.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.garbevik.factor.firebaseinitprovider");
        // getLaunchIntentForPackage gives null when no activity has the launcher filter, and the
        // next line would then throw.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, which attaches and lays out
        // the decor view so it has a size to draw.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();

        View screen = activity.getWindow().getDecorView();
        // createBitmap throws for a zero width or height, so this depends on the layout done by
        // setup() above.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/launcher.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(launcher.getSimpleName() + " shows (screenshot: " + png.getAbsolutePath() + "):");
        printTexts(screen);
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            // An empty text prints its hint in brackets, for example an empty field with the hint
            // Email prints [Email], and a missing hint prints [null].
            System.out.println("  " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        // Groups are walked whatever their visibility, because each TextView's own isShown check
        // already drops text under an invisible or gone parent.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
