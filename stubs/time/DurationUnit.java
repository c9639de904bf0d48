package time;

import java.util.concurrent.TimeUnit;

/** Stand-in for kotlin.time.DurationUnit: each unit with the java.util.concurrent TimeUnit it stands for. */
public enum DurationUnit {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS);

    public final TimeUnit javaUnit;

    DurationUnit(TimeUnit javaUnit) {
        this.javaUnit = javaUnit;
    }
}
