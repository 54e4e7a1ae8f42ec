package com.melsatix.common;

public final class BuildConfig {

    public static final Boolean DEBUG_PAY = false; //控制支付操作的调试
	
    public static final Boolean RUN_ON_X86 = DEBUG_PAY;
    
    public static final Boolean USE_ONLINE_HOST = true;

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.melsatix.meetyou";
    public static final String BUILD_TYPE = "release";

    public static final String um_appkey = "YOUR_UMENG_APP_KEY";
    
    public static final int VERSION_CODE = 386;
    public static final String VERSION_NAME = "3.8.6";
}
