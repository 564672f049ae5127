/*
 * Paces frames against a target rate. SetWantFPS or SetDiffTime sets the frame interval in
 * seconds, and the Update methods turn millisecond clock readings or caller-supplied elapsed
 * seconds into the number of intervals passed. UpdateFrame measures against the last accepted
 * frame, UpdateTimeInt accumulates short steps until one interval is reached, and UpdateTime
 * simply divides. Until an interval is set, UpdateFrame and UpdateTimeInt return false.
 */
package com.priredex.noli.utils;

public class CMyTimer {
	long m_lCurrentTime;
	float m_fOverTime, m_fElapsedTime;
	float m_fFrameRatio;
	int m_nFrameRatio;
	long m_lLastTime;
	float m_fWantFPS, m_fDiffTime;

	public CMyTimer() {
		Reset();
	}

	public long GetTime() {
		return m_lCurrentTime;
	}

	public float GetOverTime() {
		return m_fOverTime;
	}

	public float GetElapsedTime() {
		return m_fElapsedTime;
	}

	public float GetWantFPS() {
		return m_fWantFPS;
	}

	public float GetRealFrameRatio() {
		return m_fFrameRatio;
	}

	public int GetFrameRatio() {
		return m_nFrameRatio;
	}

	public void Reset() {
		m_lCurrentTime = 0;
		m_lLastTime = m_lCurrentTime;
		m_fOverTime = m_fElapsedTime = m_fWantFPS = m_fDiffTime = m_fFrameRatio = 0;
		m_nFrameRatio = 0;
	}

	public void ResetTime(long time) {
		if (time != 0)
			m_lCurrentTime = time;
		m_lLastTime = m_lCurrentTime;
		m_fOverTime = m_fFrameRatio = 0;
		m_nFrameRatio = 0;
	}

	public boolean UpdateFrame(long time) {
		m_lCurrentTime = time;

		// A zero last time, as after Reset, or a clock that went backward resets the baseline to
		// now.
		if ((m_lLastTime == 0) || (m_lCurrentTime < m_lLastTime))
			m_lLastTime = m_lCurrentTime;
		if (m_fDiffTime == 0) {
			m_fFrameRatio = 0;
			m_nFrameRatio = 0;
		} else {
			m_fFrameRatio = 1;
			m_nFrameRatio = 1;

			// Example at 10 fps: 350 ms since the last frame gives 0.35 s, a ratio of about 3.5
			// and a whole ratio of 3. The over time is then 0.35 - 0.3 = 0.05 s.
			float fElapsedTime = ((float) (m_lCurrentTime - m_lLastTime)) / 1000;
			if (fElapsedTime > m_fDiffTime) {
				m_fElapsedTime = fElapsedTime;
				m_lLastTime = m_lCurrentTime;

				m_fFrameRatio = m_fElapsedTime / m_fDiffTime;
				m_nFrameRatio = (int) m_fFrameRatio;
				if (m_nFrameRatio > 2)
					m_fOverTime = m_fElapsedTime - (m_fDiffTime * m_nFrameRatio);
				else
					m_fOverTime = m_fElapsedTime - m_fDiffTime;
				return true;
			}
		}
		return false;
	}

	public boolean UpdateTime(long time, float fElapsedTime) {
		if (m_fDiffTime != 0) {
			m_lCurrentTime = time;
			m_fElapsedTime = fElapsedTime;

			m_fFrameRatio = m_fElapsedTime / m_fDiffTime;
			m_nFrameRatio = (int) m_fFrameRatio;
		}
		return true;
	}

	public boolean UpdateTimeInt(long time, float fElapsedTime) {
		if (m_fDiffTime != 0) {
			m_lCurrentTime = time;
			m_fElapsedTime = fElapsedTime;

			m_fFrameRatio = 0;
			m_nFrameRatio = (int) m_fFrameRatio;

			// Short steps accumulate: with a 0.1 s interval, steps of 0.04 s return false twice,
			// then the total of 0.12 s yields ratio 1.2 and the surplus is dropped.
			if (m_fElapsedTime / m_fDiffTime < 1)
			{
				m_fOverTime += m_fElapsedTime;
				if (m_fOverTime >= m_fDiffTime) {
					m_fFrameRatio = m_fOverTime / m_fDiffTime;
					m_nFrameRatio = (int) m_fFrameRatio;
					m_fOverTime = 0;
				} else
					return false;
			} else {
				m_fOverTime = 0;
				m_fFrameRatio = m_fElapsedTime / m_fDiffTime;
				m_nFrameRatio = (int) m_fFrameRatio;
			}

			return true;
		}
		return false;
	}

	public void SetWantFPS(float fps) {
		// A changed rate calls Reset, which zeroes the clock and the interval, so passing 0 leaves
		// pacing off.
		if (m_fWantFPS != fps)
			this.Reset();
		if (fps != 0) {
			m_fWantFPS = fps;
			m_fDiffTime = 1 / m_fWantFPS;
		}
	}

	public void SetDiffTime(float difftime) {
		if (m_fDiffTime != difftime)
			this.Reset();
		if (difftime != 0) {
			m_fDiffTime = difftime;
			m_fWantFPS = 1 / m_fDiffTime;
		}
	}
}
