/*
 * Starts a shift delete when the delete dialog is confirmed. It reads the status of the detail
 * fragment's view model. Unless that status is 1, it sets status to 1 and then calls deleteShift.
 */
package app.view.shift.detail;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import com.bravera.dorrizo.view.main.shift.detail.ShiftDetailFragment;

import app.log.Log;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public DeleteConfirmListener(ShiftDetailFragment shiftDetailFragment) {
        fragment = shiftDetailFragment;
    }

    public final ShiftDetailFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A null dialog fails the Kotlin non-null parameter check and throws before anything is
        // logged or changed.
        if (dialog == null) {
            Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
            throw null;
        }
        Log.log("CONFIRM DELETE");
        ShiftDetailViewModel viewModel = ShiftDetailFragment.viewModelOf(fragment);
        Integer status = viewModel.status.getValue();
        // A null status counts as idle. Setting 1 before deleteShift makes a repeated confirm
        // during the delete do nothing: status 1 skips, while null or 3 starts a delete.
        if (status == null || status != 1 /* IN PROGRESS */) {
            viewModel.status.setValue(1);
            viewModel.deleteShift();
        }
    }
}
