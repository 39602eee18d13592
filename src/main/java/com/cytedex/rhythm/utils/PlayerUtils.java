/*
 * Wraps a bound music service behind a lazily created shared instance. initPlayer binds to
 * MusicPlayerService with BIND_AUTO_CREATE and also starts it, and the binder proxy arrives later
 * in onServiceConnected; each other method forwards one call to that proxy. Remote failures are
 * caught and logged, and the getters then fall back to an empty path, false, 0 or the name 未知.
 * relase unbinds the connection, while the started service keeps running until something stops it.
 */
package com.cytedex.rhythm.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.cytedex.rhythm.IMusicPlayerService;
import com.cytedex.rhythm.service.MusicPlayerService;

public class PlayerUtils {

    private static PlayerUtils instance;
    private IMusicPlayerService mImusicPlayerService;

    public static PlayerUtils getInstance() {
        if (instance == null) {
            synchronized (PlayerUtils.class) {
                if (instance == null) {
                    instance = new PlayerUtils();
                }
            }
        }
        return instance;
    }


    /**
     * Binding is asynchronous: the proxy field stays null until onServiceConnected runs, so play,
     * stop, seekTo, getPath, isPlaying, getDuration and getName throw NullPointerException if used
     * before then, since they catch only RemoteException.
     */
    public void initPlayer(Context context) {
        Intent intent = new Intent(context, MusicPlayerService.class);
        intent.setAction("com.cytedex.rhythm_OPENAUDIO");
        context.bindService(intent, mConn, Context.BIND_AUTO_CREATE);
        context.startService(intent);
    }

    public String getPath() {
        try {
            return mImusicPlayerService.getAudioPath();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    private ServiceConnection mConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface returns the local object for an in-process binder or a proxy for a
            // remote one.
            mImusicPlayerService = IMusicPlayerService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Asks the service to stop and then drops the proxy; if stop throws, the field keeps
            // the old proxy.
            if (mImusicPlayerService != null) {
                try {
                    mImusicPlayerService.stop();
                    mImusicPlayerService = null;
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * The same connection object is used for bind and unbind; unbinding on a context that never
     * bound it makes unbindService throw IllegalArgumentException.
     */
    public void relase(Context context) {
        if (mConn != null) {
            context.unbindService(mConn);
        }
    }

    public void play(int position) {
        try {
            mImusicPlayerService.openAudio(position);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        try {
            mImusicPlayerService.stop();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * pause, pre and next check for a null proxy, so they do nothing before the service connects.
     */
    public void pause() {
        try {
            if (mImusicPlayerService != null) {
                mImusicPlayerService.pause();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void pre() {
        try {
            if (mImusicPlayerService != null) {
                mImusicPlayerService.pre();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void next() {
        try {
            if (mImusicPlayerService != null) {
                mImusicPlayerService.next();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean isPlaying() {
        try {
            return mImusicPlayerService.isPlaying();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int getDuration() {
        try {
            return mImusicPlayerService.getDuration();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 0;
    }

    public void seekTo(int progress) {
        try {
            mImusicPlayerService.seekTo(progress);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getCurrentPosition() {
        try {
            return mImusicPlayerService.getCurrentPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    public String getName() {
        try {
            return mImusicPlayerService.getName();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // Fallback name when the remote call fails.
        return "未知";
    }
}
