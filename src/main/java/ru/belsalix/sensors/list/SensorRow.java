/*
 * Copies one Sensor's descriptive values when it is built and hands them out as display strings.
 * Numbers become text on each getter call. Power and the delays get their units appended. getType
 * turns the type code into a label through SensorsConst.
 */
package ru.belsalix.sensors.list;

import android.hardware.Sensor;
import android.os.Build;

public class SensorRow {

    private long id;
    private String name;
    private String vendor;
    private int version;
    private int type;
    private String stringType;
    private float maxRange;
    private float resolution;
    private float power;
    private int minDelay;
    private int maxDelay;

    /**
     * Reads each value once and keeps no reference to the Sensor. Below API 20 (KITKAT_WATCH)
     * stringType stays null because that call is skipped.
     */
    public SensorRow(long id, Sensor sensor) {
        this.id = id;
        name = sensor.getName();
        vendor = sensor.getVendor();
        version = sensor.getVersion();
        type = sensor.getType();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            stringType = sensor.getStringType();
        }
        maxRange = sensor.getMaximumRange();
        resolution = sensor.getResolution();
        power = sensor.getPower();
        minDelay = sensor.getMinDelay();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // getMaxDelay exists from API 21; older devices get -1, displayed as "-1 µs".
            maxDelay = sensor.getMaxDelay();
        } else
            maxDelay = -1;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVendor() {
        return vendor;
    }

    public String getVersion() {
        return Integer.toString(version);
    }

    /**
     * Any code missing from the map falls back to its decimal text, so an unlisted code 40 yields
     * "40".
     */
    public String getType() {
        String strType = SensorsConst.types.get(type);
        if(null != strType)
            return strType;
        else
            return Integer.toString(type);
    }

    public String getStringType() {
        return stringType;
    }

    public String getMaxRange() {
        return Float.toString(maxRange);
    }

    public String getResolution() {
        return Float.toString(resolution);
    }

    /**
     * Float.toString gives the plain float text, so 0.5 becomes "0.5 mA".
     */
    public String getPower() {
        return Float.toString(power) + " mA";
    }

    public String getMinDelay() {
        return Integer.toString(minDelay) + " µs";
    }

    public String getMaxDelay() {
        return Integer.toString(maxDelay) + " µs";
    }
}
