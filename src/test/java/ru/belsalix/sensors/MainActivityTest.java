/*
 * Checks under Robolectric that the app's launcher activity lists three fake sensors and opens a
 * detail dialog for a tapped row. Launcher.launch hands the sensor lines to the phone stub before
 * the activity is created, and each assertion reads the TextViews under a row or the dialog,
 * joined by " | ".
 */
package ru.belsalix.sensors;

import android.app.Dialog;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import host.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Each SENSORS line follows Phone.addSensors: type code, name, vendor, version, range, resolution,
 * power, minimum delay and maximum delay.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** In the order that SensorManager.getSensorList gives them back. */
    private static final List<String> SENSORS = Arrays.asList(
            "33;Custom sensor;Acme;3;1.0;0.5;0.1;0;0",
            "4;L3GD20 Gyroscope;STMicroelectronics;1;34.9;0.0012;6.1;1200;200000",
            "8;Proximity;Sharp;2;5.0;5.0;0.75;0;0");

    @Test
    public void listsEachSensorWithNameVendorAndTypeName() throws Exception {
        ListView list = Launcher.launch(SENSORS).findViewById(R.id.sensors_list);

        assertEquals(3, list.getCount());
        // Type code 33 shows as its number, where codes 4 and 8 show a type name.
        assertEquals("Custom sensor | Acme | 33", Launcher.texts(Launcher.scrollTo(list, 0)));
        assertEquals("L3GD20 Gyroscope | STMicroelectronics | Gyroscope", Launcher.texts(Launcher.scrollTo(list, 1)));
        assertEquals("Proximity | Sharp | Proximity", Launcher.texts(Launcher.scrollTo(list, 2)));
    }

    @Test
    public void tapOnRowShowsItsSensorUntilOk() throws Exception {
        ListView list = Launcher.launch(SENSORS).findViewById(R.id.sensors_list);

        Dialog dialog = Launcher.tap(list, 1);
        assertTrue(dialog.isShowing());
        // Power gets an mA suffix and both delays µs; version and string type appear only here.
        assertEquals("L3GD20 Gyroscope | STMicroelectronics | 1 | Gyroscope | android.sensor.gyroscope"
                        + " | 34.9 | 0.0012 | 6.1 mA | 1200 µs | 200000 µs | OK",
                Launcher.texts(dialog.getWindow().getDecorView()));

        Launcher.tap(dialog.findViewById(R.id.ok));
        // Tapping OK must dismiss the dialog.
        assertFalse(dialog.isShowing());
    }
}
