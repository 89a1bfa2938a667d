/*
 * Device stand-in: the phone's sensor hardware, which Robolectric, the host here, lacks. It reads
 * sensors, one a line, and adds each to the SensorManager that a context asks for.
 */
package device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public final class Phone {

    private Phone() {
    }

    /**
     * Each line holds, separated by ';': type code, name, vendor, version, maximum range,
     * resolution, power, minimum delay and maximum delay. Blank lines and lines starting with '#'
     * are skipped.
     */
    public static void addSensors(Context context, List<String> lines) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        for (String line : lines) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] values = line.split(";");
            Sensor sensor = ShadowSensor.newInstance(Integer.parseInt(values[0].trim()));
            ReflectionHelpers.setField(sensor, "mName", values[1].trim());
            ReflectionHelpers.setField(sensor, "mVendor", values[2].trim());
            ReflectionHelpers.setField(sensor, "mVersion", Integer.parseInt(values[3].trim()));
            ReflectionHelpers.setField(sensor, "mMaxRange", Float.parseFloat(values[4].trim()));
            ReflectionHelpers.setField(sensor, "mResolution", Float.parseFloat(values[5].trim()));
            ReflectionHelpers.setField(sensor, "mPower", Float.parseFloat(values[6].trim()));
            ReflectionHelpers.setField(sensor, "mMinDelay", Integer.parseInt(values[7].trim()));
            ReflectionHelpers.setField(sensor, "mMaxDelay", Integer.parseInt(values[8].trim()));
            shadowOf(sensorManager).addSensor(sensor);
        }
    }
}
