package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.s0_2;
import com.google.protobuf.t0_2;

/**
 * Read-only view of DcAcceptedAction; declares no fields, so it carries no data.
 */
public interface DcAcceptedActionOrBuilder extends
    // @@protoc_insertion_point(interface_extends:DcAcceptedAction)
    t0_2 {
  @Override
  s0_2 getDefaultInstanceForType();

  boolean isInitialized();
}
