/*
 * Application subclass that holds process-wide settings as static fields, starts the X5 web core
 * at launch, and forwards calls to a single registered MainActivity. setMainActivity must run
 * before any delegating method or before a push message reaches XmHandler, since each of them
 * dereferences sMainActivity. getAddrV2 reads svrAddr as a JSON array of {weight, addr} objects
 * and picks one address with getRandom, weighted by the weights.
 */
package cn.soldevex.clink.v3;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.soldevex.clink.util.LogUtil;

import com.tencent.smtt.sdk.QbSdk;

import io.flutter.app.FlutterApplication;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class CLApplication extends FlutterApplication {
    public static String token = "";
    public static String deviceId = "";
    public static String bgColor = "";
    public static String svrAddr = "";
    public static String app = "";
    /**
     * Read by WXAuth to decide whether a missing-WeChat failure is also sent over the event bus.
     */
    public static boolean nativeAuth = true;
    public static boolean needAudio = false;
    private static MainActivity sMainActivity;
    public static String target = "http-api";
    public static boolean debug = false;

    @Override
    public void onCreate() {
        super.onCreate();
        if (sHandler == null) {
            // Built in onCreate on the main thread, so the handler is bound to the main Looper and
            // handleMessage runs there.
            sHandler = new XmHandler();
        }
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {

            @Override
            public void onCoreInitFinished() {
            }

            /**
             *  x5內核初始化完成回调
             *  @param isX5 是否使用X5内核
             */
            @Override
            public void onViewInitFinished(boolean isX5) {
                String v = String.valueOf(isX5);
                // Logs whether the X5 core is used or the system WebView.
                LogUtil.log("initX5Environment==>", v);
            }
        });

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private static XmHandler sHandler;

    public static class XmHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // The message object is passed to the activity as text, so a sender must set msg.obj
            // to a non-null value.
            sMainActivity.onPushReceive(msg.obj.toString());
        }
    }

    /**
     * 获取handler实例
     */
    public static XmHandler getHandler() {
        return sHandler;
    }

    /**
     * Any failure, such as bad JSON, a missing key or an empty array, yields "" instead of an
     * address.
     */
    public static String getAddrV2() {
        try {
            JSONArray arr = new JSONArray(svrAddr);
            int count = arr.length();
            String url = "";
            List<Integer> weight = new ArrayList<Integer>();
            Map<Integer, String> map = new HashMap<Integer, String>();
            for (int i = 0; i < count; i++) {
                JSONObject item = arr.getJSONObject(i);
                weight.add(item.getInt("weight"));
                map.put(i, item.getString("addr"));
            }
            int index = getRandom(weight);
            url = map.get(index);
            LogUtil.log("setSvrAddr", url);
            return url;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns an index with probability proportional to its weight. Example: weights [3,1] give
     * sums [0,3,4]; next is 0..3; only next=3 reaches sums[1], so index 1 has odds 1/4 and index 0
     * the rest.
     */
    static int getRandom(List<Integer> weight) {
        List<Integer> weightSum = new ArrayList<>();
        weightSum.add(0);
        int total = 0;
        for (Integer a : weight) {
            total += a;
            weightSum.add(total);
        }
        int n = weightSum.size() - 1;
        Random random = new Random();
        int index = 0;
        // A total of zero, as with an empty list or all-zero weights, makes nextInt throw, which
        // getAddrV2 turns into "".
        int next = random.nextInt(total);
        // Scanning downward picks the highest j whose prefix sum is at most next, so a zero-weight
        // entry, whose sum equals the one after it, is never chosen.
        for (int j = n; j > 0; j--) {
            if (next >= weightSum.get(j)) {
                index = j;
                break;
            }
        }
        return index;
    }

    public static void acquireWakeLock() {
        sMainActivity.acquireWakeLock();
    }

    public static void releaseWakeLock() {
        sMainActivity.releaseWakeLock();
    }

    public static void setNeedRestart(boolean doRestart) {
        sMainActivity.setNeedRestart(doRestart);
    }

    public static void setMainActivity(MainActivity activity) {
        CLApplication.sMainActivity = activity;
        // Registering the activity also sets the app name used elsewhere.
        CLApplication.app = "jjy-common";
    }

    public static void registerScreenActionReceiver() {
        sMainActivity.registerScreenActionReceiver();
    }

    public static void pickImage(String fileType, String initialFolder, int maxSelect, MethodChannel.Result result) {
        sMainActivity.pickImage(fileType, initialFolder, maxSelect, result);
    }

    public static void registerChannel(MethodChannel.Result result) {
        sMainActivity.registerChannel(result);
    }

    public static void restartApplication() {
        // Without a Flutter channel nothing happens, not even the relaunch.
        if (CLFlutterPlugin.channel == null) {
            return;
        }
        Intent intent = sMainActivity.getPackageManager().getLaunchIntentForPackage(sMainActivity.getPackageName());
        // CLEAR_TOP relaunches the launch activity over the existing stack; Dart is then told to
        // quit with state 1.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        sMainActivity.startActivity(intent);
        Map<String, Object> map = new HashMap<>();
        map.put("state", 1);
        CLFlutterPlugin.channel.invokeMethod("onQuitEvent", map);
    }

    public static void updateApplication() {
        if (CLFlutterPlugin.channel == null) {
            return;
        }
        Intent intent = sMainActivity.getPackageManager().getLaunchIntentForPackage(sMainActivity.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        sMainActivity.startActivity(intent);
        Map<String, Object> map = new HashMap<>();
        map.put("state", 1);
        // Same relaunch as restartApplication, but Dart receives onUpdateEvent instead of
        // onQuitEvent.
        CLFlutterPlugin.channel.invokeMethod("onUpdateEvent", map);
    }
}
