package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.h_2;
import com.google.protobuf.s0_2;
import com.google.protobuf.t0_2;

/**
 * Shared by the message and its Builder. Only index and color track presence, so an err that was
 * never set cannot be detected.
 */
public interface IndexOrErrorOrBuilder extends
    t0_2 {

  /**
   * optional uint32 index = 1;
   */
  boolean hasIndex();
  /**
   * optional uint32 index = 1;
   */
  int getIndex();

  /**
   * optional uint32 color = 2;
   */
  boolean hasColor();
  /**
   * optional uint32 color = 2;
   */
  int getColor();

  /**
   * string err = 3;
   */
  String getErr();
  /**
   * string err = 3;
   */
  h_2
      getErrBytes();

  @Override
  s0_2 getDefaultInstanceForType();

  boolean isInitialized();
}
