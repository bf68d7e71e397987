package app.measurement;

/** Where a consent setting came from; p is its character in the encoded consent string. */
public enum h {
    UNSET('0'), MANIFEST('3'), INITIALIZATION('4'), API('5'), TCF('7');

    public final char p;

    h(char p) {
        this.p = p;
    }
}
