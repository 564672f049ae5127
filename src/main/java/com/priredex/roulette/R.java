package com.priredex.roulette;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
        /** Used to indicate the Ad unit identifier.
    
    		<p>Must be a string.
    		{@deprecated This attribute is deprecated.}
    	
         <p>Must be a reference to another 
    	    resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
    	    or to a theme attribute in the form
    	    "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
         */
        public static final int adUnitId=0x7f010000;
        /** Used to indicate an initial AdView background color.
    
    		<p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
    		"<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
    		"<code>#<i>aarrggbb</i></code>".
    
    		{@deprecated This attribute is deprecated.}
    	
         <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
    		    "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
    		    "<code>#<i>aarrggbb</i></code>".
         */
        public static final int backgroundColor=0x7f010001;
        /** Used to indicate an initial AdView primary text color for the CPC or CMPN ad views.
    
    		<p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
    		"<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
    		"<code>#<i>aarrggbb</i></code>".
    
    		{@deprecated This attribute is deprecated.}
    	
         <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
    		    "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
    		    "<code>#<i>aarrggbb</i></code>".
         */
        public static final int primaryTextColor=0x7f010002;
        /** Used to indicate an initial AdView secondary text color for the CPC or CMPN ad views.
    
    		<p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
    		"<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
    		"<code>#<i>aarrggbb</i></code>".
    
    		{@deprecated This attribute is deprecated.}
    	
         <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
    		    "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
    		    "<code>#<i>aarrggbb</i></code>".
         */
        public static final int secondaryTextColor=0x7f010003;
        /** Used to provide keywords for the ad request.
    
    		<p>In the XML, each keyword should be separated by a comma, such as in
    		"<code>basketball, shoes, team jerseys</code>".
    		{@deprecated This attribute is deprecated.}
    	
         <p>Must be a string.
         */
        public static final int keywords=0x7f010004;
        /** Used to indicate the refresh interval for the ad requests.
    		{@deprecated This attribute is deprecated.}
    	
         <p>Must be an integer.
         */
        public static final int refreshInterval=0x7f010005;
    }
    public static final class dimen {
        public static final int padding_large=0x7f050002;
        public static final int padding_medium=0x7f050001;
        public static final int padding_small=0x7f050000;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int menu_settings=0x7f090002;
        public static final int textView1=0x7f090000;
        public static final int videoView1=0x7f090001;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class menu {
        public static final int activity_main=0x7f080000;
    }
    public static final class raw {
        public static final int spin1=0x7f040000;
    }
    public static final class string {
        public static final int BETTING_MAX=0x7f06002c;
        public static final int BETTING_MIN=0x7f06002b;
        public static final int BLANK_ENTRY=0x7f060013;
        public static final int CANCEL=0x7f060024;
        public static final int CARD_SHUFFLE=0x7f060025;
        public static final int CLOSE=0x7f060009;
        public static final int COMMUNITY=0x7f060026;
        public static final int CONNECT_CHECK=0x7f06001e;
        public static final int COUPON=0x7f060027;
        public static final int EMAIL_4=0x7f060010;
        public static final int EMAIL_LONG=0x7f060011;
        public static final int EXIT=0x7f060021;
        public static final int EXIT_WANT=0x7f060005;
        public static final int FAILURE=0x7f060016;
        public static final int GAME=0x7f060004;
        public static final int HELP=0x7f06000a;
        public static final int ID_4_20=0x7f060003;
        public static final int ID_DUPLICATE=0x7f060022;
        public static final int ID_INPUT=0x7f06001b;
        public static final int JOIN_MIN=0x7f06002a;
        public static final int LOBBY=0x7f06000f;
        public static final int LOBBY_FAIL=0x7f06002f;
        public static final int LOBBY_FULL=0x7f06002e;
        public static final int LOGIN=0x7f06000d;
        public static final int LOGIN_FAIL=0x7f06000e;
        public static final int LOGIN_INFO_FAIL=0x7f06001f;
        public static final int MY_INFO=0x7f060006;
        public static final int NETWORK_NOT_USE=0x7f060007;
        public static final int NICK_4_12=0x7f060008;
        public static final int NICK_DUPLICATE=0x7f060023;
        public static final int OK=0x7f060029;
        public static final int PASSWORD_4_12=0x7f06001c;
        public static final int PASSWORD_CONFIRM_4=0x7f060017;
        public static final int PASSWORD_CONFIRM_4_12=0x7f060018;
        public static final int PASSWORD_INPUT=0x7f060019;
        public static final int PASSWORD_MATCH=0x7f06001a;
        public static final int PLAY_WAIT=0x7f060032;
        public static final int RANK=0x7f06000c;
        public static final int REGISTER=0x7f060028;
        public static final int REGISTER_FAIL=0x7f06000b;
        public static final int REGISTER_SUCCESS=0x7f060020;
        public static final int ROOM_DISABLE=0x7f060030;
        public static final int ROOM_FULL=0x7f060031;
        public static final int SERVER_MAINTENANCE=0x7f060014;
        public static final int SUCCESS=0x7f060015;
        public static final int USER_POSITION_MATCH=0x7f06002d;
        public static final int VERSION_FAIL=0x7f060012;
        public static final int WEB=0x7f06001d;
        public static final int app_name=0x7f060000;
        public static final int menu_settings=0x7f060001;
        public static final int title_activity_main=0x7f060002;
    }
    public static final class style {
        /** 
        Base application theme, dependent on API level. This theme is replaced
        by AppBaseTheme from res/values-vXX/styles.xml on newer devices.
    	
            Theme customizations available in newer API levels can go in
            res/values-vXX/styles.xml, while customizations related to
            backward-compatibility can go here.
    	
            Base application theme for API 11+. This theme completely replaces
            AppBaseTheme from res/values/styles.xml on API 11+ devices.
    	 API 11 theme customizations can go here.
    	
            Base application theme for API 14+. This theme completely replaces
            AppBaseTheme from BOTH res/values/styles.xml and
            res/values-v11/styles.xml on API 14+ devices.
    	 API 14 theme customizations can go here.
     */
        public static final int AppTheme=0x7f070000;
    }
    public static final class styleable {
        /**
    	These are the XML attributes that are used by the ad views. 
    	
    	{@deprecated These attributes are deprecated; pass an AdSize in the
    	<code>com.google.ads.AdSize</code> attribute instead. If specifying
    	XML attributes is desired, consider using 
    	<code>com.google.ads.adunit</code>.}
    	
     <p>Includes the following attributes:</p>
     <table>
     <colgroup align="left" />
     <colgroup align="left" />
     <tr><th>Attribute</th><th>Description</th></tr>
     <tr><td><code>{@link #com_google_ads_AdView_adUnitId com.google.ads.AdView_adUnitId}</code></td><td>Used to indicate the Ad unit identifier.
    
    		&lt;p&gt;Must be a string.
    by deprecated This attribute is deprecated.
    	
         &lt;p&gt;Must be a reference to another 
    	    resource, in the form "&lt;code&gt;@[+][&lt;i&gt;package&lt;/i&gt;:]&lt;i&gt;type&lt;/i&gt;:&lt;i&gt;name&lt;/i&gt;&lt;/code&gt;"
    	    or to a theme attribute in the form
    	    "&lt;code&gt;?[&lt;i&gt;package&lt;/i&gt;:][&lt;i&gt;type&lt;/i&gt;:]&lt;i&gt;name&lt;/i&gt;&lt;/code&gt;".
         </td></tr>
       <tr><td><code>{@link #com_google_ads_AdView_backgroundColor com.google.ads.AdView_backgroundColor}</code></td><td>Used to indicate an initial AdView background color.
    
    		&lt;p&gt;Must be a color value, in the form of "&lt;code&gt;#&lt;i&gt;rgb&lt;/i&gt;&lt;/code&gt;",
    		"&lt;code&gt;#&lt;i&gt;argb&lt;/i&gt;&lt;/code&gt;", "&lt;code&gt;#&lt;i&gt;rrggbb&lt;/i&gt;&lt;/code&gt;", or
    		"&lt;code&gt;#&lt;i&gt;aarrggbb&lt;/i&gt;&lt;/code&gt;".
    
    		by deprecated This attribute is deprecated.
    	
         &lt;p&gt;Must be a color value, in the form of "&lt;code&gt;#&lt;i&gt;rgb&lt;/i&gt;&lt;/code&gt;",
    		    "&lt;code&gt;#&lt;i&gt;argb&lt;/i&gt;&lt;/code&gt;", "&lt;code&gt;#&lt;i&gt;rrggbb&lt;/i&gt;&lt;/code&gt;", or
    		    "&lt;code&gt;#&lt;i&gt;aarrggbb&lt;/i&gt;&lt;/code&gt;".
         </td></tr>
       <tr><td><code>{@link #com_google_ads_AdView_primaryTextColor com.google.ads.AdView_primaryTextColor}</code></td><td>Used to indicate an initial AdView primary text color for the CPC or CMPN ad views.
    
    		&lt;p&gt;Must be a color value, in the form of "&lt;code&gt;#&lt;i&gt;rgb&lt;/i&gt;&lt;/code&gt;",
    		"&lt;code&gt;#&lt;i&gt;argb&lt;/i&gt;&lt;/code&gt;", "&lt;code&gt;#&lt;i&gt;rrggbb&lt;/i&gt;&lt;/code&gt;", or
    		"&lt;code&gt;#&lt;i&gt;aarrggbb&lt;/i&gt;&lt;/code&gt;".
    
    		by deprecated This attribute is deprecated.
    	
         &lt;p&gt;Must be a color value, in the form of "&lt;code&gt;#&lt;i&gt;rgb&lt;/i&gt;&lt;/code&gt;",
    		    "&lt;code&gt;#&lt;i&gt;argb&lt;/i&gt;&lt;/code&gt;", "&lt;code&gt;#&lt;i&gt;rrggbb&lt;/i&gt;&lt;/code&gt;", or
    		    "&lt;code&gt;#&lt;i&gt;aarrggbb&lt;/i&gt;&lt;/code&gt;".
         </td></tr>
       <tr><td><code>{@link #com_google_ads_AdView_secondaryTextColor com.google.ads.AdView_secondaryTextColor}</code></td><td>Used to indicate an initial AdView secondary text color for the CPC or CMPN ad views.
    
    		&lt;p&gt;Must be a color value, in the form of "&lt;code&gt;#&lt;i&gt;rgb&lt;/i&gt;&lt;/code&gt;",
    		"&lt;code&gt;#&lt;i&gt;argb&lt;/i&gt;&lt;/code&gt;", "&lt;code&gt;#&lt;i&gt;rrggbb&lt;/i&gt;&lt;/code&gt;", or
    		"&lt;code&gt;#&lt;i&gt;aarrggbb&lt;/i&gt;&lt;/code&gt;".
    
    		by deprecated This attribute is deprecated.
    	
         &lt;p&gt;Must be a color value, in the form of "&lt;code&gt;#&lt;i&gt;rgb&lt;/i&gt;&lt;/code&gt;",
    		    "&lt;code&gt;#&lt;i&gt;argb&lt;/i&gt;&lt;/code&gt;", "&lt;code&gt;#&lt;i&gt;rrggbb&lt;/i&gt;&lt;/code&gt;", or
    		    "&lt;code&gt;#&lt;i&gt;aarrggbb&lt;/i&gt;&lt;/code&gt;".
         </td></tr>
       <tr><td><code>{@link #com_google_ads_AdView_keywords com.google.ads.AdView_keywords}</code></td><td>Used to provide keywords for the ad request.
    
    		&lt;p&gt;In the XML, each keyword should be separated by a comma, such as in
    		"&lt;code&gt;basketball, shoes, team jerseys&lt;/code&gt;".
    		by deprecated This attribute is deprecated.
    	
         &lt;p&gt;Must be a string.
         </td></tr>
       <tr><td><code>{@link #com_google_ads_AdView_refreshInterval com.google.ads.AdView_refreshInterval}</code></td><td>Used to indicate the refresh interval for the ad requests.
    		by deprecated This attribute is deprecated.
    	
         &lt;p&gt;Must be an integer.
         </td></tr>
       </table>
       @see #com_google_ads_AdView_adUnitId
       @see #com_google_ads_AdView_backgroundColor
       @see #com_google_ads_AdView_primaryTextColor
       @see #com_google_ads_AdView_secondaryTextColor
       @see #com_google_ads_AdView_keywords
       @see #com_google_ads_AdView_refreshInterval
     */
        public static final int[] com_google_ads_AdView={
        		0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
        		0x7f010004, 0x7f010005
        		};
        /**
          <p>This symbol is the offset where the {@link com.priredex.roulette.R.attr#adUnitId}
          attribute's value can be found in the {@link #com_google_ads_AdView} array.


          <p>Must be a string. {@deprecated This attribute is deprecated.}
        */
        public static final int com_google_ads_AdView_adUnitId=0;
        /**
          <p>This symbol is the offset where the {@link com.priredex.roulette.R.attr#backgroundColor}
          attribute's value can be found in the {@link #com_google_ads_AdView} array.


          <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
        		"<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
        		"<code>#<i>aarrggbb</i></code>". {@deprecated This attribute is deprecated.}
        */
        public static final int com_google_ads_AdView_backgroundColor=1;
        /**
          <p>This symbol is the offset where the {@link com.priredex.roulette.R.attr#primaryTextColor}
          attribute's value can be found in the {@link #com_google_ads_AdView} array.


          <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
        		"<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
        		"<code>#<i>aarrggbb</i></code>". {@deprecated This attribute is deprecated.}
        */
        public static final int com_google_ads_AdView_primaryTextColor=2;
        /**
          <p>This symbol is the offset where the {@link com.priredex.roulette.R.attr#secondaryTextColor}
          attribute's value can be found in the {@link #com_google_ads_AdView} array.


          <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
        		"<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
        		"<code>#<i>aarrggbb</i></code>". {@deprecated This attribute is deprecated.}
        */
        public static final int com_google_ads_AdView_secondaryTextColor=3;
        /**
          <p>This symbol is the offset where the {@link com.priredex.roulette.R.attr#keywords}
          attribute's value can be found in the {@link #com_google_ads_AdView} array.


          <p>Must be a string. {@deprecated This attribute is deprecated.}
        */
        public static final int com_google_ads_AdView_keywords=4;
        /**
          <p>This symbol is the offset where the {@link com.priredex.roulette.R.attr#refreshInterval}
          attribute's value can be found in the {@link #com_google_ads_AdView} array.


          <p>Must be an integer. {@deprecated This attribute is deprecated.}
        */
        public static final int com_google_ads_AdView_refreshInterval=5;
    }
}
