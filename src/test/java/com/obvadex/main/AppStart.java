/*
 * Runs the app's cold start end to end in one Robolectric test, following the real navigation
 * instead of building MainActivity directly. start() launches the splash, agrees on the
 * PersonGuideDialog if one is shown and grants any permission request. It then waits for the
 * splash to finish and builds MainActivity from the intent the splash started. save() renders the
 * decor view, plus any showing dialog centred over a dimmed layer, into a PNG. NATIVE graphics and
 * fixed qualifiers give real drawing and a fixed screen size.
 */
package com.obvadex.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvadex.main.dialog.PersonGuideDialog;
import com.obvadex.main.ui.MainActivity;
import com.obvadex.main.ui.SplashActivity2;
import com.obvadex.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (not a test): starts the backend stand-in, launches SplashActivity2 as the
 * launcher would, agrees to the terms, follows the app to MainActivity, and saves a PNG of each
 * screen under target/app-start/.
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws IOException {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity2.class);
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class, launcher).setup().get();
        save(splash, "01-splash.png");

        // The real agree button is clicked so the dialog's own handler stores consent and
        // continues the flow.
        for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonGuideDialog) {
                f.requireView().findViewById(R.id.btn_agree).performClick();
            }
        }
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        if (asked != null) {
            // the user allows what the splash asks for
            int[] granted = new int[asked.requestedPermissions.length];
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }
        // The result is ignored; the search below throws if the splash never started MainActivity.
        TestBackend.idleUntil(splash::isFinishing);
        Intent next = shadowOf(app).getNextStartedActivity();
        // Drains started intents until one targets MainActivity, skipping other launches and
        // intents without a component.
        while (next != null && (next.getComponent() == null || !MainActivity.class.getName().equals(next.getComponent().getClassName()))) {
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next == null) {
            throw new IllegalStateException("the splash did not move on to MainActivity");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // the task tab has loaded its figures from the backend
        TestBackend.idleUntil(() -> ((TextView) main.findViewById(R.id.tv_quota)).length() > 0);
        save(main, "02-main.png");
    }

    /** Draws the activity's window and any dialog shown over it. */
    private static void save(FragmentActivity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Sized from the decor view's laid-out width and height, so setup() must already have run
        // a layout pass.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            if (dialog != null && dialog.isShowing()) {
                View decor = dialog.getWindow().getDecorView();
                // Dims everything drawn so far with black at alpha 128 of 255 before the dialog is
                // drawn on top.
                canvas.drawColor(Color.argb(128, 0, 0, 0));
                // save and restore stop this dialog's translation from carrying over to the next
                // one.
                canvas.save();
                // Centres the dialog: for example, a 600 px decor on a 720 px root is shifted by
                // (720 - 600) / 2 = 60 px.
                canvas.translate((root.getWidth() - decor.getWidth()) / 2f, (root.getHeight() - decor.getHeight()) / 2f);
                decor.draw(canvas);
                canvas.restore();
            }
        }
        File dir = new File("target/app-start");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + activity.getClass().getSimpleName() + " -> " + file.getAbsolutePath());
    }
}
