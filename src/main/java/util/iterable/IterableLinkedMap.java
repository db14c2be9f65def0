/*
 * Insertion-ordered map built as a doubly linked list of immutable entries, with key lookup
 * through findNode, which subclasses may replace. putIfAbsent never overwrites a value, and remove
 * tells every live iterator about an entry before unlinking it. Iterators are held weakly, so they
 * drop out once no longer referenced, and each kind repositions itself in onRemoved so that
 * removal during iteration does not strand it. The ascending and descending iterators walk a range
 * fixed at creation, while SupportedIterator follows the head and next links live.
 */
package util.iterable;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class IterableLinkedMap implements Iterable
{
	Entry head;

	private Entry tail;

	// Live iterators, notified when an entry is removed
	private final WeakHashMap iterators = new WeakHashMap();

	private int count = 0;

	@Override
	public Iterator iterator()
	{
		AscendingIterator iterator = new AscendingIterator(head, tail);
		iterators.put(iterator, false);
		return iterator;
	}

	public Iterator descendingIterator()
	{
		DescendingIterator iterator = new DescendingIterator(tail, head);
		iterators.put(iterator, false);
		return iterator;
	}

	public SupportedIterator supportedIterator()
	{
		SupportedIterator iterator = new SupportedIterator();
		iterators.put(iterator, false);
		return iterator;
	}

	protected Entry findNode(Object key)
	{
		Entry entry = head;
		while (entry != null)
		{
			if (entry.key.equals(key))
			{
				break;
			}
			entry = entry.next;
		}
		return entry;
	}

	public Object putIfAbsent(Object key, Object value)
	{
		Entry entry = findNode(key);
		if (entry != null)
		{
			// An existing key keeps its old value; a null return means a new entry was appended.
			return entry.value;
		}
		addNode(key, value);
		return null;
	}

	Entry addNode(Object key, Object value)
	{
		Entry end = new Entry(key, value);
		count++;
		if (tail == null)
		{
			head = end;
			tail = end;
			return end;
		}
		tail.next = end;
		end.prev = tail;
		tail = end;
		return end;
	}

	public Object remove(Object key)
	{

		Entry entry = findNode(key);

		if (entry == null)
		{
			return null;
		}
		count--;
		// Listeners run before any links change, because their onRemoved reads the removed entry's
		// prev and next to step past it.
		if (!iterators.isEmpty())
		{
			for (RemovalListener iter : (Set<RemovalListener>)iterators.keySet())
			{
				iter.onRemoved(entry);
			}
		}

		Entry prev = entry.prev;
		Entry next = entry.next;

		if (prev != null)
		{
			prev.next = next;
		}
		else
		{
			head = next;
		}

		if (entry.next != null)
		{
			entry.next.prev = prev;
		}
		else
		{
			tail = prev;
		}

		entry.prev = null;
		entry.next = null;
		return entry.value;
	}

	public int size()
	{
		return count;
	}

	public Map.Entry eldest()
	{
		return head;
	}

	public Map.Entry newest()
	{
		return tail;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		Iterator<Map.Entry> iterator = iterator();
		while (iterator.hasNext())
		{
			sb.append(iterator.next().toString());
			if (iterator.hasNext())
			{
				sb.append(", ");
			}
		}
		sb.append("]");
		return sb.toString();
	}

	@Override
	public boolean equals(Object o)
	{

		if (o == this)
		{
			return true;
		}
		if (!(o instanceof IterableLinkedMap))
		{
			return false;
		}
		IterableLinkedMap map = (IterableLinkedMap)o;
		// Equality depends on order: sizes must match and entries are compared pairwise in
		// iteration order, so {a=1, b=2} does not equal {b=2, a=1}.
		if (size() != map.size())
		{
			return false;
		}
		Iterator iterator = iterator();
		Iterator otherIterator = map.iterator();
		while (iterator.hasNext() && otherIterator.hasNext())
		{
			Map.Entry next = (Map.Entry)iterator.next();
			Object nextOther = otherIterator.next();
			if ((next == null && nextOther != null) || (next != null && !next.equals(nextOther)))
			{
				return false;
			}
		}
		return !iterator.hasNext() && !otherIterator.hasNext();
	}

	@Override
	public int hashCode()
	{
		// Sums the entry hashes, each being key hash XOR value hash, so the result does not depend
		// on order even though equals does.
		int h = 0;
		Iterator i = iterator();
		while (i.hasNext())
		{
			h += i.next().hashCode();
		}
		return h;
	}

	static class Entry implements Map.Entry
	{
		final Object key;
		final Object value;
		Entry next;
		Entry prev;

		Entry(Object key, Object value)
		{
			this.key = key;
			this.value = value;
		}

		@Override
		public Object getKey()
		{
			return key;
		}

		@Override
		public Object getValue()
		{
			return value;
		}

		@Override
		public Object setValue(Object newValue)
		{
			// Entries are immutable, so changing a value means a remove followed by putIfAbsent.
			throw new UnsupportedOperationException("An entry modification is not supported");
		}

		@Override
		public boolean equals(Object obj)
		{
			if (obj == this)
			{
				return true;
			}
			if (!(obj instanceof Entry))
			{
				return false;
			}
			Entry entry = (Entry)obj;
			return key.equals(entry.key) && value.equals(entry.value);
		}

		@Override
		public int hashCode()
		{
			return key.hashCode() ^ value.hashCode();
		}

		@Override
		public String toString()
		{
			return key + "=" + value;
		}

	}

	public abstract static class RemovalListener
	{
		abstract void onRemoved(Entry entry);
	}

	static class AscendingIterator extends ListBaseIterator
	{
		/**
		 * Built as (head, tail). advance follows previousOf, which here is entry.next, so
		 * iteration runs from head to tail, while nextOf (entry.prev) only pulls end back when end
		 * is removed.
		 */
		AscendingIterator(Entry start, Entry expectedEnd)
		{
			super(start, expectedEnd);
		}

		@Override
		Entry nextOf(Entry entry)
		{
			return entry.prev;
		}

		@Override
		Entry previousOf(Entry entry)
		{
			return entry.next;
		}
	}

	private static class DescendingIterator extends ListBaseIterator
	{
		DescendingIterator(Entry start, Entry expectedEnd)
		{
			super(start, expectedEnd);
		}

		@Override
		Entry nextOf(Entry entry)
		{
			return entry.next;
		}

		@Override
		Entry previousOf(Entry entry)
		{
			return entry.prev;
		}
	}

	public class SupportedIterator extends RemovalListener implements Iterator
	{

		private Entry current;
		private boolean beforeStart = true;

		SupportedIterator()
		{
		}

		@Override
		void onRemoved(Entry entry)
		{
			// When the entry it last returned is removed, it steps back to that entry's
			// predecessor, or to before the start if that entry was head, so the following next()
			// returns the entry after the removed one.
			if (entry == current)
			{
				current = current.prev;
				beforeStart = current == null;
			}
		}

		@Override
		public Map.Entry next()
		{
			if (beforeStart)
			{
				current = head;
				beforeStart = false;
			}
			else
			{
				current = (current != null) ? current.next : null;
			}
			return current;
		}

		@Override
		public boolean hasNext()
		{
			if (beforeStart)
			{
				return head != null;
			}
			// Reads current.next live, so entries appended during iteration are visited, unlike
			// with the ascending and descending iterators.
			return current != null && current.next != null;
		}
	}

	private static abstract class ListBaseIterator extends RemovalListener implements Iterator
	{

		Entry end;
		Entry next;

		ListBaseIterator(Entry next, Entry end)
		{
			this.end = end;
			this.next = next;
		}

		private Entry advance()
		{
			// Iteration stops once the captured end has been returned, so entries appended later
			// are not visited; a null end means the range was emptied.
			if (next == end || end == null)
			{
				return null;
			}
			return previousOf(next);
		}

		abstract Entry nextOf(Entry entry);

		abstract Entry previousOf(Entry entry);

		// Moves the bounds off an entry that is being removed so iteration can go on
		@Override
		public void onRemoved(Entry node)
		{
			// Example, ascending over A, B, C after A was returned (next=B, end=C): removing B
			// sets next to C, and removing C instead sets end to B, so B is the last entry
			// returned. If only C remains (next=end=C), removing it ends the iteration.
			if (end == node && node == next)
			{
				end = null;
				next = null;
			}
			else if (end == node)
			{
				end = nextOf(end);
			}
			else if (next == node)
			{
				next = advance();
			}
		}

		@Override
		public Map.Entry next()
		{
			Entry entry = next;
			next = advance();
			return entry;
		}

		@Override
		public boolean hasNext()
		{
			return next != null;
		}
	}
}
