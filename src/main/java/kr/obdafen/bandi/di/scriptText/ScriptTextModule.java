/*
 * Makes ScriptTextDelegate injectable by class. Its subcomponent is an AndroidInjector for that
 * type, and the Bind module's @Binds @IntoMap method puts the subcomponent's builder, as an
 * AndroidInjector.Factory, into the map under the ScriptTextDelegate key.
 */
package kr.obdafen.bandi.di.scriptText;

import baseobject.BaseObject;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;
import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.scriptText.ScriptTextDelegate;
import dagger.Subcomponent;

public class ScriptTextModule {

	@dagger.Module
	public interface Bind {
	    @Binds
	    @IntoMap
	    @BaseObjectKey(ScriptTextDelegate.class)
	    AndroidInjector.Factory<? extends BaseObject> bind(Component.Builder builder);
	}

	@Subcomponent
	public interface Component extends AndroidInjector<ScriptTextDelegate> {
	    @Subcomponent.Builder
	    abstract class Builder extends AndroidInjector.Builder<ScriptTextDelegate> {
	    }
	}
}
