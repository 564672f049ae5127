/*
 * Holds enums that pair named constants with fixed int codes read through value(). The codes are
 * set explicitly, so callers should use value() rather than ordinal(), which gives a different
 * number for E_FONT_FORMAT.
 */
package com.priredex.noli.utils;

public class typedefine {
	
	/**
	 * Font layout codes. Apart from the zero defaults each one is a distinct bit, so values can be
	 * ORed; for example, DT_CENTER|DT_VCENTER gives 5.
	 */
	public enum E_FONT_FORMAT {
		/**
		 * DT_TOP and DT_LEFT share 0, so they act as the defaults and cannot be detected in a
		 * combined mask.
		 */
		DT_TOP( 0x00000000 ),
		DT_LEFT( 0x00000000 ),
		DT_CENTER( 0x00000001 ),
		DT_RIGHT( 0x00000002 ),
		DT_VCENTER( 0x00000004 ),
		DT_BOTTOM( 0x00000008 ),
		DT_WORDBREAK( 0x00000010 ),
		DT_SINGLELINE( 0x00000020 );		
		
		private final int value;
        private E_FONT_FORMAT(int value) {
				this.value = value;
        }
        public int value() {
        	return value;
        }
	};

	public enum E_FONT_TYPE {
		E_FONT_NORMAL( 0x00000000 ),
		E_FONT_ITALIC( 0x00000001 ) ;

		private final int value;
        private E_FONT_TYPE(int value) {
				this.value = value;
        }
        public int value() {
        	return value;
        }
    }
		
	public enum E_TOUCH_STATE {
	    E_TOUCH_NONE( 0 ),      ///< Has not been touched in this update
	    E_TOUCH_DOWN( 1 ),      ///< Was touched this frame
	    E_TOUCH_MOVE( 2 ),      ///< Currently being touched
	    E_TOUCH_UP( 3 );        ///< Has been released this frame		
	    
	    private final int value;
        private E_TOUCH_STATE( int value) {
				this.value = value;
        }
        public int value() {
        	return value;
        }
	}
	
	/**
	 * The codes run from 0 to 12 and match ordinal().
	 */
	public enum E_CONFIG_TYPE {
		TYPE_NULL( 0 ),	
		TYPE_AUTO( 1 ),		
		TYPE_FLOAT( 2 ),		
		TYPE_INT( 3 ),		
		TYPE_STRING( 4 ),	
		TYPE_SPEED( 5 ),	
		TYPE_RGB	( 6),
		TYPE_ARGB( 7 ),			
		TYPE_VECTOR3( 8 ),		
		TYPE_TRUE( 9 ),			
		TYPE_D3DXCOLOR( 10 ),
		TYPE_DIR( 11 ),
		TYPE_LOADTYPE( 12 );
		
		private final int value;			
        private E_CONFIG_TYPE(int value) {
			this.value = value;
        }
        public int value() {
        	return value;
        }

	}
	
	/**
	 * The class keeps no state, and the constructor does nothing.
	 */
	public typedefine() {
		
	}	
}
