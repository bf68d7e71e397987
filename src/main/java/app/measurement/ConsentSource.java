package app.measurement;

/** Where a consent setting came from; code is its character in the encoded consent string. */
public enum ConsentSource {
    /**
     * Codes are not consecutive, so parse by matching the code, never by ordinal.
     */
    UNSET('0'), MANIFEST('3'), INITIALIZATION('4'), API('5'), TCF('7');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
