package app.measurement;

/** DMA consent status decoded from its one-character code (ConsentCodes.dmaStatusOf). */
public enum DmaConsentStatus {
    UNINITIALIZED, POLICY, DENIED, GRANTED
}
