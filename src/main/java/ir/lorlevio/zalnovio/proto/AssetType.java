package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.Internal;

public enum AssetType
    implements Internal.EnumLite {
  /**
   * <code>ASSET_TYPE_UNSPECIFIED = 0;</code>
   */
  ASSET_TYPE_UNSPECIFIED(0),
  /**
   * <code>ASSET_TYPE_IMAGE = 1;</code>
   */
  ASSET_TYPE_IMAGE(1),
  /**
   * <code>ASSET_TYPE_SOUND = 2;</code>
   */
  ASSET_TYPE_SOUND(2),
  /**
   * <code>ASSET_TYPE_TEXT = 3;</code>
   */
  ASSET_TYPE_TEXT(3),
  /**
   * Read-only view shared by Asset and Asset.Builder, so fields can be read from either without
   * building a message.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>ASSET_TYPE_UNSPECIFIED = 0;</code>
   */
  public static final int ASSET_TYPE_UNSPECIFIED_VALUE = 0;
  /**
   * <code>ASSET_TYPE_IMAGE = 1;</code>
   */
  public static final int ASSET_TYPE_IMAGE_VALUE = 1;
  /**
   * <code>ASSET_TYPE_SOUND = 2;</code>
   */
  public static final int ASSET_TYPE_SOUND_VALUE = 2;
  /**
   * <code>ASSET_TYPE_TEXT = 3;</code>
   */
  public static final int ASSET_TYPE_TEXT_VALUE = 3;


  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static AssetType valueOf(int value) {
    // Same result as forNumber, including null for unknown numbers.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static AssetType forNumber(int value) {
    switch (value) {
      case 0: return ASSET_TYPE_UNSPECIFIED;
      case 1: return ASSET_TYPE_IMAGE;
      case 2: return ASSET_TYPE_SOUND;
      case 3: return ASSET_TYPE_TEXT;
      // Unknown numbers give null, not UNRECOGNIZED; for example forNumber(7) is null, so callers
      // must check.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap internalValueMap =
          new Internal.EnumLiteMap() {
            @Override
            public AssetType findValueByNumber(int number) {
              return AssetType.forNumber(number);
            }
          };

  public static Internal.EnumVerifier internalGetVerifier() {
    return AssetTypeVerifier.INSTANCE;
  }

  private static final class AssetTypeVerifier implements
       Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new AssetTypeVerifier();
    @Override
    public boolean isInRange(int number) {
      // True only for 0 through 3; UNRECOGNIZED's -1 is out of range too.
      return AssetType.forNumber(number) != null;
    }
  };

  private final int value;

  private AssetType(int value) {
    this.value = value;
  }
}
