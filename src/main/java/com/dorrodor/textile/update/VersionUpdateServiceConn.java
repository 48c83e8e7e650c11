/*
 * A ServiceConnection that registers a progress listener on UpdateService once bound and forwards
 * each progress report to EventBus. Each UpdateProgressEvent carries the service's download id URI
 * and file name. The bind flag follows only the connect and disconnect callbacks.
 */
package com.dorrodor.textile.update;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dorrodor.textile.event.UpdateProgressEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds to {@link UpdateService} and posts its download progress as {@link UpdateProgressEvent}s in
 * percent (200 when the download is done).
 */
public class VersionUpdateServiceConn implements ServiceConnection {
    private final Context context;
    /**
     * Set true on connect and false only in onServiceDisconnected, which Android calls when the
     * service is lost, not on unbindService.
     */
    private boolean bind;

    public VersionUpdateServiceConn(Context context) {
        this.context = context;
    }

    public boolean isBind() {
        return bind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        bind = true;
        // Assumes the binder is an UpdateService.DownloadBinder; any other binder makes this cast
        // throw ClassCastException.
        final UpdateService service = ((UpdateService.DownloadBinder) binder).getService();
        service.setOnProgressListener(new UpdateService.OnProgressListener() {
            @Override
            public void onProgress(float progress) {
                // Progress is multiplied by 100 and truncated toward zero, so 0.457 posts 45 and
                // 0.999 posts 99.
                EventBus.getDefault().post(new UpdateProgressEvent((int) (progress * 100),
                        service.getDownIdUri(), service.getFileName()));
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        bind = false;
    }
}
