package kr.obdafen.bandi.di.alarm;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import kr.obdafen.bandi.alarm.AlarmReceiver;

/**
 * Subcomponent that injects AlarmReceiver; its Builder is what AlarmModule$Bind puts into the map.
 */
@Subcomponent()
public interface AlarmModule$Component extends AndroidInjector<AlarmReceiver> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AlarmReceiver> {
    }
}
