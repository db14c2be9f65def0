package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.s0_2;
import com.google.protobuf.t0_2;

/**
 * Read-only view of DcRejectedEvent; declares no fields, so it carries no data.
 */
public interface DcRejectedEventOrBuilder extends
    // @@protoc_insertion_point(interface_extends:DcRejectedEvent)
    t0_2 {
  @Override
  s0_2 getDefaultInstanceForType();

  boolean isInitialized();
}
