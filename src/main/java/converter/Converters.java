package converter;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Room type converters of the database: a Date is stored as its millisecond timestamp, and null
 * stays null both ways.
 */
public class Converters {

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        // Milliseconds since the epoch, as Date.getTime returns them, so both converters
        // round-trip exactly.
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
