package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.h_2;
import com.google.protobuf.s0_2;
import com.google.protobuf.t0_2;

/**
 * Read-only view shared by Player and its Builder; string fields never return null, an unset name,
 * client id or hash id reads back as an empty string.
 */
public interface PlayerOrBuilder extends t0_2 {
    String getClientId();

    h_2 getClientIdBytes();

    int getColor();

    boolean getConnected();

    @Override
    s0_2 getDefaultInstanceForType();

    String getHashId();

    h_2 getHashIdBytes();

    int getIndex();

    String getName();

    h_2 getNameBytes();

    boolean getReady();

    int getScore();

    boolean isInitialized();
}
