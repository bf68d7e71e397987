// Stand-in for Kotlin's NoWhenBranchMatchedException: a state of no known type.
package jvminternal;

public final class NoWhenBranchMatchedException extends RuntimeException {
}
