/*
 * Keeps an ordered list with an optional capacity limit, appending at the end and removing from
 * either end or by position. The constructor sets the capacity, clears the list and copies any
 * starting elements. count mirrors list.size() after each change. A busy flag raised during push
 * makes pop and Remove log an error and return null. After Destroy drops the list, push returns
 * false and the null-checked accessors return null.
 */
package com.priredex.noli.utils;

import com.priredex.roulette.GD;

import java.util.ArrayList;

public class CMyList<T> {
	ArrayList<T> list = null;
	protected int count;
	protected int qSize;
	protected boolean m_Semaphore;
	boolean m_bQueue = false;
	GD G;

	/**
	 * A negative size means no limit, so qSize becomes Integer.MAX_VALUE. Otherwise size is both
	 * the initial capacity and the limit push enforces.
	 */
	public CMyList(GD g, T[] AddNode, int size, boolean bQueue) {
		G = g;
		if (size < 0) {
			list = new ArrayList<T>();
			qSize = Integer.MAX_VALUE;
		} else {
			list = new ArrayList<T>(size);
			qSize = size;
		}
		m_bQueue = bQueue;
		Reset();
		if (list != null && AddNode != null) {
			for (int i = 0; i < AddNode.length; i++) 
				list.add(AddNode[i]);
			count = list.size();
		}
	}

	public void Destroy() {
		if (list == null) 
			return;
		Reset();
		qSize = 0;
		list = null;
	}

	public void Reset() {
		list.clear();
		count = 0;
		m_Semaphore = false;
	}

	public boolean push(T node) throws ArrayIndexOutOfBoundsException {
		boolean Ret = false;
		if (list == null) return Ret;
		m_Semaphore = true;
		if (count == qSize) {
			GD.LOG(GD.L.L_E, this.getClass().getName(), "*** queue is full ***");
			m_Semaphore = false;
		} else {
			list.add(node);
			count = list.size();
			m_Semaphore = false;
			Ret = true;
		}
		return Ret;
	}

	public T pop() throws ArrayIndexOutOfBoundsException {
		T Ret = null;
		if (list == null) return Ret;
		if (m_Semaphore == true)
			GD.LOG(GD.L.L_E, this.getClass().getName(), "m_Semaphore : %d Failed " + m_Semaphore);
		else {
			if (count == 0) return Ret;
			// With m_bQueue true the last element comes out, so the newest push is returned first.
			// Otherwise index 0, the oldest, is taken.
			if (m_bQueue) 
				Ret = list.remove(count - 1);
			else
				Ret = list.remove(0);
			count = list.size();
		}
		return Ret;
	}

	public boolean Add(T node) {
		return push(node);
	}

	public T Remove(int index) {
		T Ret = null;
		if (list == null) return Ret;
		if (m_Semaphore == true)
			GD.LOG(GD.L.L_E, this.getClass().getName(), "m_Semaphore : %d Failed " + m_Semaphore);
		else {
			// An index outside 0..count-1, including any index on an empty list, returns null and
			// leaves the list unchanged.
			if (index < 0 || index > count - 1) return Ret;
			if (count == 0) return Ret;

			Ret = list.remove(index);
			count = list.size();
		}
		return Ret;
	}

	public void Clear() {
		Reset();
	}

	public int GetSize() {
		return count;
	}

	public boolean IsEmpty() {
		return count == 0;
	}

	public T GetAt(int index) {
		if (list == null) return null;
		if (index < 0 || index > count - 1) return null;
		return list.get(index);
	}

	public T SetAt(int index, T node) {
		if (list == null) return null;
		if (index < 0 || index > count - 1) return null;
		return list.set(index, node);
	}

	public void display() {
		int cnt = 0;
		System.out.println("*** Queue Info ***");
		for (T e : list) {
			System.out.printf("[ %d ]\t%s\n", cnt++, "");
		}
	}

	public int GetStartIndex() {
		return 0;
	}

	public int GetNextIndex() {
		return count;
	}

	/**
	 * Returns -1 when empty; with three elements the start, next and last indexes are 0, 3 and 2.
	 */
	public int GetLastIndex() {
		return count - 1;
	}

	public T[] GetArray(T[] a) {
		if (list == null) 
			return null;
		else 
			return list.toArray(a);
	}
}
