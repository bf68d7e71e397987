// Stand-in for the measurement session config message that SessionConfig carries.
package com.google.android.gms.internal.measurement;

public final class SessionConfigMessage {
}
