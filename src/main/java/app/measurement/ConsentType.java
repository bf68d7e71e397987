package app.measurement;

/** The consent types, in the order of the encoded consent string. */
public enum ConsentType {
    /**
     * Reordering these changes which consent string position each type reads.
     */
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
