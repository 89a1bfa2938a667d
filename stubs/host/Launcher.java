/*
 * Host stand-in: the phone's launcher, with Robolectric as Android. It starts the app's launcher
 * activity with the sensors of a file (-Dsensors, stubs/sensors.txt when none is named), prints
 * each row of its list and saves target/screen.png; with -Drow it taps that row, prints the
 * dialog's values, saves target/dialog.png, taps OK and prints whether the dialog still shows.
 * Run by: mvn -q test -Dtest=Launcher [-Dsensors=FILE] [-Drow=N]
 */
package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import device.Phone;
import ru.belsalix.sensors.R;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    /** Starts the package's launcher activity, created, started, resumed and visible, on the given sensors. */
    public static Activity launch(List<String> sensors) throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("ru.belsalix.sensors");
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        Phone.addSensors(controller.get(), sensors);
        controller.create().start().resume().visible();
        idle();
        return controller.get();
    }

    /** What the TextViews under a view show, in their order, joined by " | ". */
    public static String texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return String.join(" | ", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch(Files.readAllLines(Paths.get(System.getProperty("sensors", "stubs/sensors.txt"))));
        save(activity.getWindow().getDecorView(), "target/screen.png");
        ListView list = activity.findViewById(R.id.sensors_list);
        for (int position = 0; position < list.getCount(); position++) {
            System.out.println("row " + position + ": " + texts(scrollTo(list, position)));
        }
        String row = System.getProperty("row");
        if (row != null) {
            Dialog dialog = tap(list, Integer.parseInt(row));
            System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()));
            save(dialog.getWindow().getDecorView(), "target/dialog.png");
            tap(dialog.findViewById(R.id.ok));
            System.out.println("dialog shows after OK: " + dialog.isShowing());
        }
    }

    /** Scrolls the list to a position and returns the row view that shows it. */
    public static View scrollTo(ListView list, int position) {
        list.setSelection(position);
        idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps a row of the list and returns the dialog that it opens. */
    public static Dialog tap(ListView list, int position) {
        list.performItemClick(scrollTo(list, position), position, list.getItemIdAtPosition(position));
        idle();
        return ShadowDialog.getLatestDialog();
    }

    public static void tap(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void save(View view, String file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
