package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.h_2;
import com.google.protobuf.s0_2;
import com.google.protobuf.t0_2;

public interface SendStateBundleOrBuilder extends
    t0_2 {

  String getClientId();

  h_2 getClientIdBytes();

  @Override
  s0_2 getDefaultInstanceForType();

  /**
   * Never null: gives the default State when unset, so check hasState.
   */
  State getState();

  boolean hasState();

  boolean isInitialized();
}
