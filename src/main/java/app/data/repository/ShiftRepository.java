/*
 * Wraps the shift API for injection, and only stores the service.
 */
package app.data.repository;

import app.network.api.ShiftService;

public final class ShiftRepository {
    public final ShiftService shiftService;

    public ShiftRepository(ShiftService shiftService) {
        this.shiftService = shiftService;
    }
}
