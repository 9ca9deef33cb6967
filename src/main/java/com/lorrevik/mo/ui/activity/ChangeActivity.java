/*
 * Plays an audio file through a chosen voice effect, shows elapsed and total time, and lets the
 * user title and save the result. onCreate starts FMOD, takes the file from the "path" extra or a
 * default path, builds a three-column grid of six effects and prepares a MediaPlayer only to read
 * the duration. Starting playback submits PlayerThread, which calls ChangeUtils.change with the
 * current type, and ProgressThread, which ticks once a second, to a two-thread pool. The volatile
 * isPlay flag is shared by the UI thread and the progress loop, which reports to handler on the
 * main thread.
 */
package com.lorrevik.mo.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevik.mo.R;
import com.lorrevik.mo.ad.activity.RewardVideoActivity;
import com.lorrevik.mo.ad.util.Logger;
import com.lorrevik.mo.ad.util.SharedPreUtils;
import com.lorrevik.mo.ad.util.Tool;
import com.lorrevik.mo.ui.adapter.ChangeAdapter;
import com.lorrevik.mo.ui.dialog.Exit1Dialog;
import com.lorrevik.mo.ui.dialog.ExitDialog;
import com.lorrevik.mo.ui.dialog.InputNameDialog;
import com.lorrevik.mo.ui.event.RecorderEvent;
import com.lorrevik.mo.utils.ChangeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class ChangeActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.tv_duration)
    TextView mTvDuration;
    /**
     * One drawable id per effect; the index is the grid position that setAdapter's switch maps to
     * an effect, so entries 1 and 2 are replaced in place when those effects are unlocked.
     */
    private List<Integer> ImgList = new ArrayList<>();
    /**
     * Two threads so effect playback and the progress loop run at the same time; a task submitted
     * while both are busy waits in the queue.
     */
    private ExecutorService fixedThreadPool;
    private MediaPlayer mediaPlayer;
    /**
     * One instance is reused for every start; it reads path and type when it runs, so a restart
     * after a type change plays the new effect.
     */
    private PlayerThread playerThread;
    private String path;
    /**
     * Effect id read by PlayerThread and by the RecorderEvent posted on save; each effect tap sets
     * it before playback starts or restarts.
     */
    private int type = ChangeUtils.zhengchang;
    /**
     * Written on the UI thread and inside setTime on a pool thread; volatile so the loop sees a
     * stop made by a tap.
     */
    private volatile boolean isPlay = false;
    private ProgressThread progressThread;
    /**
     * Seconds elapsed, written by setTime on a pool thread and read by handler when it redraws the
     * time text.
     */
    private int progress;
    /**
     * Stays empty until the title dialog returns a name; saving is refused while it is empty.
     */
    private String voiceTitle ="";
    private ChangeAdapter changeAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change);
        ButterKnife.bind(this);
        // FMOD is initialised before any effect can play and closed again in onDestroy.
        org.fmod.FMOD.init(ChangeActivity.this);
        //接收录音的录制音频文件
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ChangeVoice/"+"change.wav";
        // A non-null "path" extra replaces the default file; otherwise the default is used even if
        // no file exists there, and setPlay reports that case with a toast.
        String pathExtra = getIntent().getStringExtra("path");
        Log.e("ChangeActivity kd", "path=" + pathExtra);
        if(pathExtra!=null){
            path = pathExtra;
        }
        playerThread = new PlayerThread();
        progressThread = new ProgressThread();
        fixedThreadPool = Executors.newFixedThreadPool(2);
        // Order matters: ImgList must be filled before setAdapter hands it to ChangeAdapter, and
        // the ButterKnife binding above must come before setPlay writes mTvDuration.
        setImgList();
        setAdapter();
        setPlay();
    }


    /**
     * This MediaPlayer only prepares the file to read its duration; the audible playback comes
     * from ChangeUtils. If the file cannot be read the user is told to record or import audio,
     * and mediaPlayer stays unprepared.
     */
    public void setPlay(){
        try {
            if(path!=null){
                mediaPlayer = new MediaPlayer();
                // 设置要播放的文件
                mediaPlayer.setDataSource(path);
                mediaPlayer.setScreenOnWhilePlaying(true);
                mediaPlayer.prepare();
                // Right after prepare the current position is the start of the file, so this shows
                // zero elapsed against the full length.
                mTvDuration.setText(Tool.getTime(mediaPlayer.getCurrentPosition()) + "/" + Tool.getTime(mediaPlayer.getDuration()));
            }
        } catch (IOException e) {
            Toast.makeText(this, "请先录音或者导入音频", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.iv_daoru, R.id.iv_back,R.id.ll_edit,R.id.ll_save,R.id.iv_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_daoru:
                startActivity(new Intent(this, DaoruActivity.class));
                // This screen is finished, so going back from the import screen does not return
                // here.
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_play:
                if(path!=null){
                    // Play toggles on isPlay; stopping only calls ChangeUtils.stop and leaves the
                    // progress loop to notice the cleared flag at its next tick.
                    if(isPlay){
                        ChangeUtils.stop();
                        mIvPlay.setImageResource(R.drawable.icon_play);
                        isPlay = false;
                    }else {
                        fixedThreadPool.execute(playerThread);
                        mIvPlay.setImageResource(R.drawable.icon_stop);
                        // isPlay is set before progressThread is submitted so the loop's first
                        // check sees true; submitting first could let setTime take its stop branch
                        // at once and reset the time.
                        isPlay = true;
                        fixedThreadPool.execute(progressThread);
                    }
                }else {
                    Toast.makeText(this, "请先录音或者导入音频", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_edit:
                new InputNameDialog(ChangeActivity.this, new InputNameDialog.OnClickListener() {
                    @Override
                    public void onClick(String str) {
                        voiceTitle = str;
                        mTvTitle.setText(voiceTitle);
                    }
                }).show();
                break;
            case  R.id.ll_save:
                try {
                    // Playback is stopped and the icon reset before the save dialog opens; the 500
                    // ms sleep holds the UI thread for that time.
                    Thread.sleep(500);
                    mIvPlay.setImageResource(R.drawable.icon_play);
                    ChangeUtils.stop();
                    isPlay = false;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // A title is required because it becomes the file name of the saved result.
                if(!voiceTitle.equals("")){
                    new ExitDialog(ChangeActivity.this, "是否保存？", new ExitDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            if(path!=null){
                                int duration = mediaPlayer.getDuration();
                                // A duration of zero or less means there is nothing to save and
                                // falls to the toast branch.
                                if(duration>0){
                                    // Saving needs at least one file already in the ChangeV
                                    // folder; an empty folder gets the toast instead of the event.
                                    if(Tool.getAllFiles(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ChangeV/").size()==0){
                                        Toast.makeText(ChangeActivity.this, "请先至少保存一个录音或语音包！", Toast.LENGTH_SHORT).show();
                                    }else {
                                        // The event carries the source path, effect type, target
                                        // file and duration in ms; for the title "demo" the target
                                        // is "sdcard/ChangeV/demo.wav". The success toast shows as
                                        // soon as the event is posted.
                                        EventBus.getDefault().post(new RecorderEvent(path, type, "sdcard/ChangeV/" + voiceTitle+".wav",mediaPlayer.getDuration()));
                                        Toast.makeText(ChangeActivity.this, "成功保存至作品库！", Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                    Toast.makeText(ChangeActivity.this, "请先录音或者导入音频", Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Toast.makeText(ChangeActivity.this, "请先录音或者导入音频", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).show();
                }else {
                    Toast.makeText(this, "请先编辑标题！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 点击播放逻辑
     */
    public void setOnclikPlay(){
        // Called after an effect tap has set type, so starting from idle plays that effect at
        // once.
        if(path!= null){
            // When playback is already running it is stopped, and a second later, without holding
            // the UI thread, it restarts with the newly selected type unless it was started again
            // meanwhile.
            if(isPlay){
                Logger.outPut("kd","Stop");
                ChangeUtils.stop();
                mIvPlay.setImageResource(R.drawable.icon_play);
                isPlay = false;
                // The delayed task runs through handler, so the restart happens on the UI thread
                // where it changes the icon.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isPlay) {
                            return;
                        }
                        // PlayerThread here reads the type set by the tap that caused the restart,
                        // or by a later tap within the second.
                        fixedThreadPool.execute(playerThread);
                        mIvPlay.setImageResource(R.drawable.icon_stop);
                        isPlay = true;
                        fixedThreadPool.execute(progressThread);
                    }
                }, 1000);
            }else {
                fixedThreadPool.execute(playerThread);
                mIvPlay.setImageResource(R.drawable.icon_stop);
                isPlay = true;
                fixedThreadPool.execute(progressThread);
                Logger.outPut("kd","Play");
                Logger.outPut("kd",""+isPlay);
            }
        }else{
            Toast.makeText(this, "请先录音或者导入音频", Toast.LENGTH_SHORT).show();
        }
    }

    class  PlayerThread implements Runnable{
        @Override
        public void run() {
            ChangeUtils.change(path,type,0);
        }
    }


    /**
     * Extends Thread but is only handed to the executor, so run() executes on a pool thread rather
     * than a thread of its own.
     */
    public class ProgressThread extends Thread{
        @Override
        public void run() {
            setTime();
        }
    }

    /**
     * 计时逻辑
     */
    public void setTime(){
        // Counts whole seconds from 1 to duration / 1000; a 3500 ms file ticks three times, and
        // after the third tick isPlay is cleared and message 2 resets the icon. A file shorter
        // than one second gives no tick and no message.
        for(int i=1; i<=mediaPlayer.getDuration()/1000; i++) {
            // The flag is checked before each sleep, so a stop made during a sleep is seen a
            // second later, after one more progress update.
            if (isPlay){
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                progress = i;
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);

                // 播放到结尾后停止计时
                if(i == mediaPlayer.getDuration()/1000) {
                    isPlay = false;
                    Message message2 = new Message();
                    message2.what = 2;
                    handler.sendMessage(message2);
                    break;
                }
            }else {
                // A stop resets the counter to zero and sends one last update, so the text returns
                // to the start.
                progress = 0;
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
                break;
            }
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so its messages run there and
     * may touch views: 1 redraws elapsed/total from progress, 2 restores the play icon once the
     * loop reaches the end.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // progress is in seconds while Tool.getTime takes milliseconds, so progress 3
                    // becomes 3000.
                    mTvDuration.setText(Tool.getTime(progress * 1000) + "/" + Tool.getTime(mediaPlayer.getDuration()));
                    Logger.outPut("debug",mediaPlayer.getCurrentPosition()+" .");
                    break;
                case 2:
                    mIvPlay.setImageResource(R.drawable.icon_play);
                    break;
            }
        }
    };


    /**
     * 设置adapter数据
     */
    public void setImgList(){
        // Six entries in grid order; entries 1 and 2 use the locked drawables until "isFirst" and
        // "isFirst1" are stored as true, with false as the default when nothing is stored.
        ImgList.add(R.drawable.icon_yuansheng);
        if(!SharedPreUtils.getInstance().getBoolean("isFirst",false)){
            ImgList.add(R.drawable.icon_luoli_default);
        }else {
            ImgList.add(R.drawable.icon_luoli);
        }
        if(!SharedPreUtils.getInstance().getBoolean("isFirst1",false)){
            ImgList.add(R.drawable.icon_dashu_default);
        }else {
            ImgList.add(R.drawable.icon_dashu);
        }
        ImgList.add(R.drawable.icon_jingsong);
        ImgList.add(R.drawable.icon_gaoguai);
        ImgList.add(R.drawable.icon_kongling);
    }

    /**
     * 初始化设置adapter
     */
    public void setAdapter(){
        // Three columns lay the six effects out as two rows of three.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        changeAdapter = new ChangeAdapter(this,ImgList);
        recyclerView.setAdapter(changeAdapter);
        // Each tap sets type and then plays through setOnclikPlay, except positions 1 and 2 while
        // locked, which only offer the unlock dialog.
        changeAdapter.setOnListener(new ChangeAdapter.OnClickListener() {
            @Override
            public void onClick(int pos) {
                switch (pos){
                    case 0:
                        //原声
                        type = ChangeUtils.zhengchang;
                        setOnclikPlay();
                        break;
                    case 1:
                        //萝莉
                        if(!SharedPreUtils.getInstance().getBoolean("isFirst",false)){
                            new Exit1Dialog(ChangeActivity.this, "是否解锁该音效？", new Exit1Dialog.OnClickListener() {
                                @Override
                                public void onClick() {
                                    // Confirming sets the effect, stops current effect playback,
                                    // opens the reward video screen and stores the flag at once,
                                    // so later taps skip the dialog; this tap itself starts no
                                    // playback.
                                    type = ChangeUtils.luoli;
                                    ChangeUtils.stop();
                                    startActivity(new Intent(ChangeActivity.this, RewardVideoActivity.class));
                                    SharedPreUtils.getInstance().putBoolean("isFirst",true);
                                    // The icon is replaced in ImgList and pushed to the adapter,
                                    // so the grid shows the unlocked drawable without reopening
                                    // the screen.
                                    ImgList.set(pos,R.drawable.icon_luoli);
                                    changeAdapter.setAdapter(ChangeActivity.this,ImgList);
                                    changeAdapter.notifyDataSetChanged();
                                }
                            }).show();
                        }else {
                            type = ChangeUtils.luoli;
                            setOnclikPlay();
                        }
                        break;
                    case 2:
                        //大叔
                        if(!SharedPreUtils.getInstance().getBoolean("isFirst1",false)){
                            new Exit1Dialog(ChangeActivity.this, "是否解锁该音效？", new Exit1Dialog.OnClickListener() {
                                @Override
                                public void onClick() {
                                    // Same unlock steps as position 1, keyed on "isFirst1", except
                                    // that ChangeUtils.stop is not called here.
                                    type = ChangeUtils.dashu;
                                    startActivity(new Intent(ChangeActivity.this, RewardVideoActivity.class));
                                    SharedPreUtils.getInstance().putBoolean("isFirst1",true);
                                    ImgList.set(pos,R.drawable.icon_dashu);
                                    changeAdapter.setAdapter(ChangeActivity.this,ImgList);
                                    changeAdapter.notifyDataSetChanged();
                                }
                            }).show();
                        }else {
                            type = ChangeUtils.dashu;
                            setOnclikPlay();
                        }
                        break;
                    case 3:
                        //惊悚
                        type = ChangeUtils.jingsong;
                        setOnclikPlay();
                        break;
                    case 4:
                        //搞怪
                        type = ChangeUtils.gaoguai;
                        setOnclikPlay();
                        break;
                    case 5:
                        //空灵
                        type = ChangeUtils.kongling;
                        setOnclikPlay();
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.fmod.FMOD.close();
        // Clearing isPlay ends the progress loop at its next tick; shutdown() lets tasks already
        // submitted run to the end. A restart still waiting is dropped.
        isPlay = false;
        // This also drops time updates already queued on handler.
        handler.removeCallbacksAndMessages(null);
        fixedThreadPool.shutdown();
    }
}
