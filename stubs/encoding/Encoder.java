// Stand-in for the serialization library's encoder: only its serializers module is read.
package encoding;

import modules.SerialModule;

public class Encoder {
    public final SerialModule module;

    public Encoder(SerialModule module) {
        this.module = module;
    }
}
