/*
 * A fixed-size ring buffer over an array that the caller supplies and this class keeps a reference
 * to. push writes at sIndex and pop reads at rIndex, each wrapping to 0 at qSize, while count
 * tracks how many are held. push raises m_Semaphore while it works, and pop logs and returns null
 * whenever the flag is raised.
 */
package com.priredex.noli.utils;

import com.priredex.roulette.GD;

public class CMyQueue<T> {
	public T[] NodeArry = null;
	protected int sIndex, rIndex;
	protected int count;
	protected int qSize;
	protected boolean m_Semaphore;
	GD G;

	public CMyQueue(GD g, T[] node, int size) {
		G = g;
		if (NodeArry == null) {
			NodeArry = node;
			qSize = size;
		}
		Reset();
	}

	public void Destroy() {
		if (NodeArry != null)
			NodeArry = null;
		qSize = 0;
		Reset();
	}

	public void Reset() {
		sIndex = rIndex = 0;
		count = 0;
		m_Semaphore = false;
	}

	public boolean push(T node) throws ArrayIndexOutOfBoundsException {
		boolean Ret = false;
		m_Semaphore = true;

		if (count == qSize) {
			GD.LOG(GD.L.L_E, this.getClass().getName(), "*** queue is full ***");
			m_Semaphore = false;
		} else {
			NodeArry[sIndex++] = node;
			count++;
			if (sIndex == qSize)
				sIndex = 0;

			m_Semaphore = false;
			Ret = true;
		}

		return Ret;
	}

	/**
	 * rIndex is wrapped here, before the read, so between calls it can equal qSize and
	 * GetStartIndex may then return qSize.
	 */
	public T pop() throws ArrayIndexOutOfBoundsException {
		T node = null;
		if (rIndex == qSize)
			rIndex = 0;
		if (m_Semaphore == true)
			GD.LOG(GD.L.L_E, this.getClass().getName(), "m_Semaphore : %d Failed " + m_Semaphore);
		else {
			if (count == 0)
				return node;

			count--;
			node = NodeArry[rIndex];
			rIndex++;
		}
		return node;
	}

	public void Clear() {
		Reset();
	}

	public int GetSize() {
		return count;
	}

	public int GetBufferSize() {
		return qSize;
	}

	public boolean IsEmpty() {
		return count == 0;
	}

	/**
	 * Indexes the raw array slot, not a position counted from rIndex; an index outside the array
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public T GetAt(int index) {
		return NodeArry[index];
	}

	public void SetAt(int index, T node) {
		NodeArry[index] = node;
	}

	public void display() {
		System.out.println("*** Queue Info ***");
	}

	public int GetStartIndex() {
		return rIndex;
	}

	public int GetNextIndex() {
		return sIndex;
	}

	/**
	 * Slot of the most recent push: with qSize 4 and sIndex wrapped to 0 it is 3, and an empty
	 * queue gives 0.
	 */
	public int GetLastIndex() {
		if (count == 0 || qSize < 1)
			return 0;
		if (sIndex == 0)
			return qSize - 1;
		else
			return sIndex - 1;
	}

	public T[] GetArray() {
		return NodeArry;
	}
}
