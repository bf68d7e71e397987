package app.measurement;

import m4.p0_2;

/**
 * The measurement log's levels: remote, service and local errors (remoteError is Logger.error),
 * the same three warnings, info, debug and verbose.
 */
public final class MeasurementLog extends Logger {
    public final p0_2 remoteError = error;
    public final p0_2 serviceError = new p0_2(6);
    public final p0_2 localError = new p0_2(6);
    public final p0_2 remoteWarning = new p0_2(5);
    public final p0_2 serviceWarning = new p0_2(5);
    public final p0_2 localWarning = new p0_2(5);
    public final p0_2 info = new p0_2(4);
    public final p0_2 debug = new p0_2(3);
    public final p0_2 verbose = new p0_2(2);
}
