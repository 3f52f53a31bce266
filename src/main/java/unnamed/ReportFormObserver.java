package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bravera.dorrizo.model.Option;
import com.bravera.dorrizo.view.main.report.ReportFormFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer of the report form: action 0 hides the fields that the chosen report
 * type does not use, action 1 applies a chosen state or pin option.
 */
public final class ReportFormObserver implements Observer<Object> {
    public final int action;
    public final Object target;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LinearLayout lastField;
        String optionName;
        int action = this.action;
        if (action == 0) {
            // Each report type hides the fields it does not use. The last field goes through the
            // shared call after the switch. Hidden fields are GONE, so they take no layout space.
            // This branch never shows a field again. Example: "area" keeps only the state fields,
            // and "clock" keeps the pin and date fields.
            switch (((Option) obj).getValue()) {
                case "area":
                    ReportFormFragment.getPinFields((ReportFormFragment) this.target).setVisibility(View.GONE);
                    ReportFormFragment.getDateFields((ReportFormFragment) this.target).setVisibility(View.GONE);
                    ReportFormFragment.getYearMonthPicker((ReportFormFragment) this.target).setVisibility(View.GONE);
                    lastField = ReportFormFragment.getStartDateFields((ReportFormFragment) this.target);
                    break;
                case "clock":
                    ReportFormFragment.getStateFields((ReportFormFragment) this.target).setVisibility(View.GONE);
                    ReportFormFragment.getYearMonthPicker((ReportFormFragment) this.target).setVisibility(View.GONE);
                    lastField = ReportFormFragment.getStartDateFields((ReportFormFragment) this.target);
                    break;
                case "individual":
                    ReportFormFragment.getStateFields((ReportFormFragment) this.target).setVisibility(View.GONE);
                    ReportFormFragment.getPinFields((ReportFormFragment) this.target).setVisibility(View.GONE);
                    ReportFormFragment.getYearMonthPicker((ReportFormFragment) this.target).setVisibility(View.GONE);
                    lastField = ReportFormFragment.getStartDateFields((ReportFormFragment) this.target);
                    break;
                case "invoice":
                    ReportFormFragment.getStateFields((ReportFormFragment) this.target).setVisibility(View.GONE);
                    ReportFormFragment.getDateFields((ReportFormFragment) this.target).setVisibility(View.GONE);
                    lastField = ReportFormFragment.getStartDateFields((ReportFormFragment) this.target);
                    break;
                case "manpower":
                    ReportFormFragment.getStateFields((ReportFormFragment) this.target).setVisibility(View.GONE);
                    ReportFormFragment.getPinFields((ReportFormFragment) this.target).setVisibility(View.GONE);
                    ReportFormFragment.getDateFields((ReportFormFragment) this.target).setVisibility(View.GONE);
                    lastField = ReportFormFragment.getStartDateFields((ReportFormFragment) this.target);
                    break;
                case "payroll":
                    ReportFormFragment.getStateFields((ReportFormFragment) this.target).setVisibility(View.GONE);
                    ReportFormFragment.getPinFields((ReportFormFragment) this.target).setVisibility(View.GONE);
                    ReportFormFragment.getDateFields((ReportFormFragment) this.target).setVisibility(View.GONE);
                    // Payroll is the only type that keeps the start date fields; it hides the
                    // year-month picker instead.
                    lastField = ReportFormFragment.getYearMonthPicker((ReportFormFragment) this.target);
                    break;
                case "site":
                    ReportFormFragment.getStateFields((ReportFormFragment) this.target).setVisibility(View.GONE);
                    ReportFormFragment.getDateFields((ReportFormFragment) this.target).setVisibility(View.GONE);
                    lastField = ReportFormFragment.getStartDateFields((ReportFormFragment) this.target);
                    break;
                default:
                    // An unknown value hides nothing.
                    return;
            }
            lastField.setVisibility(View.GONE);
        } else if (action == 1) {
            Option option = (Option) obj;
            // Options with an id of -2 or lower are ignored, while -1 and above are applied.
            if (option.getId() > -2) {
                Integer selectionType = ReportFormFragment.viewModelOf((ReportFormFragment) this.target).selectionType.getValue();
                EditText editText;
                // Selection type 3 takes the option as the pin and type 2 as the state. Any other
                // type, or none yet, ignores the option.
                if (selectionType != null && selectionType == 3) {
                    ReportFormFragment.viewModelOf((ReportFormFragment) this.target).pin.setValue(option.getId());
                    editText = ((ReportFormFragment) this.target).pinEditText;
                    if (editText != null) {
                        optionName = option.getName();
                    } else {
                        // Intrinsics.throwUninitializedPropertyAccessException throws, so the throw null
                        // after it is never reached. The exception's message is the unset
                        // field name.
                        Intrinsics.throwUninitializedPropertyAccessException("pinEditText");
                        throw null;
                    }
                } else if (selectionType == null || selectionType != 2) {
                    return;
                } else {
                    ReportFormFragment.viewModelOf((ReportFormFragment) this.target).stateId.setValue(option.getId());
                    editText = ((ReportFormFragment) this.target).stateEditText;
                    if (editText != null) {
                        optionName = option.getName();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("stateEditText");
                        throw null;
                    }
                }
                editText.setText(optionName);
            }
        } else {
            // Any action other than 0 or 1 throws NullPointerException.
            throw null;
        }
    }

    public ReportFormObserver(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
