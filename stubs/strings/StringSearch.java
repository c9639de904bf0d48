package strings;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/** Kotlin's string search functions (kotlin.text) under the names and argument order the code uses. */
public final class StringSearch {
    private StringSearch() {
    }

    /** The ranges between the delimiters, as CharSequence.split computes them. */
    public static DelimitedRanges rangesDelimitedBy(CharSequence input, String[] delimiters, boolean ignoreCase, int limit) {
        return new DelimitedRanges(input, delimiters, ignoreCase, limit);
    }

    public static String substring(CharSequence input, IntRange range) {
        return StringsKt.substring(input, range);
    }

    public static int indexOf(int startIndex, CharSequence input, String other, boolean ignoreCase) {
        return StringsKt.indexOf(input, other, startIndex, ignoreCase);
    }
}
