package app.measurement;

import m4.p0_2;

/**
 * The measurement log's levels: u, v, w errors (u is Logger.error), x, y, z warnings, A info,
 * B debug, C verbose.
 */
public final class r0 extends Logger {
    public final p0_2 u = error;
    public final p0_2 v = new p0_2(6);
    public final p0_2 w = new p0_2(6);
    public final p0_2 x = new p0_2(5);
    public final p0_2 y = new p0_2(5);
    public final p0_2 z = new p0_2(5);
    public final p0_2 A = new p0_2(4);
    public final p0_2 B = new p0_2(3);
    public final p0_2 C = new p0_2(2);
}
