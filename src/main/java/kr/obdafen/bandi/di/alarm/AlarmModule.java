/*
 * Registers how AlarmReceiver gets injected: Bind puts the Builder of the Component subcomponent
 * into Dagger's map of broadcast-receiver injector factories, keyed by AlarmReceiver's class.
 */
package kr.obdafen.bandi.di.alarm;

import android.content.BroadcastReceiver;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.android.BroadcastReceiverKey;
import dagger.multibindings.IntoMap;
import kr.obdafen.bandi.alarm.AlarmReceiver;
import dagger.Subcomponent;

/**
 * Only a holder; Bind is the Dagger module a component must include for the map entry to exist.
 */
public class AlarmModule {

	@dagger.Module
	public interface Bind {
	    @Binds
	    @IntoMap
	    @BroadcastReceiverKey(AlarmReceiver.class)
	    AndroidInjector.Factory<? extends BroadcastReceiver>
	    bind(Component.Builder alarmReceiverComponent);
	}

	/**
	 * Subcomponent that injects AlarmReceiver; its Builder is what Bind puts into the map.
	 */
	@Subcomponent()
	public interface Component extends AndroidInjector<AlarmReceiver> {

	    @Subcomponent.Builder
	    abstract class Builder extends AndroidInjector.Builder<AlarmReceiver> {
	    }
	}
}
