// Stand-in for the serialization library's serializers module (no registered subclasses here).
package modules;

public final class SerialModule {
}
