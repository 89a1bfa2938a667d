/*
 * Lists every sensor the device reports and shows a tapped sensor's full details in a dialog. The
 * adapter is built in the constructor and shared by the ListView and the click handler. onCreate
 * attaches the adapter and registers the click listener. It then asks SensorManager for all
 * sensors and wraps each one in a SensorRow with a running id. A click fetches the row at that
 * position and copies its string values into the sensor_view layout. The dialog closes when OK is
 * pressed.
 */
package ru.belsalix.sensors;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import ru.belsalix.sensors.list.SensorRow;
import ru.belsalix.sensors.list.SensorsListAdapter;

public class MainActivity extends AppCompatActivity {

    private final static String tag = MainActivity.class.getName();

    /**
     * Keeps the activity so the anonymous click listener can pass it to Dialog, where this would
     * name the listener instead.
     */
    private final Context context = this;

    /**
     * Lives as long as the activity. Its row order is the list order, so a clicked position
     * indexes straight into it.
     */
    private SensorsListAdapter sensorsListAdapter;

    public MainActivity() {
        sensorsListAdapter = new SensorsListAdapter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ListView sensorsList = findViewById(R.id.sensors_list);
        sensorsList.setAdapter(sensorsListAdapter);
        sensorsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d(tag, "Click on position: " + position + ", Id: " + id);
                // The position counts from the top in insertion order, which follows the order
                // getSensorList returned.
                SensorRow sensorRow = sensorsListAdapter.getItem(position);
                if (null != sensorRow) {
                    // Declared final so the OK button's listener can dismiss this same dialog.
                    final Dialog dialog = new Dialog(context);
                    // The layout must be set before the findViewById calls below, or they find no
                    // views to fill.
                    dialog.setContentView(R.layout.sensor_view);
                    dialog.setTitle(sensorRow.getName());
                    TextView textView = dialog.findViewById(R.id.sensor_name_value);
                    textView.setText(sensorRow.getName());
                    textView = dialog.findViewById(R.id.sensor_vendor_value);
                    textView.setText(sensorRow.getVendor());
                    textView = dialog.findViewById(R.id.sensor_version_value);
                    textView.setText(sensorRow.getVersion());
                    textView = dialog.findViewById(R.id.sensor_type_value);
                    // Shows the label from SensorsConst or the bare number, while the next field
                    // shows the platform's own string type.
                    textView.setText(sensorRow.getType());
                    textView = dialog.findViewById(R.id.sensor_string_type_value);
                    textView.setText(sensorRow.getStringType());
                    textView = dialog.findViewById(R.id.sensor_max_range_value);
                    textView.setText(sensorRow.getMaxRange());
                    textView = dialog.findViewById(R.id.sensor_resolution_value);
                    textView.setText(sensorRow.getResolution());
                    textView = dialog.findViewById(R.id.sensor_power_value);
                    textView.setText(sensorRow.getPower());
                    textView = dialog.findViewById(R.id.sensor_min_delay_value);
                    textView.setText(sensorRow.getMinDelay());
                    textView = dialog.findViewById(R.id.sensor_max_delay_value);
                    textView.setText(sensorRow.getMaxDelay());

                    Button okButton = dialog.findViewById(R.id.ok);// set up button
                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();// now that the dialog is set up, it's time to show it
                } else
                    Log.e(tag, "SensorRow is null");

            }
        });

        // A null service leaves the adapter empty, so the list shows no rows.
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if(null != sensorManager) {
            // Find all available sensors
            List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
            if (null != sensors) {
                // Ids count from 0 in list order, so the third sensor gets id 2 and getItemId
                // returns the same value as its position.
                int id = 0;
                for (Sensor sensor : sensors) {
                    SensorRow row = new SensorRow(id, sensor);
                    sensorsListAdapter.addRow(row);
                    id++;
                }
            }
        }
    }
}
