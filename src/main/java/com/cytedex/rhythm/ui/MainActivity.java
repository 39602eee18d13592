/*
 * Hosts three pages in a ViewPager tied to a bottom tab control. On creation it may show a rating
 * dialog and initialises the shared PlayerUtils player, which onDestroy releases. It is registered
 * with the app event bus only while resumed. The back key needs two presses within two seconds:
 * the first shows a toast and sets a flag that a Timer clears, and the second posts FinishEvent
 * and exits the process. Font scaling is undone in getResources, so text keeps its default size
 * whatever the system setting.
 */
package com.cytedex.rhythm.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dotools.dtcommon.privacy.PraiseDialog;
import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.rhythm.R;
import com.cytedex.rhythm.databinding.ActivityMainBinding;
import com.cytedex.rhythm.event.BusProvider;
import com.cytedex.rhythm.event.FinishEvent;
import com.cytedex.rhythm.utils.GlobalConfig;
import com.cytedex.rhythm.utils.PlayerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {
    protected ActivityMainBinding binding;
    protected ViewAdapter viewAdapter;
    private List<Fragment> fragmentList;
    /**
     * Volatile because the Timer's background thread clears it while the UI thread reads and sets
     * it in onKeyDown.
     */
    volatile Boolean mBackKeyPressed = false; //记录是否有首次按键
    private boolean isSplash = false;
    private boolean isShowHalfSplash = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // List order sets page and tab order: 0 rhythm, 1 record, 2 setting; getPageTitle reads
        // tab_titles by the same index.
        fragmentList = new ArrayList<>();
        fragmentList.add(new RhythmFragment());
        fragmentList.add(new RecordFragment());
        fragmentList.add(new SettingFragment());
        binding = DataBindingUtil.setContentView(this,R.layout.activity_main);
        viewAdapter = new ViewAdapter(getSupportFragmentManager(),fragmentList);
        binding.mainPager.setAdapter(viewAdapter);
        binding.bottomControl.setupWithViewPager(binding.mainPager);

        showPraise();
        // onDestroy calls relase on the same singleton with this activity.
        PlayerUtils.getInstance().initPlayer(this);

        initSplashClickEyeData();
        showHalfSplash();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the new intent's isSplash flag is read here; showHalfSplash still reads
        // getIntent(), which stays the launching intent because setIntent is not called.
        if (intent != null) {
            isSplash = intent.getBooleanExtra("isSplash", false);
        }
        if (isSplash){
            initSplashClickEyeData();
        }
        showHalfSplash();

    }

    private void showHalfSplash(){
        if (getIntent()!=null){
            isShowHalfSplash =getIntent().getBooleanExtra("isShowHalfSplash",false);
        }
    }

    private void initSplashClickEyeData(){

    }
    /**
     * The first call only records that the app has run; on later calls the dialog appears when the
     * praise flag is still set and isOverDay holds. Thumb-up, complain or a checked box clear the
     * praise flag so the dialog stops appearing, while closing leaves it set.
     */
    private void showPraise() {
        if(GlobalConfig.getIsFirstPraise(this)){
            if(GlobalConfig.getIsPraise(this)){
                if(GlobalConfig.isOverDay(this)){
                    new PraiseDialog(this, new PraiseDialog.PraiseBtnClickListener() {
                        @Override
                        public void onThumbUpClick() {
                            GlobalConfig.setIsPraise(MainActivity.this,false);
                        }

                        @Override
                        public void onComplainClick() {
                            GlobalConfig.setIsPraise(MainActivity.this,false);
                        }

                        @Override
                        public void onCheckedClick(boolean isChecked) {
                            if(isChecked){
                                GlobalConfig.setIsPraise(MainActivity.this,false);
                            }
                        }

                        @Override
                        public void onCloseClick() {
                        }
                    }).show();
                    // Stores the time the dialog was shown, whichever button is pressed later.
                    GlobalConfig.setLongMillisPraise(this,System.currentTimeMillis());
                }
            }
        }else{
            GlobalConfig.setIsFirstPraise(this,true);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so bus events reach this activity only
        // while it is in the foreground.
        BusProvider.getBus().register(this);
        UMPostUtils.INSTANCE.onActivityResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
        UMPostUtils.INSTANCE.onActivityPause(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PlayerUtils.getInstance().relase(this);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources before super resets a non-default font scale, so the changed
        // configuration does not bring scaled text back.
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }
    /**
     * 忽略字体缩放
     */
    @Override
    public Resources getResources() {//还原字体大小
        Resources resources = super.getResources();
        // For example a system font scale of 1.3 is replaced by a default configuration, whose
        // fontScale is 1, each time resources are fetched; at 1 nothing is updated.
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down action is handled; every other key falls through to the default
        // handling at the end.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!mBackKeyPressed) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mBackKeyPressed = true;
                // Each first press starts a new Timer thread that only clears the flag and ends, so
                // a press after 2 s starts over.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mBackKeyPressed = false;
                        timer.cancel();
                    }
                }, 2000);//2秒后重置首次按键
                return true;
            } else { //退出
                // FinishEvent is posted and the process kill reported before System.exit, because
                // nothing after exit runs, including the return below.
                BusProvider.getBus().post(new FinishEvent());
                UMPostUtils.INSTANCE.onKillProcess(MainActivity.this);
                System.exit(0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Holds the activity's list itself, not a copy, and returns the same fragment instance for a
     * position on every getItem call.
     */
    public class ViewAdapter extends FragmentPagerAdapter {
        private List<Fragment> data;

        /**
         * 必须有的构造函数
         *
         * @param fm FragmentManager fm
         */
        public ViewAdapter(FragmentManager fm, List<Fragment> data) {
            super(fm);
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Fragment getItem(int pos) {
            return data.get(pos);
        }

        @Override
        public CharSequence getPageTitle(int pos) {
            // tab_titles must hold at least as many entries as the fragment list, or this index
            // overruns the array.
            return getResources().getStringArray(R.array.tab_titles)[pos];
        }
    }
}
