/*
 * Dialog click listener that only performs the Kotlin non-null check on the dialog and otherwise
 * does nothing. Its single shared INSTANCE can be reused for any button.
 */
package app.view.shift.detail;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (dialog == null) {
            Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
            throw null;
        }
    }
}
