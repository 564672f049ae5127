/*
 * Rearranges an int array in place by a single cut, by repeated small cuts, or by interleaving two
 * halves. Each method copies the array into a pair of CMyQueue instances, moves elements between
 * them and writes them back from index 0. It returns true when every slot was rewritten. Each
 * queue pair is created on its method's first call with that call's nBuffSize as capacity and is
 * reused afterward. Reset therefore needs all six queues to exist.
 */
package com.priredex.noli.utils;

import com.priredex.roulette.GD;

public class CMyShuffle {
	public CMyQueue<Integer> m_oneupQ1 = null;
	public CMyQueue<Integer> m_oneupQ2 = null;

	public CMyQueue<Integer> m_hinduQ1 = null;
	public CMyQueue<Integer> m_hinduQ2 = null;

	public CMyQueue<Integer> m_riffleQ1 = null;
	public CMyQueue<Integer> m_riffleQ2 = null;

	GD G;

	public CMyShuffle(GD g) {
		G = g;
	}

	public void Reset() {
		m_oneupQ1.Clear();
		m_oneupQ2.Clear();
		m_hinduQ1.Clear();
		m_hinduQ2.Clear();
		m_riffleQ1.Clear();
		m_riffleQ2.Clear();
	}

	public boolean OneUp(int[] pBuff, int nBuffSize, int nCutGap) {
		if (pBuff == null || nBuffSize < 2)
			return false;
		Integer node = null;

		if (m_oneupQ1 == null)
			m_oneupQ1 = new CMyQueue<Integer>(G, new Integer[nBuffSize], nBuffSize);
		if (m_oneupQ2 == null)
			m_oneupQ2 = new CMyQueue<Integer>(G, new Integer[nBuffSize], nBuffSize);

		m_oneupQ1.Clear();
		m_oneupQ2.Clear();

		int i = 0;
		for (i = 0; i < nBuffSize; i++)
			m_oneupQ1.push(pBuff[i]);

		// The cut point lies in nCutGap..nBuffSize-1; with 1..6 and a cut of 4, the first four
		// move behind the rest, giving 5,6,1,2,3,4.
		int cutindex = G.g_CMyRandom.myrand(nBuffSize - nCutGap) + nCutGap;
		for (i = 0; i < cutindex; i++) {
			node = m_oneupQ1.pop();
			m_oneupQ2.push(node);
		}

		int count = 0;
		while (!m_oneupQ1.IsEmpty()) {
			node = m_oneupQ1.pop();
			if (node == null)
				continue;
			pBuff[count] = node;
			count++;
		}
		while (!m_oneupQ2.IsEmpty()) {
			node = m_oneupQ2.pop();
			if (node == null)
				continue;
			pBuff[count] = node;
			count++;
		}

		return (count == nBuffSize) ? true : false;
	}

	public boolean Hindu(int[] pBuff, int nBuffSize, int nCutGap) {
		if (pBuff == null || nBuffSize < 2)
			return false;
		Integer node = null;
		int deck = 0;
		int cut;
		int cut_max_index = nBuffSize;

		if (m_hinduQ1 == null)
			m_hinduQ1 = new CMyQueue<Integer>(G, new Integer[nBuffSize], nBuffSize);
		if (m_hinduQ2 == null)
			m_hinduQ2 = new CMyQueue<Integer>(G, new Integer[nBuffSize], nBuffSize);

		m_hinduQ1.Clear();
		m_hinduQ2.Clear();

		int i = 0;
		for (i = 0; i < nBuffSize; i++)
			m_hinduQ1.push(pBuff[i]);

		int count = 0;
		// Each round moves the last cut elements of the packet held in m_hinduQ1 to the output and
		// puts the rest back. For 1..6 with nCutGap 2 and cuts 2, 1, 1, the output is 5,6,4,3, and
		// the final flush appends 1,2. A cut of 0 outputs nothing and the round repeats.
		while (cut_max_index > nCutGap) {
			deck = 0;
			cut = G.g_CMyRandom.myrand(cut_max_index / 2);
			// Forces progress when half the packet rounds to 1, where myrand(1) always returns 0.
			if (cut_max_index / 2 == 1)
				cut = 1;
			while (deck < cut_max_index - cut) {
				node = m_hinduQ1.pop();
				if (node == null)
					continue;
				m_hinduQ2.push(node);
				deck++;
			}

			while (!m_hinduQ1.IsEmpty()) {
				node = m_hinduQ1.pop();
				if (node == null)
					continue;
				pBuff[count] = node;
				count++;
			}

			while (!m_hinduQ2.IsEmpty()) {
				node = m_hinduQ2.pop();
				if (node == null)
					continue;
				m_hinduQ1.push(node);
			}

			cut_max_index = cut_max_index - cut;
		}

		while (!m_hinduQ1.IsEmpty()) {
			node = m_hinduQ1.pop();
			if (node == null)
				continue;
			pBuff[count] = node;
			count++;
		}

		return (count == nBuffSize) ? true : false;
	}

	public boolean Riffle(int[] pBuff, int nBuffSize) {
		if (pBuff == null || nBuffSize < 2)
			return false;
		Integer node = null;

		int cut;
		int cut_max_index = nBuffSize / 2;

		if (m_riffleQ1 == null)
			m_riffleQ1 = new CMyQueue<Integer>(G, new Integer[nBuffSize], nBuffSize);
		if (m_riffleQ2 == null)
			m_riffleQ2 = new CMyQueue<Integer>(G, new Integer[nBuffSize], nBuffSize);

		m_riffleQ1.Clear();
		m_riffleQ2.Clear();

		int i = 0;
		for (i = 0; i < nBuffSize; i++)
			m_riffleQ1.push(pBuff[i]);

		i = 0;
		// Moves nBuffSize/2 + 1 elements to m_riffleQ2, so for 6 elements the first four sit there
		// and the last two stay in m_riffleQ1.
		while (i <= cut_max_index) {
			node = m_riffleQ1.pop();
			if (node == null)
				continue;
			m_riffleQ2.push(node);
			i++;
		}

		boolean bLeftRight = false;
		int count = 0;
		while (count < nBuffSize) {
			bLeftRight = !bLeftRight;
			// Turns alternate, starting with m_riffleQ1, and each takes 2 to 4 elements. A turn on
			// an empty queue adds nothing, so the other queue drains in runs.
			cut = G.g_CMyRandom.myrand(3) + 1;
			for (i = 0; i <= cut; i++) {
				if (bLeftRight == true) {
					node = m_riffleQ1.pop();
					if (node == null)
						break;
				} else {
					node = m_riffleQ2.pop();
					if (node == null)
						break;
				}

				pBuff[count] = node;
				count++;
			}
		}

		return (count == nBuffSize) ? true : false;
	}
}
