/*
 * Full-screen in-app browser page started with the extras wUrl and wTitle. onCreate inflates a
 * layout found by name, then init wires the WebView, the title bar buttons and the progress bar.
 * Page loads drive the progress bar through the two clients, and each page title replaces the
 * passed title. Back handling steps through history or asks for a second press within two seconds
 * before closing.
 */
package air.com.eeadd.cl.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 自制的WebView页面,顶部包含一个标题栏放置回退按钮等功能
 */
public class WebViewActivity extends Activity{
	/**
	 * Set by the first back press and cleared by a worker thread two seconds later; a second press
	 * while it is true closes the page.
	 */
	private boolean isQuit = false;
	private WebView webView = null;
	private ImageView iv_back,iv_close;
	private TextView iv_title;
	private ProgressBar progressBar = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Resources are looked up by name in the app package rather than through R, so the layout
		// and ids must exist under these names in the host app.
		setContentView(getResourceId("layout", "activity_webview"));
		Intent intent = getIntent();
		String wUrl = intent.getStringExtra("wUrl");
		String wTitle = intent.getStringExtra("wTitle");
		init(wTitle, wUrl);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void init(String wTitle, String wUrl){
		webView = (WebView) findViewById(getResourceId("id","web_view"));
		iv_back = (ImageView) findViewById(getResourceId("id", "app_webview_back"));
		iv_close = (ImageView) findViewById(getResourceId("id", "app_webview_close"));
		iv_title = (TextView) findViewById(getResourceId("id", "app_webview_title"));
		progressBar = (ProgressBar) findViewById(getResourceId("id", "web_view_progressbar"));
		WebSettings setting = webView.getSettings();
		setting.setJavaScriptEnabled(true);
		setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
		setting.setSupportZoom(true);                     //支持缩放
        setting.setBuiltInZoomControls(true);            //设置可缩放
        setting.setDisplayZoomControls(false);          //不显示缩放按钮
		webView.loadUrl(wUrl);
		iv_title.setText(wTitle);
		iv_back.setOnClickListener(onClickListener);	
		iv_close.setOnClickListener(onCloseListener);
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				progressBar.setProgress(0);
				progressBar.setVisibility(View.VISIBLE);
			}

			// Returning true after loading the URL in the same view keeps every link inside this
			// page instead of handing it to another app.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		
		webView.setWebChromeClient(new WebChromeClient() {
			
			// Each received page title overwrites the title bar text set from wTitle.
			public void onReceivedTitle(WebView view, String title) {
				iv_title.setText(title);
				super.onReceivedTitle(view, title);
			}
			public void onProgressChanged(WebView view, int newProgress) {
				progressBar.setProgress(newProgress);
			};
		});
	}
	
	/**返回上一页，无上一页时关闭*/
	private final View.OnClickListener onClickListener = new View.OnClickListener(){  
		public void onClick(View v) {  
			// Back walks the WebView history first; only when no history is left does it close the
			// activity.
			if (webView.canGoBack() == true) {
				webView.goBack();
			} else {
				finish();
			}
		}
	};
	
	/**关闭WebView*/
	private final View.OnClickListener onCloseListener = new View.OnClickListener(){  
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy; the field is nulled so the destroyed view is not reused.
		webView.destroy();
		webView = null;
	}

	@Override
	public void onBackPressed() {
		if (!isQuit) {
			Toast.makeText(this, "再按一次退出网页", Toast.LENGTH_SHORT).show();
			isQuit = true;
			new Thread(new Runnable(){

				@Override
				public void run() {
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					} finally {
						isQuit = false;
					}
				}
				
			}).start();
		}else{
			finish();
		}
	}

	/**
	 * 根据资源类型和名称获取资源Id
	 * @param className 		(String)资源类型
	 * @param resName 			(String)在资源类型中的名称
	 * @return  				(int)组件的资源Id
	 */
	private int getResourceId(String className, String resName){
		//先获取应用的Resources
		Resources res = getResources();
		//再根据资源类型和应用的包名获取应用R文件中的资源
		int resId = res.getIdentifier(resName, className, getPackageName());
		
		// Resources.getIdentifier returns 0 when no resource matches the name, and that 0 is
		// passed on unchanged.
		return resId;
	}

}
