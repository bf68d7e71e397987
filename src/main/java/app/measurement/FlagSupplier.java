package app.measurement;

/** Supplies the current value of one measurement flag. */
public interface FlagSupplier {
    /**
     * Returns the value untyped; nothing here fixes a flag's type.
     */
    Object resolve();
}
