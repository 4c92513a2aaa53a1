package kr.obdafen.bandi.di.setting;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import kr.obdafen.bandi.setting.SettingPage;

/**
 * Subcomponent that injects members into a SettingPage; its Builder is bound into the map.
 */
@Subcomponent
public interface SettingModule$Component extends AndroidInjector<SettingPage> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingPage> {
    }
}
