package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.h_2;
import com.google.protobuf.s0_2;
import com.google.protobuf.t0_2;

/**
 * Shared by FirstMessage and its Builder; the Builder's getters read its current instance.
 */
public interface FirstMessageOrBuilder extends t0_2 {
    @Override
    s0_2 getDefaultInstanceForType();

    String getName();

    h_2 getNameBytes();

    int getProtoVersion();

    String getUuid();

    h_2 getUuidBytes();

    int getVersionCode();

    boolean isInitialized();
}
