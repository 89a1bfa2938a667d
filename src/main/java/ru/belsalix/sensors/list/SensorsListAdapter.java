/*
 * Backs the sensor ListView with an in-memory list of SensorRow objects. addRow appends rows and
 * the list methods read them by position. getView inflates sensor_row only when no recycled view
 * is passed in. It caches the row's three TextViews in a ViewHolder stored as the view's tag and
 * refills name, vendor and type for each position.
 */
package ru.belsalix.sensors.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.LinkedList;

import ru.belsalix.sensors.R;

public class SensorsListAdapter extends BaseAdapter {

    /**
     * Insertion order defines positions, so index 0 is the first row added.
     */
    private final LinkedList<SensorRow> rows = new LinkedList<>();
    private final Activity activity;

    public SensorsListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void clearRows() {
        rows.clear();
    }

    public boolean addRow(SensorRow row) {
        return rows.add(row);
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public SensorRow getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        SensorRow item = rows.get(position);
        if(null != item) {
            return item.getId();
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Fetched on every call, which happens only once the activity is running and drawing its
        // list.
        LayoutInflater inflater = activity.getLayoutInflater();
        final ViewHolder holder;
        if (null == convertView) {
            // Inflated without a parent so the ListView can attach and size the row itself.
            convertView = inflater.inflate(R.layout.sensor_row, null);
            holder = new ViewHolder();
            holder.nameTextView = convertView.findViewById(R.id.sensor_name_value);
            holder.vendorTextView = convertView.findViewById(R.id.sensor_vendor_value);
            holder.typeTextView = convertView.findViewById(R.id.sensor_type_value);
            convertView.setTag(holder);
        } else {
            // Every view this method hands out gets a ViewHolder tag above, so a recycled one can
            // be cast back safely.
            holder = (ViewHolder) convertView.getTag();
        }
        SensorRow row = rows.get(position);
        holder.nameTextView.setText(row.getName());
        holder.vendorTextView.setText(row.getVendor());
        holder.typeTextView.setText(row.getType());
        return convertView;
    }

    /**
     * Holds the looked-up TextViews so recycled rows skip findViewById.
     */
    private class ViewHolder {
        TextView nameTextView;
        TextView vendorTextView;
        TextView typeTextView;
    }
}
