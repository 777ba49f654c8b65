/*
 * Starts a WeChat login by sending a SendAuth request with the "snsapi_userinfo" scope and the
 * caller's state, after checking that the WeChat package is installed. If it is missing, it shows
 * a toast and, when CLApplication.nativeAuth is false, fires a wxAuthEvent with status -1 so the
 * caller is not left waiting.
 */
package cn.soldevex.clink.thirdauth;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import cn.soldevex.clink.v3.CLApplication;
import cn.soldevex.edu.client.event.ClClientEventBus;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXAuth {

    /**
     * Overwritten on each auth call, so other code reading it sees the id from the latest login
     * attempt.
     */
    public static String APP_ID = "";

    public static void auth(String APP_ID, String state, Activity mActivity) {
        WXAuth.APP_ID = APP_ID;
        final PackageManager packageManager = mActivity.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo("com.tencent.mm", 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        if (packageInfo == null) {
            Toast.makeText(mActivity, "请安装微信客户端", Toast.LENGTH_SHORT).show();
            // Only non-native callers get the failure event; native flows rely on the toast alone.
            if (!CLApplication.nativeAuth) {
                ClClientEventBus.getInstance().fireEvent("wxAuthEvent", "{\"status\":\"-1\", \"code\":\"\", \"state\":\"\"}");
            }
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, null);
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        // The app id is registered before sendReq on the same API instance.
        api.registerApp(APP_ID);
        api.sendReq(req);
        Toast.makeText(mActivity, "正在启动微信客户端", Toast.LENGTH_SHORT).show();
    }
}
