package kr.obdafen.bandi.di.alarm;

import android.content.BroadcastReceiver;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.android.BroadcastReceiverKey;
import dagger.multibindings.IntoMap;

import kr.obdafen.bandi.alarm.AlarmReceiver;

/**
 * Registers the AlarmReceiver injector factory in the Dagger receiver map, keyed by
 * AlarmReceiver.class. A second binding with the same key would fail the graph build.
 */
@dagger.Module
public interface AlarmModule$Bind {
    @Binds
    @IntoMap
    @BroadcastReceiverKey(AlarmReceiver.class)
    AndroidInjector.Factory<? extends BroadcastReceiver>
    bind(AlarmModule$Component.Builder alarmReceiverComponent);
}
