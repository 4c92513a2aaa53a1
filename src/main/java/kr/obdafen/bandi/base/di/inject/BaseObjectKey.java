package kr.obdafen.bandi.base.di.inject;

import baseobject.BaseObject;

import dagger.MapKey;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Map key for {@link BaseObject} classes
 * use this for {@link dagger.multibindings.IntoMap}
 */
@MapKey
@Target(ElementType.METHOD)
public @interface BaseObjectKey {
    /**
     * Map entries are keyed by the BaseObject subclass itself.
     */
    Class<? extends BaseObject> value();
}
