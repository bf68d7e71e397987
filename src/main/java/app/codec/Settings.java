package app.codec;

/* Settings a SessionHolder is made with; the code only passes it along. */
public final class Settings {
}
