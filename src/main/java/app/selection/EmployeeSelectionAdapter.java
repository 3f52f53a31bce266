/*
 * Multi-select list of employees in which each row is a checkable text showing the employee's
 * name. The selection is a list of uuids passed in at construction, and row taps change that list
 * in place. Whoever passed the list therefore sees each change without needing a callback. When a
 * row is bound, it is checked if its employee's uuid is in that list. An observer swaps the
 * employees field and then notifies the adapter.
 */
package app.selection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravera.dorrizo.R;
import com.bravera.dorrizo.model.Employee;

import java.util.List;

import app.log.Log;

public final class EmployeeSelectionAdapter extends RecyclerView.Adapter {

    public List<Employee> employees;
    /**
     * Final, and changed in place by taps. List.remove drops only the first matching uuid, so a
     * uuid present twice stays selected after one uncheck.
     */
    public final List<String> selectedUuids;
    public final Context context;

    public EmployeeSelectionAdapter(List<Employee> employees, List<String> selectedUuids, Context context) {
        this.employees = employees;
        this.selectedUuids = selectedUuids;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.recycler_view_item_selection, parent, false);
        return new EmployeeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return employees.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final EmployeeViewHolder vh = (EmployeeViewHolder) holder;
        // The check uses string equality on the uuid. Checked state therefore follows the employee
        // rather than the row position, and it survives a list swap or a recycled holder.
        vh.checkBox.setChecked(selectedUuids.contains(employees.get(position).getUuid()));
        vh.checkBox.setText(employees.get(position).getName());
    }

    public final class EmployeeViewHolder extends RecyclerView.ViewHolder {

        public final CheckedTextView checkBox;

        public EmployeeViewHolder(View view) {
            super(view);
            checkBox = (CheckedTextView) view.findViewById(R.id.project_checkbox);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // A row without a position (-1) while the list changes ignores the tap.
                    if (getAdapterPosition() < 0 || getAdapterPosition() >= employees.size()) return;
                    final String uuid = employees.get(getAdapterPosition()).getUuid();
                    // The box is flipped first and its new state is then read to choose between
                    // adding and removing. For example, an unchecked row becomes checked and its
                    // uuid is appended to the end of the list.
                    checkBox.setChecked(!checkBox.isChecked());
                    if (checkBox.isChecked()) {
                        selectedUuids.add(uuid);
                    } else {
                        selectedUuids.remove(uuid);
                    }
                    // Passes the new selection count, as text, to Log.log.
                    Log.log(String.valueOf(selectedUuids.size()));
                }
            });
        }
    }
}
