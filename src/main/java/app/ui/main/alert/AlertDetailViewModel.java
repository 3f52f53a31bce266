/*
 * Keeps the alert shown on the detail screen as observable data, starting with an empty Alert so
 * the first value is never null.
 */
package app.ui.main.alert;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bravera.dorrizo.model.Alert;

public final class AlertDetailViewModel extends ViewModel {
    public final MutableLiveData<Alert> alert;

    public AlertDetailViewModel() {
        alert = new MutableLiveData<>(new Alert());
    }
}
