package sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** Kotlin's Sequence.asIterable(): an Iterable over the sequence's iterator. */
public final class SequenceIterable<T> implements Iterable<T> {
    private final Sequence<T> sequence;

    public SequenceIterable(Sequence<T> sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<T> iterator() {
        return sequence.iterator();
    }
}
