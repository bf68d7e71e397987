// Stand-in for the serialization library's decoder: only its serializers module is read.
package decoding;

import modules.SerialModule;

public class Decoder {
    private final SerialModule module;

    public Decoder(SerialModule module) {
        this.module = module;
    }

    public SerialModule getModule() {
        return module;
    }
}
