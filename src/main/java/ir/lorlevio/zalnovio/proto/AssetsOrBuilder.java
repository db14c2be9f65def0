package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read-only view shared by Assets and Assets.Builder; the builder hands its list back
 * unmodifiable.
 */
public interface AssetsOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();

  /**
   * <code>repeated Asset list = 1;</code>
   */
  List<Asset>
      getListList();
  /**
   * <code>repeated Asset list = 1;</code>
   */
  Asset getList(int index);
  /**
   * <code>repeated Asset list = 1;</code>
   */
  int getListCount();
}
