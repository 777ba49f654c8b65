/*
 * Shows a ZBar camera scanner inside a layout found by resource name, sends each decoded result to
 * the AIR side as an event and closes the screen. The camera runs only between onStart and onStop.
 * Leaving with the back button takes two presses within two seconds.
 */
package air.com.eeadd.cl.qrcode;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

public class ScanActivityV2 extends Activity implements ZBarScannerView.ResultHandler{

	private boolean isQuit=false;
	private ZBarScannerView mScannerView;
	private ImageView iv_back;
	
	
    private final View.OnClickListener onClickListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			finish();
		}
	};
	
	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		
		// Layout and view ids are looked up by name at run time, and a name with no match yields
		// 0.
		setContentView(getResourceId("layout", "activity_scan_v2"));
		
		mScannerView = new ZBarScannerView(ScanActivityV2.this);
		
		ViewGroup layout = (ViewGroup)findViewById(getResourceId("id", "container"));
		layout.addView(mScannerView);
		
		iv_back=(ImageView)findViewById(getResourceId("id", "app_scan_finish"));
		iv_back.setOnClickListener(onClickListener);
	}

	@Override
	public void onStart(){
		super.onStart();
		// The handler is set again on each start, before the camera opens, so results still reach
		// this activity after a stop and restart.
		mScannerView.setResultHandler(this);
		mScannerView.startCamera();
	}

	@Override
	public void onStop(){
		super.onStop();
		mScannerView.stopCamera();
	}

	private void vibrate() {
		Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(200);
	}


	@Override
	public void handleResult(Result rawResult) {
		// Vibrates for 200 ms, sends the contents as QRSCAN_RECEIVE_DATA through the context saved
		// by QRCode, then finishes the screen.
		vibrate();
		
		QRCode.qrContext.dispatchStatusEventAsync("QRSCAN_RECEIVE_DATA", rawResult.getContents()); 
		this.finish();
	}
	
	@Override
	public void onBackPressed() {
		// The first press only warns and sets isQuit. A background thread clears it after 2000 ms,
		// so only a second press inside that window finishes the screen.
		if(!isQuit){
			Toast.makeText(ScanActivityV2.this,"再按一次退出扫码" ,Toast.LENGTH_SHORT).show();  
        	isQuit=true;
        	new Thread(new Runnable(){
      		public  void run(){
      			try{
      				Thread.sleep(2000);
      			}catch(InterruptedException e){
      				e.printStackTrace();
      			}finally{
      				isQuit = false;
      			}
      		}
      		}).start();
		}else{
			finish();
		}
	}

	private int getResourceId(String className,String resName){
		Resources res = this.getResources();
		int resId = res.getIdentifier(resName,className,this.getPackageName());
		return resId;
	}
	
}
