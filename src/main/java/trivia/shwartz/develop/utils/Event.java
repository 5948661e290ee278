package trivia.shwartz.develop.utils;

/**
 * A value that is handed out once: the first getContentIfNotHandled() returns it, later calls
 * return null. It is equal only to itself, so a new Event with the same content is a new value.
 */
public class Event<T> {
    private final T content;
    private boolean handled = false;

    public Event(T content) {
        this.content = content;
    }

    public T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }
}
