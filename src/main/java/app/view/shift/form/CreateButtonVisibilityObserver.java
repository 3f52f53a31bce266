/*
 * Sets the form's create button visibility from a Boolean. True hides it with GONE, so it takes no
 * space; false shows it.
 */
package app.view.shift.form;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;

import com.bravera.dorrizo.view.main.shift.form.ShiftFormFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CreateButtonVisibilityObserver<T> implements Observer<Boolean> {

    public CreateButtonVisibilityObserver(ShiftFormFragment shiftFormFragment) {
        fragment=shiftFormFragment;
    }

    public final ShiftFormFragment fragment;

    @Override
    public void onChanged(Boolean it) {
        Button createButton = fragment.createButton;
        // An unset createButton throws the uninitialized-property exception naming it, and
        // visibility stays unchanged.
        if(createButton == null){
            Intrinsics.throwUninitializedPropertyAccessException("createButton");
            throw null;
        }
        createButton.setVisibility(it ? View.GONE : View.VISIBLE);
    }
}
