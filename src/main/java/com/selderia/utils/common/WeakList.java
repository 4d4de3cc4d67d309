/*
 * List of weak references with a set-like add, so an element can be cleared by the garbage
 * collector while its slot is still counted. size and get see cleared slots until compact rebuilds
 * the list without them. get and the iterator return null for such slots.
 */
package com.selderia.utils.common;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WeakList<T>
		implements
		Iterable<T>
{
	List<WeakReference<T>> items = new ArrayList<>();

	public int size()
	{
		return items.size();
	}

	public T get(int index)
	{
		return items.get(index).get();
	}

	public void add(T item)
	{
		int index = indexOf(item);
		if (index < 0)
		{
			items.add(new WeakReference<T>(item));
		}
	}

	public void remove(T item)
	{
		int index = indexOf(item);
		if (index >= 0)
		{
			items.remove(index);
		}
	}

	public int indexOf(T item)
	{
		int size = items.size();
		for (int i = 0; i < size; i++)
		{
			// item must be non-null; a cleared slot passes null to equals, which by contract
			// returns false.
			if (item.equals(items.get(i)
					.get()) == true)
				return i;
		}
		return -1;
	}

	/**
	 * compact replaces items with a new list, so iterators created earlier keep walking the old
	 * one.
	 */
	public void compact()
	{
		int removedCount = 0;
		for (WeakReference<T> x : items)
		{
			if (x.get() == null)
			{
				removedCount++;
			}
		}
		if (removedCount != 0)
		{
			List<WeakReference<T>> oldItems = items;
			int size = oldItems.size() - removedCount;
			List<WeakReference<T>> newItems = new ArrayList<>(size);
			for (WeakReference<T> x : oldItems)
			{
				if (x.get() == null)
				{
					continue;
				}
				newItems.add(x);
			}
			items = newItems;
		}

	}

	@Override
	public Iterator<T> iterator()
	{
		return new WeakIterator<T>(items.iterator());
	}

	public static class WeakIterator<T>
			implements
			Iterator<T>
	{
		Iterator<WeakReference<T>> iter;

		public WeakIterator(Iterator<WeakReference<T>> iter)
		{
			this.iter = iter;
		}

		@Override
		public boolean hasNext()
		{
			return iter.hasNext();
		}

		@Override
		public T next()
		{
			return iter.next()
					.get();
		}

		@Override
		public void remove()
		{
			iter.remove();
		}

	}
}
