// Stand-in for dbtools-android's ThreeTen date formatter: a LocalDateTime stored as epoch
// milliseconds in the device's time zone.
package org.dbtools.android.domain.date;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

public final class DBToolsThreeTenFormatter {
    private DBToolsThreeTenFormatter() {
    }

    public static Long localDateTimeToLong(LocalDateTime date) {
        return date == null ? null : date.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    public static LocalDateTime longToLocalDateTime(Long millis) {
        return millis == null ? null : LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
    }
}
