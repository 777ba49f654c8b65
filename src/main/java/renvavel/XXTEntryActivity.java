/*
 * Routes each intent the activity receives into an SDK API object built with fixed arguments, and
 * on a successful authorize response relaunches this app's AppEntry activity with the response
 * string carried in a zwinvoke URI. Both onCreate and onNewIntent hand the intent to handleIntent
 * with this activity as the callback, which leads to onRes. The built URI is also kept in the
 * public static XXT_INFO field.
 */
package renvavel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Toast;

import com.aspirecn.xiaoxuntong.sdk.Base;
import com.aspirecn.xiaoxuntong.sdk.BaseResp;
import com.aspirecn.xiaoxuntong.sdk.IXXTAPI;
import com.aspirecn.xiaoxuntong.sdk.IXXTHandleCallback;
import com.aspirecn.xiaoxuntong.sdk.RENVAVELFactory;
import com.aspirecn.xiaoxuntong.sdk.RenvaVelProtocol;

public class XXTEntryActivity extends Activity implements IXXTHandleCallback {

    public static String XXT_INFO = "";
    private IXXTAPI xxtApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.xxtApi = RENVAVELFactory.createRENVAVEL(this, "ln", "Teacher");
        this.xxtApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this newer one, not the launch
        // intent.
        setIntent(intent);
        this.xxtApi.handleIntent(intent, this);
    }
    
    public void doInvoke(String responseInfo) {
        try {	
            final Intent intent = new Intent();
            // Base64.DEFAULT wraps long output with line breaks, so the URI may contain newlines.
            XXT_INFO = "zwinvoke://"
					+ Base64.encodeToString(
							responseInfo.getBytes("utf-8"), Base64.DEFAULT);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setAction(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(XXT_INFO));
            intent.setClassName(this, getPackageName() + ".AppEntry");
            startActivity(intent);
            // Closes this activity once AppEntry is started, leaving only the relaunched entry.
            finish();
        }
        catch (Exception e) {
        }
    }

	@Override
	public void onRes(BaseResp resp) {
	    // Responses of any other request type are ignored.
	    if (Base.RenvaVelRequestType.AHTHORIZE.value == resp.getType()) {
	    	RenvaVelProtocol.XXTResp xxtResp = (RenvaVelProtocol.XXTResp)resp;
	    	// Only an error code of "0" counts as success; anything else shows the response's
	    	// error message.
	    	if (xxtResp.errorCode.equalsIgnoreCase("0")) {
	    		Toast.makeText(this, "正在启动基教云客户端", Toast.LENGTH_LONG).show();
	    	    doInvoke(xxtResp.responseString);
	    	}
	    	else {
	    		Toast.makeText(this, xxtResp.errorMessage, Toast.LENGTH_LONG).show();
	    	}
	    }
	    
	}
    
}
