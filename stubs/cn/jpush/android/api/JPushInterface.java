// Stand-in for JPush (cn.jiguang.sdk:jpush): the push service's client. There is no push service here:
// the stand-in only records the tags and alias the app sets.
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {

    private static Set<String> tags = new HashSet<>();
    private static String alias;

    public static void setTags(Context context, int sequence, Set<String> tags) {
        JPushInterface.tags = new HashSet<>(tags);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }
}
