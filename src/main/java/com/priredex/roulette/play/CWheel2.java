/*
 * Animates a roulette wheel spin that has to stop on a pocket number given from outside, and moves
 * a ball sprite around the wheel. SpinStart stores the number and requests a start, and each
 * Update call then advances a state machine. The start state sets up a CSpeed and works out how
 * far the wheel must turn. The spinning state turns the wheel sprite at a fixed rate while the
 * ball circles the rim, driven by the CSpeed displacement. The ball-move state drops the ball
 * inward, wobbles it and settles it at angle zero before UpdateWheelNum reads the result; OneInit
 * or Reset must run before the first Update because they set the state.
 */
package com.priredex.roulette.play;

import com.priredex.noli.dxclass.CDX_Sprite;
import com.priredex.roulette.GD;
import com.priredex.roulette.Resource.ImageDefine.E_IMG_ID;

import javax.microedition.khronos.opengles.GL11;

public class CWheel2 {

	/**
	 * Shared counter read by the enum constructors below. Each constant takes its current value
	 * and then increments it, so with the counter at 0 the constants get 0 to 4 in declaration
	 * order.
	 */
	public static int wheel_id_count = 0;

	public enum E_WHEEL_STATE {
		E_WHEEL_STOP( CWheel2.wheel_id_count++ ),
		E_WHEEL_SPIN_START( CWheel2.wheel_id_count++ ),
		E_WHEEL_SPINNING( CWheel2.wheel_id_count++ ),
		E_WHEEL_BALL_MOVE( CWheel2.wheel_id_count++ ),
		E_WHEEL_SPIN_END( CWheel2.wheel_id_count++ ),
		;

		private final int value;
		E_WHEEL_STATE( final int newValue ) {
			value = newValue;
		}

		public int value() {
			return value;
		}
	}

	public E_WHEEL_STATE m_eWheelState;

	float m_fSpinTime;
	/**
	 * Pocket numbers in wheel order, where index i covers the angles starting at i times
	 * DF_WHEEL_ONE_NUM_ANGLE. With 37 entries, one pocket spans 360/37, about 9.73 degrees.
	 */
	final int DF_WHEEL_NUM_TABLE[] =
		{
			0,
			32,15,19,4,21,2,25,17,34,6,27,13,36,11,30,8,23,10,
			5,24,16,33,1,20,14,31,9,22,18,29,7,28,12,35,3,26,
		};
	public final int DF_WHEEL_NUM_COUNT = DF_WHEEL_NUM_TABLE.length;


	public final float DF_ONE_CYCLE = 360.0f;
	public final float DF_WHEEL_ONE_NUM_ANGLE = ( DF_ONE_CYCLE / (float)DF_WHEEL_NUM_COUNT );
	public final float DF_WHEEL_BREAK_START_TIME = 1.0f;
	public final float DF_WHEEL_MIN_TIME = 2.0f;
	public final float DF_WHEEL_MAX_TIME = 10.0f;
	public final float DF_WHEEL_RADIUS_MIN = 147.0f;
	public final float DF_WHEEL_RADIUS_MID = 170.0f;
	public final float DF_WHEEL_RADIUS_MAX = 195.0f;
	/**
	 * An offset of 14 pockets, about 136.22 degrees, added to the wheel and ball angles whenever
	 * they are turned into a screen position or a pocket index.
	 */
	public final float DF_WHEEL_ANGLE_CHANGE_POS = ( DF_WHEEL_ONE_NUM_ANGLE * 14 );

	public final float DF_BALL_SCALE_MIN = 0.8f;
	public final float DF_BALL_SCALE_MAX = 1.0f;

	CSpeed 	m_CSpeed = null;

	float	m_fSpinAngle = 0;
	float	m_fTargetSpinAngle = 0;
	float	m_fSpinTotalAngle = 0;	// 현재까지 스핀한 전체각도
	float	m_fSpinTargetTotalAngle = 0;
	int		m_nWheelNum = 0;
	/**
	 * Number passed to SpinStart; it is -1 until then.
	 */
	int		m_nServerWheelNum = -1;

	/**
	 * Ball angle around the wheel before DF_WHEEL_ANGLE_CHANGE_POS is added; the spin ends only
	 * when it is exactly 0.
	 */
	float	m_fBallSpinAngle = 0;
	/**
	 * Time since the ball started dropping; any positive value keeps Update in the dropping
	 * branch.
	 */
	float	m_fBallCollisionTime = 0;
	float	m_fRadius = 147.0f;

	CBall	m_CBall = null;

	GD G;

	/**
	 * m_eWheelState is left null here, so until OneInit or Reset runs, Update matches no state and
	 * does nothing.
	 */
	public CWheel2( GD gd ) {
		G = gd;

		if( m_CSpeed == null ) {
			m_CSpeed = new CSpeed( G );
		}

		m_fSpinAngle = 0;
		m_fTargetSpinAngle = 0;
		m_fSpinTotalAngle = 0;	// 현재까지 스핀한 전체각도
		m_fSpinTargetTotalAngle = 0;
		m_nWheelNum = 0;
		m_nServerWheelNum = -1;

		m_fBallSpinAngle = 0;
		m_fBallCollisionTime = 0;
		m_fRadius = DF_WHEEL_RADIUS_MIN;

		if( m_CBall == null ) {
			m_CBall = new CBall( G );
		}
	}

	/**
	 * Update, Reset, Render and the spin methods dereference both objects, so none of them may run
	 * after this.
	 */
	public void Destroy() {
		if( m_CBall != null ) {
			m_CBall = null;
		}

		if( m_CSpeed != null ) {
			m_CSpeed = null;
		}
	}

	public void OneInit() {
		Reset();
	}

	public void Reset() {
		m_eWheelState = E_WHEEL_STATE.E_WHEEL_STOP;
		m_CSpeed.Reset();
		m_fSpinTime = 0;
		// The random pick is multiplied by one pocket angle, so the wheel rests on the start of a
		// pocket.
		m_fTargetSpinAngle = DF_WHEEL_ONE_NUM_ANGLE * G.g_CMyRandom.myrand( DF_WHEEL_NUM_COUNT );
		m_fSpinAngle = m_fTargetSpinAngle;
		m_fSpinTotalAngle = 0;
		m_fSpinTargetTotalAngle = 0;
		m_nWheelNum = 0;

		m_fBallSpinAngle = 0;
		m_fBallCollisionTime = 0;
		m_fRadius = DF_WHEEL_RADIUS_MIN;

		int renderid = E_IMG_ID.IMG_ROULETTE_WHEEL_BASE.value();
		CDX_Sprite pSprite = G.g_pGame.m_SPR_Image[ renderid ];
		if( pSprite != null ) {
			pSprite.m_Rotate.z = m_fSpinAngle + 0.0f;
		}
		m_CBall.Reset();
		float real_angle = 0;
		real_angle = m_fBallSpinAngle + DF_WHEEL_ANGLE_CHANGE_POS;
		while( real_angle >= 360.0f ) {
			real_angle -= 360.0f;
		}
		float centerx = G.g_pGame.m_SPR_Image[ E_IMG_ID.IMG_ROULETTE_WHEEL_BASE.value() ].m_Position.x;
		float centery = G.g_pGame.m_SPR_Image[ E_IMG_ID.IMG_ROULETTE_WHEEL_BASE.value() ].m_Position.y;
		float radiusx = m_fRadius;
		// The x radius gets the same RATIO_H/RATIO_W factor that Render applies to the wheel
		// sprites' x scale, so the ball path follows the wheel as drawn.
		radiusx *= (1.0f/G.DF_SCREEN_RATIO_W)*G.DF_SCREEN_RATIO_H;
		float radiusy = m_fRadius;
		double x = centerx + (Math.sin( Math.toRadians(real_angle) ) * radiusx);
		double y = centery + (Math.cos( Math.toRadians(real_angle) ) * radiusy);

		m_CBall.SetPosition( (float)x, (float)y, 0 );
		m_CBall.SetScale( DF_BALL_SCALE_MIN, DF_BALL_SCALE_MIN, DF_BALL_SCALE_MAX );
	}

	/**
	 * Each state branch returns, so one call handles at most one state, and a state change takes
	 * effect on the next call.
	 */
	public void Update( long nTime, float fElapsedTime ) {

		if( m_eWheelState == E_WHEEL_STATE.E_WHEEL_SPIN_START ) {
			
			// 휠이 회전하는 기준 속도를 지정한다.
			// 속도의 방향, 기준크기 등을 입력한다.
			m_CSpeed.Reset();

			m_CSpeed.SetCollisionType( 0 );
			m_CSpeed.SetDecel( 0, 0, 0 );
			m_CSpeed.SetLife( 0xFFFFFFF );
			m_CSpeed.SetVelocity( 360.0f, 0, 0 );	// 속도를 투입하고 최종속도가 결정된다.
			m_CSpeed.SetFglobal( 0, 0, 0 );			// 일종의 중력
			m_CSpeed.SetAir( 0, 0, 0 );
			m_CSpeed.SetMass( 1 );

			// 서버 번호의 각도에 두 바퀴를 더해 목표 각도를 정한다.
			float diff_angle = GetRealAngle(m_nServerWheelNum) - DF_WHEEL_ANGLE_CHANGE_POS;
			while( diff_angle < 0.0f ) {
				diff_angle += 360.0f;
			}
			diff_angle += (360.0f*2); // 2 바퀴 돌고
			// Example: number 0 has index 0 and angle 0; minus 136.22 and wrapped, this gives
			// 223.78, and adding 720 gives 943.78. Only negative values need wrapping, because
			// GetRealAngle is at most 36 pockets, about 350.27.
			m_fTargetSpinAngle = diff_angle; // 각도 맞춘다.

			while( m_fSpinAngle >= 360.0f ) {
				m_fSpinAngle -= 360.0f;		// 현재 각도 보정
			}
			// The current angle is below 360 and the target is at least 720, so this distance
			// always exceeds 360; with a current angle of 100 and the example above, it is 843.78.
			m_fSpinTargetTotalAngle = m_fTargetSpinAngle - m_fSpinAngle;

			m_fBallSpinAngle = 0;
			m_fBallCollisionTime = 0;
			m_fRadius = DF_WHEEL_RADIUS_MAX;

			m_eWheelState = E_WHEEL_STATE.E_WHEEL_SPINNING;
			m_fSpinTime = 0;

			return;
		}


		if( m_eWheelState == E_WHEEL_STATE.E_WHEEL_SPINNING ) {
			m_fSpinTime += fElapsedTime;

			m_CSpeed.Update( fElapsedTime, 1.0f );

			if( m_fSpinTime > DF_WHEEL_BREAK_START_TIME ) {  // 설정한 시간이 지나면 브레이크 걸리기 시작
				// Checking for type 0 means the brake is configured only once, on the first frame
				// past DF_WHEEL_BREAK_START_TIME.
				if( m_CSpeed.GetCollisionType() == 0 ){
					m_CSpeed.SetCollisionType( 8 );	// 브레이크를 걸려면 충돌타입을 변경해야 하네
					m_CSpeed.SetDecel( 0.01f, 0, 0 );
				}
			}

			// 스핀 회전
			boolean bSpinStop = false;

			// 목표 총 각도를 8초에 걸쳐 회전하도록 프레임당 회전량을 정한다.
			float spin = ( m_fSpinTargetTotalAngle / 8 ) * fElapsedTime * 1;
			// At this fixed rate the distance is covered in about 8 time units, between
			// DF_WHEEL_MIN_TIME and DF_WHEEL_MAX_TIME, so normally the overshoot test below stops
			// the wheel.
			m_fSpinAngle += spin;
			while( m_fSpinAngle >= 360.0f ) {
				m_fSpinAngle -= 360.0f;		// 현재 각도 보정
			}
			m_fSpinTotalAngle += spin;	// 누적 회전 각도
			// On overshoot the wheel snaps to the target modulo 360, which UpdateWheelNum later
			// reads back as the server number.
			if( m_fSpinTotalAngle > m_fSpinTargetTotalAngle ) {
				m_fSpinAngle = m_fTargetSpinAngle;		// 현재 각도 맞춤
				while( m_fSpinAngle >= 360.0f ) {
					m_fSpinAngle -= 360.0f;		// 현재 각도 보정
				}
				bSpinStop = true;
			}

			// A stop flag raised before DF_WHEEL_MIN_TIME is ignored, but the overshoot test stays
			// true on later frames, so the stop still happens once the minimum has passed.
			if( m_fSpinTime > DF_WHEEL_MIN_TIME ) {  // 최소 시간
				if( m_fSpinTime > DF_WHEEL_MAX_TIME ) {  // 최대 시간이 지나면 그냥 멈춰
					bSpinStop = true;
					// The forced stop lands on the same angle as the normal stop, only without the
					// two extra turns.
					float diff_angle = GetRealAngle(m_nServerWheelNum) - DF_WHEEL_ANGLE_CHANGE_POS;
					while( diff_angle < 0.0f ) {
						diff_angle += 360.0f;
					}
					m_fSpinAngle = diff_angle; // 각도 맞춘다.
				}

				if( bSpinStop ) {
					m_eWheelState = E_WHEEL_STATE.E_WHEEL_BALL_MOVE;
					GD.LOG( "CWheel", "Spin Total Angle " + m_fSpinTotalAngle );
				}
			}

			int renderid = E_IMG_ID.IMG_ROULETTE_WHEEL_BASE.value();
			G.g_pGame.m_SPR_Image[ renderid ].m_Rotate.z = m_fSpinAngle + 0.0f;

			// The ball's advance is CSpeed's x displacement for this frame, floored at 5 degrees,
			// so the ball keeps circling while the brake slows CSpeed.
			spin = m_CSpeed.GetDiffPosX();
			if( spin < 5 ) spin = 5;

			m_CBall.m_vRot.z += spin * 5;		// 볼 회전
			while( m_CBall.m_vRot.z >= 360.0f ) {
				m_CBall.m_vRot.z -= 360.0f;
			}

			m_fBallSpinAngle += spin;	// 볼 스핀 각도
			m_fRadius = DF_WHEEL_RADIUS_MAX;

			float real_angle = 0;
			real_angle = m_fBallSpinAngle + DF_WHEEL_ANGLE_CHANGE_POS;
			while( real_angle >= 360.0f ) {
				real_angle -= 360.0f;
			}
			float centerx = G.g_pGame.m_SPR_Image[ E_IMG_ID.IMG_ROULETTE_WHEEL_BASE.value() ].m_Position.x;
			float centery = G.g_pGame.m_SPR_Image[ E_IMG_ID.IMG_ROULETTE_WHEEL_BASE.value() ].m_Position.y;
			float radiusx = m_fRadius;
			radiusx *= (1.0f/G.DF_SCREEN_RATIO_W)*G.DF_SCREEN_RATIO_H;
			float radiusy = m_fRadius;
			double x = centerx + (Math.sin( Math.toRadians(real_angle) ) * radiusx);
			double y = centery + (Math.cos( Math.toRadians(real_angle) ) * radiusy);

			m_CBall.SetPosition( (float)x, (float)y, 0 );

			// 스핀 속도에 따라서 볼 크기의 변화를 준다.
			float ballscale = spin / 2.0f;
			// Here spin is at least 5, so spin/2 is at least 2.5 and the scale always clamps to
			// 1.0 in this state.
			if( ballscale > DF_BALL_SCALE_MAX ) {
				ballscale = DF_BALL_SCALE_MAX;
			} else if( ballscale < DF_BALL_SCALE_MIN ) {
				ballscale = DF_BALL_SCALE_MIN;
			}
			m_CBall.SetScale( ballscale, ballscale, DF_BALL_SCALE_MAX );
			return;
		}

		// The wheel sprite is no longer turned here; the ball keeps circling until it comes within
		// two pockets of angle 0, then drops and settles.
		if( m_eWheelState == E_WHEEL_STATE.E_WHEEL_BALL_MOVE ) {

			m_CSpeed.Update( fElapsedTime, 1.0f );
			float spin = m_CSpeed.GetDiffPosX();
			m_CBall.m_vRot.z += spin * 5;		// 볼 회전
			while( m_CBall.m_vRot.z >= 360.0f ) {
				m_CBall.m_vRot.z -= 360.0f;
			}

			while( m_fBallSpinAngle >= 360.0f ) {
				m_fBallSpinAngle -= 360.0f;
			}
			// 볼이 0도 부근(앞뒤 두 칸 정도)에 들어오거나 이미 충돌 중이면 떨어지는 처리를 한다.
			if( 340.54053f < m_fBallSpinAngle ||
				m_fBallSpinAngle < 19.45946f ||
				m_fBallCollisionTime > 0 ) {

				// 떨어졌다 올라갔다 하고 있음 (심플하게)

				spin = 70 * fElapsedTime;	// 쏠을 조금씩 소실시켜야 하겠다.
				// 340.54053 and 19.45946 equal 360 minus two pocket angles and two pocket angles.
				// Once the collision time is positive, this branch stays selected even if the ball
				// leaves that window.
				m_fBallCollisionTime += fElapsedTime;
				// Drop phase: from 195 the radius falls at 100 per time unit and reaches 170 after
				// 0.25. The collision time is held at 0.001 so that the wobble timing starts only
				// after the drop.
				if( m_fRadius > 170.0f ) {  // 일정 크기에서는 쏠이 스핀하면서 떨어지지.
					spin = 50 * fElapsedTime;	// 쏠을 조금씩 소실시켜야 하겠다.
					m_fBallSpinAngle += spin;	// 볼 스핀 각도
					m_fBallCollisionTime = 0.001f;	// 충돌 시간을 0에 가깝게 유지
					if( m_fBallSpinAngle < 0 ) {
						m_fBallSpinAngle += 360;
					} else if( m_fBallSpinAngle > 360 ) {
						m_fBallSpinAngle -= 360;
					} else {
						// Nudging an exact 0 up to 1 keeps the finish test from firing before the
						// settle branch.
						if( m_fBallSpinAngle == 0 ) m_fBallSpinAngle += 1;
					}
					m_fRadius -= ( 100 * fElapsedTime );
				} else if( m_fBallCollisionTime < 0.3f ) {	// 내려간다 올라간다
					m_fBallSpinAngle -= spin;	// 볼 스핀 각도
					if( m_fBallSpinAngle < 0 ) {
						m_fBallSpinAngle += 360;
					} else if( m_fBallSpinAngle > 360 ) {
						m_fBallSpinAngle -= 360;
					} else {
						if( m_fBallSpinAngle == 0 ) m_fBallSpinAngle += 1;
					}
					m_fRadius -= ( 20 * fElapsedTime );
				} else if( m_fBallCollisionTime < 0.7f ) {	// 내려간다 올라간다
					m_fBallSpinAngle += spin;	// 볼 스핀 각도
					if( m_fBallSpinAngle < 0 ) {
						m_fBallSpinAngle += 360;
					} else if( m_fBallSpinAngle > 360 ) {
						m_fBallSpinAngle -= 360;
					} else {
						if( m_fBallSpinAngle == 0 ) m_fBallSpinAngle += 1;
					}
					m_fRadius -= ( 20 * fElapsedTime );
				} else if( m_fBallCollisionTime < 1.0f ) {	// 내려간다 올라간다
					m_fBallSpinAngle -= spin;	// 볼 스핀 각도
					if( m_fBallSpinAngle < 0 ) {
						m_fBallSpinAngle += 360;
					} else if( m_fBallSpinAngle > 360 ) {
						m_fBallSpinAngle -= 360;
					} else {
						if( m_fBallSpinAngle == 0 ) m_fBallSpinAngle += 1;
					}
					m_fRadius -= ( 20 * fElapsedTime );
				} else {
					// 기본이 0도로 향한다. 빨리 0도로 간다.
					if( m_fBallSpinAngle != 0 ) {
						// Angles above 262.7 (27 pockets) move forward and wrap to exactly 0;
						// smaller angles move backward and clamp at 0. Either way the angle lands
						// exactly on 0, which the finish test needs.
						if( 262.7027f < m_fBallSpinAngle && m_fBallSpinAngle < 360 ) {
							m_fBallSpinAngle += spin;	// 볼 스핀 각도
							if( m_fBallSpinAngle > 360 ) {
								m_fBallSpinAngle = 0;
							}
						} else if( m_fBallSpinAngle > 0 ) {
							m_fBallSpinAngle -= spin;	// 볼 스핀 각도
							if( m_fBallSpinAngle < 0 ) {
								m_fBallSpinAngle = 0;
							}
						}
					}
					m_fRadius -= ( 20 * fElapsedTime );
				}
				// The clamp is what lets the radius equal DF_WHEEL_RADIUS_MIN exactly, as the
				// finish test requires.
				if( m_fRadius < DF_WHEEL_RADIUS_MIN ) m_fRadius = DF_WHEEL_RADIUS_MIN;
				else if( m_fRadius > DF_WHEEL_RADIUS_MAX ) m_fRadius = DF_WHEEL_RADIUS_MAX;

				// UpdateWheelNum reads m_fSpinAngle, which the spinning state left at the target,
				// so m_nWheelNum normally equals the server number.
				if( m_fBallSpinAngle == 0 && m_fRadius == DF_WHEEL_RADIUS_MIN ) {	// 제자리에 왔으면 스핀 완료임.
					spin = 0;
					UpdateWheelNum();

					GD.LOG( "CWheel", "WheelNum " + m_nWheelNum );
					m_eWheelState = E_WHEEL_STATE.E_WHEEL_SPIN_END;	// 상태값 변경
				}
			} else {	// 범위에 안 들어가면 계속 스핀해

				// Outside the window, the ball keeps circling on the outer rim by at least 5
				// degrees per call.
				if( spin < 5 ) spin = 5;
				m_fBallSpinAngle += spin;	// 볼 스핀 각도
				while( m_fBallSpinAngle >= 360.0f ) {
					m_fBallSpinAngle -= 360.0f;
				}

				m_fRadius = DF_WHEEL_RADIUS_MAX;
			}

			float real_angle = 0;
			real_angle = m_fBallSpinAngle + DF_WHEEL_ANGLE_CHANGE_POS;
			while( real_angle >= 360.0f ) {
				real_angle -= 360.0f;
			}
			float centerx = G.g_pGame.m_SPR_Image[ E_IMG_ID.IMG_ROULETTE_WHEEL_BASE.value() ].m_Position.x;
			float centery = G.g_pGame.m_SPR_Image[ E_IMG_ID.IMG_ROULETTE_WHEEL_BASE.value() ].m_Position.y;
			float radiusx = m_fRadius;
			radiusx *= (1.0f/G.DF_SCREEN_RATIO_W)*G.DF_SCREEN_RATIO_H;
			float radiusy = m_fRadius;
			double x = centerx + (Math.sin( Math.toRadians(real_angle) ) * radiusx);
			double y = centery + (Math.cos( Math.toRadians(real_angle) ) * radiusy);

			m_CBall.SetPosition( (float)x, (float)y, 0 );

			// 스핀 속도에 따라서 볼 크기의 변화를 준다.
			float ballscale = spin / 2.0f;
			// In the drop, wobble and settle branches spin is 50 or 70 times the frame time, and 0
			// at the finish. For frame times under about 0.022 the scale therefore clamps to 0.8,
			// while outside the window spin is at least 5 and the scale clamps to 1.0.
			if( ballscale > DF_BALL_SCALE_MAX ) {
				ballscale = DF_BALL_SCALE_MAX;
			} else if( ballscale < DF_BALL_SCALE_MIN ) {
				ballscale = DF_BALL_SCALE_MIN;
			}
			m_CBall.SetScale( ballscale, ballscale, DF_BALL_SCALE_MAX );

			return;
		}

		if( m_eWheelState == E_WHEEL_STATE.E_WHEEL_SPIN_END ) {
			return;
		}
	}

	/**
	 * Scales both wheel sprites horizontally by the same factor used for the ball's x radius, then
	 * draws the base, the window and the ball in that order, so the ball ends up on top.
	 */
	public void Render( GL11 gl, long nTime, float fElapsedTime ) {

		int renderid = E_IMG_ID.IMG_ROULETTE_WHEEL_BASE.value();
		CDX_Sprite pSprite = G.g_pGame.m_SPR_Image[ renderid ];
		if( pSprite != null ) {
			pSprite.m_Scale.x = (1.0f/G.DF_SCREEN_RATIO_W)*G.DF_SCREEN_RATIO_H;
		}
		renderid = E_IMG_ID.IMG_ROULETTE_WHEEL_WINDOW.value();
		pSprite = G.g_pGame.m_SPR_Image[ renderid ];
		if( pSprite != null ) {
			pSprite.m_Scale.x = (1.0f/G.DF_SCREEN_RATIO_W)*G.DF_SCREEN_RATIO_H;
		}

		G.g_pGame.RenderSP( gl, E_IMG_ID.IMG_ROULETTE_WHEEL_BASE.value() );

		G.g_pGame.RenderSP( gl, E_IMG_ID.IMG_ROULETTE_WHEEL_WINDOW.value() );

		m_CBall.Render( gl, nTime, fElapsedTime );
	}

	/**
	 * Only records the number and requests the start; the next Update call sets up the spin, so
	 * IsSpinning stays false until then.
	 */
	public void SpinStart( int anNum ) {
		m_CSpeed.Reset();
		m_fSpinTime = 0;
		m_fSpinTotalAngle = 0;

		m_eWheelState = E_WHEEL_STATE.E_WHEEL_SPIN_START;
		m_nServerWheelNum = anNum;
	}

	public boolean IsSpinning() {
		return m_eWheelState == E_WHEEL_STATE.E_WHEEL_SPINNING || m_eWheelState == E_WHEEL_STATE.E_WHEEL_BALL_MOVE;
	}

	/**
	 * Returns to the stop state without moving the wheel or the ball; the angles and the radius
	 * stay where they were.
	 */
	public void SpinReset() {
		m_CSpeed.Reset();
		m_fSpinTime = 0;
		m_eWheelState = E_WHEEL_STATE.E_WHEEL_STOP;
	}

	public float GetSpinAngle() {
		return m_fSpinAngle;
	}

	void UpdateWheelNum() {
		// 각도로 보도록 한다...
		float real_angle = 0;
		// Adding half a pocket moves the angle to the middle of a pocket, so truncation picks the
		// right index despite float error. Example: number 0 leaves the wheel at 223.78; plus
		// 136.22 plus 4.86 gives 364.86, which wraps to 4.86, index 0, number 0.
		real_angle = m_fSpinAngle + DF_WHEEL_ANGLE_CHANGE_POS + ( DF_WHEEL_ONE_NUM_ANGLE / 2.0f );
		while( real_angle >= 360.0f ) {
			real_angle -= 360.0f;
		}
		int angleindex = (int)( real_angle / DF_WHEEL_ONE_NUM_ANGLE );		// 각도는 0~360도도로 보내준다..
		// Guards the case where float rounding leaves real_angle just under 360 but the division
		// still reaches 37.
		if( angleindex > (DF_WHEEL_NUM_COUNT-1) ) angleindex = (DF_WHEEL_NUM_COUNT-1);
		m_nWheelNum = DF_WHEEL_NUM_TABLE[ angleindex ];

	}

	/**
	 * Uses the same mapping as UpdateWheelNum for any given angle and returns the number without
	 * storing it.
	 */
	int GetWheelNum( float cur_angle ) {

		// 각도로 보도록 한다...
		float real_angle = 0;
		real_angle = DF_WHEEL_ANGLE_CHANGE_POS + cur_angle + ( DF_WHEEL_ONE_NUM_ANGLE / 2.0f );
		while( real_angle >= 360.0f ) {
			real_angle -= 360.0f;
		}
		int angleindex = (int)( real_angle / DF_WHEEL_ONE_NUM_ANGLE );		// 각도는 0~360도도로 보내준다..
		if( angleindex > (DF_WHEEL_NUM_COUNT-1) ) angleindex = (DF_WHEEL_NUM_COUNT-1);

		return DF_WHEEL_NUM_TABLE[ angleindex ];
		
	}

	public int GetWheelNum() {
		return m_nWheelNum;
	}

	float GetRealAngle( int nWheelNum ) {
		int angleindex = GetAngleIndex( nWheelNum );
		return (float)angleindex * DF_WHEEL_ONE_NUM_ANGLE;
	}

	/**
	 * Searches the table linearly; a number that is not in it, such as the initial -1, gives index
	 * 0, the pocket of number 0.
	 */
	int GetAngleIndex( int nWheelNum ) {
		// 서버에서 받은 번호로 해당 각도기를 구해야 한다.
		int angleindex = 0;
		for( int i = 0; i < DF_WHEEL_NUM_TABLE.length; i++ ) {
			if( nWheelNum == DF_WHEEL_NUM_TABLE[ i ] ) {
				angleindex = i;
				break;
			}
		}
		return angleindex;
	}

}
