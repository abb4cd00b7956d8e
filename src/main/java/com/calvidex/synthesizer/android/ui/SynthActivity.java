package com.calvidex.synthesizer.android.ui;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.welnonex.BaseActivity1;

import com.calvidex.synthesizer.android.service.SynthesizerService;

/**
 * Binds SynthesizerService from onStart to onStop. synthService is set only once onServiceBound
 * has been called.
 */
public class SynthActivity extends BaseActivity1 {

    protected SynthesizerService synthService;

    @Override
    protected void onStart() {
        super.onStart();
        Intent serviceIntent = new Intent(this, SynthesizerService.class);
        // BIND_AUTO_CREATE creates the service if it is not already running.
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // unbindService does not call onServiceDisconnected, so the hook is called here; onStart
        // binds again and onServiceBound follows. The field keeps the service, which the
        // settings screen's type change still reaches while this screen is stopped.
        if (synthService != null) onServiceUnbound();
        unbindService(serviceConnection);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @TargetApi(12)
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // This cast works only for the service's local binder in the same process.
            SynthesizerService.LocalBinder localBinder = (SynthesizerService.LocalBinder) iBinder;
            synthService = localBinder.getService();
            onServiceBound();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // The hook runs before the field is cleared, so subclasses can still use synthService.
            // Android calls this only when the connection is lost, not on unbindService.
            onServiceUnbound();
            synthService = null;
        }
    };

    /**
     * Called once the synthesizer service is connected.
     */
    protected void onServiceBound() {
    }

    /**
     * Called when the synthesizer service disconnects or this screen stops.
     */
    protected void onServiceUnbound() {
    }
}
