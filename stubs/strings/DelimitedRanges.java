package strings;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

/**
 * Kotlin's delimited-ranges sequence (kept private in kotlin.text): the ranges of input between
 * occurrences of any delimiter, split stops after limit - 1 cuts when limit is positive. An empty
 * delimiter matches between every two characters.
 */
public final class DelimitedRanges implements Sequence<IntRange> {
    private final CharSequence input;
    private final List<String> delimiters;
    private final boolean ignoreCase;
    private final int limit;

    /**
     * A negative limit is accepted here and caps nothing, like zero, whereas Kotlin's
     * rangesDelimitedBy throws IllegalArgumentException for it; scanning also always starts at
     * index 0, where Kotlin takes a startIndex.
     */
    public DelimitedRanges(CharSequence input, String[] delimiters, boolean ignoreCase, int limit) {
        this.input = input;
        this.delimiters = Arrays.asList(delimiters);
        this.ignoreCase = ignoreCase;
        this.limit = limit;
    }

    @Override
    public Iterator<IntRange> iterator() {
        return new Iterator<IntRange>() {
            private int currentStart;
            private int nextSearch;
            private int counter;
            private IntRange next;

            @Override
            public boolean hasNext() {
                if (next == null && nextSearch >= 0) {
                    int last = input.length() - 1;
                    if ((limit > 0 && ++counter >= limit) || nextSearch > input.length()) {
                        next = new IntRange(currentStart, last);
                        nextSearch = -1;
                    } else {
                        Pair<Integer, String> match = StringsKt.findAnyOf(input, delimiters, nextSearch, ignoreCase);
                        if (match == null) {
                            next = new IntRange(currentStart, last);
                            nextSearch = -1;
                        } else {
                            int index = match.getFirst();
                            int length = match.getSecond().length();
                            next = new IntRange(currentStart, index - 1);
                            currentStart = index + length;
                            nextSearch = currentStart + (length == 0 ? 1 : 0);
                        }
                    }
                }
                return next != null;
            }

            @Override
            public IntRange next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                IntRange range = next;
                next = null;
                return range;
            }
        };
    }
}
