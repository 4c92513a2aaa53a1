/*
 * Makes SettingPage injectable by class. A subcomponent implementing AndroidInjector of
 * SettingPage supplies the injector, and Bind files its builder in the AndroidInjector.Factory map
 * under the key SettingPage.class from @BaseObjectKey.
 */
package kr.obdafen.bandi.di.setting;

import baseobject.BaseObject;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;
import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.setting.SettingPage;
import dagger.Subcomponent;

public class SettingModule {

	@dagger.Module
	public interface Bind {
	    @Binds
	    @IntoMap
	    @BaseObjectKey(SettingPage.class)
	    AndroidInjector.Factory<? extends BaseObject> bind(Component.Builder builder);
	}

	@Subcomponent
	public interface Component extends AndroidInjector<SettingPage> {
	    @Subcomponent.Builder
	    abstract class Builder extends AndroidInjector.Builder<SettingPage> {
	    }
	}
}
