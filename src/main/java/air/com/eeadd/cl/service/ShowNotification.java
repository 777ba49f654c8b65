package air.com.eeadd.cl.service;

import air.com.eeadd.cl.jjy.R;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class ShowNotification implements FREFunction{
	
	@Override
	public FREObject call(FREContext pContext, FREObject[] pParams){
		Context context = pContext.getActivity();
		
		try {						
			JSONObject messageJson = new JSONObject(pParams[0].getAsString());
			// getString throws if either key is missing, so in that case nothing is posted.
			String title = messageJson.getString("pmt");
			String hint = messageJson.getString("pmc");
			
			Notification notification = new Notification();
			
			notification.icon = R.drawable.home;
			notification.tickerText = hint;
			notification.defaults = Notification.DEFAULT_SOUND;
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			
			Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
			if(messageJson.has("http")){
				Uri uri = Uri.parse(messageJson.getString("http"));
				intent = new Intent(Intent.ACTION_VIEW, uri);
			}else{
				// The full argument is encoded, not just the title and text, so the relaunched app
				// gets every field back.
				intent.setData(Uri.parse("clink://" + Base64.encodeToString(pParams[0].getAsString().getBytes("utf-8"), Base64.DEFAULT)));
			}
			
			PendingIntent pending = PendingIntent.getActivity(context, 9876, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			notification.setLatestEventInfo(context, title, hint, pending);
			
			NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// Because the id is always 1000, each new notification replaces the one before it.
			nm.notify(1000,notification);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

}
