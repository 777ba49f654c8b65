/*
 * A FrameLayout that shows video on a SurfaceView and drives an ijkplayer instance, wiring up
 * control views (title, bars, play icon, seek bar, time labels) that live in the hosting
 * activity's layout. The player's life follows the surface: surfaceCreated builds and
 * asynchronously prepares a player, and surfaceDestroyed stops and releases it, keeping the
 * position of on-demand streams so the next prepare resumes there. createPlayer relies on
 * setParamers having run first, because it uses the path and views stored there. A main-looper
 * Handler runs two self-rescheduling loops, one refreshing progress every second and one hiding
 * the bars every 8.5 seconds. RTSP sources count as live; live sources get low-latency options and
 * no seeking or progress display.
 */
package air.com.eeadd.cl.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class LmnMediaPlayer extends FrameLayout{
    private String mPath = "";
    private Activity mActivity;
    /**
     * Portrait height of the surface, 9/16 of the screen width, reused when leaving fullscreen.
     */
    private int videoHight = 0;//视频的高度
    /**
     * Set by videoStop for non-live sources; onPrepared seeks here when it is above 0 and then
     * resets it to 0.
     */
    private long curPosition = 0;//当前播放到的位置
    /**
     * True only when the protocol string equals RTSP, ignoring case.
     */
    private boolean isLive = false;
    /**
     * Set on completion so the next play tap rewinds to 0 before starting.
     */
    private boolean isComplete = false;
    /**
     * While true, the progress loop skips its update and the hide loop leaves the bars visible.
     */
    private boolean isDragging = false;//拖动进度条
    /**
     * Set by both error paths; while true a play tap builds a new player instead of toggling
     * pause, and onPrepared clears it.
     */
    private boolean isPlayError = false;
    
    /**
     * Null whenever no player exists; videoStop and the catch in createPlayer reset it.
     */
    private IMediaPlayer mMediaPlayer = null;
    private SurfaceView surfaceView;//视频显示层
    private TextView iv_title;
    private ImageView iv_back;
    private LinearLayout iv_top_bar;
    private ImageView iv_player;
    private ImageView iv_fullscreen;
    private LinearLayout iv_bottom_bar;
    private SeekBar iv_seekBar;
    private TextView iv_total_time;
    private LinearLayout iv_loading;
    private TextView iv_current_time;
    
    public LmnMediaPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView(context);
    }
    
    public void initVideoView(Context context){
        // The context must be an Activity, or this cast throws ClassCastException; the activity is
        // later used to find the control views and resources.
        mActivity = (Activity) context;
        videoHight = getVideoHeight();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHight, Gravity.CENTER_VERTICAL);
        surfaceView = new SurfaceView(context);
        surfaceView.setLayoutParams(lp);
        // Playback starts and stops from this callback, not from any direct call in the activity.
        surfaceView.getHolder().addCallback(new LmnSurfaceCallback());//回调 便于播放
        this.addView(surfaceView);
    }
    
    public void setParamers(String path,String title,String vPcol){
        this.mPath = path;
        // vPcol must be non-null here, since equalsIgnoreCase is called on it.
        isLive = vPcol.equalsIgnoreCase("RTSP");//忽略大小写
        // onClick tells this view apart by the id "video_view", so the view must carry that id for
        // a tap on the video to show the bars.
        this.setOnClickListener(onClickListener);
        
        iv_title = (TextView) mActivity.findViewById(getResourceId("id", "app_video_title"));
        iv_title.setText(title);
        iv_back = (ImageView) mActivity.findViewById(getResourceId("id", "app_video_finish"));
        iv_back.setOnClickListener(onClickListener);
        iv_player = (ImageView) mActivity.findViewById(getResourceId("id", "play_icon"));
        iv_player.setOnClickListener(onClickListener);
        iv_top_bar = (LinearLayout) mActivity.findViewById(getResourceId("id", "ll_top_bar"));
        iv_bottom_bar = (LinearLayout) mActivity.findViewById(getResourceId("id", "ll_bottom_bar"));
        iv_fullscreen = (ImageView) mActivity.findViewById(getResourceId("id", "app_video_fullscreen"));
        iv_fullscreen.setOnClickListener(onClickListener);
        iv_seekBar = (SeekBar) mActivity.findViewById(getResourceId("id", "app_video_seekBar"));
        // Progress is kept in thousandths of the duration: 250 of 1000 on a 120000 ms video means
        // 30000 ms.
        iv_seekBar.setMax(1000);
        iv_seekBar.setOnSeekBarChangeListener(mSeekListener);
        iv_loading = (LinearLayout) mActivity.findViewById(getResourceId("id", "app_video_loading"));
        iv_total_time = (TextView) mActivity.findViewById(getResourceId("id", "app_video_endTime"));
        iv_current_time = (TextView) mActivity.findViewById(getResourceId("id", "app_video_currentTime"));
    }
    
    /**
     * 播放器相关设置
     */
    public void createPlayer(){
        //保持屏幕常亮
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        iv_player.setVisibility(View.GONE);
        // The loading view stays up until onPrepared or an error hides it.
        iv_loading.setVisibility(View.VISIBLE);
        
        IjkMediaPlayer ijkPlayer = new IjkMediaPlayer();
        ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, 
                "reconnect", 1);// 断线重连
        ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "mediacodec", 1);// 硬解码
        ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "mediacodec-auto-rotate", 1);//硬解码自动旋转
        ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "mediacodec-handle-resolution-change", 1);//硬解码处理分辨率变化

        // Live streams turn off buffering and shorten probing to cut start-up delay; on-demand
        // streams get buffer limits instead.
        if (isLive) {
            //直播相关设置
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, 
                    "fflags", "nobuffer");
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, 
                    "infbuf", 1); // 无限读
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, 
                    "analyzemaxduration", 100L);
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, 
                    "probesize", 10240L);
            /**每处理一个packet之后刷新io上下文*/
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, 
                    "flush_packets", 1L);
            
            /**关闭预缓冲*/
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "packet-buffering", 0L);
            /**CPU 跟不上时自动丢帧*/
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "framedrop", 1L);
        } else {
            // 丢弃视频帧,维持音频数据线程的畅通
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "framedrop", 5L);
            // With auto-start off, onPrepared chooses between resuming at curPosition and waiting
            // for a tap on the play icon.
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, 
                    "start-on-prepared", 0L);// 不自动播放
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                    "http-detect-range-support", 0L);// 不检测 http range 支持
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC,
                    "skip_loop_filter", 48L);// 跳过环路滤波
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "max-buffer-size", 100 * 1024L);// 最大缓冲大小
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "min-frames", 100L);// 最少缓冲帧数
        }
        
        try {
            // Assigned before setDataSource so the catch block has a player to release if
            // setDataSource or prepareAsync throws.
            mMediaPlayer = ijkPlayer;
            mMediaPlayer.setDataSource(mPath);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setDisplay(surfaceView.getHolder());
            /**设置事件监听*/
            mMediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                
                @Override
                public void onPrepared(IMediaPlayer mp) {
                    // The player may have been released and nulled by videoStop before this
                    // callback runs.
                    if (null == mMediaPlayer) return;
                    //抢占音频焦点
                    MediaUtils.muteAudioFocus(mActivity, true);
                    // Live streams start at once; on-demand streams either resume a saved position
                    // or wait for the user.
                    if(isLive){
                        mMediaPlayer.start();
                        iv_player.setVisibility(View.GONE);
                        iv_loading.setVisibility(View.GONE);
                    }else{
                        if (curPosition > 0) {
                            iv_player.setVisibility(View.GONE);
                            iv_loading.setVisibility(View.GONE);
                            mMediaPlayer.seekTo(curPosition);
                            mMediaPlayer.start();
                            curPosition = 0;
                        }else{
                            iv_loading.setVisibility(View.GONE);
                            iv_player.setVisibility(View.VISIBLE);
                            iv_player.setImageResource(getResourceId("drawable", "simple_player_center_play"));
                        }
                    }
                    // Starts both handler loops; each loop reschedules itself, and handleMessage
                    // removes pending copies, so a second prepare does not double them.
                    Message progressMessage = new Message();
                    progressMessage.what = 0;
                    handler.sendMessage(progressMessage);
                    Message hideBarsMessage = new Message();
                    hideBarsMessage.what = 1;
                    handler.sendMessage(hideBarsMessage);
                    
                    isPlayError = false;
                    
                    // Live streams have no total time; the label is left unchanged.
                    if(!isLive)
                        iv_total_time.setText(generateTime(mMediaPlayer.getDuration()));
                    
                    //使布局组件有效
                    setFocusable(true); 
                    setFocusableInTouchMode(true); 
                    requestFocus();
                }
            });
            
            mMediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                
                @Override
                public void onCompletion(IMediaPlayer mp) {
                    // Completion can arrive after videoStop has released the player; the guard
                    // skips the UI change then.
                    if(mMediaPlayer != null){
                        isComplete = true;
                        iv_player.setVisibility(View.VISIBLE);
                        iv_player.setImageResource(getResourceId("drawable", "simple_player_center_play"));
                    }
                }
            });
            
            mMediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                
                @Override
                public boolean onError(IMediaPlayer mp, int what, int extra) {
                    Toast.makeText(mActivity, "视频播放出错", Toast.LENGTH_SHORT).show();
                    // videoStop below saves the position of an on-demand stream, so the player
                    // rebuilt by the next play tap resumes there.
                    isPlayError = true;
                    iv_loading.setVisibility(View.GONE);
                    iv_player.setVisibility(View.VISIBLE);
                    videoStop();
                    return false;
                }
            });

        } catch (Exception e) {
            // Ends the native profiling that VideoActivity starts in onCreate.
            IjkMediaPlayer.native_profileEnd();
            // As after a playback error: the player is dropped and the play button builds a new one.
            Toast.makeText(mActivity, "视频播放出错", Toast.LENGTH_SHORT).show();
            isPlayError = true;
            iv_loading.setVisibility(View.GONE);
            iv_player.setVisibility(View.VISIBLE);
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
    
    /**相关事件*/
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            // A tap on the video shows both bars; for on-demand streams it also shows the center
            // icon as pause while playing and as play otherwise.
            if(v.getId() == getResourceId("id", "video_view")){
                iv_top_bar.setVisibility(View.VISIBLE);
                iv_bottom_bar.setVisibility(View.VISIBLE);
                
                if(isLive){
                    return;
                }else{
                    iv_player.setVisibility(View.VISIBLE);
                    if(mMediaPlayer != null && mMediaPlayer.isPlaying()){
                        iv_player.setImageResource(getResourceId("drawable", "simple_player_center_pause"));
                    }else{
                        iv_player.setImageResource(getResourceId("drawable", "simple_player_center_play"));
                    }
                }
            }else if(v.getId() == getResourceId("id", "play_icon")){
                // After an error the player has been released, so the icon rebuilds it through
                // createPlayer.
                if(isPlayError){
                    createPlayer();
                }else{
                    // Outside the error state this assumes a live player object exists.
                    if (mMediaPlayer.isPlaying()) {
                        /**视频播放中*/
                        mMediaPlayer.pause();
                        iv_player.setImageResource(getResourceId("drawable", "simple_player_center_play"));
                    } else {
                        /**视频暂停*/
                        /**视频播放完成，重新播放*/
                        if (isComplete) {
                            isComplete = false;
                            mMediaPlayer.seekTo(0);//返回视频起始位置
                            iv_current_time.setText("00:00");
                        }
                        mMediaPlayer.start();
                        // The icon hides once playback starts; the next tap on the video shows it
                        // again.
                        iv_player.setVisibility(View.GONE);
                    }
                }
            }else if(v.getId() == getResourceId("id", "app_video_fullscreen")){
                toggleFullScreen();
            }else if(v.getId() == getResourceId("id", "app_video_finish")){//返回按钮
                mActivity.finish();
            }
        }
    };
    
    /**进度条滑动*/
    private final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
            // Only previews the target time while the thumb moves; the actual seek waits for
            // onStopTrackingTouch, so dragging does not seek on every step.
            if(!isLive && fromUser && !isPlayError){
                long duration = mMediaPlayer.getDuration();
                // Example: duration 200000 ms and progress 500 give 100000 ms, shown as "01:40".
                int newposition = (int) (duration * progress * 1.0 / 1000);
                iv_current_time.setText(generateTime(newposition));
            }
        }
        
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Hiding the icon here keeps it from covering the thumb while dragging.
            isDragging = true;
            iv_player.setVisibility(View.GONE);
        }
        
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isDragging = false;
            // Live streams and the error state skip the seek, matching the checks in
            // onProgressChanged.
            if(!isLive && !isPlayError){
                long duration = mMediaPlayer.getDuration();
                int newposition = (int) (duration * seekBar.getProgress() * 1.0 / 1000);
                mMediaPlayer.seekTo(newposition);
            }
        }
    };
    
    /**
     * Handler管理发送事件
     */
    private final Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(android.os.Message msg) {
            long position = 0;//当前已经播放多长时间
            long duration = 0;//总时长
            switch (msg.what) {
            case 0:
                // Drops any pending tick before scheduling the next, so only one progress loop
                // runs at a time.
                removeMessages(0);
                //拖动进度条时不更新
                if (!isLive && !isDragging && mMediaPlayer.isPlaying()) {
                    /**取当前视频播放长度*/
                    position = mMediaPlayer.getCurrentPosition();
                    duration = mMediaPlayer.getDuration();
                    
                    // Skipped when the duration is still 0, which would otherwise divide by zero.
                    if (duration > 0) {
                        // 使用long，防止乘1000时溢出
                        long pos = 1000L * position / duration;
                        //更新进度条
                        iv_seekBar.setProgress((int) pos);
                        //更新当前播放时长
                        iv_current_time.setText(generateTime(position));
                    }
                }
                // Rescheduled even when paused or dragging, so updates resume on their own.
                sendEmptyMessageDelayed(0, 1000);
                break;
            // Bars hide only on a tick while playing, so after a tap they can vanish after
            // anything from 0 to 8.5 seconds.
            case 1: // 8.5秒后自动隐藏控制toolbar
                removeMessages(1);
                if(!isDragging && mMediaPlayer.isPlaying()){
                    iv_top_bar.setVisibility(View.GONE);
                    iv_bottom_bar.setVisibility(View.GONE);
                    // After an error the center icon stays visible, since it is the retry button.
                    if(!isPlayError)
                        iv_player.setVisibility(View.GONE);
                }
                sendEmptyMessageDelayed(1, 8500);
                break;
            default:
                break;
            }
        };
    };
    
    /**停止视频播放并释放player*/
    public void videoStop(){
        // Both loops are cancelled first because they call the player, which is nulled below.
        handler.removeMessages(0);//进度条
        handler.removeMessages(1);//控制条
        if(mMediaPlayer != null){
            if(!isLive){
                // Live streams cannot resume, so no position is saved for them.
                curPosition = mMediaPlayer.getCurrentPosition();
            }
            // The display is detached before stop and release so the player stops drawing to the
            // surface.
            mMediaPlayer.setDisplay(null);
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            // Gives back the audio focus taken in onPrepared.
            MediaUtils.muteAudioFocus(mActivity, false);
        }
    }
    
    /**
     * 监听视图
     */
    private class LmnSurfaceCallback implements SurfaceHolder.Callback{
        
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                int height) { }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Runs each time the surface is recreated, such as on return to the activity, which
            // rebuilds the player and resumes at curPosition.
            createPlayer();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            videoStop();
        }
        
    }
    
    /** 
     * 切换全屏和窗口 
     */  
    private void toggleFullScreen() {
         // Only plain landscape counts as fullscreen; reverse landscape falls to the else branch
         // and requests landscape again.
         if (getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {  
             mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  
             FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHight, Gravity.CENTER_VERTICAL);  
             surfaceView.setLayoutParams(lp);  
             iv_fullscreen.setImageResource(getResourceId("drawable","simple_player_icon_fullscreen_stretch"));
         } else {    
             mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
             // Fullscreen fills the parent in both directions instead of the 16:9 strip.
             FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL);    
             surfaceView.setLayoutParams(lp);  
             iv_fullscreen.setImageResource(getResourceId("drawable","simple_player_icon_fullscreen_shrink"));
        }
    }  

    /** 
     * 获得当前屏幕方向 
     */  
    private  int getScreenOrientation() {
        // The device's natural orientation is inferred from rotation plus current dimensions: a
        // rotation of 0 or 180 with height above width, or 90 or 270 with width above height,
        // means a naturally portrait device.
        int rotation = mActivity.getWindowManager().getDefaultDisplay().getRotation();
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int orientation;
        // if the device's natural orientation is portrait:
        if ((rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180) && height > width ||
                (rotation == Surface.ROTATION_90
                || rotation == Surface.ROTATION_270) && width > height) {
            // Naturally portrait device: for example rotation 90 gives landscape.
            switch(rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
            }
        }
        // if the device's natural orientation is landscape or if the device
        // is square:
        else {
            // Naturally landscape or square device: rotation 0 gives landscape and rotation 90
            // gives portrait.
            switch(rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
        }
        return orientation;
    }

    /**动态获得视频高度 */
    private int getVideoHeight(){
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Example: a width of 1080 gives 1080 * 9 / 16 = 607 in integer division.
        int videoHeight = dm.widthPixels * 9 / 16;
        return videoHeight;
    }
    
    @SuppressLint("DefaultLocale")
    private String generateTime(long time) {
        // Example: 3725000 ms gives 3725 s, 1 h 2 min 5 s, shown as "01:02:05"; 125000 ms has no
        // hours and shows as "02:05".
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        
        return hours > 0 ? 
                String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }
    
    private int getResourceId(String className, String resName) {
        Resources resource = mActivity.getResources();
        // Resources are looked up by name at runtime in the activity's package; getIdentifier
        // returns 0 when the name is not found.
        int resourceId = resource.getIdentifier(resName, className, mActivity.getPackageName());
        return resourceId;
    }
    
}
