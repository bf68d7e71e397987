package app.measurement;

/** DMA consent status decoded from its one-character code (m4.b2_2.e). */
public enum DmaConsentStatus {
    UNINITIALIZED, POLICY, DENIED, GRANTED
}
