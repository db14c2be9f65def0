package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.s0_2;
import com.google.protobuf.t0_2;

/**
 * Read-only view of DcRejectedAction; declares no fields, so it carries no data.
 */
public interface DcRejectedActionOrBuilder extends
    // @@protoc_insertion_point(interface_extends:DcRejectedAction)
    t0_2 {
  @Override
  s0_2 getDefaultInstanceForType();

  boolean isInitialized();
}
