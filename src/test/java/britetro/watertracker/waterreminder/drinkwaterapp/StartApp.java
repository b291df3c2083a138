/*
 * Runs as a single test that prints to standard output. It takes a class name from the start
 * system property, or, when that is empty, uses the first launcher activity the package manager
 * resolves. The class is then loaded and either added as a Fragment to a set-up AppCompatActivity
 * or built and set up as an Activity. After idling the main looper, the test prints the visible
 * texts of the window and of the latest dialog if one is showing, then draws the last printed root
 * into a PNG.
 */
package britetro.watertracker.waterreminder.drinkwaterapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric: the Application (from the manifest), then the launcher Activity, or the
 * Activity or Fragment named by -Dstart=CLASS (a Fragment opens in a plain AppCompatActivity). Prints the texts the
 * screen shows and saves it as target/screen.png.
 * mvn -q test -Dtest=StartApp [-Dstart=CLASS]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName() + " created");
        // An empty default means no screen was named, which selects the launcher lookup below.
        String name = System.getProperty("start", "");
        if (name.isEmpty()) {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            java.util.List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launcher, 0);
            // With no launcher match, the test prints a hint and returns, so it passes instead of
            // failing.
            if (found.isEmpty()) {
                System.out.println("No launcher Activity in the build yet: name a screen with -Dstart=CLASS");
                return;
            }
            name = found.get(0).activityInfo.name;
        }
        Class<?> type = Class.forName(name);
        Activity activity;
        // A Fragment is created through its no-argument constructor; getDeclaredConstructor throws
        // NoSuchMethodException if it has none.
        if (Fragment.class.isAssignableFrom(type)) {
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, (Fragment) type.getDeclaredConstructor().newInstance()).commitNow();
            activity = host;
        } else {
            activity = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
        }
        ShadowLooper.idleMainLooper();
        System.out.println("Screen: " + name + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        print(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            // root is switched to the dialog's window, so the saved picture shows the dialog when
            // one is up.
            root = dialog.getWindow().getDecorView();
            print(root, "  ");
        }
        // A root that has not been laid out reports 0; width and height each fall back on their
        // own, to 1080 and 1920, so createBitmap gets a positive size.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist,
        // or FileOutputStream throws FileNotFoundException.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }

    /**
     * Walks the tree depth first. A view that is not VISIBLE is skipped along with all its
     * children, and the indent stays the same at every depth, so the output is a flat list.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
