/*
 * Keeps chips in a pool that allocates all m_MaxSize CChip objects up front. Callers' objects are
 * never stored: values are copied into the pooled slots. m_nIndex counts the live entries at the
 * front of the array. DelNode closes gaps by copying fields down, and DelNodeAll only resets the
 * count. GetNode hands out the pooled object itself, so its contents change after later pushes or
 * deletions.
 */
package com.priredex.roulette.chip;

import com.priredex.roulette.GD;

// *** 고정된 배열을 이용하여 CChip 객체를 리스트화한 클래스
public class CChipList {
	GD G;
	
	public CChip[] m_NodeArry;
	protected int m_nIndex;
	protected int m_MaxSize;
	
	public CChipList(GD G, int nMaxSize)
	{
		this.G = G;
		m_MaxSize = nMaxSize;
		m_nIndex = 0;
		
		m_NodeArry = new CChip[m_MaxSize];
		for(int i = 0 ; i < m_MaxSize ; i++)
		{
			m_NodeArry[i] = new CChip();
		}
	}
	
	public void Destroy()
	{
		DelNodeAll();
	}
	
	/**
	 * Copies every field of cNode into the next free slot, so the caller can reuse cNode
	 * afterwards. Returns false when the list is full, which is checked and logged first, or when
	 * cNode is null.
	 */
	public boolean push(CChip cNode)
	{
    	boolean bRet = false;
    	if(m_nIndex >= m_MaxSize)
    	{
    		GD.LOG(this.getClass().getName(), "*** CMyLink is full ***");
    		return bRet;
    	}
    	
    	if(cNode == null)
    		return bRet;
    	
		
		m_NodeArry[m_nIndex].eChipMoney = cNode.eChipMoney;
		m_NodeArry[m_nIndex].vPos.set(cNode.vPos);
        m_NodeArry[m_nIndex].vTargetPos.set(cNode.vTargetPos);
        m_NodeArry[m_nIndex].vDirection.set(cNode.vDirection);
        m_NodeArry[m_nIndex].vScale.set(cNode.vScale);
        m_NodeArry[m_nIndex].vRotate.set(cNode.vRotate);
        m_NodeArry[m_nIndex].fAlpha = cNode.fAlpha;
        m_NodeArry[m_nIndex].nPosId = cNode.nPosId;
        m_NodeArry[m_nIndex].nId = cNode.nId;
        m_NodeArry[m_nIndex].bSort = cNode.bSort;
		
		m_nIndex++;
		bRet = true;
		
		return bRet;
    }

	/**
	 * Starts the chip at rest: vPos and vTargetPos both get the same point, with zero direction,
	 * unit scale and alpha 1.
	 */
	public boolean push(CChipManager.E_CHIP_MONEY eChipMoney, float posX, float posY, float posZ, int nChipId, int nPosId, boolean bSort)
	{
		boolean bRet = false;
    	if(m_nIndex >= m_MaxSize)
    	{
    		GD.LOG(this.getClass().getName(), "*** CMyLink is full ***");
    		return bRet;
    	}

		m_NodeArry[m_nIndex].eChipMoney = eChipMoney;
		m_NodeArry[m_nIndex].vPos.set(            posX,posY,posZ);
		m_NodeArry[m_nIndex].vTargetPos.set(     posX,posY,posZ);
		m_NodeArry[m_nIndex].vDirection.set(0,0,0);
		m_NodeArry[m_nIndex].vScale.set      (1,1,1);
		m_NodeArry[m_nIndex].vRotate.set  (0,0,0);
		m_NodeArry[m_nIndex].fAlpha = 1;
		m_NodeArry[m_nIndex].nPosId = nPosId;
		m_NodeArry[m_nIndex].nId = nChipId;
		m_NodeArry[m_nIndex].bSort = bSort;

		m_nIndex++;
		bRet = true;
		
		return bRet;
	}
	
	// *** index 번째 노드를 제거하고 뒤의 노드를 앞으로 당긴다.
	public boolean DelNode(int nIndex)
	{
		if(nIndex < 0 || nIndex >= m_nIndex)
			return false;
		
		// Shifts fields, not references. With 4 entries and nIndex 1, slots 2 and 3 are copied
		// into slots 1 and 2, and the count drops to 3. Slot 3 keeps a stale copy until the next
		// push overwrites it.
		for(int i = nIndex ; i < m_nIndex - 1; i++)
		{
			m_NodeArry[i].eChipMoney = m_NodeArry[i+1].eChipMoney;
			m_NodeArry[i].vPos.set            (m_NodeArry[i+1].vPos);
		    m_NodeArry[i].vTargetPos.set    (m_NodeArry[i+1].vTargetPos);
		    m_NodeArry[i].vDirection.set    (m_NodeArry[i+1].vDirection);
		    m_NodeArry[i].vScale.set      (m_NodeArry[i+1].vScale);
		    m_NodeArry[i].vRotate.set  (m_NodeArry[i+1].vRotate);
			m_NodeArry[i].fAlpha = m_NodeArry[i+1].fAlpha;
			m_NodeArry[i].nPosId = m_NodeArry[i+1].nPosId;
			m_NodeArry[i].nId = m_NodeArry[i+1].nId;
			m_NodeArry[i].bSort = m_NodeArry[i+1].bSort;
		}

		m_nIndex--;

		return true;
	}
	
	public boolean DelNodeAll()
	{
		// Slots are not cleared, because the next push overwrites every field of the slot it uses.
		m_nIndex = 0;
		return true;
	}
	
	// *** index 번째 노드를 반환한다.
	public CChip GetNode(int nIndex)
	{
		// Returns null for any index at or past the live count, even when it is within capacity.
		if(nIndex < 0 || nIndex >= m_nIndex)
			return null;

		return m_NodeArry[nIndex];
	}
	
	/**
	 * GetSize is the live count and GetBufferSize is the fixed capacity.
	 */
	public int GetSize(){return m_nIndex;}
	public int GetBufferSize(){return m_MaxSize;}
}
