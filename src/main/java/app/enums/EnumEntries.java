package app.enums;

import java.util.List;

/**
 * The constants of one enum type as an unmodifiable list, in ordinal order.
 */
public interface EnumEntries<E extends Enum<E>> extends List<E> {
}
