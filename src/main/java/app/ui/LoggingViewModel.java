/*
 * View model with no state; each new instance writes one log entry.
 */
package app.ui;

import androidx.lifecycle.ViewModel;

import app.log.Log;

/**
 * Logs when created
 */
public final class LoggingViewModel extends ViewModel {
    public LoggingViewModel() {
        Log.log("Created");
    }
}
