/*
 * Indexes IterableLinkedMap's entries in a HashMap by key, so lookups skip the linear list scan
 * while order and iteration still come from the list.
 */
package util.iterable;

import java.util.HashMap;
import java.util.Map;

public class HashedIterableMap extends IterableLinkedMap
{
	private final HashMap map = new HashMap();

	@Override
	protected Entry findNode(Object key)
	{
		return (Entry)map.get(key);
	}

	public boolean contains(Object key)
	{
		return map.containsKey(key);
	}

	@Override
	public Object putIfAbsent(Object key, Object value)
	{
		Entry entry = findNode(key);
		if (entry != null)
		{
			return entry.value;
		}
		map.put(key, addNode(key, value));
		return null;
	}

	@Override
	public Object remove(Object key)
	{
		// The list removal must run first, because it finds the entry through findNode, which
		// reads this index.
		Object val = super.remove(key);
		map.remove(key);
		return val;
	}

	// Returns the entry added just before the one for the given key
	public Map.Entry entryFor(Object key)
	{
		if (contains(key))
		{
			return ((Entry)map.get(key)).prev;
		}
		return null;
	}
}
