package app.util.constants;

import java.util.Arrays;
import java.util.List;

public final class ScheduleConstants {

    public static final ScheduleConstants INSTANCE = new ScheduleConstants();
    // Bit value of each weekday, in the same order as DAY_NAMES
    public static final List<Integer> DAY_BITMASKS = Arrays.asList(64, 32, 16, 8, 4, 2, 1);
    /**
     * MON pairs with 64 and SUN with 1; a Monday-and-Friday mask is 64 + 4 = 68.
     */
    public static final List<String> DAY_NAMES = Arrays.asList("MON", "TUE", "WED", "THU",
            "FRI", "SAT", "SUN");

    private ScheduleConstants() {
    }
}
