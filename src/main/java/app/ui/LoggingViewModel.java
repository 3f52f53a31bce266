package app.ui;

import androidx.lifecycle.ViewModel;

/**
 * Logs when created
 */
public final class LoggingViewModel extends ViewModel {
    /**
     * Holds no state; construction is its only behaviour.
     */
    public LoggingViewModel() {
        q.a.a.a("Created");
    }
}
