/*
 * Maps integer sensor type codes to readable English labels for SensorRow.getType.
 */
package ru.belsalix.sensors.list;

import java.util.HashMap;

public interface SensorsConst {
    /**
     * An interface field is implicitly public static final. The reference is fixed, but the map
     * itself can still change. The anonymous HashMap subclass fills the map in its instance
     * initializer when the interface is first initialised. Lookups go through the boxed Integer
     * key, so get(5) returns "Light". A code with no entry returns null here and becomes plain
     * digits in SensorRow.
     */
    static HashMap<Integer, String> types = new HashMap<Integer, String>() {{
        put(1, "Accelerometer");
        put(2, "Magnetic field");
        put(3, "Orientation");
        put(4, "Gyroscope");
        put(5, "Light");
        put(6, "Pressure");
        put(7, "Temperature");
        put(8, "Proximity");
        put(9, "Gravity");
        put(10, "Linear acceleration");
        put(11, "Rotation vector");
        put(12, "Relative humidity");
        put(13, "Ambient temperature");
        put(14, "Uncalibrated magnetic field");
        put(15, "Uncalibrated rotation vector");
        put(16, "Uncalibrated gyroscope");
        put(17, "Significant motion trigger sensor");
        put(18, "Step detector sensor");
        put(19, "Step counter sensor");
        put(20, "Geo-magnetic rotation vector");
        put(21, "Heart rate monitor");
        put(22, "Tilt event is detector");
        put(23, "Wake gesture sensor.");
        put(24, "Wake glance gesture sensor");
        put(25, "Pick up sensor");
        put(26, "Wrist tilt gesture sensor");
        put(27, "Orientation of the device");
        put(28, "Pose sensor with 6 degrees of freedom");
        put(29, "Stationary detect sensor");
        put(30, "Motion detect sensor");
        put(31, "Heart beat sensor");
        put(32, "Dynamic sensor meta event sensor");
        put(34, "Low latency off-body detect sensor");
        put(35, "Uncalibrated accelerometer sensor");
    }};
}
