package collections;

/** androidx.collection.ArrayMap under the name NotificationPoster uses. */
public class ArrayMap<K, V> extends androidx.collection.ArrayMap<K, V> {
}
