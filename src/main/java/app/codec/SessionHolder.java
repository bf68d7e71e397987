/*
 * Holds settings fixed at construction plus a callback that callers may set later.
 */
package app.codec;

import events.Callback;

public final class SessionHolder {

    public Callback callback;

    public final Settings settings;

    public SessionHolder(Settings settings) {
        this.settings = settings;
    }
}
