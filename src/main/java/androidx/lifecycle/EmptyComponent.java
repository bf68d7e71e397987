/*
 * Component implementation with no members and no behavior of its own.
 */
package androidx.lifecycle;

import plugins.Component;

public final class EmptyComponent implements Component {}
