package z8;

import com.google.gson.Gson;

import notes.Note;

/** Gson reading a stored note: b(json) = fromJson(json, Note.class). */
public final class n_2 {
    private final Gson gson = new Gson();

    public final Object b(String json) {
        return gson.fromJson(json, Note.class);
    }
}
