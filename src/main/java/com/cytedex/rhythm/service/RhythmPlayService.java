package com.cytedex.rhythm.service;

import android.app.Service;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Binder;
import android.os.IBinder;
import android.widget.RelativeLayout;

import com.cytedex.rhythm.R;
import com.cytedex.rhythm.utils.CameraOpenException;
import com.cytedex.rhythm.utils.LEDManager;
import com.cytedex.rhythm.utils.NoCameraException;
import com.cytedex.rhythm.utils.NoLedException;
import com.cytedex.rhythm.utils.SpfresUtils;

import java.util.HashMap;
import java.util.Timer;

/**
 * State lives in static fields, so the pool, sound map, index and playing flag are shared by all
 * instances for the life of the process; the pool is released when the service is destroyed.
 */
public class RhythmPlayService extends Service {
    public static SoundPool soundPool;
    /**
     * Key 1 holds the sound ID loaded from tone, key 2 the one from tone1, both for the current
     * index.
     */
    public static HashMap<Integer, Integer> map = new HashMap<>();
    /**
     * The stream last played for key 1 and key 2, which stop needs (sound IDs only name samples).
     */
    private static int[] streams = new int[3];
    /**
     * Picks an entry of tone and tone1, so it must stay between 0 and 6.
     */
    public static int index = 0;
    public static boolean isPlaying = false;
    public static Timer timer;
    public static long period = 60000L;
    private LEDManager mLedManager;
    /**
     * 各节拍的主音效，按index选取
     */
    private int[] tone = new int[]{R.raw.tone1, R.raw.sound_2_0, R.raw.sound_3_0, R.raw.tone5,
            R.raw.tone6, R.raw.tone9, R.raw.tone10};
    /**
     * 各节拍的第二种音效，顺序同tone一样
     */
    private int[] tone1 = new int[]{R.raw.tone1_1, R.raw.sound_2_1, R.raw.sound_3_1, R.raw.tone5_1,
            R.raw.tone6_1, R.raw.tone9_1, R.raw.tone10_1};

    public RhythmPlayService() {
    }

    public IBinder onBind(Intent intent) {
        return new RhBinder();
    }

    public void onCreate() {
        super.onCreate();
        index = SpfresUtils.getAcoustics(this);
        try {
            // Any failure here leaves mLedManager null, and every later use checks for that.
            mLedManager = LEDManager.createLedManager(this, new RelativeLayout(this));

        } catch (CameraOpenException e) {
            e.printStackTrace();
        } catch (NoLedException e) {
            e.printStackTrace();
        } catch (NoCameraException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLedManager != null) {
            mLedManager.closeSos();
        }
        // The next play creates the pool again.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    public class RhBinder extends Binder {
        RhBinder() {
        }

        /**
         * The first call only creates the pool and starts loading both sounds, so nothing plays
         * until a later call. which should be 1 or 2.
         */
        public void play(int which) {
            isPlaying = true;
            if (soundPool == null) {
                soundPool = (new SoundPool.Builder()).setMaxStreams(2).build();
                map.put(1, soundPool.load(RhythmPlayService.this.getApplicationContext(), tone[index], 1));
                map.put(2, soundPool.load(RhythmPlayService.this.getApplicationContext(), tone1[index], 1));
            } else {
                try {
                    // A missing key or an unloaded sound is swallowed here, so the flash handling
                    // below still runs.
                    streams[which] = soundPool.play(map.get(which), 1.0F, 1.0F, 0, 0, 1.0F);
                } catch (Exception e) {
                }

                // SOS starts only when flash is enabled, SOS is not already running and the
                // manager is not released; with flash disabled it is switched off.
                if (SpfresUtils.isOptenFlash(RhythmPlayService.this.getApplicationContext())) {
                    if(mLedManager!=null&&!mLedManager.isSosWorking()){
                        if(mLedManager!=null&&!mLedManager.isRelease()){
                            mLedManager.openSos();
                        }
                    }
                } else if(mLedManager!=null){
                    mLedManager.closeSos();
                }
            }
        }

        public void stop() {
            isPlaying = false;
            if (soundPool != null) {
                soundPool.stop(streams[1]);
                soundPool.stop(streams[2]);
            }
            if (SpfresUtils.isOptenFlash(RhythmPlayService.this.getApplicationContext())) {
                if(mLedManager!=null){
                    mLedManager.closeSos();
                }

            }
        }

        /**
         * Reloads both sounds for the current index under the same keys, unloading the ones they
         * held. Before the first play has created the pool this does nothing.
         */
        public void load() {
            if (soundPool != null) {
                soundPool.unload(map.get(1));
                soundPool.unload(map.get(2));
                map.put(1, soundPool.load(RhythmPlayService.this.getApplicationContext(), tone[index], 1));
                map.put(2, soundPool.load(RhythmPlayService.this.getApplicationContext(), tone1[index], 1));
            }
        }
    }
}
