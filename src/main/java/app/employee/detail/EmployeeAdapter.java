/*
 * Shows a list of employees as RecyclerView rows and reports row taps. onCreateViewHolder inflates
 * the row layout, and EmployeeViewHolder looks up its four views once. onBindViewHolder then fills
 * them from the employee at the bound position. It shows "N/A" for a blank contact number and
 * loads the photo through the Glide RequestManager with a center crop and 12-pixel rounded
 * corners. The employees list is read on every count, bind and tap, so any code that changes it
 * must also make the matching notify calls.
 */
package app.employee.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bravera.dorrizo.R;
import com.bravera.dorrizo.model.Employee;

import java.util.List;

import app.log.Log;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EmployeeAdapter extends RecyclerView.Adapter {
  /**
   * Held by reference, not copied, and not final. getItemCount reports its current size, so
   * changes to its contents and the adapter's notifications must happen together.
   */
  public List<Employee> employees;
  public final RequestManager requestManager;
  public final Context context;
  /**
   * Receives the Employee of each tapped row. It is set once, in the constructor.
   */
  public final EmployeeAdapter.OnEmployeeClickListener onClickListener;

  /**
   * Each call reads the list at position again. The photo request replaces any earlier request
   * into the same recycled ImageView.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    EmployeeViewHolder employeeHolder = (EmployeeViewHolder) holder;
    Intrinsics.checkParameterIsNotNull(employeeHolder, "holder");
    employeeHolder.nameView.setText(this.employees.get(position).getName());
    employeeHolder.idView.setText(this.employees.get(position).getEmployeeId());
    // isBlank is true for empty or whitespace-only text, so a contact of "   " shows "N/A".
    employeeHolder.contactView.setText(StringsKt.isBlank(this.employees.get(position).getContactNumber()) ? "N/A" : this.employees.get(position).getContactNumber());
    ((RequestBuilder) this.requestManager.load(this.employees.get(position).getImageUrl()).transform(new Transformation[]{new CenterCrop(), new RoundedCorners(12)})).into(employeeHolder.imageView);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    // Inflating against parent with attachToRoot false applies the parent's layout params and
    // leaves attaching the row to RecyclerView.
    View view = LayoutInflater.from(this.context).inflate(R.layout.recycler_view_item_employee, parent, false);
    Intrinsics.checkExpressionValueIsNotNull(view, "view");
    return new EmployeeViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return this.employees.size();
  }

  /**
   * Each argument is checked for null first, and a null throws before any field is set.
   */
  public EmployeeAdapter(List<Employee> employees, RequestManager requestManager, Context context, EmployeeAdapter.OnEmployeeClickListener onClickListener) {
    super();
    Intrinsics.checkParameterIsNotNull(employees, "employees");
    Intrinsics.checkParameterIsNotNull(requestManager, "requestManager");
    Intrinsics.checkParameterIsNotNull(context, "mContext");
    Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
    this.requestManager = requestManager;
    this.context = context;
    this.onClickListener = onClickListener;
    this.employees = employees;
  }

  public final class EmployeeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView nameView;
    public final TextView idView;
    public final TextView contactView;
    public final ImageView imageView;

    @Override
    public void onClick(View view) {
      // getAdapterPosition is -1 while the holder has no current position, such as during a
      // removal, and the list can shrink after the row was drawn. For example, position -1, or
      // position 3 against a list of size 2, only logs.
      if (getAdapterPosition() >= 0 && getAdapterPosition() < EmployeeAdapter.this.employees.size()) {
        EmployeeAdapter adapter = EmployeeAdapter.this;
        adapter.onClickListener.onEmployeeClick(adapter.employees.get(getAdapterPosition()));
      } else {
        Log.log("INVALID POSITION");
      }
    }

    public EmployeeViewHolder(View view) {
      super(view);
      Intrinsics.checkParameterIsNotNull(view, "view");
      View found = view.findViewById(R.id.employee_name);
      Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.employee_name)");
      this.nameView = (TextView) found;
      found = view.findViewById(R.id.employee_id);
      Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.employee_id)");
      this.idView = (TextView) found;
      found = view.findViewById(R.id.employee_contact);
      Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.employee_contact)");
      this.contactView = (TextView) found;
      found = view.findViewById(R.id.profile_image);
      Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.profile_image)");
      this.imageView = (ImageView) found;
      // The whole row is the tap target and is handled by onClick above.
      view.setOnClickListener(this);
    }
  }

  public interface OnEmployeeClickListener {
    void onEmployeeClick(Employee employee);
  }
}
