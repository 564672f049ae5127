/*
 * Holds the state of one chip: its money enum, five vectors, alpha, two ids and a sort flag. The
 * constructor allocates each vector once. Reset then sets them in place, so the same objects can
 * be reused without reallocating.
 */
package com.priredex.roulette.chip;

import com.priredex.noli.dxclass.D3DXVECTOR3;

public class CChip {

    public CChipManager.E_CHIP_MONEY eChipMoney;    // 현재 칩 금액
    public D3DXVECTOR3 vPos = null;
    public D3DXVECTOR3 vTargetPos = null;
    public D3DXVECTOR3 vDirection = null;
    public D3DXVECTOR3 vScale = null;
    public D3DXVECTOR3 vRotate = null;

    public float fAlpha;
    public int nPosId;
    public int nId;
    public boolean bSort;
    public CChip(){
        if(vPos == null) vPos = new D3DXVECTOR3();
        if(vTargetPos == null) vTargetPos = new D3DXVECTOR3();
        if(vDirection == null) vDirection = new D3DXVECTOR3();
        if(vScale == null) vScale = new D3DXVECTOR3();
        if(vRotate == null) vRotate = new D3DXVECTOR3();
        Reset();
    }

    public void Reset(){
        vPos.set(0,0,0);
        vTargetPos.set(0,0,0);
        vDirection.set(0,0,0);
        // Scale resets to 1,1,1 rather than zero. Reset leaves eChipMoney unchanged.
        vScale.set(1,1,1);
        vRotate.set(0,0,0);
        fAlpha = 1;
        nPosId = 0;
        nId = 0;
        bSort = false;
    }
}
