package kr.obdafen.bandi.di.scriptText;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import kr.obdafen.bandi.scriptText.ScriptTextDelegate;

/**
 * Subcomponent that injects members into a ScriptTextDelegate; its Builder is bound into the map.
 */
@Subcomponent
public interface ScriptTextModule$Component extends AndroidInjector<ScriptTextDelegate> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ScriptTextDelegate> {
    }
}
